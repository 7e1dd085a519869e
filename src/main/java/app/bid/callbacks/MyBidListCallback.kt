/*
 * Loads one page of bids into the bid history screen and updates its paging controls. On success,
 * bids and allBids are both cleared and filled with the same response data. The adapter is then
 * refreshed, the list scrolls to the top, and totalPages and the "(current / total)" label are set
 * from last_page. Failures toast the error object or the message; for error code "2008" the
 * callback stores session_time_out and shows the session dialog.
 */
package app.bid.callbacks

import android.app.Activity
import android.view.View
import android.widget.Button
import strings.StringUtils
import helpers.AndroidUtils
import ui.WindowUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.BidListResponse
import com.example.bidmanagement.fragments.MyBidHistoryFragment
import crashreport.ToastUtils

class MyBidListCallback(
    private val fragment: MyBidHistoryFragment
) : (BidListResponse) -> Unit {

    override fun invoke(response: BidListResponse) {
        if (response.status) {

            // Both lists are emptied before either is filled, so afterwards allBids holds exactly
            // the same items as bids.
            fragment.bids.run {
                clear()
            }

            fragment.allBids.run {
                clear()
            }

            fragment.bids.run {
                addAll(response.data)
            }

            fragment.allBids.run {
                addAll(response.data)
            }

            // The refresh runs only after both lists are filled, and the scroll resets to row 0 so
            // that a new page starts at the top.
            fragment.adapter.refresh()
            fragment.binding.recyclerView.scrollToPosition(0)
            fragment.totalPages = response.last_page
            val total = response.total_item

            // currentPage is read here, not changed; for example, currentPage 2 and last_page 5
            // give "(2 / 5)".
            fragment.binding.pageText.text =
                "(${fragment.currentPage} / ${fragment.totalPages})"

            // A single page hides both arrows; more than one page shows them again.
            if (fragment.totalPages == 1) {
                // INVISIBLE, unlike GONE, keeps the arrows' space in the layout, so the page label
                // does not shift when they hide.
                fragment.binding.previousButton.visibility = View.INVISIBLE
                fragment.binding.nextButton.visibility = View.INVISIBLE
            } else {
                fragment.binding.previousButton.visibility = View.VISIBLE
                fragment.binding.nextButton.visibility = View.VISIBLE
            }

        } else {
            val error = response.error
            if (error != null) {
                val errorMsg = AndroidUtils.getErrorMessage(error, 0) as String
                ToastUtils.showToast(fragment.requireContext(), errorMsg)
            } else {
                // For error code "2008" the flag is saved before the finishing check, so a
                // finishing activity still gets session_time_out set.
                if (StringUtils.isSameText(response.errorCode, "2008")) {
                    val editor = AndroidUtils.getPrefs(
                        fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)"
                    )
                    editor.putBoolean("session_time_out", true)
                    editor.apply()
                    val context = fragment.requireContext()
                    if (context is Activity) {
                        if (context.isFinishing) {
                            return
                        }
                    }
                    val dialog = AndroidUtils.createDialog(context, R.layout.custom_dialog_session, false)
                    val dialogWindow = AndroidUtils.setupDialogWindow(
                        dialog, context, 13, dialog.findViewById<Button>(R.id.btnLogout)
                    )
                    if (dialogWindow != null) {
                        WindowUtils.configAsCenter(0, dialogWindow)
                    }
                    dialog.show()
                } else {
                    ToastUtils.showToast(fragment.requireContext(), response.message)
                }
            }
        }
    }
}
