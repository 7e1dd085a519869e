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
import databinding.RegisterBinding
import device.ContextUtils
import permissions.PermissionHelper
import prefs.PreferenceStore
import app.bid.callbacks.ActivityUtils
import app.util2.AppUtils
import validation.AndroidUtils
import java.io.File

class ClickHandler private constructor(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnClickListener {

    constructor(owner: Any, kind: Int, payload: Any) : this(kind, owner, payload)
    constructor(dialog: Dialog, context: Context, kind: Int) : this(kind, context, dialog)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // LoginWithOtpActivity: Update
                val activity = owner as LoginWithOtpActivity
                val dialog = payload as Dialog
                AppUtils.logButtonClick(activity.screenName, "Force update")

                AppUtils.toggleLoader(activity, true)
                val fileName = activity.updateUrl.split("/").last()
                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val file = File(downloadDir.absolutePath, fileName)
                if(file.exists()) {
                    file.delete()
                    Handler(Looper.getMainLooper()).postDelayed(Runnable{ }, 1500)
                }

                val request = DownloadManager.Request(Uri.parse(activity.updateUrl))
                    .setTitle("App Update")
                    .setDescription("Downloading new version")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
                dialog.dismiss()
            }

            1 -> { // SplashScreen: Cancel
                val permissionDialog = payload as Dialog
                val screen = owner as SplashScreen
                permissionDialog.dismiss()
                PermissionHelper.requestPermissions(screen, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 103)
            }

            2 -> { // BankDetailsViewHolder
                val callback = owner as (WithdrawActiveBankResponse.Data) -> Unit
                val item = payload as WithdrawActiveBankResponse.Data
                callback.invoke(item)
            }

            3 -> { // SuggestionViewHolder
                val adapter = owner as AlertFilterAdapter
                val holder = payload as SuggestionViewHolder
                adapter.listener?.let { click ->
                    val view = v!!
                    val position = holder.absoluteAdapterPosition
                    val bidAmount = adapter.suggestions[holder.absoluteAdapterPosition].toInt()
                    click.onItemClick(view, position, bidAmount)
                }
            }

            4 -> { // BankHistoryViewHolder
                val callback = owner as (BankChangesHistoryResponse.Data) -> Unit
                val item = payload as BankChangesHistoryResponse.Data
                callback.invoke(item)
            }

            5 -> { // FundDepositHistoryAdapter
                val callback = owner as (FundDepositHistoryResponse.Data) -> Unit
                val item = payload as FundDepositHistoryResponse.Data
                callback.invoke(item)
            }

            6 -> { // FundsAdapter
                val callback = owner as (FundsModel) -> Unit
                val item = payload as FundsModel
                callback.invoke(item)
            }

            7 -> { // WalletWithdrawHistoryAdapter
                val callback = owner as (WalletWithdrawHistoryResponse.Data) -> Unit
                val item = payload as WalletWithdrawHistoryResponse.Data
                callback.invoke(item)
            }

            8 -> { // BidHistoryViewHolder
                val callback = owner as (BidListResponse.Data) -> Unit
                val item = payload as BidListResponse.Data
                callback.invoke(item)
            }

            9 -> { // CardViewHolder
                val callback = owner as (MyBidsModel) -> Unit
                val item = payload as MyBidsModel
                callback.invoke(item)
            }

            10 -> { // BankItemViewHolder
                val callback = owner as (PassbookResponse.Data.Entry) -> Unit
                val item = payload as PassbookResponse.Data.Entry
                callback.invoke(item)
            }

            11 -> { // AddBidFragment
                val f = owner as AddBidFragment
                val b = payload as RegisterBinding
                val noGameTypeSelected = f.resources.getString(R.string.select_game_type)
                AppUtils.logButtonClick(f.TAG, noGameTypeSelected)
                if (b.content.pointsInput.text.toString().length == 1 && b.content.pointsInput.text.toString() == "0") {
                    b.content.pointsInput.setError("Points must be between 1 to 10000")
                    b.content.pointsInput.isFocusableInTouchMode = true
                    b.content.pointsInput.requestFocus()
                } else {

                    if (f.gameType == "SINGLE_DIGIT") {
                        if (AndroidUtils.isTextInList(b.content.panaInput, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.content.panaInput.isFocusable = true
                            b.content.panaInput.requestFocus()
                            b.content.panaInput.setError("Invalid Pana")
                        }
                    }
                    if (f.gameType == "DOUBLE_DIGIT") {
                        if (AndroidUtils.isTextInList(b.content.panaInput, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.content.panaInput.isFocusable = true
                            b.content.panaInput.requestFocus()
                            b.content.panaInput.setError("Invalid Pana")
                        }
                    }

                    if (f.gameType == "SINGLE_PANA") {
                        if (AndroidUtils.isTextInList(b.content.panaInput, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.content.panaInput.isFocusable = true
                            b.content.panaInput.requestFocus()
                            b.content.panaInput.setError("Invalid Pana")
                        }
                    }
                    if (f.gameType == "ODD_EVEN") {
                        f.addBid()
                    }

                    if (f.gameType == "DOUBLE_PANA") {
                        if (AndroidUtils.isTextInList(b.content.panaInput, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.content.panaInput.isFocusable = true
                            b.content.panaInput.requestFocus()
                            b.content.panaInput.setError("Invalid Pana")
                        }
                    }

                    if (f.gameType == "TRIPPLE_PANA") {
                        if (AndroidUtils.isTextInList(b.content.panaInput, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.content.panaInput.isFocusable = true
                            b.content.panaInput.requestFocus()
                            b.content.panaInput.setError("Invalid Pana")
                        }
                    }

                    if (f.gameType == "HALF_SANGAM_A") {
                        if (AndroidUtils.isTextInList(b.content.halfSangamAInput, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.content.halfSangamAInput.isFocusable = true
                            b.content.halfSangamAInput.requestFocus()
                            b.content.halfSangamAInput.setError("Invalid Pana")
                        }
                    }


                    if (f.gameType == "HALF_SANGAM_B") {
                        if (AndroidUtils.isTextInList(b.content.halfSangamBInput, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.content.halfSangamBInput.isFocusable = true
                            b.content.halfSangamBInput.requestFocus()
                            b.content.halfSangamBInput.setError("Invalid Pana")
                        }
                    }

                    if (f.gameType == "FULL_SANGAM") {
                        if (AndroidUtils.isTextInList(b.content.halfSangamBInput, f.allOptions)) {
                            f.addBid()
                        } else {
                            b.content.halfSangamBInput.isFocusable = true
                            b.content.halfSangamBInput.requestFocus()
                            b.content.halfSangamBInput.setError("Invalid Pana")
                        }
                        if (b.content.halfSangamAInput.text!!.length > 0) {
                            if (AndroidUtils.isTextInList(b.content.halfSangamAInput, f.allOptions)) {
                                f.addBid()
                            } else {
                                b.content.halfSangamAInput.isFocusable = true
                                b.content.halfSangamAInput.requestFocus()
                                b.content.halfSangamAInput.setError("Invalid Pana")
                            }
                        }

                    }

                    if (f.gameType == "PANEL_GROUP") {
                        when {
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket1) -> f.addPanelBids(f.panelBucket1)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket2) -> f.addPanelBids(f.panelBucket2)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket3) -> f.addPanelBids(f.panelBucket3)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket4) -> f.addPanelBids(f.panelBucket4)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket5) -> f.addPanelBids(f.panelBucket5)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket6) -> f.addPanelBids(f.panelBucket6)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket7) -> f.addPanelBids(f.panelBucket7)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket8) -> f.addPanelBids(f.panelBucket8)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket9) -> f.addPanelBids(f.panelBucket9)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket10) -> f.addPanelBids(f.panelBucket10)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket11) -> f.addPanelBids(f.panelBucket11)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket12) -> f.addPanelBids(f.panelBucket12)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket13) -> f.addPanelBids(f.panelBucket13)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket14) -> f.addPanelBids(f.panelBucket14)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket15) -> f.addPanelBids(f.panelBucket15)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket16) -> f.addPanelBids(f.panelBucket16)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket17) -> f.addPanelBids(f.panelBucket17)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket18) -> f.addPanelBids(f.panelBucket18)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket19) -> f.addPanelBids(f.panelBucket19)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket20) -> f.addPanelBids(f.panelBucket20)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket21) -> f.addPanelBids(f.panelBucket21)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket22) -> f.addPanelBids(f.panelBucket22)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket23) -> f.addPanelBids(f.panelBucket23)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket24) -> f.addPanelBids(f.panelBucket24)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket25) -> f.addPanelBids(f.panelBucket25)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket26) -> f.addPanelBids(f.panelBucket26)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket27) -> f.addPanelBids(f.panelBucket27)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket28) -> f.addPanelBids(f.panelBucket28)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket29) -> f.addPanelBids(f.panelBucket29)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket30) -> f.addPanelBids(f.panelBucket30)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket31) -> f.addPanelBids(f.panelBucket31)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket32) -> f.addPanelBids(f.panelBucket32)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket33) -> f.addPanelBids(f.panelBucket33)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket34) -> f.addPanelBids(f.panelBucket34)
                            AndroidUtils.isTextInList(b.content.panaInput, f.panelBucket35) -> f.addPanelBids(f.panelBucket35)

                            else -> {
                                b.content.panaInput.isFocusable = true
                                b.content.panaInput.requestFocus()
                                b.content.panaInput.setError("Invalid Pana")
                            }
                        }
                    }
                    if (f.gameType == "SP_MOTOR") {

                        val inputPana = b.content.panaInput.text.toString().toInt()

                        if (f.gameType == "SP_MOTOR") {
                            // Pana and points must be filled in
                            if (!TextUtils.isEmpty(f.binding.content.panaInput.text.toString())
                                && !TextUtils.isEmpty(f.binding.content.panaInput.text.toString())
                                && !TextUtils.isEmpty(f.binding.content.pointsInput.text.toString())
                            ) {

                                if (AddBidFragment.isDistinctDigits(inputPana)) {
                                    // Proceed with processing SP Motor logic
                                    val uniquePanas = mutableListOf<Int>()
                                    val panaStr = inputPana.toString()
                                    // Generate unique Panas based on input
                                    for (i in 0..panaStr.length - 3) {
                                        for (j in i + 1..panaStr.length - 2) {
                                            for (k in j + 1..panaStr.length - 1) {
                                                uniquePanas.add("${panaStr[i]}${panaStr[j]}${panaStr[k]}".toInt())
                                            }
                                        }
                                    }

                                    val newBids = mutableListOf<SingleDigitBidModel>()

                                    // Process each unique Pana
                                    for (panaValue in uniquePanas) {
                                        val title = "Good Morning"
                                        val digit = panaValue.toString()
                                        val subTitle = "${f.binding.content.halfSangamBInput.text}-${f.binding.content.halfSangamAInput.text}"
                                        val points = f.binding.content.pointsInput.text.toString().toInt()
                                        val extra = f.binding.content.extraInput.text.toString()

                                        val newBid = SingleDigitBidModel(title, digit, subTitle, points, extra)
                                        if (f.bidList.isEmpty()) {
                                            newBids.add(newBid)
                                        } else {
                                            var bidFound = false
                                            // Check if bid exists in the list
                                            for (i in f.bidList.indices) {
                                                val bid = f.bidList[i]
                                                if (bid.digit == digit) {
                                                    // Update points if Pana exists
                                                    bid.point = bid.point + f.binding.content.pointsInput.text.toString().toInt()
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
                                    f.updateSubmitVisibility()
                                    f.updateTotals()

                                } else {
                                    // Show error if Pana input is invalid
                                    f.binding.content.panaInput.isFocusable = true
                                    f.binding.content.panaInput.requestFocus()
                                    f.binding.content.panaInput.setError("Invalid Pana")
                                }
                            }
                        }

                        // Clear inputs after processing
                        f.resetInputs()
                    }


                    if (f.gameType == "DP_MOTOR") {
                        val inputPana = b.content.panaInput.text.toString().toInt()

                        if (f.gameType == "DP_MOTOR"
                            && !TextUtils.isEmpty(inputPana.toString())
                            && !TextUtils.isEmpty(inputPana.toString())
                        ) {

                            if (!TextUtils.isEmpty(f.binding.content.pointsInput.text.toString())) {

                                if (AddBidFragment.isDistinctDigits(inputPana)) {
                                    // Proceed with processing DP Motor logic
                                    val distinctDigits =
                                        inputPana.toString().toCharArray().sorted().joinToString("")
                                            .toInt()
                                    val newDigits = mutableListOf<String>()
                                    val paddedDigits = distinctDigits.toString()
                                    val length = paddedDigits.length

                                    // Generate panas that repeat one of the digits
                                    for (i in 0 until length - 1) {
                                        for (j in i until length) {
                                            for (k in i + 1 until length) {
                                                val newDigitStr =
                                                    paddedDigits[i].toString() + paddedDigits[j].toString() + paddedDigits[k].toString()
                                                if (newDigitStr[0] == newDigitStr[1] || newDigitStr[1] == newDigitStr[2] || newDigitStr[0] == newDigitStr[2]) {
                                                    newDigits.add(newDigitStr)
                                                }
                                            }
                                        }
                                    }

                                    val newBids = mutableListOf<SingleDigitBidModel>()

                                    // Process each new digit
                                    for (digit in newDigits) {
                                        val title = "Good Morning"
                                        val subTitle = "${f.binding.content.halfSangamBInput.text}-${f.binding.content.halfSangamAInput.text}"
                                        val points = f.binding.content.pointsInput.text.toString().toInt()
                                        val extra = f.binding.content.extraInput.text.toString()

                                        val newBid = SingleDigitBidModel(title, digit, subTitle, points, extra)
                                        if (f.bidList.isEmpty()) {
                                            newBids.add(newBid)
                                        } else {
                                            var bidFound = false
                                            // Check if bid exists in the list
                                            for (i in f.bidList.indices) {
                                                val bid = f.bidList[i]
                                                if (bid.digit == digit) {
                                                    // Update points if Pana exists
                                                    bid.point = bid.point + f.binding.content.pointsInput.text.toString().toInt()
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
                                    f.updateSubmitVisibility()
                                    f.updateTotals()

                                }
                                else {
                                    // Show error if Pana input is invalid
                                    f.binding.content.panaInput.isFocusable = true
                                    f.binding.content.panaInput.requestFocus()
                                    f.binding.content.panaInput.setError("Invalid Pana")
                                }
                            }
                        }
                        // Clear inputs after processing
                        f.resetInputs()
                    }

                }

            }

            12 -> { // WithdrawFundFragment
                val fragment = owner as WithdrawFundFragment
                val deleteDialog = payload as Dialog
                AppUtils.logButtonClick("WithdrawFundFragment", "Withdraw ")
                if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
                    fragment.viewModel.launchRequest(WithdrawFundInitContinuation(fragment.viewModel, fragment.requireActivity(), null))
                } else ToastUtils.showToast(fragment.requireContext(), "Internet is not connected. Please check your connection and try again.")
                deleteDialog.dismiss()
            }

            else -> { // Default: Dialog
                val deleteDialog = payload as Dialog
                val context = owner as Context

                deleteDialog.dismiss()
                // Keep these values across the preference reset below
                ActivityUtils.initPrefs(context)
                val mobileNumber = PreferenceStore.getString("mobileNumber")
                ActivityUtils.initPrefs(context)
                val mpin = PreferenceStore.getString("mpin")
                ActivityUtils.initPrefs(context)
                val userName = PreferenceStore.getString("userName")
                ActivityUtils.initPrefs(context)
                val retainedKey = AppUtils.retainedPrefKey
                val retainedValue = PreferenceStore.getInt(retainedKey)
                val savedValue = ContextUtils.readSavedString(context)
                ContextUtils.clearPreferences(context)
                ActivityUtils.initPrefs(context)
                PreferenceStore.putString("mobileNumber", mobileNumber!!)
                PreferenceStore.putString("mpin", mpin!!)
                PreferenceStore.putString("userName", userName!!)
                PreferenceStore.putString("", savedValue!!)
                PreferenceStore.putInt(retainedValue, retainedKey)
                ContextUtils.saveString(context, savedValue)
                val intent = Intent(context, LoginWithOtpActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                context.startActivity(intent)
                (context as Activity).finish()
            }
        }
    }
}
