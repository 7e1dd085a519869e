package app.bid.callbacks

import androidx.navigation.fragment.findNavController
import app.util2.AppUtils
import com.example.bidmanagement.api.response.WithdrawActiveBankResponse
import com.example.bidmanagement.fragments.AddBankDetailsFragment
import navigation.NavigationUtils

class BankAccountSelectHandler(
    val fragment: AddBankDetailsFragment,
    val bankData: WithdrawActiveBankResponse.Data) : (WithdrawActiveBankResponse.Data) -> Unit {

    override fun invoke(itemClicked: WithdrawActiveBankResponse.Data) {

        fragment.apply {
            fromAddOrChange = true

            AppUtils.logButtonClick("AddBankDetailsFragment", this@BankAccountSelectHandler.bankData.name)

            val action = AddBankToChangeBankDirections.actionAddBankToChangeBank(
                accountNumber = this@BankAccountSelectHandler.bankData.account,
                accountHolderName = this@BankAccountSelectHandler.bankData.name,
                ifsc = this@BankAccountSelectHandler.bankData.ifsc,
                bankId = this@BankAccountSelectHandler.bankData.id.toString()
            )

            NavigationUtils.navigate(findNavController(), action)
        }
    }
}
