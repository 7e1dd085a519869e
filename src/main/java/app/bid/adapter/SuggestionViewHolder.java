/*
 * Holds one suggestion row: it finds the row's text view once and makes the whole row layout
 * clickable. Taps go through a ClickHandler built from the owning AlertFilterAdapter, the code 3
 * and this holder.
 */
package app.bid.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dp777.live.R;

import app.auth.callbacks.ClickHandler;
import app.intrinsics.KotlinHelpers;
import recycler.BaseViewHolder;

public final class SuggestionViewHolder extends BaseViewHolder {

    public static final int FLAGS;

    public final TextView suggestionText;

    static {
        FLAGS = 0;
    }

    public SuggestionViewHolder(AlertFilterAdapter alertFilterAdapter, View view) {
        super(view);
        // Both lookups run once per holder, so binding a row only has to set its text.
        View findViewById = view.findViewById(R.id.txtSuggestionItem);
        KotlinHelpers.assertNotNullLabeled(findViewById, "findViewById(...)");
        this.suggestionText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.alert_filter_item_layout);
        KotlinHelpers.assertNotNullLabeled(findViewById2, "findViewById(...)");
        ((ConstraintLayout) findViewById2).setOnClickListener(new ClickHandler(alertFilterAdapter, 3, this));
    }
}
