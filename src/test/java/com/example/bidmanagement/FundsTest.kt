/*
 * Drives the funds screens of a signed-in dashboard: deposits through a UPI app chooser, deposit
 * and withdraw limits, bank details, withdrawals, and the paged histories and passbook. Screens
 * are reached through the funds menu, whose row order is kept in menu. Server state is set up
 * either through the UI or by invoking the app's own API call classes directly under runBlocking.
 * The UpiAppInstalled shadow, applied to every case by @Config, lets the chooser intent resolve so
 * the deposit path can start it. Each click is followed by idling the main looper, and server
 * replies are awaited with waitFor.
 */
package com.example.bidmanagement

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.emoji2.text.p_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.calls.UpdatePaymentStatusCall
import app.api.calls.ValidateWithdrawBank
import app.api.calls.WalletDepositCall
import app.api.calls.WalletWithdrawCall
import app.intrinsics.PhoneNumberNormalizer
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.request.UpdatePaymentStatusRequest
import com.example.bidmanagement.api.request.WalletDepositRequest
import com.example.bidmanagement.api.request.WalletWithdrawRequest
import com.example.bidmanagement.api.request.WalletWithdrawValidateBankRequest
import com.example.bidmanagement.api.response.WalletDepositResponse
import com.example.bidmanagement.fragments.AddFundFragment
import com.example.bidmanagement.fragments.FundDepositHistoryFragment
import com.example.bidmanagement.fragments.PassbookFragment
import com.example.bidmanagement.fragments.WithdrawFundFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The funds screens against the replacement API. */
@Config(shadows = [UpiAppInstalled::class])
class FundsTest : AppTest() {

    /**
     * The funds menu rows in order: a destination's index is the row that opens it, which
     * fromFundsMenu callers and the last case rely on.
     */
    private val menu = listOf(R.id.addFundFragment, R.id.withdrawFundFragment, R.id.addBankDetailsFragment,
        R.id.fundDepositHistoryFragment, R.id.fundWithdrawHistoryFragment, R.id.bankChangesHistoryFragment)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun DashboardActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The dashboard of a new user once the home screen has applied the app settings. */
    private fun dashboard(): DashboardActivity =
        signedInDashboard().also { waitFor("the app settings") { AppUtils.minDepositAmount.isNotEmpty() } }

    /** Opens the funds menu and taps its [row]; returns the screen it opened. */
    private fun DashboardActivity.fromFundsMenu(row: Int): Fragment {
        // Navigating to the menu each time puts it on top of whatever screen is open.
        navController.navigate(R.id.fundsFragment)
        idle()
        val list = screen().requireView().findViewById<RecyclerView>(R.id.rclFunds)
        // Scrolling first lays the row out so it has a view holder; the !! below fails otherwise.
        list.scrollToPosition(row)
        idle()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        // The screen the row opened, read after idling.
        return screen()
    }

    private fun Fragment.click(id: Int) { requireView().findViewById<View>(id).performClick(); idle() }
    private fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()
    private fun Fragment.enter(id: Int, value: String) = requireView().findViewById<TextView>(id).setText(value)
    private fun Fragment.rows(id: Int): Int = requireView().findViewById<RecyclerView>(id).adapter!!.itemCount

    private fun dialogMessage(): CharSequence? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMessage)?.text

    private fun clickDialogOk() { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick(); idle() }

    private fun toastAfter(action: () -> Unit): String? {
        // Reset first so an earlier toast is not taken for the action's; null means the action
        // showed none.
        ShadowToast.reset()
        action()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** The app chooser the screen started for a result (the UPI apps offered). */
    private fun awaitChooser(activity: DashboardActivity): ShadowActivity.IntentForResult {
        // Kept outside the lambda so a chooser found on one poll survives later polls.
        var chooser: ShadowActivity.IntentForResult? = null
        waitFor("the UPI chooser") {
            while (chooser == null) {
                // Takes started-for-result intents in order, dropping those that are not the
                // chooser, and stops once the queue is empty so waitFor polls again.
                val next = shadowOf(activity).nextStartedActivityForResult ?: break
                if (next.intent.action == Intent.ACTION_CHOOSER) chooser = next
            }
            chooser != null
        }
        return chooser!!
    }

    /**
     * The !! fails the case if normalize returns null.
     */
    private fun enc(value: String): String = PhoneNumberNormalizer.normalize(value)!!

    /**
     * A getter, so p_2 is called again on every use.
     */
    private val repository get() = p_2(RuntimeEnvironment.getApplication(), 1)

    /** Credits the signed-in user's wallet through the app's own calls (deposit, then the UPI app's success). */
    private fun credit(amount: Int) = runBlocking {
        // The deposit must succeed: the cast fails on any other result.
        val deposit = WalletDepositCall(WalletDepositRequest(enc("$amount")), repository)()
        val txid = ((deposit as SuccessResult).data as WalletDepositResponse).data.transactionId
        // Reporting SUCCESS for the deposit's transaction id credits [amount] without going
        // through the UPI screen.
        UpdatePaymentStatusCall(UpdatePaymentStatusRequest(amount, "SUCCESS", txid, "ref"), repository)()
    }

    @Test
    fun addFundPaysThroughTheUpiAppAndTheServerCreditsTheWallet() {
        val dashboard = dashboard()
        val screen = dashboard.fromFundsMenu(0) as AddFundFragment
        // The 500 shortcut fills the amount field.
        screen.click(R.id.btn500)
        assertEquals("500", screen.text(R.id.edtWalletDepositAmt))
        screen.click(R.id.btnWalletDeposit)
        val started = awaitChooser(dashboard)
        val upi = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(upi.data.toString().startsWith("upi://pay"))
        // The result data carries a success response string whose txnRef is the screen's own
        // transactionReference.
        val paid = Intent().putExtra("response", "txnId=1&responseCode=00&Status=SUCCESS&txnRef=${screen.transactionReference}")
        shadowOf(dashboard).receiveResult(started.intent, RESULT_OK, paid)
        waitFor("the credited balance") { screen.text(R.id.txtWalletAmount) == "₹500.0" }
        // 3 s later the screen asks the server for the deposit's status and confirms it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        waitFor("the deposit confirmation") { dialogMessage() == screen.getString(R.string.fund_deposit_successfully) }
        // Closes the confirmation dialog.
        clickDialogOk()
    }

    @Test
    fun cancelledOrFailedPaymentIsReportedFailedAndTheBalanceStays() {
        val dashboard = dashboard()
        val screen = dashboard.fromFundsMenu(0) as AddFundFragment
        var balanceLoads = 0
        // Counts every couponResult emission; the waits below treat a new one as the balance
        // reloaded after a failure.
        screen.viewModel.couponResult.observeForever { balanceLoads++ }
        // A cancelled result with no data, then an OK result whose response reports FAILURE, each
        // with its own message.
        val results = listOf(Triple(RESULT_CANCELED, null, R.string.payment_cancelled_by_user),
            Triple(RESULT_OK, Intent().putExtra("response", "Status=FAILURE&txnRef=x"), R.string.transaction_failed_please_try_again))
        for ((code, data, message) in results) {
            screen.enter(R.id.edtWalletDepositAmt, "300")
            screen.click(R.id.btnWalletDeposit)
            val started = awaitChooser(dashboard)
            shadowOf(dashboard).receiveResult(started.intent, code, data)
            // The dialog is already up when receiveResult returns, so no wait is needed.
            assertEquals(screen.getString(message), dialogMessage())
            val before = balanceLoads
            clickDialogOk()
            // Counting from before the OK click makes each pass wait for its own reload.
            waitFor("the failure to be recorded and the balance reloaded") { balanceLoads > before }
        }
        // Neither payment changed the balance.
        assertEquals("₹0.0", screen.text(R.id.txtWalletAmount))
        val history = dashboard.fromFundsMenu(3) as FundDepositHistoryFragment
        // Deposit history (menu row 3) lists both failed attempts.
        waitFor("the two failed deposits in the history") { history.rows(R.id.rclFundDepositHistory) == 2 }
    }

    @Test
    fun depositAmountsOutsideTheLimitsAreRefused() {
        val screen = dashboard().fromFundsMenu(0) as AddFundFragment
        // Empty, zero, just under the 100 minimum and just over the 50000 maximum each get their
        // own toast.
        val refusals = listOf("" to "Please enter amount.", "0" to "Amount should be greater then 0.",
            "99" to "Minimum deposit limit is ₹100", "50001" to "Maximum deposit limit is ₹50000")
        for ((amount, message) in refusals) {
            screen.enter(R.id.edtWalletDepositAmt, amount)
            assertEquals(message, toastAfter { screen.click(R.id.btnWalletDeposit) })
        }
    }

    @Test
    fun withdrawToTheAddedBankDebitsTheWallet() {
        val dashboard = dashboard()
        // 1000 is credited through the API so the 600 withdrawal fits.
        credit(1000)
        // Row 2 opens the bank details screen, whose add button leads to the form.
        val banks = dashboard.fromFundsMenu(2)
        banks.click(R.id.btnAddBank)
        val form = dashboard.screen()
        form.enter(R.id.editTextAccountHolder, "Asha Rao")
        form.enter(R.id.editTextAccountNumber, "123456789012")
        form.enter(R.id.editTextConfirmAccountNumber, "123456789012")
        form.enter(R.id.editTextIfsc, "SBIN0001234")
        form.click(R.id.button)
        // Saving returns to the bank details screen.
        waitFor("the bank to be saved") { dashboard.navController.currentDestination!!.id == R.id.addBankDetailsFragment }

        val screen = dashboard.fromFundsMenu(1) as WithdrawFundFragment
        // The withdraw screen opens with a dialog; OK closes it before the form is filled.
        clickDialogOk()
        screen.enter(R.id.edtWalletWithdrawAmt, "600")
        screen.click(R.id.btnSendRequest)
        waitFor("the withdraw confirmation") { dialogMessage() == screen.getString(R.string.withdraw_successfully) }
        clickDialogOk()
        // 1000 - 600 = 400.
        waitFor("the refreshed balance") { screen.text(R.id.txtWalletAmount) == "₹400.0" }
    }

    @Test
    fun withdrawBelowTheMinimumOrWhileDisabledIsRefused() {
        val screen = dashboard().fromFundsMenu(1) as WithdrawFundFragment
        clickDialogOk()
        // Empty, zero and 499, one under the minimum of 500.
        val refusals = listOf("" to "Please enter amount.", "0" to "Amount should be greater then 0.", "499" to "Minimum withdraw limit is ₹500")
        for ((amount, message) in refusals) {
            screen.enter(R.id.edtWalletWithdrawAmt, amount)
            assertEquals(message, toastAfter { screen.click(R.id.btnSendRequest) })
        }
        // withdrawEnabled lives on AppUtils, shared by every case, so finally restores it even
        // when the assertion fails.
        AppUtils.withdrawEnabled = "0"
        try {
            screen.enter(R.id.edtWalletWithdrawAmt, "600")
            // 600 passes the minimum, so the refusal comes only from the disabled flag.
            assertEquals("Wallet withdraw is not active!!", toastAfter { screen.click(R.id.btnSendRequest) })
        } finally {
            AppUtils.withdrawEnabled = "1"
        }
    }

    @Test
    fun withdrawWithoutABankShowsTheServersMessage() {
        val dashboard = dashboard()
        credit(1000)
        val screen = dashboard.fromFundsMenu(1) as WithdrawFundFragment
        clickDialogOk()
        screen.enter(R.id.edtWalletWithdrawAmt, "600")
        ShadowToast.reset()
        screen.click(R.id.btnSendRequest)
        // With no bank on file the server refuses the withdrawal, and its message arrives as a
        // toast after the call returns.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please add a bank account first", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun historiesAndPassbookPageThroughTheServersEntries() {
        val dashboard = dashboard()
        // 11 deposits of 1000 give a balance of 11000.
        repeat(11) { credit(1000) }
        runBlocking {
            // Adds the bank directly through the API so the withdrawals below are accepted.
            ValidateWithdrawBank(WalletWithdrawValidateBankRequest(enc("123456789012"),
                enc("SBIN0001234"), enc("Asha Rao")), repository)()
            // 11 withdrawals of 500, 5500 in all, within the 11000 balance.
            repeat(11) { WalletWithdrawCall(WalletWithdrawRequest(enc("500")), repository)() }
        }
        // 11 deposits, 11 withdrawals, 22 passbook entries: 10 a page.
        val screens = listOf(
            Triple(3, R.id.rclFundDepositHistory, 1),
            Triple(4, R.id.rclFundWithdrawHistory, 1))
        // Each history holds 11 entries: 10 on page 1 and 1 on page 2, then back to page 1.
        for ((row, list, lastPageRows) in screens) {
            val screen = dashboard.fromFundsMenu(row)
            waitFor("page 1") { screen.rows(list) == 10 }
            screen.click(R.id.btnNext)
            waitFor("page 2") { screen.rows(list) == lastPageRows }
            screen.click(R.id.btnPrevious)
            waitFor("page 1 again") { screen.rows(list) == 10 }
        }
        // The passbook is reached through the add-fund screen's passbook link.
        dashboard.fromFundsMenu(0).click(R.id.llPassbook)
        val passbook = dashboard.screen() as PassbookFragment
        waitFor("passbook page 1") { passbook.itemList.size == 10 }
        // Kept by identity to tell page 2 from page 1, since both hold 10 entries.
        val firstPageTop = passbook.itemList[0]
        passbook.click(R.id.btnNext)
        waitFor("passbook page 2") { passbook.itemList.size == 10 && passbook.itemList[0] !== firstPageTop }
        passbook.click(R.id.btnNext)
        // 22 entries split 10, 10 and 2, so page 3 holds 2.
        waitFor("passbook page 3") { passbook.itemList.size == 2 }
        // Next on the last page stays put and shows a toast.
        assertEquals("No more pages found!!", toastAfter { passbook.click(R.id.btnNext) })
        passbook.click(R.id.btnPrevious)
        // currentPage confirms that Previous went back one page.
        waitFor("passbook page 2") { passbook.itemList.size == 10 && passbook.currentPage == 2 }
    }

    @Test
    fun fundsMenuOpensEachOfItsSixScreens() {
        val dashboard = dashboard()
        // Each menu row must reach the destination listed at the same index.
        for ((row, destination) in menu.withIndex()) {
            dashboard.fromFundsMenu(row)
            assertEquals(destination, dashboard.navController.currentDestination!!.id)
        }
    }
}

/**
 * The host's part: a UPI app is installed and the system's app chooser resolves (Robolectric's
 * package manager has no chooser activity).
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class UpiAppInstalled : ShadowApplicationPackageManager() {
    /**
     * Only chooser intents resolve to the upi.app activity; every other intent gets the default
     * resolution.
     */
    @Implementation
    override fun resolveActivity(intent: Intent, flags: Int): ResolveInfo? =
        if (intent.action == Intent.ACTION_CHOOSER) {
            ResolveInfo().apply { activityInfo = ActivityInfo().apply {
                packageName = "upi.app"; name = "upi.app.Pay"; applicationInfo = ApplicationInfo().apply { packageName = "upi.app" }
            } }
        } else super.resolveActivity(intent, flags)
}
