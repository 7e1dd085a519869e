/*
 * Fills the option list of an AddBidFragment from the market game settings response. On success it
 * replaces the fragment's allOptions with the metaValue entries from data. On failure it picks one
 * outcome, checked in this order: a structured error, the 2008 error code with a logout dialog, a
 * blacklisted-token message that clears the session, or a toast with the plain message. The
 * fragment must be attached when this runs.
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
import com.example.bidmanagement.api.response.MarketGameSettingsResponse
import com.example.bidmanagement.fragments.AddBidFragment
import crashreport.ToastUtils

class MarketGameSettingsResponseHandler(private val fragment: AddBidFragment) : (MarketGameSettingsResponse) -> Unit {
    override fun invoke(response: MarketGameSettingsResponse) {
        fragment.apply {
            if (response.status) {
                if (response.data != null && listOf(response.data).isNotEmpty()) {
                    // Options are cleared whenever data is present, so a null or empty metaValue
                    // leaves allOptions empty. When data is null, the old options are kept.
                    allOptions.clear()
                    if (response.data != null) {
                        if (!response.data?.metaValue.isNullOrEmpty()) {
                            allOptions.addAll(response.data?.metaValue!!)
                        }
                    }
                }
            } else {
                val error = response.error
                if (error != null) {
                    ToastUtils.showMessage(requireContext(), error.getFirstError())
                } else if (response.errorCode.equals("2008")) {
                    // Session expired: remember it and show the logout dialog
                    requireContext().getSharedPreferences(resources.getString(R.string.app_name), Context.MODE_PRIVATE).edit {
                        // The flag is written to the preferences file named by the app_name
                        // string, so readers must use that same file name.
                        putBoolean("session_time_out", true)
                    }
                    val ctx  = requireContext()
                    // The dialog is skipped when the context is a finishing Activity.
                    if (ctx !is Activity || !ctx.isFinishing) {
                        Dialog(ctx).apply {
                            setContentView(R.layout.custom_dialog_session)
                            setCancelable(false)
                            findViewById<Button>(R.id.btnLogout).setOnClickListener {
                                dismiss()
                                homeViewModel.clearSession(requireActivity())
                            }
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            show()
                        }
                    }
                } else if (response.message.equals("The token has been blacklisted")) {
                    // A blacklisted token logs the user out at once through the view model, with
                    // no dialog.
                    homeViewModel.clearSession(requireActivity())
                }  else {
                    ToastUtils.showMessage(requireContext(), response.message)
                }
            }
        }
    }
}
