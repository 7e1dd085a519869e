/*
 * Exercises the signed-in dashboard: drawer and bottom navigation, the intents its chart and share
 * items start, the user details and settings fetched on launch, home's markets and wallet, and a
 * market's game types. It also covers the back-press prompt and how an ended session, lost
 * connectivity and logout are handled. Each case launches DashboardActivity for a registered user
 * and reads state from three places: the nav controller's destination, the views of the shown
 * fragment, and PreferenceStore. Server replies arrive later, so checks that depend on them go
 * through waitFor, while pure UI steps only idle the main looper.
 */
package com.example.bidmanagement

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.fragments.HomeDetailFragment
import com.example.bidmanagement.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceStore

/** The dashboard: its navigation, the user's details, home, a market's detail and logout. */
class DashboardTest : AppTest() {

    /**
     * The current navigation destination's id; !! fails the case if there is none.
     */
    private val DashboardActivity.at: Int get() = navController.currentDestination!!.id

    private val DashboardActivity.shown: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Runs the tasks queued on the main looper, so work posted by a click is done before the next
     * read.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun DashboardActivity.drawer(item: Int) {
        binding.navView.menu.performIdentifierAction(item, 0)
        idle()
    }

    /** The home screen once its market list has arrived. */
    private fun loadedHome(dash: DashboardActivity): HomeFragment {
        val home = dash.shown as HomeFragment
        // The market list comes from the server after home is shown, so the adapter starts empty.
        waitFor("the market list") { home.marketAdapter.itemCount > 0 }
        return home
    }

    /** Gives [list] a size so that its rows are bound. */
    private fun layOut(list: RecyclerView) {
        // An exact 1080 by 4000 size makes the list create and bind its rows; before layout it has
        // no view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** Taps the row at [position] of [list], as the user would. */
    private fun tapRow(list: RecyclerView, position: Int) {
        layOut(list)
        // The !! fails the case if [position] was not laid out.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun goOffline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With every network removed the connectivity service reports no connection, which the app
        // checks before calling the server.
        shadowOf(cm).clearAllNetworks()
    }

    @Test
    fun drawerAndBottomNavigationReachEveryScreen() {
        val dash = signedInDashboard()
        // Maps each drawer item to the destination it should reach; most items share their
        // destination's id, while the item* entries lead to destinations with other names.
        val drawerItems = mapOf(
            R.id.myBidFragment to R.id.myBidFragment, R.id.passBookFragment to R.id.passBookFragment,
            R.id.fundsFragment to R.id.fundsFragment, R.id.supportFragment to R.id.supportFragment,
            R.id.mpinFragment to R.id.mpinFragment, R.id.itemSetting to R.id.settingsFragment,
            R.id.itemNotification to R.id.notificationFragment, R.id.itemNoticeBoard to R.id.noticeboardFragment,
            R.id.itemGameRates to R.id.gameratesFragment, R.id.homeFragment to R.id.homeFragment,
        )
        for ((item, destination) in drawerItems) {
            dash.drawer(item)
            // The item's resource name is the failure message, so a wrong mapping names its item.
            assertEquals(dash.resources.getResourceEntryName(item), destination, dash.at)
            // The action bar title follows the destination's label.
            assertEquals(dash.navController.currentDestination!!.label, dash.supportActionBar!!.title)
        }
        for (item in listOf(R.id.myBidFragment, R.id.passBookFragment, R.id.fundsFragment, R.id.supportFragment, R.id.homeFragment)) {
            // Setting selectedItemId acts like tapping the bottom bar item, and each of these
            // items has the same id as its destination.
            dash.binding.bottomNavigation.selectedItemId = item
            idle()
            assertEquals(item, dash.at)
        }
        dash.drawer(R.id.fundsFragment)
        // The header's home icon returns to home, here from funds.
        dash.binding.imgHome.performClick()
        idle()
        assertEquals(R.id.homeFragment, dash.at)
        assertEquals("Home", dash.supportActionBar!!.title)
    }

    @Test
    fun chartAndShareStartTheirIntents() {
        val dash = signedInDashboard()
        loadedHome(dash)
        dash.drawer(R.id.itemChart)
        // nextStartedActivity hands out intents in start order, so each read gets the intent of
        // the item just tapped.
        val chart = shadowOf(dash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chart.action)
        assertEquals(AppUtils.chartUrl, chart.dataString)

        dash.drawer(R.id.itemShare)
        val chooser = shadowOf(dash).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(dash.packageName))
    }

    @Test
    fun userDetailsAreFetchedAndStored() {
        val opened = register(newMobile(), "4321")
        // The store is initialised on the application before it is read or edited here.
        PreferenceStore.init(RuntimeEnvironment.getApplication())
        val mobile = PreferenceStore.getString("mobileNumber")
        // After these keys are removed, any values found later must come from the dashboard's
        // fetch; commit writes synchronously, before launch.
        for (key in listOf("refererCode", "userName", "id")) PreferenceStore.preferences.edit().remove(key).commit()

        launch(DashboardActivity::class.java, opened)
        // The fetch is awaited through refererCode; the other keys are checked once it is back.
        waitFor("the user's details") { PreferenceStore.getString("refererCode").isNotEmpty() }
        assertEquals(mobile, PreferenceStore.getString("mobileNumber"))
        assertTrue(PreferenceStore.getString("userName").startsWith("user"))
        assertTrue(PreferenceStore.getInt("id") > 0)
    }

    @Test
    fun homeShowsMarketsWalletTokenAndSettings() {
        val opened = register(newMobile(), "4321")
        // Read before launch so the token refresh shows up as a change.
        val tokenBefore = PreferenceStore.getString("")
        val dash = launch(DashboardActivity::class.java, opened).get()
        val home = loadedHome(dash)

        // The server lists six markets.
        assertEquals(6, home.marketAdapter.itemCount)
        val list = home.binding.rclMarketList.also { layOut(it) }
        // Row 0 is bound by the layout above; its name and status must match the adapter's first
        // item.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val first = home.marketAdapter.items[0]
        assertEquals(first.name, row.findViewById<TextView>(R.id.txtMarketName).text)
        assertEquals(first.currentStatusStr, row.findViewById<TextView>(R.id.txtMarketStatus).text)
        // At least one market is on holiday, so the list is not only running markets.
        assertTrue(home.marketAdapter.items.any { it.currentStatusStr == "Holiday" })

        waitFor("the wallet balance") { dash.findViewById<TextView>(R.id.txtWalletBalance).text.isNotEmpty() }
        // A new user starts with an empty wallet, shown as ₹0.0.
        assertEquals("\u20b90.0", dash.findViewById<TextView>(R.id.txtWalletBalance).text.toString())
        waitFor("the refreshed token") { PreferenceStore.getString("") != tokenBefore }
        // After the refresh the same value also sits under "user_token".
        assertEquals(PreferenceStore.getString(""), PreferenceStore.getString("user_token"))
        // minimumWithdrawLimit reaching "500" marks the app settings as applied.
        waitFor("the app settings") { AppUtils.minimumWithdrawLimit == "500" }
        assertTrue(PreferenceStore.getString("APPVERSIONS").isNotEmpty())
        assertEquals("Welcome. This is a local test server.", home.binding.txtNumber.text.toString())
    }

    @Test
    fun tappingAMarketOpensItsGameTypesAndAGameTypeOpensAddBid() {
        val dash = signedInDashboard()
        val home = loadedHome(dash)
        // A market running now is preferred, otherwise one running for close; first throws if
        // neither exists.
        val market = home.marketAdapter.items.firstOrNull { it.currentStatusStr == "Running now" }
            ?: home.marketAdapter.items.first { it.currentStatusStr == "Running for Close" }
        tapRow(home.binding.rclMarketList, home.marketAdapter.items.indexOf(market))
        assertEquals(R.id.homeDetailFragment, dash.at)
        // The title joins the market name with the session: OPEN GAME for running now, CLOSE GAME
        // for running for close.
        val game = if (market.currentStatusStr == "Running now") "OPEN GAME" else "CLOSE GAME"
        assertEquals("${market.name}-$game", dash.supportActionBar!!.title)

        val detail = dash.shown as HomeDetailFragment
        waitFor("the game types") { detail.homeDetailAdapter.itemCount > 0 }
        val names = detail.homeDetailAdapter.items.map { it.gameNameKey }
        // The twelve game types in the order the detail list shows them.
        assertEquals(listOf("SINGLE_DIGIT", "DOUBLE_DIGIT", "SINGLE_PANA", "DOUBLE_PANA", "TRIPPLE_PANA",
            "HALF_SANGAM_A", "HALF_SANGAM_B", "FULL_SANGAM", "ODD_EVEN", "PANEL_GROUP", "SP_MOTOR", "DP_MOTOR"), names)

        // Row 1 is DOUBLE_DIGIT, shown as Jodi Digit.
        tapRow(detail.binding.recyclerViewMarket, 1)
        assertEquals(R.id.addBidFragment, dash.at)
        // The add-bid screen gets the market and game as navigation arguments, each checked
        // against the tapped market.
        val args = dash.navController.currentBackStackEntry!!.arguments!!
        assertEquals("Jodi Digit", args.getString("gameName"))
        assertEquals("DOUBLE_DIGIT", args.getString("gameNameKey"))
        assertEquals(market.id, args.getInt("marketId"))
        assertEquals(market.currentStatusStr, args.getString("gameType"))
        assertEquals(market.name, args.getString("marketNameForward"))
        assertEquals(market.currentStatus, args.getString("gameStatus"))
    }

    @Test
    fun addMoneyAndWithdrawShortcutsOpenTheirScreens() {
        val dash = signedInDashboard()
        loadedHome(dash).binding.llAddMoney.performClick()
        idle()
        assertEquals(R.id.addFundFragment, dash.at)
        // Back to home before using its second shortcut.
        dash.navController.popBackStack()
        idle()
        // Home is looked up again after the pop, as the shown fragment may have changed.
        loadedHome(dash).binding.llWithdraw.performClick()
        idle()
        assertEquals(R.id.withdrawFundFragment, dash.at)
    }

    @Test
    fun backOnHomeAsksBeforeLeaving() {
        val dash = signedInDashboard()
        loadedHome(dash)
        // Back on home does not leave at once; it shows a confirm dialog.
        dash.onBackPressedDispatcher.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        // No dismisses the dialog and keeps the dashboard.
        ask.findViewById<View>(R.id.btnNo).performClick()
        assertFalse(ask.isShowing)
        assertFalse(dash.isFinishing)

        dash.onBackPressedDispatcher.onBackPressed()
        // Yes finishes the dashboard.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        assertTrue(dash.isFinishing)
    }

    @Test
    fun anEndedSessionOnHomeOffersLogoutOrLogsOut() {
        val dash = signedInDashboard()
        val home = loadedHome(dash)
        // The token refresh is awaited first, so the value handed to the server below is the one
        // stored after it.
        waitFor("the refreshed token") { PreferenceStore.getString("") == PreferenceStore.getString("user_token") }
        server.expireSession(PreferenceStore.getString(""))
        // Reloading home meets the ended session and shows the session dialog with its logout
        // button.
        home.loadHome()
        waitFor("the session dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnLogout) != null }
        // The session_time_out flag records the timeout in the store.
        assertTrue(PreferenceStore.preferences.getBoolean("session_time_out", false))

        // A blacklisted token takes the other path: the next reload logs out straight away, with
        // no dialog.
        server.blacklistToken(PreferenceStore.getString(""))
        home.loadHome()
        awaitStart(LoginWithOtpActivity::class.java)
        assertTrue(dash.isFinishing)
        // That logout leaves an empty string under the stored key.
        assertEquals("", PreferenceStore.getString(""))
    }

    @Test
    fun offlineHomeAndLogoutOnlyTellTheUser() {
        val dash = signedInDashboard()
        loadedHome(dash)
        goOffline()
        (dash.shown as HomeFragment).loadHome()
        assertEquals("Internet is not connected. Please check your connection and try again.", ShadowToast.getTextOfLatestToast())
        // Reset so the next read can only find the logout's own toast.
        ShadowToast.reset()
        dash.drawer(R.id.itemLogout)
        assertEquals("Internet is not connected. Please check your connection and try again.", ShadowToast.getTextOfLatestToast())
        // Offline logout only shows the toast; the dashboard stays open.
        assertFalse(dash.isFinishing)
    }

    @Test
    fun logoutClearsTheSessionKeepsTheIdentityAndOpensMpinLogin() {
        val dash = signedInDashboard()
        loadedHome(dash)
        // The fetched details are awaited so refererCode is non-empty before logout and its
        // clearing can be seen.
        waitFor("the user's details") { PreferenceStore.getString("refererCode").isNotEmpty() }
        val mobile = PreferenceStore.getString("mobileNumber")
        val user = PreferenceStore.getString("userName")
        dash.drawer(R.id.itemLogout)
        awaitStart(LoginWithOtpActivity::class.java)
        assertTrue(dash.isFinishing)
        // mobileNumber and userName survive logout, while refererCode is cleared.
        assertEquals(mobile, PreferenceStore.getString("mobileNumber"))
        assertEquals(user, PreferenceStore.getString("userName"))
        assertEquals("", PreferenceStore.getString("refererCode"))
        // Rules out an empty mobile, which would let the equality above pass without meaning
        // anything.
        assertNotEquals("", mobile)
    }
}
