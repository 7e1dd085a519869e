/*
 * Runs the OTP check for a mobile number. The number, user name, MPIN and OTP session id come from
 * the launching intent, and the number is shown on screen. A resend countdown starts unless one is
 * flagged as running, and the Verify button and Resend text share one click listener type, told
 * apart by 0 or 1. A single observer coroutine runs in the lifecycle scope.
 */
package com.example.bidmanagement.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.auth.callbacks.ResendOtpTimer
import app.auth.callbacks.VerifyMobileActivityObserver
import app.auth.callbacks.VerifyMobileClickListener
import com.example.bidmanagement.viewmodel.RegisterViewModel
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel
import com.dp777.live.databinding.ActivityVerifyMobileBinding as VerifyMobileBinding

import insets.InsetsListener
import insets.ViewInsetsListener
import kotlinx.coroutines.launch
import app.util2.AppUtils

class VerifyMobileActivity : MyBaseActivity() {
    lateinit var mobileNumber: String
    lateinit var otpSessionId: String
    lateinit var userName: String
    lateinit var mpin: String
    lateinit var binding: VerifyMobileBinding
    @JvmField var isTimerStarted: Boolean = false
    // Set by VerifyMobileOtpHandler when an OTP is sent again
    var otpKey: String = ""

    @JvmField val verifyMobileViewModelDelegate = viewModels<VerifyMobileActivityViewModel>()

    @JvmField val registerViewModelDelegate = viewModels<RegisterViewModel>()

    @JvmField val logTag = VerifyMobileActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick(logTag,"")
        binding = VerifyMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // These lateinit fields are set unconditionally. A missing extra gives the text "null"
        // through toString rather than null, so reads after this point do not throw.
        mobileNumber = intent.getStringExtra("mobileNumber").toString()
        userName = intent.getStringExtra("userName").toString()
        mpin = intent.getStringExtra("mpin").toString()
        otpSessionId = intent.getStringExtra("otpSessionId").toString()
        intent.getStringExtra("otpKey")
        binding.textViewMobile.text = mobileNumber
        // Apply insets to root view
        val insetsListener = InsetsListener(window)
        // Insets go to contentRoot rather than the binding root, and the same listener also gets
        // contentRoot's inset animation callbacks.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.contentRoot,
            insetsListener
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.contentRoot,
            insetsListener
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.btnVerify,
            ViewInsetsListener(binding.btnVerify)
        )
        // isTimerStarted starts out false, so a fresh activity begins the countdown here. The flag
        // is public, so code elsewhere can mark a countdown as running and stop a second one from
        // starting.
        if (!isTimerStarted) {
            val otpTimer = ResendOtpTimer(this,1)
            otpTimer.start()

        }


        // The integer tells the shared listener which view was clicked: 0 for Verify, 1 for
        // Resend.
        binding.btnVerify.setOnClickListener(VerifyMobileClickListener(this,0))
        binding.textViewResend.setOnClickListener(VerifyMobileClickListener(this,1))

        // The observer coroutine is tied to the activity lifecycle and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            VerifyMobileActivityObserver(this@VerifyMobileActivity, null).invokeSuspend(Unit)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
