/*
 * Drives the dashboard through the bid screens against the server and checks what the user sees
 * and what the wallet holds afterwards. Each case starts from a new user whose wallet the server
 * funded. It walks from home to a running market, then to a game type's add-bid screen, adds bids
 * and submits them through the summary dialog. Every click is followed by idling the main looper
 * so posted work and live-data updates land before the next read, and waitFor covers server
 * replies that arrive later. The order the cases keep is: wait for home's own wallet reload, open
 * add-bid, add, submit, then wait for the pop back to the game types.
 */
package com.example.bidmanagement

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.api.response.BidListResponse
import com.example.bidmanagement.fragments.AddBidFragment
import com.example.bidmanagement.fragments.GameRatesFragment
import com.example.bidmanagement.fragments.HomeDetailFragment
import com.example.bidmanagement.fragments.HomeFragment
import com.example.bidmanagement.fragments.MyBidFragment
import com.example.bidmanagement.fragments.MyBidGameResultsFragment
import com.example.bidmanagement.fragments.MyBidHistoryFragment
import com.example.bidmanagement.fragments.NoticeBoardRulesFragment
import com.example.bidmanagement.fragments.NotificationsFragment
import com.example.bidmanagement.fragments.ChartsFragment
import com.example.bidmanagement.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceStore
import java.time.LocalDate

/** Bids: adding and placing them for a market's game type, the bid history, game results, rates and rules. */
class BidsTest : AppTest() {

    /**
     * The fragment the nav host currently shows; the !! makes a missing primary fragment fail the
     * case at once rather than at a later read.
     */
    private val DashboardActivity.shown: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Runs every task queued on the main looper, so work posted by a click or a dialog is done
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun DashboardActivity.drawer(item: Int) {
        // Fires the drawer menu's handler for [item] as a tap would, without opening the drawer.
        binding.navView.menu.performIdentifierAction(item, 0)
        idle()
    }

    private fun tapRow(list: RecyclerView, position: Int) {
        // Without an exact size the list lays out no rows and findViewHolderForAdapterPosition
        // returns null; 1080 by 4000 pixels is tall enough for every row the cases tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Throws if [position] is out of range or was not laid out.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The wallet balance that home's view model last published: home's reload, each time home is shown, or a placed bid's. */
    private fun lastWallet(dash: DashboardActivity): Any? = ViewModelProvider(dash)[HomeViewModel::class.java].bannerResult.value

    /**
     * Waits until home's own wallet reload has landed (a new value after [before]): one that lands
     * later would close the add-bid screen, as the app leaves it on each new balance.
     */
    private fun homeReloaded(dash: DashboardActivity, before: Any?) =
        waitFor("home's wallet reload") { lastWallet(dash).let { it != null && it !== before } }

    /** A new user with [amount] in the wallet (credited by the server as a deposit), on the dashboard's home. */
    private fun fundedDashboard(amount: Long): DashboardActivity {
        val mobile = newMobile()
        val opened = register(mobile, "4321")
        // The credit is made before launch, so home's first wallet reload already carries
        // [amount].
        server.credit(mobile, amount)
        // Passing null as the earlier value accepts the first balance home publishes.
        return launch(DashboardActivity::class.java, opened).get().also { homeReloaded(it, null) }
    }

    /**
     * Collects the text of every TextView under [view], depth first; other leaf views add nothing,
     * so an empty list means no text anywhere in the tree.
     */
    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * The formatted balance in the dashboard's header, such as "₹945.0" for 945.
     */
    private fun walletText(dash: DashboardActivity) = dash.findViewById<TextView>(R.id.txtWalletBalance).text.toString()

    /** Home, once reloaded -> the first market open for bids -> [gameKey]: the add-bid screen once its game settings arrived. */
    private fun openAddBid(dash: DashboardActivity, gameKey: String): AddBidFragment {
        val home = dash.shown as HomeFragment
        // The market list arrives from the server after home is shown, so its adapter starts
        // empty.
        waitFor("the market list") { home.marketAdapter.itemCount > 0 }
        // Only a market shown as running now takes bids here; first throws if none is running,
        // which fails the case.
        val market = home.marketAdapter.items.first { it.currentStatusStr == "Running now" }
        tapRow(home.binding.rclMarketList, home.marketAdapter.items.indexOf(market))
        val detail = dash.shown as HomeDetailFragment
        // The game types load after the detail screen opens; the row index is looked up only once
        // the key is present, since indexOfFirst gives -1 otherwise.
        waitFor("the game type $gameKey") { detail.homeDetailAdapter.items.any { it.gameNameKey == gameKey } }
        tapRow(detail.binding.recyclerViewMarket, detail.homeDetailAdapter.items.indexOfFirst { it.gameNameKey == gameKey })
        waitFor("the add-bid screen") { dash.shown is AddBidFragment }
        val addBid = dash.shown as AddBidFragment
        // allOptions fills when the game settings arrive; for SINGLE_DIGIT it holds the ten digits
        // 0 to 9.
        waitFor("the game settings") { addBid.allOptions.isNotEmpty() }
        return addBid
    }

    private fun AddBidFragment.add(digit: String, points: String) {
        binding.singleDigitLayout.edittextSingleDigit.setText(digit)
        binding.singleDigitLayout.edittextPoint.setText(points)
        // Closes any popup the fragment has open before the add button is clicked.
        dismissPopup()
        binding.singleDigitLayout.btnAddBid.performClick()
        // Idling lets the add take effect, so bidList and the totals are current when the caller
        // reads them.
        idle()
    }

    /** Submit, then the summary dialog's submit. */
    private fun AddBidFragment.submit() {
        // The first click only shows a summary dialog; the bid goes to the server after that
        // dialog's own submit button is clicked.
        binding.btnSubmitBid.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        idle()
    }

    /** The app pops back to the game types once the placed bid's new balance arrived. */
    private fun placedAndBack(dash: DashboardActivity) {
        // The app navigates back to the detail screen only after the placed bid's new balance
        // arrived, so reaching homeDetailFragment marks the bid as placed.
        waitFor("the bid to be placed") { dash.navController.currentDestination!!.id == R.id.homeDetailFragment }
        assertEquals("Bid Placed Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bidsAreAddedOneIsRemovedAndTheRestArePlacedFromTheWallet() {
        val dash = fundedDashboard(1000)
        val addBid = openAddBid(dash, "SINGLE_DIGIT")
        // Single-digit bids offer exactly the digits 0 to 9, as strings.
        assertEquals((0..9).map { "$it" }, addBid.allOptions)
        addBid.add("5", "10")
        addBid.add("7", "20")
        // A second bid on digit 5 is merged into the first: 10 + 15 gives 25, and the entry keeps
        // its first position.
        addBid.add("5", "15")
        addBid.add("3", "30")
        assertEquals(listOf("5" to 25, "7" to 20, "3" to 30), addBid.bidList.map { it.digit to it.point })
        // Tapping a bid row removes it; row 1 is digit 7, leaving 5 and 3.
        tapRow(addBid.binding.recyclerViewBids, 1)
        assertEquals(listOf("5", "3"), addBid.bidList.map { it.digit })
        // Two bids remain, and their points sum to 25 + 30 = 55.
        assertEquals("2", addBid.binding.textviewTotalBid.text.toString())
        assertEquals("55", addBid.binding.textviewTotalPoints.text.toString())

        addBid.submit()
        placedAndBack(dash)
        // 1000 minus the 55 points placed leaves 945.
        waitFor("the new balance") { walletText(dash) == "\u20b9945.0" }
    }

    @Test
    fun badDigitsZeroPointsAndTooLittleBalanceAreRefused() {
        // 50 in the wallet is less than the 60 points added below, so that submit is refused.
        val dash = fundedDashboard(50)
        val addBid = openAddBid(dash, "SINGLE_PANA")
        val digit = addBid.binding.singleDigitLayout.edittextSingleDigit
        val points = addBid.binding.singleDigitLayout.edittextPoint

        addBid.add("112", "10")          // a double pana is no single pana
        assertEquals("Invalid Pana", digit.error)
        // A valid single pana with zero points is refused on the points field instead.
        addBid.add("123", "0")
        assertEquals("Points must be between 1 to 10000", points.error)
        // Neither refused entry reached the bid list.
        assertTrue(addBid.bidList.isEmpty())

        addBid.add("123", "60")
        assertEquals(1, addBid.bidList.size)
        addBid.submit()
        // Instead of a placed bid, the latest dialog is the refusal, as the 60 points exceed the
        // balance of 50.
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(refused.isShowing)
        // The dialog's text is searched through its whole view tree, since texts collects every
        // TextView.
        assertTrue(texts(refused.window!!.decorView).contains(dash.getString(R.string.insufficient_balance)))
        refused.findViewById<View>(R.id.btnOk).performClick()
        // After OK the add-bid screen stays open and nothing was debited.
        assertEquals(R.id.addBidFragment, dash.navController.currentDestination!!.id)
        assertEquals("\u20b950.0", walletText(dash))
    }

    @Test
    fun sangamBidsArePlacedForTheWholeDay() {
        val dash = fundedDashboard(1000)
        val addBid = openAddBid(dash, "FULL_SANGAM")
        // Full sangam takes an open pana and a close pana instead of the single digit field, so
        // add() does not fit and the fields are set here.
        addBid.binding.singleDigitLayout.edittextOpenDigit.setText("123")
        addBid.binding.singleDigitLayout.edittextClosePana.setText("456")
        addBid.binding.singleDigitLayout.edittextPoint.setText("10")
        addBid.dismissPopup()
        addBid.binding.singleDigitLayout.btnAddBid.performClick()
        idle()
        // Both panas are joined with a dash into the bid's closePana.
        assertEquals(listOf("123-456"), addBid.bidList.map { it.closePana })
        addBid.submit()
        placedAndBack(dash)
        // One bid of 10 points leaves 1000 - 10 = 990.
        waitFor("the new balance") { walletText(dash) == "\u20b9990.0" }
    }

    @Test
    fun motorBidsKeepATypedZeroAndEmptyFieldsAddNothing() {
        val dash = fundedDashboard(1000)
        var addBid = openAddBid(dash, "DP_MOTOR")
        // An empty digit adds nothing, even with points set.
        addBid.add("", "10")
        assertTrue(addBid.bidList.isEmpty())
        // DP motor expands "120" into the six panas listed below; sorting makes the check
        // independent of the order in which they were added.
        addBid.add("120", "10")
        assertEquals(listOf("100", "110", "112", "122", "200", "220"), addBid.bidList.map { it.digit }.sorted())

        // Goes back from add-bid to the game types already loaded and opens [gameKey] there,
        // without passing through the market list again.
        fun next(gameKey: String): AddBidFragment {
            // popBackStack returns to the detail screen, whose game types are still loaded, so no
            // wait for them is needed.
            dash.navController.popBackStack()
            idle()
            val detail = dash.shown as HomeDetailFragment
            tapRow(detail.binding.recyclerViewMarket, detail.homeDetailAdapter.items.indexOfFirst { it.gameNameKey == gameKey })
            waitFor("the add-bid screen") { dash.shown is AddBidFragment }
            return (dash.shown as AddBidFragment).also { waitFor("the game settings") { it.allOptions.isNotEmpty() } }
        }
        addBid = next("SP_MOTOR")
        addBid.add("", "10")
        assertTrue(addBid.bidList.isEmpty())
        // The typed leading zero is kept: "0123" gives the four panas below.
        addBid.add("0123", "10")
        assertEquals(listOf("120", "123", "130", "230"), addBid.bidList.map { it.digit }.sorted())

        addBid = next("ODD_EVEN")
        // With odd-even, both fields empty add nothing.
        addBid.add("", "")
        assertTrue(addBid.bidList.isEmpty())
    }

    @Test
    fun anEndedSessionWhilePlacingABidLogsOutFromItsDialog() {
        val dash = fundedDashboard(1000)
        val addBid = openAddBid(dash, "SINGLE_DIGIT")
        addBid.add("5", "10")
        // The server ends the session after the bid was added, so the submit's call is the first
        // to meet it.
        server.expireSession(PreferenceStore.getString(""))
        addBid.submit()
        // The session dialog is told apart from the summary dialog by its logout button.
        waitFor("the session dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnLogout) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLogout).performClick()
        // Logging out from the dialog starts the OTP login screen.
        awaitStart(LoginWithOtpActivity::class.java)
    }

    @Test
    fun bidHistoryPagesAndItsFilterNarrowsTheBids() {
        // 10000 leaves room for the 13 bids placed below.
        val dash = fundedDashboard(10000)
        // 12 open bids of two panel groups, then one close bid.
        val panel = openAddBid(dash, "PANEL_GROUP")
        // The panel screen's gameId is the market the result is declared for below.
        val marketId = panel.gameId
        panel.add("123", "10")
        panel.add("111", "10")
        // Two panel group entries give 12 bids in all.
        assertEquals(12, panel.bidList.size)
        panel.submit()
        placedAndBack(dash)
        // 12 bids of 10 points: 10000 - 120 = 9880.
        assertEquals("\u20b99880.0", walletText(dash))
        // Kept so home's next reload can be told apart from the balance the placed bid published.
        val placed = lastWallet(dash)
        dash.navController.popBackStack()
        // Back on home, which reloads the wallet; that reload must land before add-bid opens, or
        // it would close that screen.
        homeReloaded(dash, placed)
        val single = openAddBid(dash, "SINGLE_DIGIT")
        // Opens the game type dialog; picking its close game makes this a close bid, which stays
        // pending after the open result below.
        single.binding.singleDigitLayout.linearGameType.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtCloseGame).performClick()
        idle()
        single.add("5", "10")
        single.submit()
        placedAndBack(dash)
        // Declares an open pana of "123" for the panel market, dated by the server's clock, so the
        // bid on 123 is the winning one.
        server.declareResult(marketId, LocalDate.now(server.clock).toString(), "123", "")

        dash.drawer(R.id.myBidFragment)
        // Row 0 of the my-bids menu opens the bid history.
        tapRow((dash.shown as MyBidFragment).binding.rclMyBids, 0)
        val history = dash.shown as MyBidHistoryFragment
        // 13 bids at 10 a page: page 1 holds 10, there are 2 pages, and page 2 holds the remaining
        // 3.
        waitFor("the first page") { history.bids.size == 10 }
        assertEquals(2, history.totalPages)
        assertEquals("(1 / 2)", history.binding.pageText.text.toString())
        history.binding.nextButton.performClick()
        waitFor("the second page") { history.bids.size == 3 }

        // Opens the filter dialog, ticks each of [boxes] (or ticks and unticks them when [clear]),
        // and applies the filter.
        fun filter(vararg boxes: Int, clear: Boolean = false) {
            history.imgFilter.performClick()
            idle()
            val dialog = history.filterDialog
            // A new dialog shows its boxes unticked: ticking then unticking one clears its filter.
            for (box in boxes) dialog.findViewById<CheckBox>(box).apply { isChecked = true; if (clear) isChecked = false }
            dialog.findViewById<View>(R.id.btnSetFilter).performClick()
            idle()
        }
        // The history's rows as the response's data items; a row of any other type fails the cast.
        fun shown() = history.bids.map { it as BidListResponse.Data }
        // Only the bid on 123 matches the declared result.
        filter(R.id.chkWin)
        waitFor("the winning bid") { shown().size == 1 }
        assertEquals("123", shown()[0].bidDigit)
        // The counts show that the ticks add up: win and pending together give the won bid plus
        // the pending close bid.
        filter(R.id.chkPending)
        waitFor("the won and pending bids") { shown().size == 2 }
        // Adding the close filter narrows the list to the close session, leaving the single
        // pending bid on digit 5.
        filter(R.id.chkClose)
        waitFor("the pending close bid") { shown().size == 1 }
        assertEquals("PENDING", shown()[0].status)
        assertEquals("5", shown()[0].bidDigit)
        // A single page of results hides the next button.
        assertEquals(View.INVISIBLE, history.binding.nextButton.visibility)
        filter(R.id.chkWin, R.id.chkPending, R.id.chkClose, clear = true)
        // With every filter cleared the history is back to its first page of 10, and both page
        // buttons are visible again.
        waitFor("the first page of every bid") { shown().size == 10 }
        assertEquals(View.VISIBLE, history.binding.nextButton.visibility)
        assertEquals(View.VISIBLE, history.binding.previousButton.visibility)
    }

    @Test
    fun gameResultsShowTheResultsOfTheChosenDate() {
        val dash = signedInDashboard()
        // Five days back, so the date differs from the one the screen shows first.
        val date = LocalDate.now().minusDays(5)
        // Market 3 gets open pana 250 and close pana 890 on that date.
        server.declareResult(3, date.toString(), "250", "890")
        dash.drawer(R.id.myBidFragment)
        tapRow((dash.shown as MyBidFragment).binding.rclMyBids, 1)
        val results = dash.shown as MyBidGameResultsFragment
        // The screen first loads today's results.
        waitFor("today's results") { results.items.isNotEmpty() }

        results.binding.txtSelectDate.performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, hence monthValue - 1.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the reply for the chosen date: market 3 with open pana 250.
        waitFor("the results of the date") { results.items.any { (it as com.example.bidmanagement.api.response.BidGameResultsResponse.Data).let { r -> r.id == 3 && r.marketResult.any { m -> m.openPana == "250" } } } }
        val list = results.binding.rclMyBidGameResults as RecyclerView
        val at = results.items.indexOfFirst { (it as com.example.bidmanagement.api.response.BidGameResultsResponse.Data).id == 3 }
        // Tapping also lays the list out, so the row's holder is bound for the reads below.
        tapRow(list, at)
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        assertEquals("EVENING GOLD", row.findViewById<TextView>(R.id.txtMyBidGameResultTitle).text.toString())
        // The middle "77" agrees with the last digit of each pana's digit sum: 2+5+0 = 7 and 8+9+0
        // = 17.
        assertEquals("250-77-890", row.findViewById<TextView>(R.id.txtMyBidGameResultDesc).text.toString())
    }

    @Test
    fun gameRatesAndNoticeBoardShowTheAppSettingsAndNotificationsAndChartsOpen() {
        val dash = signedInDashboard()
        // The rates and the notice board come from the app settings that home fetches and stores
        // on AppUtils.
        waitFor("the app settings") { app.util2.AppUtils.noticeBoard.isNotEmpty() && app.util2.AppUtils.gameRates.isNotEmpty() }
        dash.drawer(R.id.itemGameRates)
        val rates = dash.shown as GameRatesFragment
        val list = rates.view!!.findViewById<RecyclerView>(R.id.rclGameWinRatioForAllBids)
        // Each row is tapped only so the list is laid out and the row bound; the rate text is then
        // read from the bound row.
        val lines = (0 until list.adapter!!.itemCount).map { i ->
            tapRow(list, i)
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.txtGameRateDetails).text.toString()
        }
        // Twelve lines, as many as the game types a market's detail lists.
        assertEquals(12, lines.size)
        assertTrue(lines.contains("Single Digit :- 10 : 95"))
        assertTrue(lines.contains("Full Sangam :- 10 : 100000"))

        dash.drawer(R.id.itemNoticeBoard)
        val notice = dash.shown as NoticeBoardRulesFragment
        val web = notice.view!!.findViewById<WebView>(R.id.webData)
        // The notice board is loaded into the WebView as data, so the shadow's last
        // loadDataWithBaseURL holds its text.
        assertEquals("Results are declared after each market closes.", shadowOf(web).lastLoadDataWithBaseURL.data)

        dash.drawer(R.id.itemNotification)
        assertTrue(dash.shown is NotificationsFragment)
        // The drawer's chart item starts a browser intent instead, so the charts screen is
        // navigated to directly.
        dash.navController.navigate(R.id.chartsFragment)
        idle()
        val charts = dash.shown as ChartsFragment
        // The charts screen loads AppUtils.chartUrl into its own WebView.
        assertEquals(app.util2.AppUtils.chartUrl, shadowOf(charts.view!!.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // None of these screens finished the dashboard.
        assertFalse(dash.isFinishing)
    }
}
