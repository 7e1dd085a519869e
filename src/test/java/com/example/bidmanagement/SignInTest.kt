package com.example.bidmanagement

import android.widget.EditText
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.activity.OtpVerificationActivity
import com.example.bidmanagement.activity.RegisterNewActivity
import com.example.bidmanagement.activity.SetNewMPinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The sign-in screens against the replacement API. */
class SignInTest : AppTest() {

    private fun type(activity: android.app.Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    /**
     * Registers [mobile] with [mpin] through RegisterNew -> OTP -> set MPIN, up to the dashboard.
     * The screens submit by themselves once a field is complete (10 digits, the prefilled OTP, the
     * confirmed MPIN).
     */
    private fun register(mobile: String, mpin: String) {
        val start = launch(RegisterNewActivity::class.java).get()
        type(start, R.id.edittextMobileNumber, mobile)
        follow(OtpVerificationActivity::class.java)
        val setMpin = follow(SetNewMPinActivity::class.java)
        type(setMpin, R.id.edtMpin, mpin)
        type(setMpin, R.id.edtConfirmMpin, mpin)
        awaitStart(DashboardActivity::class.java)
    }

    private fun loginScreen(): LoginWithOtpActivity = launch(LoginWithOtpActivity::class.java).get()

    @Test
    fun registerWithMobileOnlyThenLogInWithTheMpin() {
        register(newMobile(), "4321")
        val login = loginScreen()
        type(login, R.id.edittextOtp, "4321")
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        awaitStart(DashboardActivity::class.java)
    }

    @Test
    fun wrongMpinShowsTheServersMessage() {
        register(newMobile(), "4321")
        val login = loginScreen()
        type(login, R.id.edittextOtp, "1111")
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        waitFor("the refusal") { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyMpinIsRefusedBeforeAnyRequest() {
        storeIdentity(newMobile())
        val login = loginScreen()
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        assertEquals("Please enter otp", ShadowToast.getTextOfLatestToast())
    }
}
