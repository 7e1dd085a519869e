/*
 * Back handler for the bank-details form that acts on every press from construction on: it writes
 * a static flag, then pops through the fragment's navController field.
 */
package com.example.bidmanagement.fragments;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of the add-bank form (ported from the app case of the decompiled back dispatcher):
 * marks the details as changed, so the bank list screen restores the host chrome, and pops the form.
 */
public final class AddOrChangeBankBackCallback extends OnBackPressedCallback {
    private final AddOrChangeBankDetailsFragment fragment;

    public AddOrChangeBankBackCallback(AddOrChangeBankDetailsFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // The flag is set before popping, so it already reads true when the previous screen comes
        // back.
        AddOrChangeBankDetailsFragment.isDetailsChanged = true;
        fragment.navController.popBackStack();
    }
}
