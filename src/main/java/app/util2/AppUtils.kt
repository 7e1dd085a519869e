/*
 * Keeps app-wide state and helpers in one singleton: settings held as strings (also reachable
 * through alias properties under other names), a wallet balance, and one shared loader dialog. The
 * loader is shown through showLoader or toggleLoader and hidden through toggleLoader, and every
 * overload works on the same loaderDialog field, so at most one loader is tracked at a time. Other
 * helpers reformat timestamps, build a device identity string, check connectivity, log events and
 * launch the package installer. All state is plain mutable fields with no synchronization.
 */
package app.util2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Window
import androidx.core.content.ContextCompat
import com.dp777.live.R
import crashreport.ToastUtils
import ui.WindowUtils
import java.text.SimpleDateFormat

@SuppressLint("StaticFieldLeak")
object AppUtils {

    /**
     * Each setting starts as an empty string, so readers see "" until something assigns it.
     */
    @JvmField
    var rulesHtml = "";
    @JvmField
    var gameRates = "";
    @JvmField
    var withdrawEnabled = "";
    @JvmField
    var depositStatus = "";
    @JvmField
    var minDepositAmount = "";
    @JvmField
    var bidStatus = "";
    @JvmField
    var minWithdrawAmount = "";
    @JvmField
    var maxDepositAmount = "";
    @JvmField
    var contactInfo = "";
    @JvmField
    var withdrawRules = "";
    @JvmField
    var cashBonusBannerVisible = "";
    @JvmField
    var telegramEnabled = "";
    @JvmField
    var whatsappEnabled = "";
    @JvmField
    var withdrawUrl = "";
    @JvmField
    var depositUrl = "";
    @JvmField
    var chartUrl = "";
    /**
     * Backing value for walletBalance; it starts at 0.0.
     */
    @JvmField
    var scale = 0.0;

    val latestVersionKey = "LATEST_VERSION"


    @JvmStatic
    fun formatDateWithMillis(dateTime: String): String {

        var date = dateTime
        // Keeps the first 23 characters (date, 'T', time and three-digit millis), so any trailing
        // zone text is dropped; a shorter input throws StringIndexOutOfBoundsException.
        date = date.substring(0, 23)
        // Both formats use the default locale and time zone, so the clock time is not shifted
        // between parse and format; the output drops the millis and uses a 12-hour clock with an
        // AM/PM marker, and unparsable input throws ParseException.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val outputFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")

        val time = inputFormat.parse(date)
        val outputText = outputFormat.format(time)

        return outputText;
    }
    @JvmStatic
    fun formatDateNoMillis(dateTime: String): String {

        var date = dateTime
        // Keeps 19 characters, which covers date, space and time with no millis; a shorter input
        // throws StringIndexOutOfBoundsException.
        date = date.substring(0, 19)
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")

        val time = inputFormat.parse(date)
        val outputText = outputFormat.format(time)

        return outputText;
    }




    /**
     * Yields current epoch millis, '#', the amount and '$', so millis M with amount 250 gives
     * "M#250$"; two calls in the same millisecond with the same amount give equal tags.
     */
    @JvmStatic
    fun buildTimestampTag(amount: Int): String {
        val tagBuilder = StringBuilder()
        tagBuilder.append(System.currentTimeMillis().toString())
        tagBuilder.append("#")
        tagBuilder.append(amount)
        tagBuilder.append("$")
        return tagBuilder.toString()
    }


    @SuppressLint("StaticFieldLeak")
    @JvmField
    var loaderDialog: Dialog? = null

    @JvmStatic
    fun showLoader(context: Context) {
        // Returning early when the tracked dialog is showing stops repeated calls from stacking
        // loaders.
        if (loaderDialog != null && loaderDialog!!.isShowing) {
            return
        }

        loaderDialog = Dialog(context)
        loaderDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The flags are applied only when the dialog has a window.
        loaderDialog!!.window?.run { WindowUtils.setFlags(0, this) }

        loaderDialog!!.setContentView(R.layout.dialog_loader)
        // Back press and outside touches cannot close it; it stays until toggleLoader is called
        // with false.
        loaderDialog!!.setCancelable(false)
        loaderDialog!!.show()
    }

    @JvmStatic
    fun getDeviceInfo(): String {
        val deviceModel = Build.MODEL
        val deviceOSVersion = Build.VERSION.RELEASE
        val apiLevel = Build.VERSION.SDK_INT
        val manufacturer = Build.MANUFACTURER
        return "Device name:$deviceModel - OS Version:$deviceOSVersion -API Level$apiLevel - Manufacturer:$manufacturer"
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var imei = ""
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // The IMEI read can still throw SecurityException with the permission granted, so the
            // failure is treated as no IMEI.
            val det = try { tm.imei } catch (e: SecurityException) { null }
            if (det != null) {
                imei = det
            }
        }
        val serial = Build.SERIAL
        return "$androidID-$imei-$serial"
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        // Identity check: true only on a thread whose Looper is the main one.
        return Looper.myLooper() === Looper.getMainLooper()
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29 on, only Wi-Fi, Ethernet or cellular transport counts, so a network with any
        // other transport alone returns false; transport presence alone decides, without checking
        // that the network has validated internet access.
        if (Build.VERSION.SDK_INT >= 29) {
            val network = connectivityManager.activeNetwork

            val networkCapabilities: NetworkCapabilities = connectivityManager
                .getNetworkCapabilities(network) ?: return false

            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }
        else {
            // Older path: connecting counts as available.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null &&
                    activeNetworkInfo.isConnectedOrConnecting
        }
    }



    @JvmStatic
    fun logButtonClick(className: String, buttonName: String) {

        var message: String
        // ("Home","Play") gives "Home --> Play --> Clicked", the two named classes omit the " -->
        // Clicked" suffix, and an empty button name gives "Home --> loaded".
        if (buttonName.isNotEmpty()) {
            if (className == "WebApiClient" || className == "FirebaseMessageReceiver") {
                message = "$className --> $buttonName"
            } else {
                message = "$className --> $buttonName --> Clicked"
            }
        } else {
            message = "$className --> loaded"
        }

        ToastUtils.logMessage(message)

    }

    /**
     * Any exception from showing or dismissing is printed and swallowed, so callers never see it.
     */
    @JvmStatic
    fun toggleLoader(con:Context, status:Boolean){

        try {
            if (status)
                showLoader(con);
            else {

                // After dismiss the field keeps the dialog, and the next showLoader replaces it
                // because it is no longer showing.
                if (loaderDialog!=null && loaderDialog!!.isShowing)
                    loaderDialog!!.dismiss();
            }
        }
        catch (ex:Exception){
            ex.printStackTrace();
        }
    }


    // The settings under the names AppSettingsResponseHandler writes them by (the fields above carry the
    // names their readers use).
    var noticeBoard: String
        get() = rulesHtml
        set(value) { rulesHtml = value }
    var gameRate: String
        get() = gameRates
        set(value) { gameRates = value }
    var isWalletWithdrawActive: String
        get() = withdrawEnabled
        set(value) { withdrawEnabled = value }
    var isWalletDepositActive: String
        get() = depositStatus
        set(value) { depositStatus = value }
    var minimumDepositLimit: String
        get() = minDepositAmount
        set(value) { minDepositAmount = value }
    var isBidPlaceActive: String
        get() = bidStatus
        set(value) { bidStatus = value }
    var minimumWithdrawLimit: String
        get() = minWithdrawAmount
        set(value) { minWithdrawAmount = value }
    var maximumDepositLimit: String
        get() = maxDepositAmount
        set(value) { maxDepositAmount = value }
    var supportNumber: String
        get() = contactInfo
        set(value) { contactInfo = value }
    var shouldRedirectToTelegram: String
        get() = telegramEnabled
        set(value) { telegramEnabled = value }
    var shouldRedirectToWhatsapp: String
        get() = whatsappEnabled
        set(value) { whatsappEnabled = value }

    /** The wallet balance last received (the same value as [scale]). */
    var walletBalance: Double
        get() = scale
        set(value) { scale = value }

    /** Key of the int preference ("id", the user id) that a logout keeps. */
    const val retainedPrefKey = "id"

    /** Read by Java screens at class init, like [loaderDialog]; nothing assigns it. */
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var dialog: Dialog? = null

    /**
     * Same as logButtonClick.
     */
    @JvmStatic
    fun log(className: String, buttonName: String) = logButtonClick(className, buttonName)

    /** Shows ([status] true) or hides the loader, as [toggleLoader]. */
    @JvmStatic
    fun showLoader(context: Context, status: Boolean) = toggleLoader(context, status)

    /**
     * Same as toggleLoader; it shares its name with the loaderDialog field, which is allowed
     * because one is a function and one a property.
     */
    @JvmStatic
    fun loaderDialog(context: Context, status: Boolean) = toggleLoader(context, status)

    /**
     * Same as isNetworkAvailable.
     */
    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean = isNetworkAvailable(context)

    /** Opens the package installer for the downloaded APK at [uri]. */
    @JvmStatic
    fun installApkWithPermission(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // NEW_TASK allows starting from a non-activity context, and the read grant lets the
        // installer open the content URI; if no activity handles the intent, startActivity throws.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
