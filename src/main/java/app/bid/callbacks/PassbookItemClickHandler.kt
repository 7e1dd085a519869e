/*
 * Supplies a do-nothing click callback for passbook transactions, shared through one stateless
 * instance.
 */
package app.bid.callbacks

import com.example.bidmanagement.api.response.PassbookResponse

class PassbookItemClickHandler : (PassbookResponse.Data.Transaction) -> Unit {
    // Passbook entries have no click action.
    override fun invoke(clickedItem: PassbookResponse.Data.Transaction) {}

    companion object {
        @JvmField
        val instance: PassbookItemClickHandler = PassbookItemClickHandler()
    }
}
