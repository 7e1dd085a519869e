/*
 * Reacts to a tap on the bank account shown by ActiveBankResponseHandler: it flags the fragment,
 * logs the tap and navigates to the change-bank screen with that account's details.
 */
package app.bid.callbacks

import androidx.navigation.fragment.findNavController
import app.util2.AppUtils
import com.example.bidmanagement.api.response.WithdrawActiveBankResponse
import com.example.bidmanagement.fragments.AddBankDetailsFragment

class BankAccountSelectHandler(
    val fragment: AddBankDetailsFragment,
    val bankData: WithdrawActiveBankResponse.Data) : (WithdrawActiveBankResponse.Data) -> Unit {

    /**
     * The clicked item is ignored; all arguments come from the bankData given at construction, so
     * the handler must be built with the same account the adapter shows.
     */
    override fun invoke(itemClicked: WithdrawActiveBankResponse.Data) {

        fragment.apply {
            // Set before navigate(), so it is already true when navigation leaves this fragment.
            fromAddOrChange = true

            AppUtils.logButtonClick("AddBankDetailsFragment", this@BankAccountSelectHandler.bankData.name)

            // The id is converted to a String, while account, name and ifsc are passed unchanged.
            val action = AddBankToChangeBankDirections(
                this@BankAccountSelectHandler.bankData.account,
                this@BankAccountSelectHandler.bankData.name,
                this@BankAccountSelectHandler.bankData.ifsc,
                this@BankAccountSelectHandler.bankData.id.toString()
            )

            findNavController().navigate(action)
        }
    }
}
