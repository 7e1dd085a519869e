/*
 * Puts bid game results into a MyBidGameResultsFragment, which keeps two lists, items and
 * displayItems. On success both lists are reset to the full response data and the adapter is
 * refreshed. On failure it shows a structured error, the 2008 session dialog whose logout goes
 * through SessionManager, or the plain message. The loader is hidden first, whatever the outcome.
 */
package app.bid.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import androidx.core.content.edit
import com.dp777.live.R
import com.example.bidmanagement.api.response.BidGameResultsResponse
import com.example.bidmanagement.fragments.MyBidGameResultsFragment
import crashreport.ToastUtils
import app.util2.AppUtils
import app.coroutines.SessionManager

class MyBidGameResultsResponseHandler(private val fragment: MyBidGameResultsFragment) : (BidGameResultsResponse) -> Unit {
    override fun invoke(response: BidGameResultsResponse) {
        // The loader is hidden before branching, so it closes on success and on failure.
        AppUtils.loaderDialog(fragment.requireContext(), false)
        fragment.apply {
            if (response.status) {
                // Both lists are cleared and refilled, so an empty response empties the screen.
                // Any earlier difference between displayItems and items is lost.
                items.clear()
                displayItems.clear()
                items.addAll(response.data)
                displayItems.addAll(response.data)
                // This is a full refresh, because the whole contents of both lists may have
                // changed.
                adapter.notifyDataSetChanged()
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
                    // The dialog is shown only when the context is not a finishing Activity.
                    if (ctx !is Activity || !ctx.isFinishing) {
                        Dialog(ctx).apply {
                            setContentView(R.layout.custom_dialog_session)
                            setCancelable(false)
                            findViewById<Button>(R.id.btnLogout).setOnClickListener {
                                dismiss()
                                // Logout runs through SessionManager, after the dialog has been
                                // dismissed.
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
