/*
 * A stateless singleton click callback for bank-change history rows, so one shared instance can
 * serve every adapter.
 */
package app.bid.callbacks

import com.example.bidmanagement.api.response.BankChangesHistoryResponse

object BankHistoryItemClickHandler : (BankChangesHistoryResponse.Data) -> Unit {
    override fun invoke(clickedItem: BankChangesHistoryResponse.Data) {
        // Clicking a history item does nothing
    }
}
