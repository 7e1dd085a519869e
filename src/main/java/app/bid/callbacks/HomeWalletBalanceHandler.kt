/*
 * Applies a wallet balance response to the toolbar of the home screen's host activity. On success
 * the balance goes into the shared AppUtils.scale, the toolbar wallet block is made visible, its
 * balance label shows the value with a currency sign, the notification button gets a click
 * listener and the filter icon is hidden. Each of these views is looked up on the activity, so it
 * is skipped when the fragment has no activity or the view is absent. Failures are checked in
 * order: error text, session-timeout dialog, session clear, then a toast.
 */
package app.bid.callbacks

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import callbacks.ClickCallback
import app.coroutines.SessionManager
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.WalletBalanceResponse
import com.example.bidmanagement.fragments.HomeFragment
import crashreport.ToastUtils

class HomeWalletBalanceHandler(val fragment: HomeFragment): ClickCallback {

    override fun invoke(value: Any) {

        val response = value as WalletBalanceResponse

        if (response.status) {

            // The value is stored before the label is written because the label text is read back
            // from AppUtils.scale, not from the response.
            AppUtils.scale = response.data.balance

            HomeFragment.defaultTab

            val findViewById =
                fragment.activity?.findViewById<LinearLayoutCompat>(R.id.llToolbarWallet)
            findViewById?.visibility = View.VISIBLE

            val findViewByIdFilter =
                fragment.activity?.findViewById<AppCompatImageView>(R.id.img_filter)

            val findViewById1 =
                fragment.activity?.findViewById<AppCompatTextView>(R.id.txtWalletBalance)
            findViewById1?.text = "\u20b9${AppUtils.scale}"

            val findViewByIdNotification =
                fragment.activity?.findViewById<AppCompatImageView>(R.id.btnNotification)
            // A new HomeClickListener is set on each successful response, replacing any listener
            // set before.
            findViewByIdNotification?.setOnClickListener(HomeClickListener())

            // Hidden on every successful balance load; nothing in this handler shows it again.
            findViewByIdFilter?.visibility = View.GONE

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

        } else if (StringUtils.equalsText(response.message, "The token has been blacklisted")) {

            fragment.viewModel
            SessionManager.clearSession(fragment.requireActivity())

        } else {

            ToastUtils.showToast(fragment.requireContext(),response.message)

        }

    }
}
