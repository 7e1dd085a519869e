/*
 * Holds a BidHistoryBinding for one bid row plus the adapter that created it, so binding code can
 * reach that adapter's marketList through the holder.
 */
package app.bid.adapter;

import recycler.BaseViewHolder;

import databinding.BidHistoryBinding;

public final class BidHistoryViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final BidHistoryAdapter adapter;
    public final BidHistoryBinding binding;

    public BidHistoryViewHolder(BidHistoryAdapter adapter, BidHistoryBinding itemView) {
        super(itemView.root);
        this.adapter = adapter;
        this.binding = itemView;
    }
}
