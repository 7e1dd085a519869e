/*
 * Text watcher whose only action is in onTextChanged: for kind 3 it runs the mobile-number check
 * when the text is exactly 10 characters long. Other kinds do nothing here.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.bidmanagement.activity.RegisterNewActivity;

import app.auth.callbacks.ActionClickListener;

/**
 * Text watcher on an input field; the kind picks the owner and the behaviour. Kind 3
 * (RegisterNewActivity, mobile number): at 10 characters the number is checked as if "Next" had
 * been pressed. Kind 4 (MpinFragment, OTP field) belongs to that screen.
 */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public InputTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires whenever an edit leaves exactly 10 characters, so a paste or a deletion from 11 to
        // 10 triggers it again. The owner must be a RegisterNewActivity or the cast throws, and
        // the click receives a null view.
        if (kind == 3 && s != null && s.length() == 10) {
            new ActionClickListener(3, (RegisterNewActivity) owner).onClick(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
