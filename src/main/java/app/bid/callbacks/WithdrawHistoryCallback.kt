/*
 * Applies one page of fund-withdraw history to its screen. The loader is hidden first, on success
 * and failure alike. On success, totalPages, the "(current / last)" label and the arrow visibility
 * come from last_page, and a non-empty data list replaces the fragment's items, notifies the
 * adapter and scrolls to the top. A null or empty list keeps the previous rows on screen, although
 * the page label still updates. Failures are reported as in the other callbacks, without a
 * blacklisted-token branch.
 */
package app.bid.callbacks

import android.app.Activity
import android.view.View
import android.widget.Button
import strings.StringUtils
import app.util2.AppUtils
import helpers.AndroidUtils
import ui.WindowUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.WalletWithdrawHistoryResponse
import com.example.bidmanagement.fragments.FundWithdrawHistoryFragment
import crashreport.ToastUtils

class WithdrawHistoryCallback(
    private val fragment: FundWithdrawHistoryFragment
) : (WalletWithdrawHistoryResponse) -> Unit {

    override fun invoke(response: WalletWithdrawHistoryResponse) {
        // Hiding the loader before any branch means it is closed even when the session path
        // returns early without a dialog.
        AppUtils.toggleLoader(fragment.requireContext(), false)

        if (response.status) {
            fragment.totalPages = response.last_page
            val total = response.total_item

            // The label reads response.last_page directly, which equals totalPages because it was
            // assigned just above.
            fragment.binding.btnPages.text =
                "(${fragment.currentPage} / ${response.last_page})"

            // A single page hides both arrows; more than one page shows them again.
            if (fragment.totalPages == 1) {
                fragment.binding.btnPrevious.visibility = View.INVISIBLE
                fragment.binding.btnNext.visibility = View.INVISIBLE
            } else {
                fragment.binding.btnPrevious.visibility = View.VISIBLE
                fragment.binding.btnNext.visibility = View.VISIBLE
            }

            // A null data list skips this block entirely, so the items from the previous page stay
            // visible.
            response.data?.let {

                if (it.isNotEmpty()) {
                    fragment.items.run {
                        clear()
                        addAll(it)
                    }

                    // notifyDataSetChanged redraws the whole list because the items were replaced
                    // all at once.
                    fragment.adapter.notifyDataSetChanged()
                    fragment.binding.rclFundWithdrawHistory.scrollToPosition(0)
                }

            }

        } else {
            val error = response.error
            if (error != null) {
                val errorMsg = AndroidUtils.getErrorMessage(error, 0) as String
                ToastUtils.showToast(fragment.requireContext(), errorMsg)
            } else {
                if (StringUtils.isSameText(response.errorCode, "2008")) {
                    val editor = AndroidUtils.getPrefs(
                        fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)"
                    )
                    // The session_time_out flag is stored before the finishing check, so it is
                    // saved even when no dialog is shown.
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
                }else {
                    ToastUtils.showToast(fragment.requireContext(), response.message)
                }
            }
        }
    }
}
