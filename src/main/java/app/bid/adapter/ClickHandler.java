/*
 * Turns a row tap into a call on a callback held by the adapter that built the listener. Each
 * instance fixes the owner, the row's data, its position and a numeric code when it is
 * constructed. onClick switches on that code, casts the owner and the data to the matching types,
 * and calls removeBid, onMarketSelected, onGameTypeClick or onMarketClick. If the code does not
 * match the owner, the cast throws ClassCastException.
 */
package app.bid.adapter;

import android.view.View;

import com.example.bidmanagement.api.response.MarketGameTypesListResponse;
import com.example.bidmanagement.api.response.MarketListResponse;
import com.example.bidmanagement.fragments.AddBidFragment;
import com.example.bidmanagement.models.SingleDigitBidModel;

import recycler.AdapterBase;

// Dispatches a click to the owning adapter's callback; the opcode selects the owner type
public final class ClickHandler implements View.OnClickListener {
    public final int opcode;
    public final AdapterBase owner;
    public final Object data;
    public final int position;

    public ClickHandler(AdapterBase owner, Object data, int position, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (opcode) {
            // Codes 0 and 1 both treat the owner as a BidListAdapter whose listener must be an
            // AddBidFragment, and they remove the bid at the stored position.
            case 0 -> {
                BidListAdapter adapter = (BidListAdapter) owner;
                SingleDigitBidModel model = (SingleDigitBidModel) data;
                ((AddBidFragment) adapter.onItemClickListener).removeBid(model, position);
            }
            case 1 -> {
                BidListAdapter adapter = (BidListAdapter) owner;
                SingleDigitBidModel model = (SingleDigitBidModel) data;
                ((AddBidFragment) adapter.onItemClickListener).removeBid(model, position);
            }
            case 2 -> {
                MarketFilterAdapter adapter = (MarketFilterAdapter) owner;
                MarketListResponse.Data model = (MarketListResponse.Data) data;
                adapter.bidHistoryListener.onMarketSelected(model);
            }
            case 3 -> {
                HomeDetailAdapter adapter = (HomeDetailAdapter) owner;
                MarketGameTypesListResponse.Data model = (MarketGameTypesListResponse.Data) data;
                adapter.gameTypeListener.onGameTypeClick(model);
            }
            // Any code other than 0 to 3, such as 4 or 8, lands here and expects a MarketAdapter
            // with MarketListResponse.Data.
            default -> {
                MarketAdapter adapter = (MarketAdapter) owner;
                MarketListResponse.Data model = (MarketListResponse.Data) data;
                adapter.chooseMarketListener.onMarketClick(model);
            }
        }
    }
}
