/*
 * Applies one page of fund-deposit history to a FundDepositHistoryFragment. It first hides the
 * loader. On success it stores the last page number, writes a "(current / last)" page label, shows
 * or hides the previous and next buttons, and replaces the list contents when the page has data.
 * On failure it shows, in order of priority, a structured error, the 2008 session dialog whose
 * logout goes through SessionManager, or the plain message. The label reads the fragment's
 * currentPage, so that must already hold the requested page when this runs.
 */
package app.bid.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import androidx.core.content.edit
import com.dp777.live.R
import com.example.bidmanagement.api.response.FundDepositHistoryResponse
import com.example.bidmanagement.fragments.FundDepositHistoryFragment
import crashreport.ToastUtils
import app.util2.AppUtils
import app.coroutines.SessionManager

class FundDepositHistoryResponseHandler(private val fragment: FundDepositHistoryFragment) : (FundDepositHistoryResponse) -> Unit {
    override fun invoke(response: com.example.bidmanagement.api.response.FundDepositHistoryResponse) {
        // The loader is hidden before branching, so it closes on success and on failure alike.
        AppUtils.loaderDialog(fragment.requireContext(), false)
        fragment.apply {
            if (response.status) {
                lastPage = response.last_page
                response.total_item
                // For example, currentPage 2 and last_page 5 give "(2 / 5)".
                binding.btnPages.text = "($currentPage / ${response.last_page})"

                // A single page hides both buttons; more than one page shows them again.
                if (lastPage == 1) {
                    // INVISIBLE rather than GONE keeps the buttons' space in the layout, so the
                    // page label does not shift.
                    binding.btnPrevious.visibility = View.INVISIBLE
                    binding.btnNext.visibility = View.INVISIBLE
                } else {
                    binding.btnPrevious.visibility = View.VISIBLE
                    binding.btnNext.visibility = View.VISIBLE
                }

                val responseList = response.data

                // A null or empty page leaves the previously shown items on screen instead of
                // clearing them.
                if (!responseList.isNullOrEmpty()){
                    items.clear()
                    items.addAll(responseList)
                    // The whole list is refreshed, and scrolling to position 0 then shows the new
                    // page from its top.
                    adapter.notifyDataSetChanged()
                    binding.rclFundDepositHistory.scrollToPosition(0)
                }
            } else {
                val error = response.error
                if (error != null) {
                    ToastUtils.showMessage(requireContext(), error.getFirstError())
                } else if (response.errorCode.equals("2008")) {
                    // Session expired: remember it and show the logout dialog
                    requireContext().getSharedPreferences(resources.getString(R.string.app_name), Context.MODE_PRIVATE).edit {
                        putBoolean("session_time_out", true)
                    }
                    val ctx  = requireContext()
                    // The dialog is shown only when the context is not a finishing Activity, so no
                    // window is added to a closing screen.
                    if (ctx !is Activity || !ctx.isFinishing) {
                        Dialog(ctx).apply {
                            setContentView(R.layout.custom_dialog_session)
                            setCancelable(false)
                            findViewById<Button>(R.id.btnLogout).setOnClickListener {
                                dismiss()
                                // Logout here goes through SessionManager rather than a view
                                // model.
                                SessionManager.clearSession(requireActivity())
                            }
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            show()
                        }
                    }
                } else {
                    ToastUtils.showMessage(requireContext(), response.message)
                }
            }
        }
    }
}
