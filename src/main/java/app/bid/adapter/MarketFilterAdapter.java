/*
 * Lists markets as checkboxes for filtering bid history. Rows come from the public items list,
 * which starts empty, and each bind reads MyBidHistoryFragment.selectedMarketIds to decide the
 * checked state, then attaches a CheckedChangeListener for that market and a ClickHandler on the
 * whole row. The fragment passed in is kept as the bid history listener.
 */
package app.bid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.response.MarketListResponse;
import com.example.bidmanagement.fragments.MyBidHistoryFragment;
import com.dp777.live.databinding.ItemFilterMarketListBinding;

import recycler.AdapterBase;
import recycler.BaseViewHolder;

import java.util.ArrayList;

import listener.BidHistoryListener;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;

public class MarketFilterAdapter extends AdapterBase {
    public final ArrayList items;
    public final BidHistoryListener bidHistoryListener;

    public MarketFilterAdapter(Context ctx, MyBidHistoryFragment bidHistoryListener) {
        this.bidHistoryListener = bidHistoryListener;
        // Starts empty; getItemCount returns 0 until entries are added to this list.
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        MarketListResponse.Data data = (MarketListResponse.Data) this.items.get(i);
        // The checkbox shows the market name. It is checked when the market id is one of the ids in
        // the static MyBidHistoryFragment.selectedMarketIds, so a row's state depends on that shared
        // filter.
        ItemFilterMarketListBinding binding = itemViewHolder.binding;
        binding.chkMarketName.setText(data.getName());
        // The old listener is removed first because a recycled checkbox still carries the listener
        // of the row it showed before; setting the checked state with it attached would report a
        // change for that other market.
        binding.chkMarketName.setOnCheckedChangeListener(null);
        binding.chkMarketName.setChecked(CheckedChangeListener.hasId(MyBidHistoryFragment.selectedMarketIds, String.valueOf(data.getId())));
        binding.chkMarketName.setOnCheckedChangeListener(new CheckedChangeListener(0, data));
        // The row click is wired separately from the checkbox, built from this adapter, the market
        // data and the bound position.
        ClickHandler itemClickHandler = new ClickHandler(this, data, i, 2);
        holder.itemView.setOnClickListener(itemClickHandler);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        KotlinHelpers.assertParamNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_market_list, parent, false);
        // i holds the id of the view being looked up, used to name it in the exception.
        int i = R.id.chkMarketName;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.chkMarketName);
        if (appCompatCheckBox != null) {
            ItemFilterMarketListBinding binding = new ItemFilterMarketListBinding((LinearLayoutCompat) inflate, appCompatCheckBox);
            return new ItemViewHolder(binding);
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
