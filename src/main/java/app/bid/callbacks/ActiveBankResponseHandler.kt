/*
 * Handles the reply to a request for the user's active withdrawal bank account on an
 * AddBankDetailsFragment. It casts the reply and hides the loader. A successful reply with data
 * shows that one account in the fragment's list, and a successful reply without data shows the
 * add-bank button instead. A failed reply shows the error object's text if there is one; otherwise
 * error code "2008" marks the session as timed out and opens a session dialog, and any other code
 * toasts the message. A tap on the shown account goes to BankAccountSelectHandler.
 */
package app.bid.callbacks

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bid.adapter.BankAdapter
import app.util2.AppUtils
import com.dp777.live.R
import com.example.bidmanagement.api.response.WithdrawActiveBankResponse
import com.example.bidmanagement.fragments.AddBankDetailsFragment
import crashreport.ToastUtils
import helpers.AndroidUtils
import strings.StringUtils
import ui.WindowUtils

class ActiveBankResponseHandler(val fragment: AddBankDetailsFragment) : (Any) -> Unit {

    override fun invoke(response: Any) {
        // The cast throws ClassCastException if the caller passes any other response type.
        val bankResponse = response as WithdrawActiveBankResponse

        // The loader is hidden before any branch, so it is cleared on success and on failure
        // alike.
        AppUtils.toggleLoader(fragment.requireContext(), false)

        if (bankResponse.status) {
            // A null data field on a successful reply is treated as "no active account" and falls
            // to the run block below.
            bankResponse.data?.let { bankData ->

                with(fragment) {
                    binding.btnAddBank.visibility = View.GONE
                    binding.bankDetailsRecyclerView.visibility = View.VISIBLE
                    binding.bankDetailsRecyclerView.layoutManager =
                        LinearLayoutManager(requireContext())

                    // The list always holds exactly one item, and the select handler is bound to
                    // this same bankData.
                    binding.bankDetailsRecyclerView.adapter = BankAdapter(arrayListOf(bankData),
                        BankAccountSelectHandler(fragment, bankData)
                    )
                }

            } ?: run {
                with(fragment) {
                    binding.btnAddBank.visibility = View.VISIBLE
                    binding.bankDetailsRecyclerView.visibility = View.GONE
                }
            }
        } else {
            // The error object takes precedence; errorCode is only checked when error is null.
            bankResponse.error?.let {
                ToastUtils.showToast(fragment.requireContext(), AndroidUtils.getErrorText(it, 0) as String)
            } ?: run {
                if (StringUtils.isSame(bankResponse.errorCode, "2008")) {
                    // The session_time_out flag is stored before the dialog is built, so it is
                    // saved even when the dialog is skipped.
                    AndroidUtils.editPreferences(fragment.requireContext(), R.string.app_name, 0, "getSharedPreferences(...)").apply { putBoolean("session_time_out", true); apply() }
                    fragment.requireContext().let { context ->
                        if (context !is Activity || !context.isFinishing) {
                            AndroidUtils.createDialog(context, R.layout.custom_dialog_session, false).apply {
                                AndroidUtils.setupDialogButton(this, context, 13, findViewById(R.id.btnLogout))?.apply { WindowUtils.applyWindow(0, this) }
                                show()
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(
                        fragment.requireContext(),
                        bankResponse.message
                    )
                }
            }
        }
    }
}
