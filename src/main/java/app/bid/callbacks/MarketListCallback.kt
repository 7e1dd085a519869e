/*
 * Stores the market list for the bid history screen. On success the fragment's markets are
 * replaced with the response data, and no adapter is refreshed here. On failure it toasts the
 * decoded error object if one is present. For error code "2008" it sets the session_time_out flag
 * and shows the session dialog. Otherwise it toasts the response message; unlike the wallet and
 * game-type callbacks, it has no blacklisted-token branch.
 */
package app.bid.callbacks

import android.app.Activity
import android.widget.Button
import strings.StringUtils
import helpers.AndroidUtils
import ui.WindowUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.MarketListResponse
import com.example.bidmanagement.fragments.MyBidHistoryFragment
import crashreport.ToastUtils

class MarketListCallback(
    private val fragment: MyBidHistoryFragment
) : (MarketListResponse) -> Unit {

    override fun invoke(response: MarketListResponse) {
        if (response.status) {

            // Clearing first makes each response replace the markets, and an empty data list
            // leaves markets empty.
            fragment.markets.run {
                clear()
                addAll(response.data)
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
                    // apply() saves the flag in the background, so the dialog below can appear
                    // before the write finishes.
                    editor.putBoolean("session_time_out", true)
                    editor.apply()
                    val context = fragment.requireContext()
                    if (context is Activity) {
                        if (context.isFinishing) {
                            // Returning here skips only the dialog; the flag has already been
                            // written.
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
                }  else {
                    ToastUtils.showToast(fragment.requireContext(), response.message)
                }
            }
        }
    }
}
