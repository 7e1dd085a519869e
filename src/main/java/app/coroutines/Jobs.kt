/*
 * Turns each view-model operation into a zero-argument suspend function object, so a view model's
 * launch can run it without knowing its arguments. The constructor stores the view model, the
 * request when there is one, and the activity, and invoke passes them on unchanged in that order.
 * Some jobs call a top-level function of this package; others call the operation on the view model
 * itself. No state is shared between jobs, each job's invoke returns nothing to the launcher, and
 * invoking one job twice runs its operation twice.
 */
package app.coroutines

import android.app.Activity
import com.example.bidmanagement.api.request.BidGameResultsRequest
import com.example.bidmanagement.api.request.BidListRequest
import com.example.bidmanagement.api.request.BidPlaceRequest
import com.example.bidmanagement.api.request.LoginWithMpinRequest
import com.example.bidmanagement.api.request.MarketGameSettingsRequest
import com.example.bidmanagement.api.request.MarketGameTypesRequest
import com.example.bidmanagement.api.request.MarketListRequest
import com.example.bidmanagement.api.request.OtpVerifyRequest
import com.example.bidmanagement.api.request.RegisterRequest
import com.example.bidmanagement.api.request.SaveSettingsRequest
import com.example.bidmanagement.api.request.UpdatePaymentStatusRequest
import com.example.bidmanagement.api.request.UserMobileTakenRequest
import com.example.bidmanagement.api.request.UserNameTakenRequest
import com.example.bidmanagement.api.request.UserSetMpinRequest
import com.example.bidmanagement.api.request.UserVerifyMobileRequest
import com.example.bidmanagement.api.request.WalletDepositHistoryRequest
import com.example.bidmanagement.api.request.WalletDepositRequest
import com.example.bidmanagement.api.request.WalletDepositStatusRequest
import com.example.bidmanagement.api.request.WalletWithdrawHistoryRequest
import com.example.bidmanagement.api.request.WalletWithdrawRequest
import com.example.bidmanagement.api.request.WalletWithdrawValidateBankRequest
import com.example.bidmanagement.viewmodel.AddBankDetailsViewModel
import com.example.bidmanagement.viewmodel.AddFundViewModel
import com.example.bidmanagement.viewmodel.BankChangeHistoryViewModel
import com.example.bidmanagement.viewmodel.ChangeBankDetailsViewModel
import com.example.bidmanagement.viewmodel.FundDepositHistoryViewModel
import com.example.bidmanagement.viewmodel.FundWithdrawHistoryViewModel
import com.example.bidmanagement.viewmodel.HomeViewModel
import com.example.bidmanagement.viewmodel.MpinViewModel
import com.example.bidmanagement.viewmodel.MyBidGameResultsViewModel
import com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel
import com.example.bidmanagement.viewmodel.PassbookViewModel
import com.example.bidmanagement.viewmodel.RegisterViewModel
import com.example.bidmanagement.viewmodel.SettingsViewModel
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel
import com.example.bidmanagement.viewmodel.WithdrawFundViewModel
import kotlin.coroutines.Continuation

// The jobs that the view models launch (SessionManager.launch): each runs the function of the
// same name in this package once for its view model, request and activity. Callers build them as
// `new Job(viewModel, [request,] activity, null)`; the trailing continuation is that of a coroutine
// not yet started, always null, and may be left out.

class AddBankDetailsLoadCoroutine(
    private val viewModel: AddBankDetailsViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    /**
     * Needs no request: the view model and the activity are all the loading step takes.
     */
    override suspend fun invoke() = addBankDetailsLoadCoroutine(viewModel, activity)
}

/**
 * Carries a WalletDepositRequest to addFundDepositAction for the add-fund screen's view model.
 */
class AddFundDepositAction(
    private val viewModel: AddFundViewModel,
    private val request: WalletDepositRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    /**
     * The request is the one captured at construction, so a different deposit needs a new job.
     */
    override suspend fun invoke() = addFundDepositAction(viewModel, request, activity)
}

/**
 * The add-fund screen's load step; only the view model and the activity are passed on.
 */
class AddFundLoadCoroutine(
    private val viewModel: AddFundViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = addFundLoadCoroutine(viewModel, activity)
}

/**
 * Launched on every tick of DepositStatusPoll with a fresh status request built from the current
 * transaction reference.
 */
class AddFundStatusAction(
    private val viewModel: AddFundViewModel,
    private val request: WalletDepositStatusRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    /**
     * Each tick gets its own instance, so nothing is kept from one poll to the next.
     */
    override suspend fun invoke() = addFundStatusAction(viewModel, request, activity)
}

/**
 * Bank change history takes no request; the job hands over only the view model and the activity.
 */
class BankChangeHistoryAction(
    private val viewModel: BankChangeHistoryViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = bankChangeHistoryAction(viewModel, activity)
}

/**
 * Takes a BidGameResultsRequest, the same request type that p_2.getBidGameResults sends.
 */
class BidGameResultsFetch(
    private val viewModel: MyBidGameResultsViewModel,
    private val request: BidGameResultsRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    /**
     * Any outcome reaches the screen through the view model, because invoke itself returns
     * nothing.
     */
    override suspend fun invoke() = bidGameResultsFetch(viewModel, request, activity)
}

/**
 * Takes a BidListRequest, the request type of p_2.getBidList.
 */
class BidsHistoryFetch(
    private val viewModel: MyBidsHistoryViewModel,
    private val request: BidListRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = bidsHistoryFetch(viewModel, request, activity)
}

/**
 * Unlike the top-level jobs, this one calls fundDepositHistory on the view model with the request
 * and the activity.
 */
class FundDepositHistoryContinuation(
    private val viewModel: FundDepositHistoryViewModel,
    private val request: WalletDepositHistoryRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.fundDepositHistory(request, activity)
}

/**
 * Calls fundWithdrawHistory on the view model; the withdraw-history request is passed through as
 * it is.
 */
class FundWithdrawHistoryContinuation(
    private val viewModel: FundWithdrawHistoryViewModel,
    private val request: WalletWithdrawHistoryRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.fundWithdrawHistory(request, activity)
}

/**
 * Calls home on HomeViewModel with only the activity.
 */
class HomeContinuation(
    private val viewModel: HomeViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.home(activity)
}

/**
 * Calls HomeDataJob on the view model with only the activity.
 */
class HomeDataJob(
    private val viewModel: HomeViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.HomeDataJob(activity)
}

/**
 * Same shape as HomeDataJob, but runs HomeStatusJob on the view model.
 */
class HomeStatusJob(
    private val viewModel: HomeViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.HomeStatusJob(activity)
}

/**
 * Login step: the LoginWithMpinRequest goes to loginWithMpinCoroutine together with
 * RegisterViewModel and the activity.
 */
class LoginWithMpinCoroutine(
    private val viewModel: RegisterViewModel,
    private val request: LoginWithMpinRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = loginWithMpinCoroutine(viewModel, request, activity)
}

/**
 * Carries a MarketGameSettingsRequest to the view model's MarketGameSettingsJob.
 */
class MarketGameSettingsJob(
    private val viewModel: HomeViewModel,
    private val request: MarketGameSettingsRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.MarketGameSettingsJob(request, activity)
}

/**
 * Carries a MarketGameTypesRequest to the view model's MarketGameTypesJob.
 */
class MarketGameTypesJob(
    private val viewModel: HomeViewModel,
    private val request: MarketGameTypesRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.MarketGameTypesJob(request, activity)
}

/**
 * Same request type as MarketListJob, but for the bid history view model and the top-level
 * marketListFetch.
 */
class MarketListFetch(
    private val viewModel: MyBidsHistoryViewModel,
    private val request: MarketListRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = marketListFetch(viewModel, request, activity)
}

/**
 * The home screen's market list: the request goes to MarketListJob on HomeViewModel.
 */
class MarketListJob(
    private val viewModel: HomeViewModel,
    private val request: MarketListRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.MarketListJob(request, activity)
}

/**
 * The OTP check during registration, run by otpVerifyCoroutine with RegisterViewModel.
 */
class OtpVerifyCoroutine(
    private val viewModel: RegisterViewModel,
    private val request: OtpVerifyRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = otpVerifyCoroutine(viewModel, request, activity)
}

/**
 * Shares WalletDepositHistoryRequest with the deposit history job, but runs passbookFetch on
 * PassbookViewModel.
 */
class PassbookFetch(
    private val viewModel: PassbookViewModel,
    private val request: WalletDepositHistoryRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = passbookFetch(viewModel, request, activity)
}

/**
 * Carries the BidPlaceRequest to PlaceBidJob on HomeViewModel.
 */
class PlaceBidJob(
    private val viewModel: HomeViewModel,
    private val request: BidPlaceRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    /**
     * Each invocation runs PlaceBidJob once more with the same request.
     */
    override suspend fun invoke() = viewModel.PlaceBidJob(request, activity)
}

/**
 * The registration fetch step, with no request; it passes only the view model and the activity.
 */
class RegisterFetchAction(
    private val viewModel: RegisterViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = registerFetchAction(viewModel, activity)
}

/**
 * The registration load step, also without a request.
 */
class RegisterLoadCoroutine(
    private val viewModel: RegisterViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = registerLoadCoroutine(viewModel, activity)
}

/**
 * The SaveSettingsRequest goes to saveSettingsAction along with SettingsViewModel and the
 * activity.
 */
class SaveSettingsAction(
    private val viewModel: SettingsViewModel,
    private val request: SaveSettingsRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = saveSettingsAction(viewModel, request, activity)
}

/**
 * Runs SetMpinJob on MpinViewModel; the same request type also serves UserSetMpinCoroutine during
 * registration.
 */
class SetMpinJob(
    private val viewModel: MpinViewModel,
    private val request: UserSetMpinRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.SetMpinJob(request, activity)
}

/**
 * The settings read step, with no request.
 */
class SettingsFetchAction(
    private val viewModel: SettingsViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = settingsFetchAction(viewModel, activity)
}

/**
 * Carries an UpdatePaymentStatusRequest to updatePaymentStatusCoroutine for the add-fund view
 * model.
 */
class UpdatePaymentStatusCoroutine(
    private val viewModel: AddFundViewModel,
    private val request: UpdatePaymentStatusRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = updatePaymentStatusCoroutine(viewModel, request, activity)
}

/**
 * The mobile-number availability check for registration, handed to userMobileTakenCoroutine.
 */
class UserMobileTakenCoroutine(
    private val viewModel: RegisterViewModel,
    private val request: UserMobileTakenRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = userMobileTakenCoroutine(viewModel, request, activity)
}

/**
 * The user-name availability check, handed to userNameTakenAction.
 */
class UserNameTakenAction(
    private val viewModel: RegisterViewModel,
    private val request: UserNameTakenRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = userNameTakenAction(viewModel, request, activity)
}

/**
 * The registration MPIN step; the request type matches SetMpinJob, but the view model is
 * RegisterViewModel.
 */
class UserSetMpinCoroutine(
    private val viewModel: RegisterViewModel,
    private val request: UserSetMpinRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = userSetMpinCoroutine(viewModel, request, activity)
}

/**
 * Bank validation for AddBankDetailsViewModel, run through the top-level validateBankCoroutine.
 */
class ValidateBankCoroutine(
    private val viewModel: AddBankDetailsViewModel,
    private val request: WalletWithdrawValidateBankRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = validateBankCoroutine(viewModel, request, activity)
}

/**
 * Same request type as ValidateBankCoroutine, but runs validateBankDetails on
 * ChangeBankDetailsViewModel.
 */
class ValidateBankDetailsContinuation(
    private val viewModel: ChangeBankDetailsViewModel,
    private val request: WalletWithdrawValidateBankRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.validateBankDetails(request, activity)
}

/**
 * The phone number travels beside the request as its own string, so Java callers pass it between
 * the request and the activity.
 */
class VerifyMobileAction(
    private val viewModel: RegisterViewModel,
    private val request: UserVerifyMobileRequest,
    private val phoneNumber: String,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    /**
     * The argument order matches verifyMobileAction: view model, request, phone number, activity.
     */
    override suspend fun invoke() = verifyMobileAction(viewModel, request, phoneNumber, activity)
}

/**
 * Its extra action string sits between the request and the activity, in the order that
 * VerifyMobileJob on MpinViewModel takes them.
 */
class VerifyMobileJob(
    private val viewModel: MpinViewModel,
    private val request: UserVerifyMobileRequest,
    private val action: String,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.VerifyMobileJob(request, action, activity)
}

/**
 * Calls verifyMobileOtp on VerifyMobileActivityViewModel with the OTP request.
 */
class VerifyMobileOtpContinuation(
    private val viewModel: VerifyMobileActivityViewModel,
    private val request: OtpVerifyRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.verifyMobileOtp(request, activity)
}

/**
 * Calls verifyMobileRegister on the same view model with a RegisterRequest.
 */
class VerifyMobileRegisterContinuation(
    private val viewModel: VerifyMobileActivityViewModel,
    private val request: RegisterRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.verifyMobileRegister(request, activity)
}

/**
 * The OTP check for the MPIN flow: VerifyOtpJob on MpinViewModel.
 */
class VerifyOtpJob(
    private val viewModel: MpinViewModel,
    private val request: OtpVerifyRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.VerifyOtpJob(request, activity)
}

/**
 * Calls withdrawFund on WithdrawFundViewModel; the request goes through unchanged.
 */
class WithdrawFundContinuation(
    private val viewModel: WithdrawFundViewModel,
    private val request: WalletWithdrawRequest,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.withdrawFund(request, activity)
}

/**
 * The withdraw screen's set-up: withdrawFundInit takes only the activity.
 */
class WithdrawFundInitContinuation(
    private val viewModel: WithdrawFundViewModel,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.withdrawFundInit(activity)
}
