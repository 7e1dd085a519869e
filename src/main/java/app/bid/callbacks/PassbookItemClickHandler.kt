package app.bid.callbacks

import com.example.bidmanagement.api.response.PassbookResponse

class PassbookItemClickHandler : (PassbookResponse.Data.Data_2) -> Unit {
    // Passbook entries have no click action.
    override fun invoke(clickedItem: PassbookResponse.Data.Data_2) {}

    companion object {
        @JvmField
        val instance: PassbookItemClickHandler = PassbookItemClickHandler()
    }
}
