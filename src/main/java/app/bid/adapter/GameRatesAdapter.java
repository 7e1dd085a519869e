package app.bid.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.google.android.gms.internal.measurement.u4_2;

import d2.e1_2;
import d2.g0_2;

import java.util.ArrayList;
import java.util.List;

import app.intrinsics.s0_2;
import app.intrinsics.x1_2;

/**
 * Shows each string in the list as the text of one card. Rows have no click handling.
 */
public final class GameRatesAdapter extends g0_2 {
    public final List items;

    /**
     * The list is kept by reference and not checked here, so a null list fails on the first a()
     * call.
     */
    public GameRatesAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void e(e1_2 holder, int i) {
        // Items must be Strings; anything else throws ClassCastException here.
        String str = (String) this.items.get(i);
        s0_2.l(str, "value");
        ((AppCompatTextView) ((GameRateViewHolder) holder).binding.m).setText(str);
    }

    @Override
    public final e1_2 f(RecyclerView parent, int i) {
        s0_2.l(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_rates_details, parent, false);
        int i2 = R.id.txtGameRateDetails;
        AppCompatTextView appCompatTextView = (AppCompatTextView) x1_2.m(inflate, R.id.txtGameRateDetails);
        if (appCompatTextView != null) {
            u4_2 binding = new u4_2((CardView) inflate, 22, appCompatTextView);
            return new GameRateViewHolder(binding);
        }
        // Reached only when txtGameRateDetails is missing from the inflated layout.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
