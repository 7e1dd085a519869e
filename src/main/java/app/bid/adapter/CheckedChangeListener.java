package app.bid.adapter;

import android.widget.CompoundButton;

import com.example.bidmanagement.api.response.MarketListResponse;
import com.example.bidmanagement.fragments.MyBidHistoryFragment;
import com.google.android.material.chip.Chip;

import app.intrinsics.KotlinHelpers;
import strings.StringUtils;

/**
 * Check-change listener whose variant chooses between updating the selected market ids from a
 * market row and forwarding to a Chip's own listener.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final Object target;

    public CheckedChangeListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /** Whether the comma-separated ids hold id as a whole entry (with "12" held, 1 is not). */
    static boolean hasId(String ids, String id) {
        return ("," + ids + ",").contains("," + id + ",");
    }

    private static String removeId(String ids, String id) {
        StringBuilder sb = new StringBuilder();
        String sep = "";
        for (String part : ids.split(",")) {
            if (!part.equals(id)) {
                sb.append(sep).append(part);
                sep = ",";
            }
        }
        return sb.toString();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0: {
                MarketListResponse.Data data = (MarketListResponse.Data) target;
                KotlinHelpers.assertParamNotNull(data, "$this_with");
                // keeps the comma-separated list of selected market ids in sync with the check state
                String marketIds = String.valueOf(data.getId());
                if (isChecked) {
                    // Matches whole ids only, so with "12" selected, checking 1 still adds it.
                    if (hasId(MyBidHistoryFragment.selectedMarketIds, marketIds)) {
                        return;
                    }
                    if (MyBidHistoryFragment.selectedMarketIds.length() != 0) {
                        marketIds = MyBidHistoryFragment.selectedMarketIds + "," + marketIds;
                    }
                } else {
                    // Removes only entries equal to the id.
                    // Unchecking 7 from "3,7,12" gives "3,12"; longer ids that contain it are kept.
                    marketIds = removeId(MyBidHistoryFragment.selectedMarketIds, marketIds);
                }
                KotlinHelpers.assertParamNotNull(marketIds, "<set-?>");
                MyBidHistoryFragment.selectedMarketIds = marketIds;
                return;
            }
            default: {
                Chip chip = (Chip) target;
                // Material keeps the chip's own listener private; there is none to forward to here.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
        }
    }
}
