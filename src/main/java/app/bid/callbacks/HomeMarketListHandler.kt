/*
 * Fills the home screen's market list from a market list response, or reports the failure. On
 * success the fragment's own marketItems list is replaced first, and the adapter's items are then
 * copied from it, so both hold the same entries before the adapter is told to redraw. Failures go
 * through the error object, the session-timeout dialog, a session clear on a blacklisted token, or
 * a toast. The swipe-refresh spinner is stopped after the whole chain, whichever branch ran.
 */
package app.bid.callbacks

import android.app.Activity
import android.widget.Button
import callbacks.ClickCallback
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.MarketListResponse
import com.example.bidmanagement.fragments.HomeFragment
import crashreport.ToastUtils
import app.coroutines.SessionManager

class HomeMarketListHandler(val fragment: HomeFragment): ClickCallback {

    override fun invoke(value: Any) {

        val response = value as MarketListResponse

        if (response.status) {

            // Clearing before adding makes each response replace the list rather than append to
            // it; an empty data list leaves both lists empty.
            fragment.marketItems.clear()
            fragment.marketItems.addAll(response.data)
            val adapterItems = fragment.marketAdapter.items
            adapterItems.clear()
            adapterItems.addAll(fragment.marketItems)
            // notifyDataSetChanged redraws every row, since the copy gives no finer-grained change
            // positions.
            fragment.marketAdapter.notifyDataSetChanged()

        } else if (response.error != null) {

            ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(response.error, 0) as String)

        } else if (StringUtils.equalsText(response.errorCode, "2008")) {

            // 2008: session timed out, show the logout dialog
            val prefs = AndroidUtils.getPreferences(fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)")
            prefs.putBoolean("session_time_out", true)
            prefs.apply()

            val ctx = fragment.requireContext()
            if (ctx !is Activity || !ctx.isFinishing) {
                val dialog = AndroidUtils.createDialog(ctx, R.layout.custom_dialog_session, false)
                val layoutParams = AndroidUtils.setDialogWindow(dialog, ctx, 13, dialog.findViewById<Button>(R.id.btnLogout))
                if (layoutParams != null) {
                    WindowUtils.applyWindowAnimation(0, layoutParams)
                }
                dialog.show()
            }

        } else if (!StringUtils.equalsText(response.errorCode, "2008")) {

            if (StringUtils.equalsText(response.message, "The token has been blacklisted")) {

                fragment.viewModel
                SessionManager.clearSession(fragment.requireActivity())

            } else {

                ToastUtils.showToast(fragment.requireContext(), response.message)

            }


        } else {

            val prefs = AndroidUtils.getPreferences(fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)")
            prefs.putBoolean("session_time_out", true)
            prefs.apply()

            val ctx = fragment.requireContext()
            if (ctx !is Activity || !ctx.isFinishing) {
                val dialog = AndroidUtils.createDialog(ctx, R.layout.custom_dialog_session, false)
                val layoutParams = AndroidUtils.setDialogWindow(dialog, ctx, 13, dialog.findViewById<Button>(R.id.btnLogout))
                if (layoutParams != null) {
                    WindowUtils.applyWindowAnimation(0, layoutParams)
                }
                dialog.show()
            }

        }

        // Sits outside the if-chain, so it runs after whichever branch handled the response,
        // including success.
        fragment.binding.swipeRefresh.isRefreshing = false

    }
}
