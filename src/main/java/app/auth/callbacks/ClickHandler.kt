/*
 * Serves as one View.OnClickListener for many screens: the integer kind picks a branch in onClick,
 * and owner and payload are cast there to the types that branch expects, so the kind chosen at
 * construction must match the objects passed in. The branches start an update download, ask for
 * the notification permission, pass a list row's item to a callback, check and add bids on the
 * add-bid form, start a withdrawal, and, by default, wipe stored preferences except a few values
 * before returning to the OTP login screen. Instances share no state with each other. Each click
 * reads the current contents of the owner's views and fields. A private top-level helper sorts
 * typed digits into pana order for the two motor bid branches.
 */
package app.auth.callbacks

import app.bid.adapter.AlertFilterAdapter
import app.bid.adapter.SuggestionViewHolder
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.dp777.live.R
import com.example.bidmanagement.activity.LoginWithOtpActivity
import com.example.bidmanagement.activity.SplashScreen
import com.example.bidmanagement.api.response.BankChangesHistoryResponse
import com.example.bidmanagement.api.response.BidListResponse
import com.example.bidmanagement.api.response.FundDepositHistoryResponse
import com.example.bidmanagement.api.response.PassbookResponse
import com.example.bidmanagement.api.response.WalletWithdrawHistoryResponse
import com.example.bidmanagement.api.response.WithdrawActiveBankResponse
import com.example.bidmanagement.fragments.AddBidFragment
import com.example.bidmanagement.fragments.WithdrawFundFragment
import com.example.bidmanagement.models.FundsModel
import com.example.bidmanagement.models.MyBidsModel
import com.example.bidmanagement.models.SingleDigitBidModel
import app.coroutines.WithdrawFundInitContinuation
import crashreport.ToastUtils
import com.dp777.live.databinding.FragmentAddBidBinding
import app.util.ContextUtils
import androidx.core.app.ActivityCompat
import prefs.PreferenceStore
import app.bid.callbacks.ActivityUtils
import app.util2.AppUtils
import helpers.AndroidUtils
import java.io.File

/**
 * kind, owner and payload are fixed for the listener's lifetime. Because owner and payload are
 * held as Any and cast only inside onClick, a wrong pairing is not caught when the listener is
 * built; it throws ClassCastException on the first click.
 */
class ClickHandler private constructor(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {

    /**
     * Takes owner first and only reorders the arguments into the private constructor, so the same
     * kind numbers apply.
     */
    constructor(owner: Any, kind: Int, payload: Any) : this(kind, owner, payload)
    /**
     * The context becomes owner and the dialog becomes payload, which is the shape the default
     * branch casts to (owner as Context, then as Activity, and payload as Dialog).
     */
    constructor(dialog: Dialog, context: Context, kind: Int) : this(kind, context, dialog)

    /**
     * Any kind outside 0 to 12 falls to the default branch. Only kind 3 reads the clicked view v;
     * every other branch works from owner and payload alone.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // LoginWithOtpActivity: Update
                val activity = owner as LoginWithOtpActivity
                val dialog = payload as Dialog
                // The click is logged before any work starts, so it is recorded even if the
                // download setup below throws.
                AppUtils.logButtonClick(activity.logTag, "Force update")

                // The loader is switched on here, and nothing later in this branch switches it
                // off.
                AppUtils.toggleLoader(activity, true)
                // The file name is whatever follows the last '/', so a URL ending in
                // /files/app.apk gives app.apk. A query string stays attached, and a URL ending in
                // '/' gives an empty name.
                val fileName = activity.updateUrl.split("/").last()
                // This builds the same path that setDestinationInExternalPublicDir targets below,
                // so the exists check looks at the file the download will write.
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val file = File(downloadDir.absolutePath, fileName)
                // An older file with the same name is deleted first, so the new download does not
                // run into an existing file at that path.
                if(file.exists()) {
                    file.delete()
                    Handler(Looper.getMainLooper()).postDelayed(Runnable{ }, 1500)
                }

                // Uri.parse does not check the URL. A malformed updateUrl surfaces only when the
                // Request or DownloadManager rejects it.
                val request = DownloadManager.Request(Uri.parse(activity.updateUrl))
                    .setTitle("App Update")
                    .setDescription("Downloading new version")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                // enqueue hands the request to the system service and returns at once. The
                // returned id is not kept here, so this branch does not react to completion or
                // failure.
                val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
                // The dialog is dismissed only after enqueue returns, so an exception while
                // building or enqueueing the request leaves the dialog open.
                dialog.dismiss()
            }

            // The closing comment says Cancel, yet this branch still asks for the notification
            // permission after closing the dialog.
            1 -> { // SplashScreen: Cancel
                val permissionDialog = payload as Dialog
                val screen = owner as SplashScreen
                // The dialog is dismissed first, so the system permission prompt is not left
                // behind an open dialog.
                permissionDialog.dismiss()
                // Request code 103 is the value SplashScreen's permission-result callback will
                // receive, so it must match whatever that callback checks.
                ActivityCompat.requestPermissions(screen, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 103)
            }

            // This is the row-click pattern that kinds 4 to 10 repeat with other item types: owner
            // is the callback the row was built with, and payload is that row's item.
            2 -> { // BankDetailsViewHolder
                // A cast to a function type only checks that owner is a one-argument function. The
                // parameter type is not checked at runtime, so a callback expecting another type
                // fails only when it uses its argument.
                val callback = owner as (WithdrawActiveBankResponse.Data) -> Unit
                val item = payload as WithdrawActiveBankResponse.Data
                callback.invoke(item)
            }

            3 -> { // SuggestionViewHolder
                val adapter = owner as AlertFilterAdapter
                val holder = payload as SuggestionViewHolder
                // When the adapter has no listener set, the click does nothing at all.
                adapter.listener?.let { click ->
                    val view = v!!
                    // The position is read at click time rather than at bind time, so it follows
                    // moves made since binding. During a pending layout change it can be
                    // NO_POSITION (-1), and using it as a list index would then throw.
                    val position = holder.absoluteAdapterPosition
                    val bidAmount = adapter.suggestions[holder.absoluteAdapterPosition].toInt()
                    click.onItemClick(view, position)
                }
            }

            // Same callback pattern as kind 2, here for bank change history items.
            4 -> { // BankHistoryViewHolder
                val callback = owner as (BankChangesHistoryResponse.Data) -> Unit
                val item = payload as BankChangesHistoryResponse.Data
                callback.invoke(item)
            }

            // Same callback pattern, for fund deposit history items.
            5 -> { // FundDepositHistoryAdapter
                val callback = owner as (FundDepositHistoryResponse.Data) -> Unit
                val item = payload as FundDepositHistoryResponse.Data
                callback.invoke(item)
            }

            // Same callback pattern, for FundsModel rows.
            6 -> { // FundsAdapter
                val callback = owner as (FundsModel) -> Unit
                val item = payload as FundsModel
                callback.invoke(item)
            }

            // Same callback pattern, for wallet withdraw history items.
            7 -> { // WalletWithdrawHistoryAdapter
                val callback = owner as (WalletWithdrawHistoryResponse.Data) -> Unit
                val item = payload as WalletWithdrawHistoryResponse.Data
                callback.invoke(item)
            }

            // Same callback pattern, for bid list history items.
            8 -> { // BidHistoryViewHolder
                val callback = owner as (BidListResponse.Data) -> Unit
                val item = payload as BidListResponse.Data
                callback.invoke(item)
            }

            // Same callback pattern, for MyBidsModel cards.
            9 -> { // CardViewHolder
                val callback = owner as (MyBidsModel) -> Unit
                val item = payload as MyBidsModel
                callback.invoke(item)
            }

            // Same callback pattern, for passbook transactions.
            10 -> { // BankItemViewHolder
                val callback = owner as (PassbookResponse.Data.Transaction) -> Unit
                val item = payload as PassbookResponse.Data.Transaction
                callback.invoke(item)
            }

            11 -> { // AddBidFragment
                // owner is the fragment and payload is its view binding. The motor branches read
                // the same fields through both b and f.binding, so the payload should be the
                // fragment's own binding.
                val f = owner as AddBidFragment
                val b = payload as FragmentAddBidBinding
                val noGameTypeSelected = f.resources.getString(R.string.select_game_type)
                // The select_game_type string is logged as the button label no matter which game
                // type is active.
                AppUtils.logButtonClick(f.TAG, noGameTypeSelected)
                // Only a points value of exactly "0" stops the click here. Empty input, "00" or
                // any larger number passes on to the game-type checks.
                if (b.singleDigitLayout.edittextPoint.text.toString().length == 1 && b.singleDigitLayout.edittextPoint.text.toString() == "0") {
                    b.singleDigitLayout.edittextPoint.setError("Points must be between 1 to 10000")
                    // Setting focusable-in-touch-mode lets requestFocus succeed on a touch screen,
                    // so the error popup actually shows.
                    b.singleDigitLayout.edittextPoint.isFocusableInTouchMode = true
                    b.singleDigitLayout.edittextPoint.requestFocus()
                } else {

                    // These are separate ifs rather than else-ifs, but gameType holds a single
                    // value, so at most one block runs. A gameType that matches none of them adds
                    // nothing and resets nothing.
                    if (f.gameType == "SINGLE_DIGIT") {
                        // addBid is called only when the typed text is one of allOptions. An
                        // invalid entry gets focus and an error, and its text is left in place.
                        if (AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.singleDigitLayout.edittextSingleDigit.isFocusable = true
                            b.singleDigitLayout.edittextSingleDigit.requestFocus()
                            b.singleDigitLayout.edittextSingleDigit.setError("Invalid Pana")
                        }
                    }
                    // Same check as SINGLE_DIGIT against the same allOptions list, so allOptions
                    // must already hold the values valid for whichever type is current.
                    if (f.gameType == "DOUBLE_DIGIT") {
                        if (AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.singleDigitLayout.edittextSingleDigit.isFocusable = true
                            b.singleDigitLayout.edittextSingleDigit.requestFocus()
                            b.singleDigitLayout.edittextSingleDigit.setError("Invalid Pana")
                        }
                    }

                    // Same validation and error handling as the two digit types above.
                    if (f.gameType == "SINGLE_PANA") {
                        if (AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.singleDigitLayout.edittextSingleDigit.isFocusable = true
                            b.singleDigitLayout.edittextSingleDigit.requestFocus()
                            b.singleDigitLayout.edittextSingleDigit.setError("Invalid Pana")
                        }
                    }
                    // ODD_EVEN is the only type that adds without checking any field against a
                    // list.
                    if (f.gameType == "ODD_EVEN") {
                        f.addBid()
                    }

                    // Same validation and error handling as SINGLE_PANA, again against allOptions.
                    if (f.gameType == "DOUBLE_PANA") {
                        if (AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.singleDigitLayout.edittextSingleDigit.isFocusable = true
                            b.singleDigitLayout.edittextSingleDigit.requestFocus()
                            b.singleDigitLayout.edittextSingleDigit.setError("Invalid Pana")
                        }
                    }

                    // Same validation and error handling as the other pana types.
                    if (f.gameType == "TRIPPLE_PANA") {
                        if (AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.singleDigitLayout.edittextSingleDigit.isFocusable = true
                            b.singleDigitLayout.edittextSingleDigit.requestFocus()
                            b.singleDigitLayout.edittextSingleDigit.setError("Invalid Pana")
                        }
                    }

                    // Only the close pana field is checked here. The open digit field is not
                    // looked at in this type.
                    if (f.gameType == "HALF_SANGAM_A") {
                        if (AndroidUtils.isTextInList(b.singleDigitLayout.edittextClosePana, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.singleDigitLayout.edittextClosePana.isFocusable = true
                            b.singleDigitLayout.edittextClosePana.requestFocus()
                            b.singleDigitLayout.edittextClosePana.setError("Invalid Pana")
                        }
                    }


                    // Only the open digit field is checked here, which mirrors HALF_SANGAM_A.
                    if (f.gameType == "HALF_SANGAM_B") {
                        if (AndroidUtils.isTextInList(b.singleDigitLayout.edittextOpenDigit, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.singleDigitLayout.edittextOpenDigit.isFocusable = true
                            b.singleDigitLayout.edittextOpenDigit.requestFocus()
                            b.singleDigitLayout.edittextOpenDigit.setError("Invalid Pana")
                        }
                    }

                    // Three outcomes. If the open value is valid and close pana is empty, addBid
                    // runs once. If the open value is valid and close pana is filled, close pana
                    // must also be in allOptions before addBid runs. If the open value is invalid,
                    // the open field gets the error and close pana is not checked.
                    if (f.gameType == "FULL_SANGAM") {
                        val openValid = AndroidUtils.isTextInList(b.singleDigitLayout.edittextOpenDigit, f.allOptions)
                        if (openValid) {
                            // text!! throws if the field's text is null. Both emptiness tests
                            // depend on it being non-null.
                            if (b.singleDigitLayout.edittextClosePana.text!!.length == 0) f.addBid()
                        } else {
                            b.singleDigitLayout.edittextOpenDigit.isFocusable = true
                            b.singleDigitLayout.edittextOpenDigit.requestFocus()
                            b.singleDigitLayout.edittextOpenDigit.setError("Invalid Pana")
                        }
                        // This test is the complement of the empty case above, so for one click
                        // addBid runs at most once in this type.
                        if (openValid && b.singleDigitLayout.edittextClosePana.text!!.length > 0) {
                            if (AndroidUtils.isTextInList(b.singleDigitLayout.edittextClosePana, f.allOptions)) {
                                f.addBid()
                            } else {
                                b.singleDigitLayout.edittextClosePana.isFocusable = true
                                b.singleDigitLayout.edittextClosePana.requestFocus()
                                b.singleDigitLayout.edittextClosePana.setError("Invalid Pana")
                            }
                        }

                    }

                    // The when tests the groups from top to bottom and stops at the first group
                    // containing the typed value, so a value found in two groups uses only the
                    // earlier one. addPanelBids receives that whole group list, not the typed
                    // value.
                    if (f.gameType == "PANEL_GROUP") {
                        when {
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup111) -> f.addPanelBids(f.panelGroup111)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup112) -> f.addPanelBids(f.panelGroup112)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup113) -> f.addPanelBids(f.panelGroup113)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup114) -> f.addPanelBids(f.panelGroup114)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup110) -> f.addPanelBids(f.panelGroup110)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup122) -> f.addPanelBids(f.panelGroup122)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup123) -> f.addPanelBids(f.panelGroup123)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup124) -> f.addPanelBids(f.panelGroup124)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup120) -> f.addPanelBids(f.panelGroup120)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup133) -> f.addPanelBids(f.panelGroup133)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup134) -> f.addPanelBids(f.panelGroup134)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup130) -> f.addPanelBids(f.panelGroup130)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup144) -> f.addPanelBids(f.panelGroup144)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup140) -> f.addPanelBids(f.panelGroup140)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup100) -> f.addPanelBids(f.panelGroup100)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup222) -> f.addPanelBids(f.panelGroup222)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup223) -> f.addPanelBids(f.panelGroup223)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup224) -> f.addPanelBids(f.panelGroup224)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup220) -> f.addPanelBids(f.panelGroup220)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup233) -> f.addPanelBids(f.panelGroup233)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup234) -> f.addPanelBids(f.panelGroup234)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup230) -> f.addPanelBids(f.panelGroup230)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup244) -> f.addPanelBids(f.panelGroup244)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup240) -> f.addPanelBids(f.panelGroup240)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup200) -> f.addPanelBids(f.panelGroup200)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup333) -> f.addPanelBids(f.panelGroup333)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup334) -> f.addPanelBids(f.panelGroup334)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup330) -> f.addPanelBids(f.panelGroup330)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup344) -> f.addPanelBids(f.panelGroup344)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup340) -> f.addPanelBids(f.panelGroup340)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup300) -> f.addPanelBids(f.panelGroup300)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup444) -> f.addPanelBids(f.panelGroup444)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup440) -> f.addPanelBids(f.panelGroup440)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup400) -> f.addPanelBids(f.panelGroup400)
                            AndroidUtils.isTextInList(b.singleDigitLayout.edittextSingleDigit, f.panelGroup000) -> f.addPanelBids(f.panelGroup000)

                            else -> {
                                // The error is set only when the value is in none of the groups.
                                b.singleDigitLayout.edittextSingleDigit.isFocusable = true
                                b.singleDigitLayout.edittextSingleDigit.requestFocus()
                                b.singleDigitLayout.edittextSingleDigit.setError("Invalid Pana")
                            }
                        }
                    }
                    // f.resetInputs runs after this block in every case: bids added, empty fields,
                    // or the invalid-pana error. So the error is set and the typed text is cleared
                    // in the same click.
                    if (f.gameType == "SP_MOTOR") {

                        // toIntOrNull gives null for empty or non-numeric text. A leading zero is
                        // lost in the number ("012" becomes 12), while the combinations below are
                        // built from the full text.
                        val inputPana = b.singleDigitLayout.edittextSingleDigit.text.toString().toIntOrNull()

                        if (f.gameType == "SP_MOTOR") {
                            // Pana and points must be filled in
                            if (!TextUtils.isEmpty(f.binding.singleDigitLayout.edittextSingleDigit.text.toString())
                                && !TextUtils.isEmpty(f.binding.singleDigitLayout.edittextSingleDigit.text.toString())
                                && !TextUtils.isEmpty(f.binding.singleDigitLayout.edittextPoint.text.toString())
                            ) {

                                // Generation runs only when the text parses and
                                // AddBidFragment.isDistinctDigits accepts the number. Anything
                                // else puts the error on the pana field.
                                if (inputPana != null && AddBidFragment.isDistinctDigits(inputPana)) {
                                    // Proceed with processing SP Motor logic
                                    val uniquePanas = mutableListOf<Int>()
                                    // inPanaOrder sorts the digits with 0 counted as 10, so every
                                    // combination taken in index order comes out in pana order,
                                    // and no combination begins with 0.
                                    val panaStr = inPanaOrder(b.singleDigitLayout.edittextSingleDigit.text.toString())
                                    // Generate unique Panas based on input
                                    for (i in 0..panaStr.length - 3) {
                                        for (j in i + 1..panaStr.length - 2) {
                                            for (k in j + 1..panaStr.length - 1) {
                                                // Because 0 always sorts last, no combination starts
                                                // with 0, so toInt never drops a digit here.
                                                uniquePanas.add("${panaStr[i]}${panaStr[j]}${panaStr[k]}".toInt())
                                            }
                                        }
                                    }

                                    // newBids holds only the panas not already in bidList. They
                                    // are appended in one step after the loop.
                                    val newBids = mutableListOf<SingleDigitBidModel>()

                                    // Process each unique Pana
                                    for (panaValue in uniquePanas) {
                                        // Every generated bid gets the same fixed title.
                                        val title = "Good Morning"
                                        val digit = panaValue.toString()
                                        // subTitle joins the open and close fields with '-'. For
                                        // example, open "5" with an empty close field gives "5-".
                                        val subTitle = "${f.binding.singleDigitLayout.edittextOpenDigit.text}-${f.binding.singleDigitLayout.edittextClosePana.text}"
                                        // The points field was only checked for non-emptiness, so
                                        // text that is not an integer makes toInt throw here.
                                        val points = f.binding.singleDigitLayout.edittextPoint.text.toString().toInt()
                                        val extra = f.binding.singleDigitLayout.edittextGameType.text.toString()

                                        val newBid = SingleDigitBidModel(title, digit, subTitle, points, extra)
                                        // With an empty bidList there is nothing to merge, and
                                        // every pana is taken as new.
                                        if (f.bidList.isEmpty()) {
                                            newBids.add(newBid)
                                        } else {
                                            var bidFound = false
                                            // Check if bid exists in the list
                                            for (i in f.bidList.indices) {
                                                val bid = f.bidList[i]
                                                // Matching is by the digit string alone, so a pana
                                                // already in the list gets its points increased
                                                // rather than a second entry. For example, an
                                                // existing 125 at 10 points plus a typed 5 becomes
                                                // 15.
                                                if (bid.digit == digit) {
                                                    // Update points if Pana exists
                                                    bid.point = bid.point + f.binding.singleDigitLayout.edittextPoint.text.toString().toInt()
                                                    // bid is the object already held in the list, so the
                                                    // point change above has taken effect before this
                                                    // write.
                                                    f.bidList[i] = bid
                                                    bidFound = true
                                                    break
                                                }
                                            }
                                            // Within one input the combinations are all different,
                                            // so newBids cannot hold duplicates of each other.
                                            if (!bidFound) {
                                                newBids.add(newBid)
                                            }
                                        }
                                    }

                                    // Add new bids to the list
                                    f.bidList.addAll(newBids)

                                    // Update adapter and handle visibility
                                    f.bidAdapter.updateItems(f.bidList)
                                    // Visibility and totals are recomputed after both the merges
                                    // and the additions, so they reflect the changed points as
                                    // well.
                                    f.updateSubmitVisibility()
                                    f.updateTotals()

                                } else {
                                    // Show error if Pana input is invalid
                                    f.binding.singleDigitLayout.edittextSingleDigit.isFocusable = true
                                    f.binding.singleDigitLayout.edittextSingleDigit.requestFocus()
                                    f.binding.singleDigitLayout.edittextSingleDigit.setError("Invalid Pana")
                                }
                            }
                        }

                        // Clear inputs after processing
                        f.resetInputs()
                    }


                    // Like SP_MOTOR, resetInputs runs after this block even when nothing was
                    // added.
                    if (f.gameType == "DP_MOTOR") {
                        // A null result skips the whole block, so non-numeric or empty pana text
                        // adds nothing and sets no error.
                        val inputPana = b.singleDigitLayout.edittextSingleDigit.text.toString().toIntOrNull()

                        // A non-null inputPana always has non-empty text, so the middle test never
                        // fails here.
                        if (f.gameType == "DP_MOTOR"
                            && inputPana != null
                            && !TextUtils.isEmpty(inputPana.toString())
                        ) {

                            // Empty points skip generation silently, with no error, and the inputs
                            // are still reset afterwards.
                            if (!TextUtils.isEmpty(f.binding.singleDigitLayout.edittextPoint.text.toString())) {

                                // The distinct-digit check runs on the parsed number, as in
                                // SP_MOTOR.
                                if (AddBidFragment.isDistinctDigits(inputPana)) {
                                    // Proceed with processing DP Motor logic
                                    val distinctDigits =
                                        inPanaOrder(b.singleDigitLayout.edittextSingleDigit.text.toString())
                                    val newDigits = mutableListOf<String>()
                                    // inPanaOrder already returns a String, so this is the same
                                    // sorted text.
                                    val paddedDigits = distinctDigits.toString()
                                    val length = paddedDigits.length

                                    // Generate panas that repeat one of the digits
                                    for (i in 0 until length - 1) {
                                        for (j in i until length) {
                                            for (k in i + 1 until length) {
                                                val newDigitStr =
                                                    paddedDigits[i].toString() + paddedDigits[j].toString() + paddedDigits[k].toString()
                                                // Orderings without a repeat, such as 125 or 152,
                                                // are produced by the loops and then dropped here.
                                                // Kept strings are always in pana order.
                                                if (newDigitStr[0] == newDigitStr[1] || newDigitStr[1] == newDigitStr[2] || newDigitStr[0] == newDigitStr[2]) {
                                                    // The string is stored as is, not converted through
                                                    // toInt, so a 0 inside it is kept.
                                                    newDigits.add(newDigitStr)
                                                }
                                            }
                                        }
                                    }

                                    // This is the same merge-then-append step as SP_MOTOR. It
                                    // matches existing bids by digit string and adds points.
                                    val newBids = mutableListOf<SingleDigitBidModel>()

                                    // Process each new digit
                                    for (digit in newDigits) {
                                        // The same fixed title as the SP_MOTOR bids.
                                        val title = "Good Morning"
                                        val subTitle = "${f.binding.singleDigitLayout.edittextOpenDigit.text}-${f.binding.singleDigitLayout.edittextClosePana.text}"
                                        // As in SP_MOTOR, points text that is not an integer makes
                                        // toInt throw.
                                        val points = f.binding.singleDigitLayout.edittextPoint.text.toString().toInt()
                                        val extra = f.binding.singleDigitLayout.edittextGameType.text.toString()

                                        val newBid = SingleDigitBidModel(title, digit, subTitle, points, extra)
                                        if (f.bidList.isEmpty()) {
                                            newBids.add(newBid)
                                        } else {
                                            var bidFound = false
                                            // Check if bid exists in the list
                                            for (i in f.bidList.indices) {
                                                val bid = f.bidList[i]
                                                // A match adds the typed points to the existing bid
                                                // instead of creating a second one.
                                                if (bid.digit == digit) {
                                                    // Update points if Pana exists
                                                    bid.point = bid.point + f.binding.singleDigitLayout.edittextPoint.text.toString().toInt()
                                                    f.bidList[i] = bid
                                                    bidFound = true
                                                    break
                                                }
                                            }
                                            if (!bidFound) {
                                                newBids.add(newBid)
                                            }
                                        }
                                    }

                                    // Add new bids to the list
                                    f.bidList.addAll(newBids)

                                    // Update adapter and handle visibility
                                    f.bidAdapter.updateItems(f.bidList)
                                    // Recomputed only when bids were generated. The error path
                                    // below changes neither.
                                    f.updateSubmitVisibility()
                                    f.updateTotals()

                                }
                                else {
                                    // Show error if Pana input is invalid
                                    f.binding.singleDigitLayout.edittextSingleDigit.isFocusable = true
                                    // The error is set just before resetInputs runs.
                                    f.binding.singleDigitLayout.edittextSingleDigit.requestFocus()
                                    f.binding.singleDigitLayout.edittextSingleDigit.setError("Invalid Pana")
                                }
                            }
                        }
                        // Clear inputs after processing
                        f.resetInputs()
                    }

                }

            }

            // The dialog is dismissed whether or not the network is available, and whether the
            // withdrawal starts or only a toast appears.
            12 -> { // WithdrawFundFragment
                val fragment = owner as WithdrawFundFragment
                val deleteDialog = payload as Dialog
                AppUtils.logButtonClick("WithdrawFundFragment", "Withdraw ")
                // requireContext and requireActivity throw if the fragment is no longer attached
                // when the click arrives.
                if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
                    // The withdrawal work is handed to the fragment's viewModel as a continuation.
                    // This branch does not wait for it or check its result.
                    fragment.viewModel.launch(WithdrawFundInitContinuation(fragment.viewModel, fragment.requireActivity(), null))
                } else ToastUtils.showToast(fragment.requireContext(), "Internet is not connected. Please check your connection and try again.")
                deleteDialog.dismiss()
            }

            else -> { // Default: Dialog
                // Reached for any unlisted kind, so owner must be a Context and payload a Dialog.
                val deleteDialog = payload as Dialog
                val context = owner as Context

                deleteDialog.dismiss()
                // Keep these values across the preference reset below
                ActivityUtils.initPrefs(context)
                // mobileNumber, mpin and userName are read before the clear and written back after
                // it. The reads must stay ahead of clearPreferences, or they would return the
                // cleared state.
                val mobileNumber = PreferenceStore.getString("mobileNumber")
                ActivityUtils.initPrefs(context)
                val mpin = PreferenceStore.getString("mpin")
                ActivityUtils.initPrefs(context)
                val userName = PreferenceStore.getString("userName")
                ActivityUtils.initPrefs(context)
                val retainedKey = AppUtils.retainedPrefKey
                // This int is also read before the clear, so it can be written back afterwards.
                val retainedValue = PreferenceStore.getInt(retainedKey)
                // savedValue comes from ContextUtils rather than PreferenceStore. It too must be
                // read before the clear.
                val savedValue = ContextUtils.readSavedString(context)
                // Every preference read in this branch has to happen above this call, and every
                // write below it.
                ContextUtils.clearPreferences(context)
                // Preferences are set up again after the clear, before anything is written.
                ActivityUtils.initPrefs(context)
                // The !! throws if any of the three values was missing. Because the clear has
                // already happened, the stored data then stays wiped and the login screen is never
                // started.
                PreferenceStore.putString("mobileNumber", mobileNumber!!)
                PreferenceStore.putString("mpin", mpin!!)
                PreferenceStore.putString("userName", userName!!)
                PreferenceStore.putString("", savedValue!!)
                PreferenceStore.putInt(retainedValue, retainedKey)
                // savedValue is also written back through ContextUtils, the same place it was read
                // from.
                ContextUtils.saveString(context, savedValue)
                val intent = Intent(context, LoginWithOtpActivity::class.java)
                // NEW_TASK allows starting from a plain Context. CLEAR_TOP removes any activities
                // above an existing LoginWithOtpActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // With NO_HISTORY, the login screen does not stay in the back stack once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                // The next line casts owner to Activity in order to finish it, so a Context that
                // is not an Activity throws right after the login screen starts.
                context.startActivity(intent)
                (context as Activity).finish()
            }
        }
    }
}

/** The typed digits in pana order: ascending, with 0 counted as 10, so a typed 0 is kept, last. */
private fun inPanaOrder(digits: String): String =
    digits.toCharArray().sortedBy { if (it == '0') 10 else it - '0' }.joinToString("")
