package app.bid.callbacks;

import android.view.View;

import com.example.bidmanagement.fragments.HomeFragment;

/**
 * Clicking does nothing beyond reading HomeFragment's static tab value.
 */
public final class HomeClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only reads HomeFragment's static tab state; the click has no other effect.
        int currentTab = HomeFragment.defaultTab;
    }
}
