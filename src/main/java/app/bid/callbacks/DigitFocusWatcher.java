/*
 * Moves keyboard focus along the add bid form's inputs as the user types, with the mode choosing
 * the fields and the trigger. Modes 0 and 2 move when a single character is inserted: mode 0 from
 * firstDigitInput to secondDigitInput, and mode 2 from numberInput to nextInput. Mode 1 moves from
 * secondDigitInput to nextInput when that text holds exactly one character. Mode 3 and any
 * unlisted value move from numberInput to nextInput at ten characters. Every move clears focus on
 * the source field, makes the target focusable in touch mode and then requests focus on it.
 */
package app.bid.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.AddBidContentBinding;
import app.databinding.RegisterBinding;
import app.intrinsics.KotlinHelpers;

public final class DigitFocusWatcher implements TextWatcher {
    /**
     * Modes 1, 3 and others act in afterTextChanged, after the edit; modes 0 and 2 act in
     * onTextChanged, during it.
     */
    public final int mode;
    public final RegisterBinding holder;

    public DigitFocusWatcher(RegisterBinding holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    /**
     * Wraps the fragment binding in a RegisterBinding so that both constructors share one holder
     * type. holder.binding is cast to AddBidContentBinding wherever focus moves, so the wrapped
     * binding must be of that type at runtime.
     */
    public DigitFocusWatcher(com.dp777.live.databinding.FragmentAddBidBinding binding, int mode) {
        this(new RegisterBinding(binding), mode);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                return;
            case 1:
                KotlinHelpers.assertParamNotNull(editable, "s");
                // This uses the whole text length, so the move fires when the field goes from
                // empty to one character and also when deleting back down to one.
                if (editable.length() == 1) {
                    ((AddBidContentBinding) this.holder.binding).secondDigitInput.clearFocus();
                    AddBidContentBinding addBidContentBinding = (AddBidContentBinding) this.holder.binding;
                    addBidContentBinding.nextInput.setFocusableInTouchMode(true);
                    addBidContentBinding.nextInput.requestFocus();
                    return;
                }
                return;
            case 3:
                KotlinHelpers.assertParamNotNull(editable, "s");
                // The move fires only at exactly ten characters; pasting past ten in one edit
                // leaves the length above 10, and focus stays put.
                if (editable.length() == 10) {
                    ((AddBidContentBinding) this.holder.binding).numberInput.clearFocus();
                    AddBidContentBinding addBidContentBinding = (AddBidContentBinding) this.holder.binding;
                    // A view that is not focusable in touch mode refuses requestFocus while the
                    // user is touching the screen, so this line must come first.
                    addBidContentBinding.nextInput.setFocusableInTouchMode(true);
                    addBidContentBinding.nextInput.requestFocus();
                    return;
                }
                return;
            case 2:
                return;
            default:
                KotlinHelpers.assertParamNotNull(editable, "s");
                if (editable.length() == 10) {
                    ((AddBidContentBinding) this.holder.binding).numberInput.clearFocus();
                    AddBidContentBinding addBidContentBinding = (AddBidContentBinding) this.holder.binding;
                    addBidContentBinding.nextInput.setFocusableInTouchMode(true);
                    addBidContentBinding.nextInput.requestFocus();
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i8, int i10) {
        switch (mode) {
            case 0:
                return;
            case 1:
                // beforeTextChanged only checks that the text is non-null; no mode moves focus
                // before an edit.
                KotlinHelpers.assertParamNotNull(charSequence, "s");
                return;
            case 3:
                KotlinHelpers.assertParamNotNull(charSequence, "s");
                return;
            case 2:
                return;
            default:
                KotlinHelpers.assertParamNotNull(charSequence, "s");
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i8, int i10) {
        switch (mode) {
            case 0:
                // i10 is the count of characters just inserted. This fires on a one-character
                // insertion but not on a deletion, where the count is 0, and not on a paste of two
                // or more characters.
                if (i10 == 1) {
                    ((AddBidContentBinding) this.holder.binding).firstDigitInput.clearFocus();
                    AddBidContentBinding addBidContentBinding = (AddBidContentBinding) this.holder.binding;
                    addBidContentBinding.secondDigitInput.setFocusableInTouchMode(true);
                    addBidContentBinding.secondDigitInput.requestFocus();
                    return;
                }
                return;
            case 1:
                KotlinHelpers.assertParamNotNull(charSequence, "s");
                return;
            case 2:
                // Same trigger as mode 0 but for numberInput, so numberInput hands focus over
                // after its first typed character; mode 3 instead waits for ten characters in
                // afterTextChanged.
                if (i10 == 1) {
                    ((AddBidContentBinding) this.holder.binding).numberInput.clearFocus();
                    AddBidContentBinding addBidContentBinding = (AddBidContentBinding) this.holder.binding;
                    addBidContentBinding.nextInput.setFocusableInTouchMode(true);
                    addBidContentBinding.nextInput.requestFocus();
                    return;
                }
                return;
            case 3:
                KotlinHelpers.assertParamNotNull(charSequence, "s");
                return;
            default:
                KotlinHelpers.assertParamNotNull(charSequence, "s");
                return;
        }
    }
}
