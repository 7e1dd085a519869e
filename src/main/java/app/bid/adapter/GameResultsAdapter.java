/*
 * Lists game results as RecyclerView rows, one for each entry of marketList, showing the entry's
 * name and the result string of its first market result. onCreateViewHolder inflates
 * item_my_bid_game_results, checks its three required children in order, and wraps them in an
 * ItemMyBidGameResultsBinding held by a GameResultsViewHolder. onBindViewHolder fills that binding
 * by position. Both the row count and the row content come from marketList.
 */
package app.bid.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.response.BidGameResultsResponse;

import recycler.BaseViewHolder;
import recycler.AdapterBase;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import app.bid.callbacks.BidGameResultsItemClickListener;

import app.intrinsics.PhoneNumberNormalizer;

import com.dp777.live.databinding.ItemMyBidGameResultsBinding;

public final class GameResultsAdapter extends AdapterBase {

    /**
     * Raw list whose entries are cast to BidGameResultsResponse.Data when a row is bound; its size
     * is the row count.
     */
    public final ArrayList marketList;
    public final Function1 clickListener;

    public GameResultsAdapter(ArrayList<BidGameResultsResponse.Data> gameResults, ArrayList<BidGameResultsResponse.Data> marketList) {
        this.clickListener = BidGameResultsItemClickListener.INSTANCE;
        this.marketList = marketList;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // The view is not attached here because RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bid_game_results, parent, false);
        // missingId tracks the lookup in progress, so the exception names the first absent view.
        int missingId = R.id.ic_line;
        AppCompatImageView icLine = (AppCompatImageView) PhoneNumberNormalizer.findChildViewById(view, R.id.ic_line);
        if (icLine != null) {
            missingId = R.id.txtMyBidGameResultDesc;
            AppCompatTextView txtMyBidGameResultDesc = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtMyBidGameResultDesc);
            if (txtMyBidGameResultDesc != null) {
                missingId = R.id.txtMyBidGameResultTitle;
                AppCompatTextView txtMyBidGameResultTitle = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtMyBidGameResultTitle);
                if (txtMyBidGameResultTitle != null) {
                    // The root is cast to CardView, so the layout root must be that type.
                    ItemMyBidGameResultsBinding itemView = new ItemMyBidGameResultsBinding((CardView) view, icLine, txtMyBidGameResultDesc, txtMyBidGameResultTitle);
                    return new GameResultsViewHolder(itemView);
                }
            }
        }
        // This point is reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only returns a GameResultsViewHolder.
        GameResultsViewHolder holder = (GameResultsViewHolder) viewHolder;
        BidGameResultsResponse.Data temp = (BidGameResultsResponse.Data) marketList.get(position);
        ItemMyBidGameResultsBinding binding = holder.binding;
        ((AppCompatTextView) binding.txtMyBidGameResultTitle).setText(temp.getName());
        // Placeholder shown when no market result is available
        try {
            // Only element 0 is shown, so a row whose results are [r1, r2] displays r1's result
            // string; an empty list takes the else branch, and an index failure is caught and gets
            // the same placeholder.
            if (!temp.getMarketResult().isEmpty()) {
                ((AppCompatTextView) binding.txtMyBidGameResultDesc)
                        .setText(((BidGameResultsResponse.Data.MarketResult) temp.getMarketResult().get(0))
                        .getResultString());
            } else {
                ((AppCompatTextView) binding.txtMyBidGameResultDesc).setText("***-**-***");
            }
        } catch (IndexOutOfBoundsException e) {
            ((AppCompatTextView) binding.txtMyBidGameResultDesc).setText("***-**-***");
        }
    }


    @Override
    public final int getItemCount() {
        // The row count equals the size of marketList, so an empty list shows nothing.
        return marketList.size();
    }
}
