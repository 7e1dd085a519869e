/*
 * Runs a settings screen whose view tree is bound by hand. onCreateView looks up each required
 * child view in a fixed order, builds FragmentSettingsBinding from them and throws if any is
 * absent. onViewCreated then reads that binding, so it depends on onCreateView having succeeded.
 * It fetches the activity-scoped SettingsViewModel, hides the activity's coordinator layout and
 * shows the installed version name. When the network is up it turns on the loader and starts a
 * settings fetch. It also wires the save button and starts an observer coroutine; onDestroy shows
 * the coordinator layout again.
 */
package com.example.bidmanagement.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.context.AppContextHolder
import app.bid.callbacks.SaveSettingsClickListener
import app.bid.callbacks.SettingsObserver
import com.dp777.live.R
import com.example.bidmanagement.viewmodel.SettingsViewModel
import app.coroutines.SettingsFetchAction
import com.dp777.live.databinding.FragmentSettingsBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import crashreport.ToastUtils
import app.util2.AppUtils
import app.intrinsics.PhoneNumberNormalizer as ViewLookup

class SettingsFragment : Fragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding
    /**
     * Obtained with the activity as owner, so fragments of the same activity share one instance.
     */
    lateinit var viewModel: SettingsViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_settings, parent, false)
        // Holds the ID currently being looked up, so after a failed lookup it names the absent
        // view; e.g. if radioGroup is null it is still R.id.radioGroup.
        var missingId = R.id.btnSaveSettings
        val btnSaveSettings = ViewLookup.findChildViewById<AppCompatButton>(view, R.id.btnSaveSettings)
        if (btnSaveSettings != null) {
            missingId = R.id.radioEnglish
            val radioEnglish = ViewLookup.findChildViewById<AppCompatRadioButton>(view, R.id.radioEnglish)
            if (radioEnglish != null) {
                missingId = R.id.radioGroup
                val radioGroup = ViewLookup.findChildViewById<RadioGroup>(view, R.id.radioGroup)
                if (radioGroup != null) {
                    missingId = R.id.radioHindi
                    val radioHindi = ViewLookup.findChildViewById<AppCompatRadioButton>(view, R.id.radioHindi)
                    if (radioHindi != null) {
                        missingId = R.id.switchGameNotification
                        val switchGameNotification =
                            ViewLookup.findChildViewById<SwitchCompat>(view, R.id.switchGameNotification)
                        if (switchGameNotification != null) {
                            missingId = R.id.switchMainNotification
                            val switchMainNotification =
                                ViewLookup.findChildViewById<SwitchCompat>(view, R.id.switchMainNotification)
                            if (switchMainNotification != null) {
                                missingId = R.id.txtAppVersion
                                val txtAppVersion =
                                    ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.txtAppVersion)
                                if (txtAppVersion != null) {
                                    // The layout root must be a RelativeLayout; any other root
                                    // type makes this cast throw ClassCastException.
                                    val root = view as RelativeLayout
                                    binding = FragmentSettingsBinding(
                                        root,
                                        btnSaveSettings,
                                        radioGroup,
                                        radioEnglish,
                                        radioHindi,
                                        switchGameNotification,
                                        switchMainNotification,
                                        txtAppVersion
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the "package:type/entry" form, which makes the exception message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.logButtonClick("SettingsFragment", "onDestroy")
        // Undoes the hiding done in onViewCreated; if the fragment is already detached from its
        // activity, nothing happens.
        setCoordinatorVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppUtils.logButtonClick("SettingsFragment", "")

        val activity = requireActivity()


        viewModel = ViewModelProvider(activity).get(SettingsViewModel::class.java)
        setCoordinatorVisible(true)
        // Flags 0 request only basic package info, which is enough to read versionName.
        val versionName = AppContextHolder.getContext().packageManager
            .getPackageInfo(AppContextHolder.getContext().packageName, 0).versionName
        (binding.txtAppVersion as AppCompatTextView).setText("App version : " + versionName)

        // Without a connection, no fetch starts, the loader stays off and only the toast appears.
        if (AppUtils.isNetworkAvailable(requireContext())) {
            // The loader is switched on before the fetch is launched, so it covers the whole
            // request.
            AppUtils.toggleLoader(requireContext(), true)
            viewModel.launch(SettingsFetchAction(viewModel, activity, null))
        } else {
            ToastUtils.show(
                requireContext(),
                "Internet is not connected. Please check your connection and try again."
            )
        }

        // The three holders start as "0" and are passed by reference, so the listener reads and
        // writes the same cells rather than copies of the strings.
        var mainNotification = Ref.ObjectRef<String>()
        mainNotification.element = "0"
        var gameNotification = Ref.ObjectRef<String>()
        gameNotification.element = "0"
        var playSound = Ref.ObjectRef<String>()
        playSound.element = "0"

        (binding.btnSaveSettings as AppCompatButton).setOnClickListener(
            SaveSettingsClickListener(
                this,
                mainNotification,
                gameNotification,
                playSound
            )
        )


        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(block = SettingsObserver(this, null) as suspend CoroutineScope.() -> Unit)
    }

    // true hides the activity's coordinator layout, false shows it again
    fun setCoordinatorVisible(visible: Boolean) {
        val coordinatorLayout: CoordinatorLayout?
        val visibility: Int
        // Both branches look up the same view and return early if the activity or the view is
        // absent; they differ only in the visibility they choose.
        if (visible) {
            coordinatorLayout = activity?.findViewById(R.id.coordinateLayout)
            if (coordinatorLayout == null) {
                return
            }
            visibility = View.GONE
        } else {
            coordinatorLayout = activity?.findViewById(R.id.coordinateLayout)
            if (coordinatorLayout == null) {
                return
            }
            visibility = View.VISIBLE
        }
        coordinatorLayout.visibility = visibility
    }
}
