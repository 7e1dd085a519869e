package toast

import android.content.Context
import crashreport.ToastUtils

/** Shows [message] as a short toast. */
fun Context.showToast(message: String?) = ToastUtils.showToast(this, message)
