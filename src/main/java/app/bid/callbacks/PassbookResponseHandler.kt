/*
 * Applies a passbook page reply to PassbookFragment. On success with rows, it replaces the
 * fragment's three lists, refreshes the adapter, and updates the page label and navigation buttons
 * from last_page. Failed replies go through an error object, then an errorCode containing 2008,
 * which marks session_time_out and shows the session dialog, and otherwise a toast of the message.
 * This handler has no blacklisted-token branch.
 */
package app.bid.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.Window
import android.widget.Button
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.PassbookResponse
import com.example.bidmanagement.fragments.PassbookFragment
import crashreport.ToastUtils
import helpers.AndroidUtils
import ui.WindowUtils

class PassbookResponseHandler(private val fragment: PassbookFragment) : (PassbookResponse) -> Unit {
    override fun invoke(response: PassbookResponse) {
        AppUtils.toggleLoader(fragment.requireContext(), false)
        if (response.status) {
            // A successful but empty page changes nothing, so the previously shown rows and label
            // stay on screen.
            if (response.data != null && response.data!!
                    .data.size > 0
            ) {
                // Clearing before addAll replaces rather than appends, so pages never mix. All
                // three lists start from the same rows.
                fragment.itemList.clear()
                fragment.groupList.clear()
                fragment.totalList.clear()
                fragment.itemList.addAll(response.data!!.data)
                fragment.groupList.addAll(response.data!!.data)
                fragment.totalList.addAll(response.data!!.data)
                // The adapter is notified after the lists change, then the view scrolls to the top
                // so a new page starts at its first row.
                fragment.adapter.notifyDataSetChanged()
                fragment.binding.rclPassbook.scrollToPosition(0)
                fragment.pendingPage = response.data!!.last_page
                val totalRecords: Int = response.data!!.total
                // For example, currentPage 2 and last_page 5 give (2 / 5).
                val pageNumber: String =
                    "(" + fragment.currentPage + " / " + fragment.pendingPage + ")"
                fragment.binding.btnForward.text = pageNumber
                // With a single page both buttons are hidden. INVISIBLE keeps their layout space,
                // so the label does not shift.
                if (fragment.pendingPage == 1) {
                    fragment.binding.btnPrevious.visibility = View.INVISIBLE
                    fragment.binding.btnNext.visibility = View.INVISIBLE
                } else {
                    fragment.binding.btnPrevious.visibility = View.VISIBLE
                    fragment.binding.btnNext.visibility = View.VISIBLE
                }
            }
        } else if (response.error != null) {
            ToastUtils.show(
                fragment.requireContext(),
                AndroidUtils.getErrorMessage(response.error!!, 0) as String
            )
        } else if (response.errorCode.contains("2008")) {
            val preferenceEditor: SharedPreferences.Editor = AndroidUtils.getPreferencesEditor(
                fragment.requireContext(), R.string.app_name, Context.MODE_PRIVATE, "getSharedPreferences(...)"
            )
            preferenceEditor.putBoolean(
                "session_time_out",
                true
            )
            preferenceEditor.apply()
            val context: Context = fragment.requireContext()
            // The dialog is skipped only when the context is an activity already finishing.
            if (context !is Activity || !context.isFinishing) {
                val dialog: Dialog = AndroidUtils.createDialog(
                    context,
                    R.layout.custom_dialog_session,
                    false
                )
                val window: Window? = AndroidUtils.setupDialogWindow(
                    dialog,
                    context,
                    13,
                    dialog.findViewById<Button>(R.id.btnLogout)
                )
                if (window != null) {
                    WindowUtils.applyAnimation(0, window)
                }
                dialog.show()
            }
        } else {
            ToastUtils.show(fragment.requireContext(), response.message)
        }
    }
}
