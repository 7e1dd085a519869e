/*
 * Drives a multi-step registration screen in which the mobile number, username and MPIN fields
 * share one layout, and back presses undo one step at a time. onCreate blocks on a startup
 * coroutine and then inflates the binding. It attaches inset handling to the background layout and
 * the next button, focuses the mobile field and forces the soft keyboard open. It then gives each
 * field its own text watcher, gives the next button a click listener and launches an observer
 * coroutine. The view model comes lazily from viewModelDelegate through the viewModel getter.
 */
package com.example.bidmanagement.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelLazy
import com.dp777.live.R
import com.example.bidmanagement.helper.KeyboardEventListener
import com.example.bidmanagement.viewmodel.RegisterViewModel
import androidx.core.view.ViewCompat
import coroutines.ContextUtils
import com.dp777.live.databinding.ActivityRegisterBinding

import insets.ViewInsetsListener
import insets.InsetsListener
import app.intrinsics.FragmentUiUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.auth.callbacks.ActionClickListener
import app.auth.callbacks.ActivityViewModelAccessor as ActivityProducer
import app.auth.callbacks.BaseFlowActivity
import app.auth.callbacks.ComponentSupplier
import app.auth.callbacks.EmptyInputFilter
import app.auth.callbacks.NoOpBooleanCallback
import app.auth.callbacks.RegisterActivityObserver
import app.auth.callbacks.registerPermissions
import app.auth.callbacks.RegisterTextWatcher
import app.util2.AppUtils

class RegisterActivity : BaseFlowActivity(1) {
    @JvmField val logTag = RegisterActivity::class.java.simpleName
    /**
     * ViewModelLazy takes the class, then the store, factory and extras producers, builds the
     * RegisterViewModel on the first read of value and returns the same instance afterwards.
     */
    val viewModelDelegate = ViewModelLazy(
        RegisterViewModel::class, ActivityProducer(
            this, 7
        ), ActivityProducer(
            this, 6
        ), ComponentSupplier(
            this, 3
        )
    )
    /**
     * onCreate assigns this, and onBackPressed reads it, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRegisterBinding

    /**
     * Each press moves back one step: from username to mobile number, and from MPIN to username.
     * Only when neither of those fields is visible does the default back behaviour run.
     */
    override fun onBackPressed() {
        AppUtils.logButtonClick("$logTag", "Back")
        // Username is checked first, so if username and MPIN were both visible, this branch would
        // win and MPIN would stay shown.
        if (binding.edittextUserName.visibility == View.VISIBLE) {
            binding.edittextMobileNumber.visibility = View.VISIBLE
            binding.edittextUserName.visibility = View.GONE
            binding.textviewTitle.text = getString(R.string.enter_mobile)
            binding.edittextMobileNumber.requestFocus()
            binding.edittextUserName.isFocusableInTouchMode = true
            binding.edittextUserName.clearFocus()
        } else if (binding.edittextMPIN.visibility == View.VISIBLE) {
            binding.edittextMPIN.visibility = View.GONE
            binding.edittextUserName.visibility = View.VISIBLE
            binding.textviewTitle.text = getString(R.string.enter_username)
            binding.edittextMPIN.clearFocus()
            binding.edittextUserName.isFocusableInTouchMode = true
            binding.edittextUserName.requestFocus()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick("$logTag", "")
        // Blocks until the startup coroutine has finished, before the layout is inflated
        runBlocking(EmptyCoroutineContext) { registerPermissions() }

        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // One handler serves as both the insets animation callback and the apply listener, so it
        // sees the keyboard both while it animates and once it settles.
        val insetsHandler = InsetsListener(
            window
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.loginBackgroundLayout, insetsHandler
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.loginBackgroundLayout, insetsHandler)
        val click = ViewInsetsListener(
            binding.btnNext
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.btnNext, click)
        binding.edittextMobileNumber.requestFocus()
        val inputMethodManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus was just requested on the mobile field, so the keyboard opens on it. The second
        // argument is the hide flag, HIDE_IMPLICIT_ONLY.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)

        // Assigning a new array replaces any filters the layout set. Long-click and text selection
        // are turned off along with it.
        binding.edittextUserName.filters = arrayOf(EmptyInputFilter())
        binding.edittextUserName.isLongClickable = false
        binding.edittextUserName.setTextIsSelectable(false)

        // The three fields get separate watcher instances, told apart only by the index 0, 1 or 2.
        binding.edittextMobileNumber.addTextChangedListener(
            RegisterTextWatcher(this, 0),
        )

        binding.edittextUserName.addTextChangedListener(
            RegisterTextWatcher(this, 1),
        )
        binding.edittextMPIN.addTextChangedListener(
            RegisterTextWatcher(this, 2),
        )

        binding.btnNext.setOnClickListener(ActionClickListener(2, this))
        ContextUtils.launch(FragmentUiUtils.lifecycleScope(this), null, 0, RegisterActivityObserver(
            this, null
        ), 3)
    }

    /**
     * The cast is repeated on every read, and the first read creates the view model.
     */
    val viewModel: RegisterViewModel
        get() = viewModelDelegate.value as RegisterViewModel

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A new listener is built on every resume, not once per activity.
        KeyboardEventListener(this, NoOpBooleanCallback.SECOND)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
