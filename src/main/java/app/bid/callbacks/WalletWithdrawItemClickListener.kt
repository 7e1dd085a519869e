package app.bid.callbacks

import com.example.bidmanagement.api.response.WalletWithdrawHistoryResponse

/**
 * Stateless singleton used where a handler is required but withdraw rows need no click action.
 */
object WalletWithdrawItemClickListener : (WalletWithdrawHistoryResponse.Data) -> Unit {
    /**
     * Invoked when an item is clicked; the click is ignored.
     *
     * @param clickedItem The data object associated with the clicked item.
     */
    override fun invoke(clickedItem: WalletWithdrawHistoryResponse.Data) {}
}
