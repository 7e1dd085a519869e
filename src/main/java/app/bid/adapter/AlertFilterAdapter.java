/*
 * Shows a list of suggestion strings in a RecyclerView, with one alert_filter_item row per entry
 * and the row count read from suggestions. Callers replace suggestions and then call refresh to
 * redraw every row, or call selectionHolder.select to redraw a single row.
 */
package app.bid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;

import app.intrinsics.KotlinHelpers;
import recycler.AdapterBase;
import recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class AlertFilterAdapter extends AdapterBase {

    public OnItemActionListener listener;

    public List<String> suggestions = new ArrayList<>();

    public AlertFilterAdapter(Context context) {
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView p0, int viewType) {
        KotlinHelpers.assertParamNotNull(p0, "p0");
        View inflate = LayoutInflater.from(p0.getContext()).inflate(R.layout.alert_filter_item, p0, false);
        KotlinHelpers.assertNotNull(inflate);
        // The holder also receives this adapter, which it passes on to the row's click handler.
        return new SuggestionViewHolder(this, inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
        // position must lie within suggestions; if the list shrinks without a refresh, get throws
        // for rows the view still expects.
        String suggestion = this.suggestions.get(position).toString();
        suggestionViewHolder.suggestionText.setText(suggestion);
    }

    @Override
    public int getItemCount() {
        return this.suggestions.size();
    }

    /** Redraws every suggestion after suggestions was replaced. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Marks the selected suggestion: select(i) redraws row i. */
    public final SelectionHolder selectionHolder = new SelectionHolder();

    public final class SelectionHolder {
        public final void select(int position) {
            notifyItemChanged(position);
        }
    }

}
