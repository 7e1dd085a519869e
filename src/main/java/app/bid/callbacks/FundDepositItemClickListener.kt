package app.bid.callbacks

import com.example.bidmanagement.api.response.FundDepositHistoryResponse

/**
 * Stateless singleton used where a handler is required but deposit history rows need no click
 * action.
 */
object FundDepositItemClickListener : (FundDepositHistoryResponse.Data) -> Unit {
    /**
     * Invoked when an item is clicked; the click is ignored.
     *
     * @param clickedItem The data object associated with the clicked item.
     */
    override fun invoke(clickedItem: FundDepositHistoryResponse.Data) {}
}
