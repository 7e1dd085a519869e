/*
 * Takes the app settings response, copies its values into AppUtils fields and the home screen's
 * text views, then may show a one-time welcome bonus dialog and a forced update dialog. The update
 * check reads the stored APP_VERSIONS back, decrypts it, parses it as JSON and turns each key into
 * an AppVersions entry on the fragment's gameTypes list. It then compares those entries with the
 * installed versionName. A failed response goes through an error branch: it shows the first error
 * message, or handles a session timeout or blacklisted token, or shows the response message.
 */
package app.bid.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.dp777.live.R
import com.example.bidmanagement.api.response.AppSettingsResponse
import com.example.bidmanagement.fragments.HomeFragment
import com.example.bidmanagement.models.AppVersions
import com.example.bidmanagement.viewmodel.HomeViewModel

import ui.WindowUtils
import app.auth.callbacks.DismissDialogClickListener
import app.coroutines.SessionManager
import app.util2.AppUtils
import app.context.AppContextHolder
import crashreport.ToastUtils
import functions.ClickCallback
import helpers.AndroidUtils
import prefs.PreferenceStore
import app.util.ResultUtils

import org.json.JSONObject

/** Applies the app settings from the server to the home screen and shows the welcome bonus and forced update dialogs. **/
class AppSettingsResponseHandler(private val fragment: HomeFragment) : ClickCallback {

    /**
     * The result is cast without a check, so anything other than an AppSettingsResponse throws
     * ClassCastException.
     */
    override fun invoke(result: Any?): Any {
        val response = result as AppSettingsResponse
        if (response.status) {
            // A successful response with an empty NOTICE_BOARD changes nothing at all: no fields
            // are stored, no views are updated and no dialogs are shown.
            if (response.data.NOTICE_BOARD.isNotEmpty()) {
                AppUtils.noticeBoard = response.data.NOTICE_BOARD
                AppUtils.gameRate = response.data.GAME_RATE
                AppUtils.isWalletWithdrawActive = response.data.IS_WALLET_WITHDRAW_ACTIVE
                AppUtils.isWalletDepositActive = response.data.IS_WALLET_DEPOSIT_ACTIVE
                AppUtils.minimumDepositLimit = response.data.MINIMUM_DEPOSIT_LIMIT
                // read without being stored
                response.data.MAXIMUM_FIRST_TIME_DEPOSIT
                AppUtils.isBidPlaceActive = response.data.IS_BID_PLACE_ACTIVE
                response.data.ACTIVE_PAYIN_GATEWAY
                response.data.ACTIVE_PAYIN_GATEWAY
                response.data.ACTIVE_BANK_VERIFICATION_PG
                AppUtils.minimumWithdrawLimit = response.data.MINIMUM_WITHDRAW_LIMIT
                AppUtils.maximumDepositLimit = response.data.MAXIMUM_DEPOSIT_LIMIT
                AppUtils.supportNumber = response.data.SUPPORT_NUMBER
                (fragment.binding.txtNumber as AppCompatTextView).text =
                    response.data.HOME_SCREEN_TOP_TEXT_MESSAGE
                // the view model has to be initialised at this point
                fragment.viewModel
                // The marquee is switched on after the top text is set, so it scrolls the new
                // message.
                HomeViewModel.enableMarquee(fragment.binding.txtNumber as AppCompatTextView)
                response.data.APP_VERSIONS
                AppUtils.withdrawRules = response.data.WITHDRAW_RULES
                AppUtils.cashBonusBannerVisible = response.data.DP_APP_CASHBONUS_BANNER_VISIBLE
                response.data.RANI_APP_CASHBONUS_BANNER_VISIBLE
                AppUtils.shouldRedirectToTelegram = response.data.SHOULD_REDIRECT_TO_TELEGRAM
                AppUtils.shouldRedirectToWhatsapp = response.data.SHOULD_REDIRECT_TO_WHATSAPP
                // Only the path segment is removed, so "base/wallet/withdraw" is stored as
                // "base/"; the same applies to the deposit URL on the next line.
                AppUtils.withdrawUrl = response.data.WITHDRAW_URL.replace("wallet/withdraw", "")
                AppUtils.depositUrl = response.data.DEPOSIT_URL.replace("wallet/deposit", "")
                response.data.AUTH_TOKEN_EXPIRY_TIME_IN_MINUTE
                response.data.IS_OTP_SEND_SERVICE_DOWN
                // A null CHART_URL falls back to the fixed default, so chartUrl is never null
                // after this.
                AppUtils.chartUrl =
                    if (response.data.CHART_URL != null) {
                        response.data.CHART_URL
                    } else {
                        "https://bidzone.example/charts"
                    }

                // Every PreferenceStore access below comes right after an ActivityUtils.initialize
                // call with the fragment's context.
                ActivityUtils.initialize(fragment.requireContext())
                // The welcome dialog needs both a stored WELCOMEBONUS entry and a true value for
                // it.
                if (PreferenceStore.contains("WELCOMEBONUS")) {
                    ActivityUtils.initialize(fragment.requireContext())
                    if (PreferenceStore.preferences.getBoolean("WELCOMEBONUS", false)) {
                        // Any banner value other than "1" skips the dialog, but the flag is still
                        // cleared below.
                        if (AppUtils.cashBonusBannerVisible == "1") {
                            val dialog = fragment.activity?.let { Dialog(it) }
                            if (dialog != null) {
                                dialog.setContentView(R.layout.custom_dialog_welcome_bonus)

                                val body =
                                    dialog.findViewById<View>(R.id.btnOk) as AppCompatButton?
                                val textview =
                                    dialog.findViewById<View>(R.id.textView) as TextView
                                textview.text = Html.fromHtml(
                                    "Thank you for registering with Bidzone.You will get joining bonus of ₹100.",
                                    Html.FROM_HTML_MODE_COMPACT
                                )
                                body?.setOnClickListener(DialogActionListener(fragment, dialog, 2))

                                val window = dialog.window
                                window?.let { WindowUtils.setWindowBackground(0, it) }
                                dialog.show()
                            }
                        }
                        // Clearing the flag here, outside the banner check, means the welcome
                        // bonus path runs at most once per time the flag is set.
                        ActivityUtils.initialize(fragment.requireContext())
                        PreferenceStore.setWelcomeBonus(false)
                    }
                }

                ActivityUtils.initialize(fragment.requireContext())
                // The raw APP_VERSIONS string is saved first and then read back further down, so
                // the update check works on the stored copy.
                PreferenceStore.putString(
                    "APPVERSIONS",
                    response.data.APP_VERSIONS
                )
                // The decrypted support number must be a JSON object, otherwise JSONObject throws.
                // Missing "wap" or "tel" keys come back as empty strings from optString.
                val decryptedPhoneNumber = ResultUtils.decrypt(AppUtils.supportNumber)
                val jsonObject = JSONObject(decryptedPhoneNumber)
                (fragment.binding.txtWap as AppCompatTextView).text = jsonObject.optString("wap")
                (fragment.binding.txtTel as AppCompatTextView).text = jsonObject.optString("tel")
                // Flags of 0 fetch the basic package info, which is enough to read versionName.
                val pInfo = fragment.requireContext().packageManager.getPackageInfo(
                    AppContextHolder.appContext().packageName,
                    0
                )
                val version = pInfo.versionName
                ActivityUtils.initialize(fragment.requireContext())
                if (PreferenceStore.contains("APPVERSIONS")) {
                    ActivityUtils.initialize(fragment.requireContext())
                    val encragosdud =
                        PreferenceStore.getString("APPVERSIONS")
                    // The stored value is decrypted before parsing, so the stored copy is the same
                    // encrypted form that the server sent.
                    val decryptedPhoneNumber = encragosdud?.let { ResultUtils.decrypt(it) }
                    val encObject = JSONObject(decryptedPhoneNumber)
                    val itr: Iterator<String> = encObject.keys()
                    while (itr.hasNext()) {
                        val key = itr.next()
                        // If a key's value is not a JSON object, value is null and the non-null
                        // assertions below throw.
                        val value = encObject.optJSONObject(key)

                        val urlenc = value?.optString("url")
                        val forcepcn = value?.optBoolean("is_force_update")
                        val versionnumber = value?.optString("next_version")

                        // Entries are added to fragment.gameTypes without clearing it first, so
                        // each call appends again. The checks below only use the first match, so
                        // repeated entries do not change which dialog is shown.
                        fragment.gameTypes.add(
                            AppVersions(
                                key,
                                urlenc!!,
                                forcepcn!!,
                                versionnumber!!
                            )
                        )
                    }
                    // Only entries whose version equals the installed versionName and that are
                    // marked as forced updates are collected.
                    val forceupdate = ArrayList<AppVersions>()
                    for (gt in fragment.gameTypes) {
                        if (gt.version == version && gt.isForceUpdate) {
                            forceupdate.add(gt)
                        }
                    }

                    // Example: the installed versionName is 1.2, and the entry with version 1.2
                    // has isForceUpdate true and nextVersion 1.3. Then the entry with version 1.3
                    // supplies the url. Only forceupdate[0] is used.
                    if (forceupdate.isNotEmpty()) {
                        val nextVersions = ArrayList<AppVersions>()
                        for (gt in fragment.gameTypes) {
                            // The target entry is the one whose version equals the forced entry's
                            // nextVersion; if none matches, no update dialog is shown.
                            if (gt.version == forceupdate[0].nextVersion) {
                                nextVersions.add(gt)
                            }
                        }
                        // The elvis return leaves invoke early, so loaded is not set and no dialog
                        // is built.
                        fragment.searchQuery = nextVersions.firstOrNull()?.url ?: return Unit

                        fragment.loaded = true
                        val dialog = fragment.requireContext().let { Dialog(it) }
                        // With the dialog not cancelable and the cancel button hidden, the only
                        // way out is the update button.
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.custom_update_app_dialog)

                        val teamname =
                            dialog.findViewById<View>(R.id.txtTitle) as AppCompatTextView
                        teamname.text = "App update"
                        val progress =
                            dialog.findViewById<View>(R.id.txtUpdateDetails) as AppCompatTextView
                        progress.text = "App update available with bug fixings."
                        val update =
                            dialog.findViewById<View>(R.id.btnSubmit) as AppCompatButton
                        val cancel =
                            dialog.findViewById<View>(R.id.btnCancel) as AppCompatButton
                        cancel.visibility = View.GONE
                        update.text = "Force update"
                        cancel.setOnClickListener(DismissDialogClickListener(dialog, 3))
                        update.setOnClickListener(DialogActionListener(fragment, dialog, 3))

                        val window = dialog.window
                        window?.let { WindowUtils.setWindowBackground(0, it) }
                        dialog.show()
                    }
                }
            }
        } else {
            // When error is non-null, only its first message is shown and the error-code checks
            // are skipped.
            response.error?.let {
                ToastUtils.showToast(
                    fragment.requireContext(),
                    AndroidUtils.errorMessageAt(
                        it,
                        0
                    ) as String
                )
            } ?: run {
                // An error code containing "2008" is handled as a session timeout. A true
                // session_time_out flag is written to the preferences named by app_name before the
                // session dialog opens.
                if (response.errorCode.contains("2008")) {
                    val editor: SharedPreferences.Editor = AndroidUtils.editPreferences(
                        fragment.requireContext(),
                        R.string.app_name,
                        0,
                        "getSharedPreferences(...)"
                    )
                    editor.putBoolean("session_time_out", true)
                    editor.apply()

                    // The dialog is shown when the context is not an Activity, or when it is an
                    // Activity that is not finishing. Showing a dialog on a finishing activity can
                    // fail.
                    if (fragment.requireContext() !is Activity || !(fragment.requireContext() as Activity).isFinishing) {
                        val dialog =
                            AndroidUtils.createDialog(fragment.requireContext(), R.layout.custom_dialog_session, false)
                        val logout = dialog.findViewById<View>(R.id.btnLogout) as Button?
                        val window = AndroidUtils.setUpDialogButton(
                            dialog,
                            fragment.requireContext(),
                            13,
                            logout
                        )
                        window?.let { WindowUtils.setWindowBackground(0, it) }
                        dialog.show()
                    }

                } else {
                    // A blacklisted-token message clears the session instead of showing a toast.
                    if (response.message.contains("The token has been blacklisted")) {
                        // the view model has to be initialised at this point
                        fragment.viewModel
                        SessionManager.clearSession(fragment.requireActivity())
                    } else {
                        ToastUtils.showToast(
                            fragment.requireContext(),
                            response.message
                        )
                    }
                }
            }
        }
        // Unit is returned on every path so the function meets the Any return type of
        // ClickCallback.
        return Unit
    }
}
