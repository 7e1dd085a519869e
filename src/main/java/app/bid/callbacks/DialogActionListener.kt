/*
 * Routes clicks from HomeFragment's dialogs by actionType. 0 and 1 answer the quit prompt, 2
 * closes the welcome bonus dialog, and any other value starts an app update download. Every branch
 * logs the click under fragment.logTag and dismisses the dialog. The Yes branch also calls
 * finishAffinity, which finishes this activity and those below it in the same task.
 */
package app.bid.callbacks

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import app.auth.callbacks.PlaceholderRunnable
import app.util2.AppUtils
import com.example.bidmanagement.fragments.HomeFragment
import java.io.File

class DialogActionListener(
    private val fragment: HomeFragment,
    private val dialog: Dialog,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {  // quit dialog, "No"
                AppUtils.logButtonClick(fragment.logTag, "Quit app dialog No")
                dialog.dismiss()
            }

            1 -> {  // quit dialog, "Yes"
                AppUtils.logButtonClick(fragment.logTag, "Quit app dialog Yes")
                dialog.dismiss()
                fragment.requireActivity().finishAffinity()
            }

            2 -> {  // welcome bonus dialog
                AppUtils.logButtonClick(fragment.logTag, "Welcome bonus.")
                dialog.dismiss()
            }

            else -> {  // it's the force update action
                AppUtils.logButtonClick(fragment.logTag, "Force update")
                AppUtils.toggleLoader(fragment.requireContext(), true)
                // fragment.searchQuery is used as the download URL, and its last segment becomes
                // the file name: a/b/app.apk gives app.apk. split always returns at least one
                // element, so the index is valid, but a trailing slash yields an empty name.
                val urlParts = fragment.searchQuery.split("/")
                val apkName = urlParts[urlParts.size - 1]
                val file = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    ).absolutePath,
                    apkName
                )
                // Any earlier copy in the public Downloads folder is deleted before the new
                // download is queued to the same name.
                if (file.exists()) {
                    file.delete()
                    Handler(Looper.getMainLooper()).postDelayed(PlaceholderRunnable(2), 1500)
                }
                val request = DownloadManager.Request(Uri.parse(fragment.searchQuery))
                    .setTitle("App Update")
                    .setDescription("Downloading new version")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName)
                val downloadManager = fragment.requireContext()
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
                dialog.dismiss()
            }
        }
    }
}
