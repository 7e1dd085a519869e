/*
 * Back handler that reads the fragment's isPaymentSuccessful field on every press, so it follows
 * changes to the flag without being registered again.
 */
package com.example.bidmanagement.fragments;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Back handling of the add-fund screen (ported from the app case of the decompiled back
 * dispatcher): back presses are ignored while isPaymentSuccessful is true; otherwise the screen is
 * popped.
 */
public final class AddFundBackCallback extends OnBackPressedCallback {
    private final AddFundFragment fragment;

    public AddFundBackCallback(AddFundFragment fragment) {
        // Enabled from the start and never disabled here, so a press while the flag is true is
        // consumed and nothing happens.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (!fragment.isPaymentSuccessful) {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
