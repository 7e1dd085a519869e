package app.bid.callbacks

import com.example.bidmanagement.api.response.BidGameResultsResponse

/**
 * Stateless singleton used where a handler is required but result rows need no click action.
 */
object BidGameResultsItemClickListener : (BidGameResultsResponse.Data) -> Unit {
    /**
     * Invoked when an item is clicked; the click is ignored.
     *
     * @param clickedItem The data object associated with the clicked item.
     */
    override fun invoke(clickedItem: BidGameResultsResponse.Data) {}
}
