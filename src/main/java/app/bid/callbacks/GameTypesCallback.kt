/*
 * Fills the market detail screen's game-type list from the server response and appends four fixed
 * entries. On success with a non-empty list, the fragment's items are replaced by the server data.
 * The fixed Odd Even, panel group, SP motor and DP motor entries are then added, and the adapter's
 * items are rebuilt from that list and refreshed. A null or empty list leaves both the fragment's
 * list and the adapter unchanged. Failures go through the error object, error code "2008", the
 * blacklisted-token message and finally the plain message, in that order.
 */
package app.bid.callbacks

import android.app.Activity
import android.widget.Button
import app.coroutines.SessionManager
import strings.StringUtils
import helpers.AndroidUtils
import ui.WindowUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.MarketGameTypesListResponse
import com.example.bidmanagement.fragments.HomeDetailFragment
import crashreport.ToastUtils

class GameTypesCallback(
    private val fragment: HomeDetailFragment
) : (MarketGameTypesListResponse) -> Unit {

    override fun invoke(response: MarketGameTypesListResponse) {
        if (response.status) {
            response.data?.let {
                if (it.isNotEmpty()) {
                    // Clearing before addAll makes each successful response replace the list
                    // rather than grow it.
                    fragment.items.run {
                        clear()
                        addAll(it)
                    }
                    // gameArray is the same list object as fragment.items, not a copy, so the four
                    // additions below also land in the fragment's list.
                    val gameArray = fragment.items
                    // Static game types appended after the server's list

                    val odd_event = MarketGameTypesListResponse.Data(true,"",
                        "Odd Even",
                        "ODD_EVEN",2,"")

                    val panel_group = MarketGameTypesListResponse.Data(true,
                        "",
                        fragment.resources.getString(R.string.panel_group),
                        "PANEL_GROUP",9999,"")

                    val sp_motor = MarketGameTypesListResponse.Data(true,
                        "",
                        fragment.resources.getString(R.string.sp_motor),
                        "SP_MOTOR",9999,"")

                    val dp_motor = MarketGameTypesListResponse.Data(true,
                        "",
                        fragment.resources.getString(R.string.dp_motor),
                        "DP_MOTOR",9999,"")


                    // The order of these adds sets the display order: the four fixed entries
                    // always follow the server's items.
                    gameArray.add(odd_event)
                    gameArray.add(panel_group)
                    gameArray.add(sp_motor)
                    gameArray.add(dp_motor)

                    // The adapter's items are cleared and refilled from gameArray, and then
                    // refresh() redraws the list.
                    fragment.homeDetailAdapter.run {
                        items.run {
                            clear()
                            addAll(gameArray)
                        }
                        refresh()
                    }
                }
            }

        } else {
            val error = response.error
            if (error != null) {
                val errorMsg = AndroidUtils.getErrorMessage(error, 0) as String
                ToastUtils.showToast(fragment.requireContext(), errorMsg)
            } else {
                // For errorCode "2008" the session_time_out flag is stored before the dialog is
                // built, so the flag is saved even if the finishing check returns early.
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
                } else if (StringUtils.isSameText(response.message, "The token has been blacklisted")) {
                    SessionManager.clearSession(fragment.requireActivity())
                } else {
                    ToastUtils.showToast(fragment.requireContext(), response.message)
                }
            }
        }
    }
}
