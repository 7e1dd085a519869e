/*
 * Drives three of the app's call classes directly, with no screen, each built from a request and
 * the repository getter's object and invoked inside runBlocking. The first must succeed, the
 * second must come back as a warning that also starts the login screen, and the third must be
 * refused with a JSON error body.
 */
package com.example.bidmanagement

import androidx.emoji2.text.p_2
import app.api.calls.LoginWithMpin
import app.api.calls.VerifyMobileCall
import app.api.calls.WalletBalanceCall
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.LoginWithMpinRequest
import com.example.bidmanagement.api.request.UserVerifyMobileRequest
import com.example.bidmanagement.api.response.UserVerifyMobileResponse
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's call classes against the replacement API: success, 401 and an error body. */
class NetworkTest : AppTest() {

    /**
     * A getter, so every use builds a new object from the current application rather than keeping
     * one across tests.
     */
    private val repository get() = p_2(RuntimeEnvironment.getApplication(), 1)

    @Test
    fun successCarriesTheServersData() {
        val result = runBlocking { VerifyMobileCall(UserVerifyMobileRequest(newMobile()), repository)() }
        val data = ((result as SuccessResult).data as UserVerifyMobileResponse).data!!
        assertFalse(data.otpSessionId.isNullOrEmpty())
    }

    @Test
    fun unauthorisedIsAWarningAndLogsOut() {
        // Only an identity is stored, with no signed-in session, so the balance request is
        // unauthorised.
        storeIdentity(newMobile())
        val result = runBlocking { WalletBalanceCall(repository)() }
        assertTrue(result is WarningResult)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(LoginWithOtpActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedRequestIsAnErrorWithTheParsedBody() {
        val request = LoginWithMpinRequest(newMobile(), "1234", "device", "nobody", "")
        val result = runBlocking { LoginWithMpin(request, repository)() }
        // A failed cast or a null exception fails the test, so this line also checks the result
        // type.
        val body = JSONObject((result as ErrorResult).exception!!.string())
        assertTrue(body.getString("message").isNotEmpty())
        assertTrue(body.getJSONObject("error").getJSONObject("errorsPayload").getJSONArray("errors").length() > 0)
    }
}
