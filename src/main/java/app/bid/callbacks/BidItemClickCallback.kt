/*
 * Click handler for bid list items that ignores every clicked item.
 */
package app.bid.callbacks

import com.example.bidmanagement.api.response.BidListResponse

object BidItemClickCallback : (BidListResponse.Data) -> Unit {
    override fun invoke(clickedItem: BidListResponse.Data) {

    }
}
