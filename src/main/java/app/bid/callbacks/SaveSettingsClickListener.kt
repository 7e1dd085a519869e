/*
 * Reads the settings screen's language and notification choices into Ref holders and sends each
 * choice as its own save request. The Ref.ObjectRef fields are owned outside this listener, so
 * values written here stay visible to their creator and persist between clicks. Nothing is sent
 * when the network is unavailable.
 */
package app.bid.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.request.SaveSettingsRequest
import com.example.bidmanagement.fragments.SettingsFragment
import crashreport.ToastUtils
import kotlin.jvm.internal.Ref

class SaveSettingsClickListener(
    private val fragment: SettingsFragment,
    private val activeLanguage: Ref.ObjectRef<String>,
    private val mainNotification: Ref.ObjectRef<String>,
    private val gameNotification: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        AppUtils.logButtonClick(
            "SettingsFragment",
            fragment.resources.getString(R.string.save)
        )
        // English maps to 1 and Hindi to 0. If neither radio is checked, activeLanguage keeps its
        // previous value, which is then sent unchanged.
        if ((fragment.binding.radioEnglish as AppCompatRadioButton).isChecked) {
            activeLanguage.element = "1"
        } else if ((fragment.binding.radioHindi as AppCompatRadioButton).isChecked) {
            activeLanguage.element = "0"
        }
        // Each switch maps checked to 1 and unchecked to 0, so both notification values are always
        // set.
        if ((fragment.binding.switchMainNotification as SwitchCompat).isChecked) {
            mainNotification.element = "1"
        } else {
            mainNotification.element = "0"
        }
        if ((fragment.binding.switchGameNotification as SwitchCompat).isChecked) {
            gameNotification.element = "1"
        } else {
            gameNotification.element = "0"
        }
        // Three independent saveSettings calls go out, one key each, in the order language, game
        // notification, main notification.
        if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
            fragment.viewModel.saveSettings(
                fragment.requireActivity(),
                SaveSettingsRequest("ACTIVE_LANGUAGE", activeLanguage.element)
            )
            fragment.viewModel.saveSettings(
                fragment.requireActivity(),
                SaveSettingsRequest("GAME_NOTIFICATION", gameNotification.element)
            )
            fragment.viewModel.saveSettings(
                fragment.requireActivity(),
                SaveSettingsRequest("MAIN_NOTIFICATION", mainNotification.element)
            )
        } else {
            ToastUtils.show(
                fragment.requireContext(),
                "Internet is not connected. Please check your connection and try again."
            )
        }
    }
}
