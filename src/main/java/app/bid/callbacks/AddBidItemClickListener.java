/*
 * Handles a tap on one row of the add bid screen's popup list. It takes the numeric option for
 * that row, stores it and the row's text on AddBidFragment, closes the popup and shows the text in
 * the input field. The mode picks which fragment list supplies the option, and both branches then
 * run the same steps.
 */
package app.bid.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.bidmanagement.fragments.AddBidFragment;

import java.util.ArrayList;
import java.util.List;

import app.bid.adapter.OnItemActionListener;
import app.intrinsics.KotlinHelpers;
import app.util2.AppUtils;

public final class AddBidItemClickListener implements OnItemActionListener {
    /**
     * 0 reads the option from fragment.allOptions; any other value reads it from
     * fragment.selectedOptions.
     */
    public final int mode;
    public final AppCompatEditText input;
    public final AddBidFragment fragment;
    /**
     * Display texts for the rows. Index i must be valid both here and in whichever options list
     * mode selects, because both lists are read with the same index.
     */
    public final List items;

    public AddBidItemClickListener(AppCompatEditText input, AddBidFragment fragment, List items, int mode) {
        this.mode = mode;
        this.input = input;
        this.fragment = fragment;
        this.items = items;
    }

    public final void onItemClick(View view, int i) {
        List items = this.items;
        AddBidFragment fragment = this.fragment;
        AppCompatEditText input = this.input;
        switch (mode) {
            case 0:
                KotlinHelpers.assertParamNotNull(view, "view");
                input.clearFocus();
                Object str = fragment.allOptions.get(i);
                KotlinHelpers.assertNotNullLabeled(str, "get(...)");
                // The option entry must be a decimal integer string, for example "12" becomes 12;
                // any other text makes parseInt throw NumberFormatException.
                fragment.selectedIndex = Integer.parseInt((String) str);
                fragment.lastInput = (String) items.get(i);
                fragment.dismissPopup();
                // lastInput is assigned before the popup closes and the field is filled, so the
                // text shown and the value logged are the same string.
                input.setText(fragment.lastInput);
                AppUtils.logButtonClick(fragment.TAG, fragment.lastInput);
                return;
            default:
                KotlinHelpers.assertParamNotNull(view, "view");
                input.clearFocus();
                Object str2 = fragment.selectedOptions.get(i);
                KotlinHelpers.assertNotNullLabeled(str2, "get(...)");
                fragment.selectedIndex = Integer.parseInt((String) str2);
                fragment.lastInput = (String) items.get(i);
                fragment.dismissPopup();
                input.setText(fragment.lastInput);
                AppUtils.logButtonClick(fragment.TAG, fragment.lastInput);
                return;
        }
    }
}
