/*
 * Wraps the add-bid fragment's generated binding under the names callers use. Several names are
 * aliases: binding and addBidContent are one wrapper object, and bidAmountText and amountText are
 * one view. Writing through either alias changes the same thing.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp777.live.databinding.FragmentAddBidBinding;

/**
 * The add-bid screen's binding (layout fragment_add_bid, generated binding FragmentAddBidBinding)
 * under the names its Java callbacks read.
 */
public final class RegisterBinding {
    public final FragmentAddBidBinding fragmentBinding;
    /** The included input block (singleDigitLayout). */
    public final AddBidContentBinding binding;
    /** The same input block. */
    public final AddBidContentBinding addBidContent;
    /** The number of bids (textviewTotalBid). */
    public final AppCompatTextView totalBidText;
    /** The sum of the points (textviewTotalPoints). */
    public final AppCompatTextView bidAmountText;
    /** The sum of the points (textviewTotalPoints). */
    public final AppCompatTextView amountText;

    public RegisterBinding(FragmentAddBidBinding fragmentBinding) {
        this.fragmentBinding = fragmentBinding;
        // Built once and shared, so both input-block fields see the same views.
        this.binding = new AddBidContentBinding(fragmentBinding.singleDigitLayout);
        this.addBidContent = this.binding;
        this.totalBidText = fragmentBinding.textviewTotalBid;
        this.bidAmountText = fragmentBinding.textviewTotalPoints;
        this.amountText = fragmentBinding.textviewTotalPoints;
    }
}
