/*
 * Verifies a mobile number through safeApiCall, and on success the action picks the next step:
 * recover opens SetNewPinActivity with the number and the response's OTP session id and finishes
 * the current activity, while any other action stores the data in mpinVerifyResult.
 */
package app.coroutines

import android.app.Activity
import android.content.Intent
import app.api.calls.VerifyMobileCall
import app.network.safeApiCall
import app.util2.AppUtils
import com.example.bidmanagement.activity.SetNewPinActivity
import com.example.bidmanagement.api.ErrorResult
import com.example.bidmanagement.api.SuccessResult
import com.example.bidmanagement.api.WarningResult
import com.example.bidmanagement.api.request.UserVerifyMobileRequest
import com.example.bidmanagement.api.response.UserVerifyMobileResponse
import com.example.bidmanagement.viewmodel.MpinViewModel
import crashreport.ToastUtils

suspend fun MpinViewModel.VerifyMobileJob(
    layoutRequest: UserVerifyMobileRequest, action: String, activity: Activity
) {
    when (val res = VerifyMobileCall(layoutRequest, repository).safeApiCall()) {
        is SuccessResult -> {
            // Matching is exact and case-sensitive, so only the string recover takes the
            // navigation branch, and that branch leaves mpinVerifyResult untouched.
            when (action) {
                "recover" -> {
                    val launchIntent = Intent(activity, SetNewPinActivity::class.java)
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // NO_HISTORY keeps the new screen out of the back stack once the user leaves
                    // it.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    launchIntent.putExtra("mobile", layoutRequest.mobile)
                    // The success data is assumed to be a UserVerifyMobileResponse; any other
                    // type, or null, makes this cast throw.
                    launchIntent.putExtra(
                        "otp_session_id", (res.data as UserVerifyMobileResponse).data.otpSessionId
                    )
                    activity.startActivity(launchIntent)
                    activity.finish()
                }

                else -> {
                    if (AppUtils.isMainThread()) {
                        mpinVerifyResult.value = res.data!!
                    } else {
                        mpinVerifyResult.postValue(res.data!!)
                    }
                }
            }
        }

        is ErrorResult -> handleErrorResponse(activity, res.exception)
        else -> ToastUtils.showToast(activity, (res as? WarningResult)?.message ?: ("not working"))
    }
}
