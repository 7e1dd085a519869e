/*
 * Radio-group listener for the add-bid screen; on each checked change it only reads
 * AddBidFragment.defaultMode into a local and changes no state.
 */
package app.bid.callbacks;

import android.widget.RadioGroup;

import com.example.bidmanagement.fragments.AddBidFragment;

public final class AddBidCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int defaultMode = AddBidFragment.defaultMode;
    }
}
