/*
 * Runs the MPIN login screen and the forced app update check. On creation it reads the stored
 * mobile number, user name and MPIN, and wires the submit and forgot-MPIN actions to
 * OtpButtonClickListener. It starts LoginWithOtpObserver in the lifecycle scope, and
 * sendLoginRequest builds the encrypted login request for the view model. It then matches the
 * installed version against the stored APPVERSIONS table and may show a blocking dialog. That
 * dialog's button enqueues an APK download. A receiver registered in onCreate and unregistered in
 * onDestroy reacts to that download finishing by installing the APK or reporting the failure.
 */
package com.example.bidmanagement.activity

import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.util.ResultUtils
import com.dp777.live.R
import com.dp777.live.databinding.ActivityLoginWithOtpBinding
import com.example.bidmanagement.MainApplication
import com.example.bidmanagement.api.request.LoginWithMpinRequest
import com.example.bidmanagement.models.AppVersions
import com.example.bidmanagement.viewmodel.RegisterViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import app.bid.callbacks.ActivityUtils
import app.auth.callbacks.LoginWithOtpObserver
import app.auth.callbacks.OtpButtonClickListener

import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.PreferenceStore
import app.intrinsics.PhoneNumberNormalizer.encrypt
import crashreport.ToastUtils
import app.util2.AppUtils

class LoginWithOtpActivity : MyBaseActivity() {

    lateinit var mobileNumber: String
    private lateinit var userName: String
    lateinit var binding: ActivityLoginWithOtpBinding
    val viewModel: RegisterViewModel by viewModels()
    /**
     * Filled once in onCreate from the stored version table, with one entry per top-level JSON
     * key; only the forced-update check reads it.
     */
    private val appVersions: ArrayList<AppVersions> = ArrayList()
    /**
     * Set to true only when the forced update dialog is shown, and never reset; onBackPressed
     * ignores back presses while it is true.
     */
    private var forceUpdateRequired: Boolean = false
    /**
     * Written just before the forced update dialog is shown; downloadApk reads it as the APK
     * address.
     */
    var updateUrl: String = ""
    /**
     * Stays -1 until downloadApk enqueues a request; the receiver ignores every completion
     * broadcast until it holds a real download id.
     */
    private var updateDownloadId: Long = -1L
    lateinit var mpin : String
    val logTag = "LoginWithOtpActivity"


    companion object {
        /**
         * Fallback download id used when a completion broadcast carries no id extra.
         */
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.logButtonClick(logTag,"")

        binding = ActivityLoginWithOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Focus the OTP field and show the keyboard
        binding.edittextOtp.isFocusableInTouchMode = true
        binding.edittextOtp.requestFocus()

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so the forced soft keyboard opens on the OTP field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        ActivityUtils.init(this@LoginWithOtpActivity)

        // These three preferences must already be stored before this screen opens; if one is
        // missing, `!!` throws and creation fails.
        mobileNumber = PreferenceStore.getString("mobileNumber")!!
        userName = PreferenceStore.getString("userName")!!
        mpin = PreferenceStore.getString("mpin")!!
        binding.edittextOtp.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) "" else ""
        }

        // Clearing the layout error on every change hides a previous validation message as soon as
        // the user edits the field.
        binding.edittextOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.textInputLayoutOtp.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Submit button listener
        binding.btnLogin.setOnClickListener(OtpButtonClickListener(this, 0))

        // Forgot MPIN: verify the stored mobile number, then reset the MPIN (SetNewPinActivity)
        binding.textViewForgotMpin.setOnClickListener(OtpButtonClickListener(this, 1))

        // Login and forgot-MPIN results go to their handlers
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the observer is cancelled when the activity is destroyed.
            LoginWithOtpObserver(this@LoginWithOtpActivity, null).invokeSuspend(Unit)
        }


        // Read the installed app version
        val appversion = packageManager.getPackageInfo(MainApplication.applicationContext().packageName,0).versionName

        // Check whether the installed app version requires a forced update
        ActivityUtils.init(this@LoginWithOtpActivity)
        // When no version table has been stored, the whole forced-update check is skipped and no
        // dialog appears.
        if (PreferenceStore.contains("APPVERSIONS")) {
            ActivityUtils.init(this@LoginWithOtpActivity)

            // The stored value is passed through ResultUtils.decode to get the JSON text that is
            // parsed on the next line.
            var appversions = PreferenceStore.getString("APPVERSIONS")?.let { ResultUtils.decode(it) }
            var jsonObject = JSONObject(appversions)

            // Loop through all keys
            val keys: Iterator<String> = jsonObject.keys()
            // Each top-level key is a version name whose value describes that version.
            while (keys.hasNext()) {
                val key = keys.next()


                // Every value must be a JSON object, or url stays null and `!!` throws. Inside an
                // object, a missing url or next_version becomes an empty string and a missing
                // is_force_update becomes false.
                val nestedObject = jsonObject.optJSONObject(key)
                val url = nestedObject?.optString("url")
                val isForceUpdate = nestedObject?.optBoolean("is_force_update")
                val nextveriosn = nestedObject?.optString("next_version")

                val versionsobj = AppVersions(
                    version = key,
                    url = url!!,
                    isForceUpdate = isForceUpdate!!,
                    nextVersion = nextveriosn!!
                )

                appVersions.add(versionsobj)
            }

            val currentVersion = appversion


            // Only an entry whose key equals the installed versionName exactly and that is marked
            // is_force_update counts. For example, installed "1.0" matches key "1.0" but not
            // "1.0.0".
            val forceversion = appVersions.filter {
                it.version == currentVersion && it.isForceUpdate
            }

            // The dialog needs the forced version's next_version among the listed keys.
            if (forceversion.isNotEmpty() && appVersions.any { it.version == forceversion[0].nextVersion }){

                val nextnetVersion = appVersions.filter {
                    it.version == forceversion[0].nextVersion
                }

                // The download address comes from the next version's entry, not from the current
                // version's entry.
                updateUrl = nextnetVersion[0].url
                forceUpdateRequired = true
                // Show a non-cancelable forced update dialog
                val dialog = Dialog(this@LoginWithOtpActivity)
                // Together with forceUpdateRequired, this leaves the update button as the only way
                // out of the dialog.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.custom_update_app_dialog)

                val title = dialog.findViewById<AppCompatTextView>(R.id.txtTitle)
                title.text = "App update"

                val updateDetails = dialog.findViewById<AppCompatTextView>(R.id.txtUpdateDetails)
                updateDetails.text = "App update available with bug fixings."

                //Initializing the views of the dialog
                val btnUpdate = dialog.findViewById<AppCompatButton>(R.id.btnSubmit)
                val btnCancel = dialog.findViewById<AppCompatButton>(R.id.btnCancel)
                // The cancel button is hidden, so its dismiss listener is never reachable by the
                // user.
                btnCancel.visibility = View.GONE

                btnUpdate.text = "Force update"

                btnCancel.setOnClickListener {
                    dialog.dismiss()
                }

                btnUpdate.setOnClickListener {
                    downloadApk(dialog)
                }

                // Show dialog
                val window = dialog.window
                // A transparent window background lets the custom dialog layout define its own
                // visible shape.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
        }

        // Show the installed app version
        val deviceVersion = packageManager.getPackageInfo(
            packageName, 0
        ).versionName
        binding.txtAppVersion.text = "App version : $deviceVersion"

        // Register the download-complete broadcast receiver
        if (Build.VERSION.SDK_INT>=26){
            // The flags overload is used from API 26, and the plain overload on older versions.
            // Registration happens on every creation, which matches the unconditional unregister
            // in onDestroy.
            registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED)
        }else{
            registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    override fun onStart() {
        super.onStart()
        // Request the Firebase Cloud Messaging token
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@OnCompleteListener
                    }
                })
    }

    /**
     * Builds a LoginWithMpinRequest from the stored mobile number, the typed MPIN and the stored
     * user name, then hands it to the view model only when a network is available.
     */
    fun sendLoginRequest() {
        // Extract text from input fields
        val firstMobile = mobileNumber
        val mpinStr = binding.edittextOtp.text.toString()
        // The device identifier from AppUtils is sent as user_device_id.
        val secondMobile = AppUtils.getDeviceId(this@LoginWithOtpActivity)
        val changeMobileSecondary = userName

        // Create the LoginWithMpinRequest object
        ActivityUtils.init(this@LoginWithOtpActivity)
        val otpRequest = LoginWithMpinRequest(
            mobile = firstMobile,
            mpin = encrypt(mpinStr.toString())!!,
            user_device_id = secondMobile,
            user_name = encrypt(changeMobileSecondary.toString())!!,
            firebase_id = PreferenceStore.getString("")!!)

        if (AppUtils.isNetworkAvailable(this@LoginWithOtpActivity)) {
            // The loader is shown only on the network path; the offline branch just shows a toast.
            AppUtils.toggleLoader(this@LoginWithOtpActivity, true)
            viewModel.loginwithmpin(otpRequest, this@LoginWithOtpActivity)

        } else {
            ToastUtils.showToast(
                this@LoginWithOtpActivity,
                "Internet is not connected. Please check your connection and try again."
            )
        }
    }

    /**
     * Reacts only to the completion of the download started by downloadApk, then installs the APK
     * on success or reports the failure reason.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action: String? = intent?.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val downloadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DEFAULT_INT.toLong())
                // Ignores broadcasts when no download was started here, or when they belong to
                // another download.
                if (updateDownloadId == -1L || downloadId != updateDownloadId) {
                    return
                }
                val query: DownloadManager.Query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val downloadManager: DownloadManager =
                    context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The query filtered by id yields at most one row, which holds the final status
                // and reason for that download.
                val cursor: Cursor = downloadManager.query(query)

                if (cursor.moveToFirst()) {
                    val columnIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val columnReason: Int = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                    val status: Int = cursor.getInt(columnIndex)
                    val reason: Int = cursor.getInt(columnReason)

                    // Only the success and failure statuses are handled; any other status is
                    // silently ignored.
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            val downloadedFileUri: Uri? = downloadManager.getUriForDownloadedFile(downloadId)
                            // When DownloadManager returns no URI for the file, nothing is
                            // installed and nothing is shown.
                            if (downloadedFileUri != null) {
                                // Install the downloaded APK
                                AppUtils.installApkWithPermission(context, downloadedFileUri)
                            }
                        }

                        DownloadManager.STATUS_FAILED -> {
                            val errorReason: String = getErrorReason(reason)
                            Log.e("DownloadError", "Download failed: $errorReason")
                            // Notify user with detailed information
                            ToastUtils.showToast(
                                this@LoginWithOtpActivity,
                                "Download failed: $errorReason",
                            )
                        }
                    }
                } else {
                    // There is no row for this id, for example because the download entry was
                    // removed before the broadcast was handled.
                    Log.e("DownloadError", "Failed to retrieve download information.")
                    // Notify user
                    ToastUtils.showToast(
                        this@LoginWithOtpActivity,
                        "Failed to retrieve download information.",
                    )
                }
                // The cursor is closed after either branch.
                cursor.close()
            }
        }

        // Maps the DownloadManager ERROR_* codes to messages. Any other reason value, including a
        // plain HTTP status code, falls to the generic message.
        private fun getErrorReason(reason: Int): String {
            return when (reason) {
                DownloadManager.ERROR_FILE_ERROR -> "Storage issue preventing download."
                DownloadManager.ERROR_HTTP_DATA_ERROR -> "HTTP error occurred."
                DownloadManager.ERROR_INSUFFICIENT_SPACE -> "Insufficient storage space available."
                DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "Too many redirects."
                DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "Unhandled HTTP code."
                DownloadManager.ERROR_DEVICE_NOT_FOUND -> "Storage not found."
                DownloadManager.ERROR_CANNOT_RESUME -> "Download cannot be resumed."
                DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "File already exists."
                else -> "Unknown error occurred."
            }
        }

    }

    /**
     * Enqueues the APK download from updateUrl and remembers its id so downloadReceiver can
     * recognise its completion.
     */
    private fun downloadApk(dialog: Dialog?) {
        val url = updateUrl
        val request = DownloadManager.Request(url.toUri())
        request.setTitle("App update")
        request.setDescription("App is being downloaded")
        // Set the local destination for the downloaded file to be a directory in your app's package storage
        request.setDestinationInExternalFilesDir(this@LoginWithOtpActivity, Environment.DIRECTORY_DOWNLOADS, "update_app.apk")
        val manager: DownloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // The enqueue id is the only value downloadReceiver matches on.
        updateDownloadId = manager.enqueue(request)
        // Dismissing the dialog does not clear forceUpdateRequired, so back presses stay blocked
        // while the download runs.
        dialog?.dismiss()
    }

    override fun onBackPressed() {

        // Back presses are swallowed while a forced update is pending, so the activity cannot be
        // closed this way.
        if (forceUpdateRequired){

        }else{
            super.onBackPressed()
            AppUtils.logButtonClick(logTag,"Back")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister the BroadcastReceiver
        unregisterReceiver(downloadReceiver)
        AppUtils.logButtonClick(logTag,"onDestroy")
    }


}
