/*
 * Wraps the generated add-bid input binding and exposes five of its views under role names, so
 * callers reach them without the layout ids. Every field is read once in the constructor and never
 * changes.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The add-bid input block (layout add_bid_content, generated binding
 * com.dp777.live.databinding.AddBidContentBinding) under the names its Java callbacks read.
 */
public final class AddBidContentBinding {
    /**
     * The wrapped generated binding, kept for views not mapped below.
     */
    public final com.dp777.live.databinding.AddBidContentBinding content;
    /** The open digit or pana (edittextOpenDigit). */
    public final AppCompatEditText firstDigitInput;
    /** The close pana or digit (edittextClosePana). */
    public final AppCompatEditText secondDigitInput;
    /** The digit, jodi, pana or motor number (edittextSingleDigit). */
    public final AppCompatEditText numberInput;
    /** The points (edittextPoint). */
    public final AppCompatEditText nextInput;
    /** The OPEN/CLOSE session (edittextGameType). */
    public final AppCompatTextView bidTypeText;

    /**
     * The content must already be inflated, since each field copies a view reference out of it
     * here.
     */
    public AddBidContentBinding(com.dp777.live.databinding.AddBidContentBinding content) {
        this.content = content;
        this.firstDigitInput = content.edittextOpenDigit;
        this.secondDigitInput = content.edittextClosePana;
        this.numberInput = content.edittextSingleDigit;
        this.nextInput = content.edittextPoint;
        this.bidTypeText = content.edittextGameType;
    }
}
