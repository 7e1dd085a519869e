/*
 * Each test signs up a new user, so every one starts with no bank account, and drives the
 * dashboard through the funds menu. Screen waits go through current, the primary navigation
 * fragment of the nav host, which is the destination in view; rows are reached through row, which
 * scrolls and waits for layout. The tests cover the empty bank screen and adding a bank, a change
 * with its two-entry history, and the form's refusals.
 */
package com.example.bidmanagement

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.fragments.AddBankDetailsFragment
import com.example.bidmanagement.fragments.AddOrChangeBankDetailsFragment
import com.example.bidmanagement.fragments.BankChangesHistoryFragment
import com.example.bidmanagement.fragments.ChangeBankDetailsFragment
import com.example.bidmanagement.fragments.FundsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Bank details: the active withdraw bank, adding and changing it, and the history of changes. */
class BankTest : AppTest() {

    /**
     * Positions in the funds menu list: the bank details entry and the bank change history entry.
     */
    private val addBankEntry = 2
    private val bankHistoryEntry = 5

    private fun DashboardActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Casts only after waiting, so a wrong screen fails with a timeout naming the expected class,
     * not with a ClassCastException.
     */
    private inline fun <reified T : Fragment> DashboardActivity.await(): T {
        waitFor(T::class.java.simpleName) { current() is T }
        return current() as T
    }

    /** The row at [position] of the list [id], scrolled into view (each row fills the screen). */
    private fun DashboardActivity.row(id: Int, position: Int): View {
        val list = findViewById<RecyclerView>(id)
        // A row is not bound until a layout pass after the scroll, hence the wait on its holder.
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Opens the funds menu from the bottom navigation and taps its entry [entry]. */
    private fun DashboardActivity.openFundsEntry(entry: Int) {
        // Selecting the bottom-navigation item navigates to the funds screen, whose list gets its
        // adapter later.
        binding.bottomNavigation.selectedItemId = R.id.fundsFragment
        waitFor("the funds menu") { findViewById<RecyclerView>(R.id.rclFunds)?.adapter != null }
        row(R.id.rclFunds, entry).performClick()
    }

    private fun DashboardActivity.fill(holder: String, account: String, confirm: String, ifsc: String) {
        type(this, R.id.editTextAccountHolder, holder)
        type(this, R.id.editTextAccountNumber, account)
        type(this, R.id.editTextConfirmAccountNumber, confirm)
        type(this, R.id.editTextIfsc, ifsc)
    }

    /** Taps save and waits for the toast it leads to. */
    private fun DashboardActivity.saveRefused(): String {
        // Reset first, so a toast from before the tap, such as the bank screen's answer, is not
        // taken as the refusal.
        ShadowToast.reset()
        findViewById<View>(R.id.button).performClick()
        waitFor("the refusal") { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** From the dashboard: the bank screen, its add form, the form filled and saved, back on the bank screen. */
    private fun DashboardActivity.addBank(holder: String, account: String, ifsc: String) {
        // Starts from the dashboard, so it can be called right after sign-up.
        openFundsEntry(addBankEntry)
        await<AddBankDetailsFragment>()
        findViewById<View>(R.id.btnAddBank).performClick()
        await<AddOrChangeBankDetailsFragment>()
        // The account goes into both number fields, so the confirm check passes.
        fill(holder, account, account, ifsc)
        findViewById<View>(R.id.button).performClick()
        await<AddBankDetailsFragment>()
    }

    @Test
    fun withNoBankTheScreenSaysSoThenAnAddedBankIsShownAsActive() {
        val dash = signedInDashboard()
        // Reset before opening the bank screen, so the toast checked next is that screen's answer.
        ShadowToast.reset()
        dash.openFundsEntry(addBankEntry)
        dash.await<AddBankDetailsFragment>()
        waitFor("the answer") { ShadowToast.getLatestToast() != null }
        assertEquals("No bank account added", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, dash.findViewById<View>(R.id.btnAddBank).visibility)
        // A missing adapter counts as an empty list.
        assertEquals(0, dash.findViewById<RecyclerView>(R.id.bankDetailsRecyclerView).adapter?.itemCount ?: 0)

        dash.findViewById<View>(R.id.btnAddBank).performClick()
        dash.await<AddOrChangeBankDetailsFragment>()
        dash.fill("Ravi Kumar", "123456789012", "123456789012", "SBIN0001234")
        dash.findViewById<View>(R.id.button).performClick()
        dash.await<AddBankDetailsFragment>()

        // After saving, the form pops back to the bank screen, whose first row is the new bank.
        val bank = dash.row(R.id.bankDetailsRecyclerView, 0)
        assertEquals("Ravi Kumar", bank.text(R.id.txtAccountHolderName))
        assertEquals("123456789012", bank.text(R.id.txtAccountNumber))
        assertEquals("SBIN0001234", bank.text(R.id.txtIfscCode))
        assertEquals(View.VISIBLE, bank.findViewById<View>(R.id.txtAccountVerificationStatus).visibility)
        assertEquals(View.GONE, dash.findViewById<View>(R.id.btnAddBank).visibility)
    }

    @Test
    fun changedBankIsSavedAndTheHistoryListsBothChanges() {
        val dash = signedInDashboard()
        dash.addBank("Ravi Kumar", "123456789012", "SBIN0001234")
        // Tapping the active bank opens the change form, titled for editing.
        dash.row(R.id.bankDetailsRecyclerView, 0).performClick()
        dash.await<ChangeBankDetailsFragment>()
        assertEquals("Edit bank details", dash.findViewById<TextView>(R.id.txtTitle).text.toString())
        dash.fill("Ravi Kumar", "987654321000", "987654321000", "HDFC0000999")
        dash.findViewById<View>(R.id.button).performClick()
        dash.await<AddBankDetailsFragment>()
        // The list may still show the old bank when the screen returns, so the wait rereads the
        // row until the new number appears.
        waitFor("the changed bank") { dash.row(R.id.bankDetailsRecyclerView, 0).text(R.id.txtAccountNumber) == "987654321000" }
        assertEquals("HDFC0000999", dash.row(R.id.bankDetailsRecyclerView, 0).text(R.id.txtIfscCode))

        // Going back from the bank screen lands on the funds menu, where the history entry is
        // tapped.
        dash.onBackPressedDispatcher.onBackPressed()
        dash.await<FundsFragment>()
        dash.row(R.id.rclFunds, bankHistoryEntry).performClick()
        val history = dash.await<BankChangesHistoryFragment>()
        // Adding and changing each make one history entry, listed newest first.
        waitFor("the history") { history.adapter.itemCount == 2 }
        val newest = dash.row(R.id.rclBankChangesHistory, 0)
        assertEquals("987654321000", newest.text(R.id.txtAccountNumber))
        assertEquals("HDFC0000999", newest.text(R.id.txtIfscCode))
        val first = dash.row(R.id.rclBankChangesHistory, 1)
        assertEquals("123456789012", first.text(R.id.txtAccountNumber))
        assertEquals("SBIN0001234", first.text(R.id.txtIfscCode))
    }

    @Test
    fun theFormRefusesEachIncompleteOrInvalidEntryAndStaysOpen() {
        val dash = signedInDashboard()
        ShadowToast.reset()
        dash.openFundsEntry(addBankEntry)
        dash.await<AddBankDetailsFragment>()
        // the bank screen's answer (a toast) lands first, not among the form's refusals
        waitFor("the answer") { ShadowToast.getLatestToast() != null }
        dash.findViewById<View>(R.id.btnAddBank).performClick()
        dash.await<AddOrChangeBankDetailsFragment>()
        // Each case gets one field wrong and keeps the rest valid, so only that check can refuse:
        // an empty field, a confirm number one digit off, or an eight-character IFSC code.
        val refusals = listOf(
            arrayOf("", "123456789012", "123456789012", "SBIN0001234") to "Account holder name should not blank",
            arrayOf("Ravi Kumar", "", "123456789012", "SBIN0001234") to "Account number should not blank",
            arrayOf("Ravi Kumar", "123456789012", "", "SBIN0001234") to "Confirm Account number should not blank",
            arrayOf("Ravi Kumar", "123456789012", "123456789013", "SBIN0001234") to "Account number mismatch!!",
            arrayOf("Ravi Kumar", "123456789012", "123456789012", "") to "Ifsc code should not blank",
            arrayOf("Ravi Kumar", "123456789012", "123456789012", "SBI12345") to "Please enter a valid IFSC code",
        )
        for ((fields, message) in refusals) {
            // Every field is overwritten each time, so one case's bad value never carries into the
            // next.
            dash.fill(fields[0], fields[1], fields[2], fields[3])
            assertEquals(message, dash.saveRefused())
            // A refused save stays on the form, so the next case reuses it.
            assertTrue(dash.current() is AddOrChangeBankDetailsFragment)
        }
    }
}
