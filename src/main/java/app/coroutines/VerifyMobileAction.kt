/*
 * Verifies a mobile number and, on success, either moves to the new-PIN screen or publishes the
 * result. When phoneNumber equals "recover", it starts SetNewPinActivity with the mobile and the
 * OTP session id and finishes the current activity. Otherwise success data goes into
 * verifyMobileResult, assigned or posted by thread. Errors go to
 * RegisterViewModel.handleErrorResponse and other results to a toast.
 */
package app.coroutines

import android.app.Activity
import android.content.Intent
import com.example.bidmanagement.activity.SetNewPinActivity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.UserVerifyMobileRequest
import com.example.bidmanagement.api.response.UserVerifyMobileResponse
import com.example.bidmanagement.viewmodel.RegisterViewModel
import app.api.calls.VerifyMobileCall
import app.api.execute
import app.util2.AppUtils
import crashreport.ToastUtils

internal suspend fun verifyMobileAction(viewModel: RegisterViewModel, request: UserVerifyMobileRequest, phoneNumber: String, activity: Activity) {
    val repository = viewModel.repository
    when (val response = execute(VerifyMobileCall(request, repository))) {
        is SuccessResult -> if (phoneNumber == "recover") {
            // phoneNumber acts only as a mode flag here; the number passed on comes from
            // request.mobile.
            val intent = Intent(activity, SetNewPinActivity::class.java)
            // CLEAR_TOP removes activities above an existing SetNewPinActivity, and NO_HISTORY
            // keeps the new-PIN screen out of the stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.putExtra("mobile", request.mobile)
            // The cast requires the success data to be a UserVerifyMobileResponse; any other type
            // throws ClassCastException.
            intent.putExtra(
                "otp_session_id",
                (response.data as UserVerifyMobileResponse).data.otpSessionId
            )
            activity.startActivity(intent)
            // Finishing after the start removes the verification screen, so going back does not
            // return to it.
            activity.finish()
        } else if (AppUtils.isMainThread()) {
            viewModel.verifyMobileResult.value = response.data!!
        } else {
            viewModel.verifyMobileResult.postValue(response.data!!)
        }

        is ErrorResult -> RegisterViewModel.handleErrorResponse(viewModel,
            activity, response.exception
        )

        else -> ToastUtils.showToast(activity, if (response is WarningResult) response.message else "not working")
    }
}
