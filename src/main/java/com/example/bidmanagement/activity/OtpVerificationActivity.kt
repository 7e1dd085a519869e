/*
 * Verifies a four-digit OTP for the mobile number and session id passed in the intent. A prefilled
 * otpKey from the intent, a TextWatcher that fires at four digits, and the verify button all build
 * the same encrypted OtpVerifyRequest for VerifyMobileActivityViewModel. A 60-second countdown
 * keeps the resend link disabled. Pressing resend restarts the countdown and asks
 * RegisterViewModel for a new OTP. OtpObserverCoroutine, started in the lifecycle scope, handles
 * the verification and resend responses.
 */
package com.example.bidmanagement.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.dp777.live.databinding.ActivityOtpVerificationBinding
import com.example.bidmanagement.api.request.OtpVerifyRequest
import com.example.bidmanagement.api.request.UserVerifyMobileRequest
import com.example.bidmanagement.helper.KeyboardEventListener
import com.example.bidmanagement.viewmodel.RegisterViewModel
import app.auth.callbacks.OtpObserverCoroutine
import app.auth.callbacks.NoOpBooleanCallback


import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel
import insets.ViewInsetsListener
import insets.InsetsListener
import kotlinx.coroutines.launch
import app.intrinsics.PhoneNumberNormalizer.encrypt
import crashreport.ToastUtils
import app.util2.AppUtils

class OtpVerificationActivity : MyBaseActivity() {
    // Class-level variables
    lateinit var binding: ActivityOtpVerificationBinding
    /**
     * Used for checking the entered OTP, while registerViewModel is used only to request a resend.
     */
    val verifyViewModel: VerifyMobileActivityViewModel by viewModels()
    val registerViewModel: RegisterViewModel by viewModels()

    // Class-level variables for mobile number, OTP input, and OTP session ID
    lateinit var mobileNumber: String
    private var otpInput: String? = null
    private var verificationCode: String? = null
    /**
     * Taken from the intent and sent unencrypted as otp_session_id, unlike the mobile number and
     * OTP.
     */
    lateinit var otpSessionId: String
    lateinit var otpKey: String
    /**
     * Becomes true only after a resend click, so on a new instance both countdown checks in
     * onCreate pass.
     */
    var timerStarted = false
    // Not passed to this screen; read by RegisterOtpHandler
    var mpin: String = ""
    var userName: String = ""

    private val logTag = "VerifyMobileActivity"

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick(logTag,"")
        // Initialize view binding and set the content view
        binding = ActivityOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Apply window insets handling to the root view and the verify button
        val windowHelper = InsetsListener(window)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, windowHelper)
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, windowHelper)
        val viewInsetsHelper = ViewInsetsListener(binding.btnVerify)
        ViewCompat.setWindowInsetsAnimationCallback(binding.btnVerify, viewInsetsHelper)

        // Set initial focus to the OTP field
        binding.otpView.requestFocus()

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The OTP field gets focus first so the forced keyboard opens on it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        // Start the resend OTP timer if not already started
        if (!timerStarted) {

            // Timer for resend OTP functionality
            val timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    binding.textViewResend.text = "Resend in ${seconds}s"
                    binding.textViewResend.isEnabled = false
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    binding.textViewResend.isEnabled = true
                    binding.textViewResend.text = "Resend otp"
                }
            }

            // Start the timer
            timer.start()
        }

        // Retrieve and store mobile number and OTP session ID from the intent
        mobileNumber = intent.getStringExtra("mobileNumber").toString()
        otpInput = ""
        verificationCode = ""
        otpSessionId = intent.getStringExtra("otpSessionId").toString()
        try {
            otpKey = intent.getStringExtra("otpKey").toString()
            // Compares against the text "null" because a missing otpKey extra has already become
            // that string.
            if (otpKey != "null"){
                // The prefill runs before the TextWatcher is attached, so it does not trigger
                // auto-verification; the four-digit check below handles that case instead.
                binding.otpView.setText(otpKey, TextView.BufferType.EDITABLE)
            }
        }catch (e:Exception){}


        // Apply window insets handling to the root view and the verify button
        val windowHelper1 = InsetsListener(window)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, windowHelper1)
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, windowHelper1)
        val viewInsetsHelper1 = ViewInsetsListener(binding.btnVerify)
        ViewCompat.setWindowInsetsAnimationCallback(binding.btnVerify, viewInsetsHelper1)

        // Set initial focus to the OTP field
        binding.otpView.requestFocus()

        // Start the resend OTP timer if not already started
        if (!timerStarted) {

            // Timer for resend OTP functionality
            val timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    binding.textViewResend.text = "Resend in ${seconds}s"
                    binding.textViewResend.isEnabled = false
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    binding.textViewResend.isEnabled = true
                    binding.textViewResend.text = "Resend otp"
                }
            }

            // Start the timer
            timer.start()
        }

        // Verify immediately if a four-digit OTP is already filled in
        if (binding.otpView.text?.length == 4){
            // Extract and clean mobile number and OTP input
            val firstMobile = mobileNumber
            // The OTP is trimmed before encryption; both the mobile number and the OTP must
            // encrypt to non-null values, or `!!` throws.
            val secondMobile = binding.otpView.text.toString().trim()
            val thirdMobile = otpSessionId

            // Create the OtpVerifyRequest object
            val otpRequest = OtpVerifyRequest(
                mobile = encrypt(firstMobile)!!,
                otp = encrypt(secondMobile)!!,
                otp_session_id = thirdMobile
            )
            // Make the API call if connected to the network
            if (AppUtils.isNetworkAvailable(this@OtpVerificationActivity)) {
                verifyViewModel.verifyOtp(this@OtpVerificationActivity, otpRequest)
            } else {
                ToastUtils.showToast(this@OtpVerificationActivity, "Internet is not connected. Please check your connection and try again.")
            }
        }

        // Set up the submit button click listener
        binding.btnVerify.setOnClickListener {

            // Extract and clean mobile number and OTP input
            val firstMobile = mobileNumber
            // The button sends the text at any length and without trimming, unlike the two
            // automatic four-digit paths.
            val secondMobile = binding.otpView.text.toString()
            val thirdMobile = otpSessionId

            // Create the OtpVerifyRequest object
            val otpRequest = OtpVerifyRequest(
                mobile = encrypt(firstMobile)!!,
                otp = encrypt(secondMobile)!!,
                otp_session_id = thirdMobile
            )

            // Make the API call if connected to the network
            if (AppUtils.isNetworkAvailable(this@OtpVerificationActivity)) {
                verifyViewModel.verifyOtp(this@OtpVerificationActivity, otpRequest)
            } else {
                ToastUtils.showToast(this@OtpVerificationActivity, "Internet is not connected. Please check your connection and try again.")
            }
        }

        // Resend OTP button click listener
        binding.textViewResend.setOnClickListener {
            // Each click starts a new 60-second countdown that disables the link again.
            val timer = object: CountDownTimer(60000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    binding.textViewResend.isEnabled = false
                    val seconds = millisUntilFinished / 1000
                    binding.textViewResend.text = "Resend in ${seconds}s"
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    binding.textViewResend.isEnabled = true
                    binding.textViewResend.text = "Resend otp"
                }
            }
            timer.start()
            timerStarted = true
            // Asks for a new OTP; VerifyMobileCallback takes its session and prefills it
            registerViewModel.verifyMobile(this@OtpVerificationActivity, UserVerifyMobileRequest(encrypt(mobileNumber)!!))
        }


        // Verify automatically once four digits are entered
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires after any edit that leaves exactly four characters, so deleting a digit
                // and retyping it sends another request.
                if (binding.otpView.text?.length == 4) {
                    // Extract and clean mobile number and OTP input
                    val firstMobile = mobileNumber
                    val secondMobile = binding.otpView.text.toString().trim()
                    val thirdMobile = otpSessionId

                    // Create the OtpVerifyRequest object
                    val otpRequest = OtpVerifyRequest(
                        mobile = encrypt(firstMobile)!!,
                        otp = encrypt(secondMobile)!!,
                        otp_session_id = thirdMobile
                    )
                    // Make the API call if connected to the network
                    if (AppUtils.isNetworkAvailable(this@OtpVerificationActivity)) {
                        verifyViewModel.verifyOtp(this@OtpVerificationActivity, otpRequest)
                    } else {
                        ToastUtils.showToast(this@OtpVerificationActivity, "Internet is not connected. Please check your connection and try again.")
                    }
                }
            }
        })
        // Observe the OTP verification and resend responses
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the observer stops when the activity is destroyed.
            OtpObserverCoroutine(this@OtpVerificationActivity, null).invokeSuspend(Unit)
        }
        } //onCreate()

    override fun onResume() {
        super.onResume()
        // A new KeyboardEventListener is created on every resume with NoOpBooleanCallback.FIRST,
        // and it is not stored in a field.
        KeyboardEventListener(this@OtpVerificationActivity, NoOpBooleanCallback.FIRST)
    }


} //class OtpVerificationActivity
