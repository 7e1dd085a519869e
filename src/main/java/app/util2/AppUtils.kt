package app.util2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Window
import androidx.core.content.ContextCompat
import com.dp777.live.R
import crashreport.ToastUtils
import display.WindowUtils
import java.text.SimpleDateFormat

@SuppressLint("StaticFieldLeak")
object AppUtils {

    var valueC = "";
    var valueE = "";
    var valueF = "";
    var valueD = "";
    var valueG = "";
    var valueH = "";
    var valueI = "";
    var valueJ = "";
    var valueK = "";
    var valueL = "";
    var valueM = "";
    var valueN = "";
    var valueO = "";
    var valueP = "";
    var valueQ = "";
    var valueR = "";
    var scale = 0.0;

    val latestVersionKey = "LATEST_VERSION"


    fun formatDateWithMillis(dateTime: String): String {

        var date = dateTime
        // Keeps only the first 23 characters, dropping zone or extra fraction digits; a shorter
        // input throws StringIndexOutOfBoundsException.
        date = date.substring(0, 23)
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        // Output is 12-hour with AM/PM, e.g. "2020-01-05T14:03:09.123" becomes "05/01/2020
        // 02:03:09 PM".
        val outputFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")

        val time = inputFormat.parse(date)
        val outputText = outputFormat.format(time)

        return outputText;
    }
    fun formatDateNoMillis(dateTime: String): String {

        var date = dateTime
        // Cuts to 19 characters, "yyyy-MM-dd HH:mm:ss", with a space rather than 'T'; shorter
        // input throws.
        date = date.substring(0, 19)
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")

        val time = inputFormat.parse(date)
        val outputText = outputFormat.format(time)

        return outputText;
    }




    /**
     * Produces "<currentMillis>#<amount>$", e.g. amount 50 gives "1700000000000#50$".
     */
    fun buildTimestampTag(amount: Int): String {
        val tagBuilder = StringBuilder()
        tagBuilder.append(System.currentTimeMillis().toString())
        tagBuilder.append("#")
        tagBuilder.append(amount)
        tagBuilder.append("$")
        return tagBuilder.toString()
    }


    @SuppressLint("StaticFieldLeak")
    var loaderDialog: Dialog? = null

    fun showLoader(context: Context) {
        // Returns early while a loader is showing, so repeated calls do not stack dialogs.
        if (loaderDialog != null && loaderDialog!!.isShowing) {
            return
        }

        loaderDialog = Dialog(context)
        loaderDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window flags are set before the content view and show().
        loaderDialog!!.window?.run { WindowUtils.setFlags(0, this) }

        loaderDialog!!.setContentView(R.layout.dialog_loader)
        // Not cancelable, so only toggleLoader(false) or code dismissing loaderDialog removes it.
        loaderDialog!!.setCancelable(false)
        loaderDialog!!.show()
    }

    fun getDeviceInfo(): String {
        val deviceModel = Build.MODEL
        val deviceOSVersion = Build.VERSION.RELEASE
        val apiLevel = Build.VERSION.SDK_INT
        val manufacturer = Build.MANUFACTURER
        return "Device name:$deviceModel - OS Version:$deviceOSVersion -API Level$apiLevel - Manufacturer:$manufacturer"
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var imei = ""
        // The IMEI is read only with READ_PHONE_STATE granted; otherwise that part stays empty,
        // giving "id--serial".
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            val det = tm.imei
            if (det != null) {
                imei = det
            }
        }
        val serial = Build.SERIAL
        return "$androidID-$imei-$serial"
    }

    fun isMainThread(): Boolean {
        return Looper.myLooper() === Looper.getMainLooper()
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29 the capabilities of the active network are checked; only Wi-Fi, Ethernet and
        // cellular count as available.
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
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Older APIs also count a connecting network as available.
            return activeNetworkInfo != null &&
                    activeNetworkInfo.isConnectedOrConnecting
        }
    }



    fun logButtonClick(className: String, buttonName: String) {

        var message: String
        if (buttonName.isNotEmpty()) {
            // These two classes log the plain message; all other classes get a "Clicked" suffix.
            if (className == "WebApiClient" || className == "FirebaseMessageReceiver") {
                message = "$className --> $buttonName"
            } else {
                message = "$className --> $buttonName --> Clicked"
            }
        } else {
            // An empty buttonName is logged as a screen load.
            message = "$className --> loaded"
        }

        ToastUtils.logMessage(message)

    }

    fun toggleLoader(con:Context, status:Boolean){

        // Exceptions from showing or dismissing, such as a context that is no longer valid, are
        // only printed.
        try {
            if (status)
                showLoader(con);
            else {

                if (loaderDialog!=null && loaderDialog!!.isShowing)
                    loaderDialog!!.dismiss();
            }
        }
        catch (ex:Exception){
            ex.printStackTrace();
        }
    }

}
