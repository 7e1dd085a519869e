/*
 * Runs a single-field registration screen that collects only a mobile number. It follows the same
 * startup order as the multi-step screen: block on the startup coroutine, inflate, wire insets,
 * focus and force the keyboard. It then attaches one InputTextWatcher, a next-button listener and
 * an observer coroutine, and writes the installed app version into a text view.
 */
package com.example.bidmanagement.activity

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelLazy
import com.example.bidmanagement.helper.KeyboardEventListener
import com.example.bidmanagement.viewmodel.RegisterViewModel
import androidx.core.view.ViewCompat
import coroutines.ContextUtils
import com.dp777.live.databinding.ActivityRegisterNewBinding

import insets.ViewInsetsListener
import insets.InsetsListener
import app.intrinsics.FragmentUiUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.ui.InputTextWatcher
import app.auth.callbacks.ActionClickListener
import app.auth.callbacks.ActivityViewModelAccessor as ActivityProducer
import app.auth.callbacks.BaseFlowActivity
import app.auth.callbacks.ComponentSupplier
import app.auth.callbacks.registerPermissions
import app.auth.callbacks.NoOpBooleanCallback
import app.auth.callbacks.RegisterNewActivityObserver
import app.util2.AppUtils

class RegisterNewActivity : BaseFlowActivity(2) {
    @JvmField val logTag = RegisterNewActivity::class.java.simpleName
    val viewModelDelegate = ViewModelLazy(
        RegisterViewModel::class, ActivityProducer(
            this, 9
        ), ActivityProducer(
            this, 8
        ), ComponentSupplier(
            this, 4
        )
    )
    lateinit var binding: ActivityRegisterNewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick(logTag, "")
        // Blocks until the startup coroutine has finished, before the layout is inflated
        runBlocking(EmptyCoroutineContext) { registerPermissions() }
        binding = ActivityRegisterNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val insetsHandler = InsetsListener(
            window
        )
        // Insets are handled on the root view here, not on an inner background layout.
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, insetsHandler)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsHandler)
        val click = ViewInsetsListener(
            binding.btnNext
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.btnNext, click)
        binding.edittextMobileNumber.requestFocus()
        val inputMethodManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)

        // This screen has a single watcher, with index 3, which differs from the 0 to 2 range used
        // by the multi-step screen.
        binding.edittextMobileNumber.addTextChangedListener(
            InputTextWatcher(
                3, this
            )
        )

        binding.btnNext.setOnClickListener(ActionClickListener(3, this))

        ContextUtils.launch(FragmentUiUtils.lifecycleScope(this), null, 0, RegisterNewActivityObserver(
            this, null
        ), 3)

        // Flags 0 requests no extra package data. If versionName is null, the Kotlin template
        // prints the text "null".
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        binding.txtAppVersion.text = "App version : $version"
    }

    val viewModel: RegisterViewModel
        get() = viewModelDelegate.value as RegisterViewModel

    /**
     * Back goes straight to the default behaviour because there are no earlier steps to reveal on
     * this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // A fresh listener is created on each resume, passing THIRD where the multi-step screen
        // passes SECOND.
        KeyboardEventListener(this, NoOpBooleanCallback.THIRD)
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
