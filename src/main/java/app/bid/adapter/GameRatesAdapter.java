/*
 * Shows a list of plain strings, one per card, each in the txtGameRateDetails text view.
 * onCreateViewHolder inflates and checks the row layout, and onBindViewHolder writes the string at
 * the given position.
 */
package app.bid.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.dp777.live.databinding.ItemGameRatesDetailsBinding;

import recycler.BaseViewHolder;
import recycler.AdapterBase;

import java.util.ArrayList;
import java.util.List;

import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;

public final class GameRatesAdapter extends AdapterBase {
    public final List items;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show once
     * the RecyclerView is told to refresh.
     */
    public GameRatesAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        // Each element must be a String; any other type fails this cast.
        String str = (String) this.items.get(i);
        KotlinHelpers.assertParamNotNull(str, "value");
        ((AppCompatTextView) ((GameRateViewHolder) holder).binding.txtGameRateDetails).setText(str);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int i) {
        KotlinHelpers.assertParamNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_rates_details, parent, false);
        // i2 holds the id being looked up so the exception below can name it.
        int i2 = R.id.txtGameRateDetails;
        AppCompatTextView appCompatTextView = (AppCompatTextView) PhoneNumberNormalizer.findViewByIdDeep(inflate, R.id.txtGameRateDetails);
        if (appCompatTextView != null) {
            ItemGameRatesDetailsBinding binding = new ItemGameRatesDetailsBinding((CardView) inflate, appCompatTextView);
            return new GameRateViewHolder(binding);
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
