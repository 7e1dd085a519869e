/*
 * Runs the screen for choosing and confirming a new MPIN. It reads the mobile number, OTP session
 * id and OTP from the launching intent, then hands the activity and an integer selector to shared
 * listener types for the Next button and both input fields. Two observer objects run in lifecycle
 * coroutines and can read the activity's public fields and view models. A visitor id lookup starts
 * before the content view is set, and a failure there does not stop the screen from opening.
 */
package com.example.bidmanagement.activity

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import app.util2.VisitorIdResultHandler
import androidx.lifecycle.lifecycleScope
import app.auth.callbacks.ActionClickListener
import app.auth.callbacks.BaseFlowActivity
import app.auth.callbacks.MpinTextWatcher
import app.auth.callbacks.SetNewMPinLiveDataObserver
import app.auth.callbacks.SetNewMPinObserver
import com.example.bidmanagement.viewmodel.RegisterViewModel
import com.example.bidmanagement.viewmodel.VerifyMobileActivityViewModel
import app.context.AppContextHolder
import com.dp777.live.databinding.ActivityMpinBinding

import device.DeviceIdFallback
import insets.InsetsListener
import insets.ViewInsetsListener
import kotlinx.coroutines.launch
import prefs.PreferenceStore
import app.util2.AppUtils
import visitor.VisitorIdClient

class SetNewMPinActivity : BaseFlowActivity(3) {

    lateinit var binding:ActivityMpinBinding

    @JvmField var mobileNumber:String=""
    var otpSessionId:String=""
    var otp:String=""
    var isTimerStarted: Boolean = false
    private val registerViewModelDelegate = viewModels<RegisterViewModel>()
    @JvmField val verifyMobileViewModelDelegate = viewModels<VerifyMobileActivityViewModel>()
    @JvmField val logTag = SetNewMPinActivity::class.java.simpleName
    val registerViewModel: RegisterViewModel
        get() = registerViewModelDelegate.value
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick(logTag,"")


        this.binding = ActivityMpinBinding.inflate(layoutInflater)

        // Any exception from building the client or starting the lookup is caught here, so the
        // device id fallback runs and a message is logged instead of onCreate failing.
        try {
            val context = AppContextHolder.applicationContext()
            VisitorIdClient(context)
                .setHandler(VisitorIdResultHandler)

                .fetchVisitorId()
        } catch (e: Exception) {
            DeviceIdFallback.onFailure(AppContextHolder.applicationContext())
            PreferenceStore.logMessage(
                "VisitorId",
                "Not able to retrieve visitor id"
            )
        }
        setContentView(this.binding.root)

        // Each value is read only when its extra is present; otherwise the empty default stays. An
        // extra that exists but is not a string becomes the text "null" through toString.
        if (intent.hasExtra("mobileNumber")) {
            mobileNumber = intent.getStringExtra("mobileNumber").toString()
        }
        if (intent.hasExtra("otpSessionId")) {
            otpSessionId = intent.getStringExtra("otpSessionId").toString()
        }
        if (intent.hasExtra("otp")) {
            otp = intent.getStringExtra("otp").toString()
        }
        // Apply insets to root view
        val insetsListener = InsetsListener(window)
        // The same listener receives both applied insets and inset animation callbacks for the
        // root, while the Next button gets its own animation callback.
        ViewCompat.setOnApplyWindowInsetsListener(
            this.binding.root,
            insetsListener
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            this.binding.root,
            insetsListener
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            this.binding.btnNext,
            ViewInsetsListener(this.binding.btnNext)
        )
        // Focus goes to the first MPIN field before the keyboard is forced open, so typed input
        // lands there.
        this.binding.edtMpin.requestFocus()


        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)


        this.binding.btnNext.setOnClickListener(ActionClickListener(4, this))

        // Both fields share one watcher type, and the second argument, 0 or 1, tells it which
        // field it is watching.
        this.binding.edtMpin.addTextChangedListener(MpinTextWatcher(this, 0))
        this.binding.edtConfirmMpin.addTextChangedListener(MpinTextWatcher(this, 1))

        // The observers run as two separate coroutines, so one suspending does not hold up the
        // other.
        lifecycleScope.launch {
            SetNewMPinObserver(this@SetNewMPinActivity, null).invokeSuspend(Unit)
        }
        lifecycleScope.launch {
            SetNewMPinLiveDataObserver(this@SetNewMPinActivity, null).invokeSuspend(Unit)
        }
    }

    fun showToast(message:String?){
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }
    /**
     * Computes an Adler-32 sum over the string's UTF-16 char codes and returns it as decimal text.
     * For "ab" (97, 98), a goes to 98 then 196, and b goes to 98 then 294, giving (294 shl 16) or
     * 196 = 19267780. Once b reaches 32768, the shift sets the Int sign bit, so the text starts
     * with a minus sign.
     */
    fun computeAdler32(string: String): String {
        val MOD_ADLER = 65521
        var a = 1
        var b = 0

        for (i in string.indices) {
            a = (a + string[i].code) % MOD_ADLER
            b = (b + a) % MOD_ADLER
        }

        val adler32 = (b shl 16) or a
        return adler32.toString()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onPause() {
        super.onPause()
    }




}
