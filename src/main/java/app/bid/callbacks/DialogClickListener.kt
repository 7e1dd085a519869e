/*
 * Handles a button click in a custom status dialog, in one of three modes fixed at construction.
 * Types 0 and 1 come from the fragment constructor and switch an AddBidFragment between OPEN and
 * CLOSE. Each dismisses the dialog, empties the bid list if the status really changes, copies the
 * chosen label into the status text and sets the toolbar title. Any other type, including the 2
 * set by the Context constructor, logs the click and dismisses the dialog, and for one exact
 * message it also sends a local broadcast. The context and status2 fields hold different types in
 * each mode and are cast back in onClick.
 */
package app.bid.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.fragments.AddBidFragment
import java.util.Locale
import app.util2.AppUtils

// Click listener for dialog buttons
class DialogClickListener : View.OnClickListener {
    /**
     * Picks the branch in onClick. Types 0 and 1 expect the fragment constructor's fields, and any
     * other value expects a Context and a String.
     */
    private val type: Int
    private val context: Any
    private val status2: Any?
    private val customStatusDialog: Dialog

    /**
     * Message mode: type is fixed at 2, so onClick takes the else branch.
     */
    constructor(context: Context, status2: String, dialog: Dialog) {
        this.type = 2
        this.context = context
        this.status2 = status2
        this.customStatusDialog = dialog
    }

    /**
     * Fragment mode: the caller passes 0 for OPEN or 1 for CLOSE, and status3's text becomes the
     * new status.
     */
    constructor(fragment: AddBidFragment, dialog: Dialog, status3: AppCompatTextView, type: Int) {
        this.type = type
        this.context = fragment
        this.status2 = status3
        this.customStatusDialog = dialog
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = context as AddBidFragment
                val status = status2 as AppCompatTextView

                AppUtils.logButtonClick(fragment.TAG, "OPEN")
                customStatusDialog.dismiss()

                // Bids are dropped only when the status really changes from CLOSE; picking OPEN
                // while already OPEN keeps them.
                if (fragment.binding.content.statusText?.text?.toString() == "CLOSE") {
                    fragment.bidList.clear()
                    fragment.bidAdapter.updateItems(fragment.bidList)
                }

                fragment.binding.content.statusText?.text = status.text

                // For the three sangam types and DOUBLE_DIGIT, the title leaves out the status.
                // For example, market "a", game "b" and status "open" give "A - B - OPEN", but
                // only "A - B" for those types.
                if (fragment.gameType != "HALF_SANGAM_A" && fragment.gameType != "HALF_SANGAM_B" &&
                    fragment.gameType != "FULL_SANGAM" && fragment.gameType != "DOUBLE_DIGIT") {
                    (fragment.activity as DashboardActivity).getNavigator()
                        ?.setToolbarTitle("${fragment.marketName} - ${fragment.gameName} - ${fragment.binding.content.statusText.text}".uppercase(Locale.ROOT))
                } else {
                    (fragment.activity as DashboardActivity).getNavigator()
                        ?.setToolbarTitle("${fragment.marketName} - ${fragment.gameName}".uppercase(Locale.ROOT))
                }
            }
            1 -> {
                val fragment = context as AddBidFragment
                val status = status2 as AppCompatTextView

                AppUtils.logButtonClick(fragment.TAG, "CLOSE")
                customStatusDialog.dismiss()

                // Same as the OPEN branch in reverse: bids are dropped only when leaving OPEN.
                if (fragment.binding.content.statusText?.text?.toString() == "OPEN") {
                    fragment.bidList.clear()
                    fragment.bidAdapter.updateItems(fragment.bidList)
                }

                fragment.binding.content.statusText?.text = status.text

                if (fragment.gameType != "HALF_SANGAM_A" && fragment.gameType != "HALF_SANGAM_B" &&
                    fragment.gameType != "FULL_SANGAM" && fragment.gameType != "DOUBLE_DIGIT") {
                    (fragment.activity as DashboardActivity).getNavigator()
                        ?.setToolbarTitle("${fragment.marketName} - ${fragment.gameName} - ${fragment.binding.content.statusText.text}".uppercase(Locale.ROOT))
                } else {
                    (fragment.activity as DashboardActivity).getNavigator()
                        ?.setToolbarTitle("${fragment.marketName} - ${fragment.gameName}".uppercase(Locale.ROOT))
                }
            }
            else -> {
                val ctx = context as Context
                val status2 = status2 as String
                AppUtils.logButtonClick(ctx.toString(), status2)
                // This is an exact string match, so any other message text only logs the click and
                // dismisses the dialog.
                if (status2 == "Sorry! we could not find any bank account associated with you. please add new one") {
                    val localBroadcastManager = LocalBroadcastManager.getInstance(ctx)
                    val broadcastIntent = Intent()
                    // Receivers registered with LocalBroadcastManager for this action get the
                    // extra Type set to NoBankFound.
                    broadcastIntent.action = "com.dp777.withdraw"
                    broadcastIntent.putExtra("Type", "NoBankFound")
                    localBroadcastManager.sendBroadcast(broadcastIntent)
                }
                // In this mode the dialog is dismissed after the broadcast, while the fragment
                // modes dismiss it first.
                customStatusDialog.dismiss()
            }
        }
    }
}
