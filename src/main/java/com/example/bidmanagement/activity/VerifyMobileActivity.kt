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
import databinding.VerifyMobileBinding
import insets.InsetsListener
import insets.ViewInsetsListener
import kotlinx.coroutines.launch
import app.util2.AppUtils

class VerifyMobileActivity : MyBaseActivity() {
    private lateinit var mobileNumber: String
    private lateinit var otpSessionId: String
    private lateinit var userName: String
    private lateinit var mpin: String
    private lateinit var binding: VerifyMobileBinding
    private var isTimerStarted: Boolean = false

    private val verifyMobileViewModelDelegate = viewModels<VerifyMobileActivityViewModel>()

    private val registerViewModelDelegate = viewModels<RegisterViewModel>()

    private val logTag = VerifyMobileActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick(logTag,"")
        binding = VerifyMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // There is no hasExtra check, so a missing extra does not stay unset. getStringExtra
        // returns null and toString() stores the text "null", which also keeps the lateinit fields
        // from throwing on access.
        mobileNumber = intent.getStringExtra("mobileNumber").toString()
        userName = intent.getStringExtra("userName").toString()
        mpin = intent.getStringExtra("mpin").toString()
        otpSessionId = intent.getStringExtra("otpSessionId").toString()
        // The result of this call is discarded.
        intent.getStringExtra("otpKey")
        binding.textViewMobile.text = mobileNumber
        // Apply insets to root view
        val insetsListener = InsetsListener(window)
        // Insets are applied to contentRoot rather than the binding root, so only the content area
        // is padded and animated with the keyboard.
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
        // isTimerStarted is never set to true in this class, so the resend timer starts on every
        // onCreate, including after a configuration change.
        if (!isTimerStarted) {
            val otpTimer = ResendOtpTimer(this,1)
            otpTimer.start()

        }


        // One listener class serves both views; 0 is the verify action and 1 is resend.
        binding.btnVerify.setOnClickListener(VerifyMobileClickListener(this,0))
        binding.textViewResend.setOnClickListener(VerifyMobileClickListener(this,1))

        lifecycleScope.launch {
            VerifyMobileActivityObserver(this@VerifyMobileActivity)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
