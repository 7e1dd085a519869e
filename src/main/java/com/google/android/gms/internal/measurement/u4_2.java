package com.google.android.gms.internal.measurement;

import android.view.View;

/**
 * A view binding of a row layout with one bound child, under the name the app's code uses
 * (MarketFilterAdapter / ItemViewHolder: item_filter_market_list, type 21, child chkMarketName).
 * l is the root, m the child, w() returns the root; the type tells the layouts apart.
 */
public final class u4_2 {
    public final View l;
    public final int type;
    public final View m;

    public u4_2(View root, int type, View child) {
        this.l = root;
        this.type = type;
        this.m = child;
    }

    public final View w() {
        return this.l;
    }
}
