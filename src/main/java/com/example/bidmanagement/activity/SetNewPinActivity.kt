/*
 * Runs the PIN recovery screen. The OTP field gets focus and the keyboard, and the mobile number
 * and OTP session id come from the "mobile" and "otp_session_id" extras. An observer runs in a
 * lifecycle coroutine started before the views are wired. The Recover button and both fields hand
 * the activity and an integer selector to shared listener types.
 */
package com.example.bidmanagement.activity

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.callbacks.ActionClickListener
import app.auth.callbacks.BaseFlowActivity
import app.auth.callbacks.FocusChangeListener
import app.auth.callbacks.SetNewPinObserver
import app.auth.callbacks.SetNewPinTextWatcher
import com.example.bidmanagement.viewmodel.RegisterViewModel
import com.dp777.live.databinding.ActivitySetNewPinBinding as MpinBinding

import kotlinx.coroutines.launch
import app.util2.AppUtils

class SetNewPinActivity : BaseFlowActivity(4) {

    lateinit var binding: MpinBinding

    @JvmField var mobile:String=""

    @JvmField var otpSessionId:String=""
    private val registerViewModelDelegate = viewModels<RegisterViewModel>()

    val registerViewModel: RegisterViewModel
        get() = registerViewModelDelegate.value
    @JvmField val logTag = SetNewPinActivity::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick(logTag,"")
        binding = MpinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // lifecycleScope dispatches on Dispatchers.Main.immediate, so the observer body runs at
        // once up to its first suspension. That happens before mobile and otpSessionId are read
        // below and before the listeners are attached.
        lifecycleScope.launch {
            SetNewPinObserver(this@SetNewPinActivity, null).invokeSuspend(Unit)
        }

        // Focusable-in-touch-mode is set first so that requestFocus succeeds and the forced
        // keyboard targets the OTP field.
        binding.editTextOtp.isFocusableInTouchMode = true
        binding.editTextOtp.requestFocus()

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)

        val focusChangerListener = FocusChangeListener(1)
        binding.editTextOtp.onFocusChangeListener = focusChangerListener

        // A missing extra leaves the empty default, and a present non-string extra becomes the
        // text "null".
        if (intent.hasExtra("mobile")) {
            mobile = intent.getStringExtra("mobile").toString()
        }
        if (intent.hasExtra("otp_session_id")) {
            otpSessionId = intent.getStringExtra("otp_session_id").toString()
        }

        // Selector 5 picks the recover action in the shared click listener type.
        binding.btnRecover.setOnClickListener(
            ActionClickListener(
                5, this
            ))

        // The watcher gets 0 for the OTP field and 1 for the new MPIN field, so one class can
        // handle both.
        binding.editTextOtp.addTextChangedListener(
            SetNewPinTextWatcher(
                this,0
            ))
        binding.editTextNewMpin.addTextChangedListener(
            SetNewPinTextWatcher(
                this,1
            ))
    }
    override fun onPause() {
        super.onPause()
    }


    companion object{
        const val DEFAULT_INT = 0
    }

}
