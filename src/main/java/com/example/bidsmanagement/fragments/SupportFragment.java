/*
 * Inflates the support layout as this fragment's view, then, once the view exists, builds an
 * AlertDialog from a separate contact layout. It fills the dialog's two contact buttons from a
 * JSON string in AppConfig, wires four option buttons and two link buttons to listeners that
 * receive this fragment, and shows the dialog. The dialog lives in a field that getDialog reads,
 * so getDialog works only after M has assigned it. A JSONException from parsing leaves M
 * unchecked.
 */
package com.example.bidsmanagement.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.fragment.app.v_2;

import com.dp777.live.R;
import com.example.bidmanagement.viewmodel.HomeViewModel;

import config.AppConfig;

import listeners.SupportButtonListener;
import listeners.SupportLinkListener;

import org.json.JSONException;
import org.json.JSONObject;

import util.Checks;

/**
 * Shows the customer support dialog with the WhatsApp and Telegram contacts.
 */
public final class SupportFragment extends v_2 {
    
    public static final int $stable = 0;
    public final String tag = "SupportFragment";
    
    // Support dialog and view model
    public AlertDialog dialog;
    public HomeViewModel homeViewModel;

    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        BaseBundle args = this.p;
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup parent) {
        LayoutInflater binding = U;
        if (binding == null) {
            binding = G((Bundle) null);
            U = binding;
        }
        
        // Inflate the layout
        int layoutId = R.layout.fragment_support;
        // Passing false for attachToRoot uses the parent only for layout parameters and leaves
        // attaching the view to the caller.
        View v = binding.inflate(layoutId, parent, false);
        if (v == null) throw new NullPointerException("rootView");
        
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return (FrameLayout) v;
    }

    @Override
    public final void M(View view) {
        try {
            Dialog sharedDialog = AppConfig.sharedDialog;
            AppConfig.log(tag, "");
            d_2 viewModelProvider = new d_2(this.P());
            // The view model is looked up by its class through the provider built on the object P
            // returns.
            homeViewModel = (HomeViewModel) viewModelProvider.m(HomeViewModel.class);
            
            // Create the support dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this.n());
            LayoutInflater inflater = LayoutInflater.from(this.n());
            
            int dialogLayoutId = R.layout.dialog_customer_support;
            // With a null parent the root's layout parameters are dropped, and builder.setView
            // decides how the view is placed.
            View dialogView = inflater.inflate(dialogLayoutId, (ViewGroup) null);
            builder.setView(dialogView);
            AlertDialog createdDialog = builder.create();
            dialog = createdDialog;
            // The dialog field was assigned just above, so getDialog returns it here instead of
            // throwing.
            Window dialogWindow = this.getDialog().getWindow();
            if (dialogWindow != null) {
                // Setting a transparent window background leaves only what the inflated layout
                // itself draws visible.
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }

            // Initialize contact buttons
            int whatsappButtonId = R.id.btnWhatsupRedirect;
            TextView whatsappButton = (TextView) dialogView.findViewById(whatsappButtonId);
            
            int telegramButtonId = R.id.btnTelegramRedirect;
            TextView telegramButton = (TextView) dialogView.findViewById(telegramButtonId);
            
            // Parse support data
            String supportDataString = Checks.stringOf(AppConfig.supportContacts);
            // The constructor throws JSONException unless the string is a JSON object, and
            // optString returns an empty string for a missing key. For example, {"tel":"x"} leaves
            // the WhatsApp button's text empty.
            JSONObject someData = new JSONObject(supportDataString);
            whatsappButton.setText(someData.optString("wap"));
            telegramButton.setText(someData.optString("tel"));

            // Initialize the option buttons
            TextView btnDeposit = (TextView) dialogView.findViewById(R.id.btnDeposite);
            
            TextView btnWithdraw = (TextView) dialogView.findViewById(R.id.btnWithdraw);
            
            TextView btnOther = (TextView) dialogView.findViewById(R.id.btnOther);
            
            TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);

            // Set up click listeners
            btnDeposit.setOnClickListener(new SupportButtonListener(this, 0));
            btnWithdraw.setOnClickListener(new SupportButtonListener(this, 1));
            btnOther.setOnClickListener(new SupportButtonListener(this, 2));
            btnCancel.setOnClickListener(new SupportButtonListener(this, 3));
            // Each link listener gets the button whose text was just set from the JSON, plus 0 or
            // 1 to tell the two apart.
            whatsappButton.setOnClickListener(new SupportLinkListener(this, whatsappButton, 0));
            telegramButton.setOnClickListener(new SupportLinkListener(this, telegramButton, 1));
            this.getDialog().show();
        } catch (JSONException e) {
            // The type argument makes the checked exception pass as unchecked. The throw keyword
            // only satisfies flow rules, because sneakyThrow never returns.
            throw SupportFragment.<RuntimeException>sneakyThrow(e);
        }
    }

    public final AlertDialog getDialog() {
        AlertDialog current = dialog;
        if (current != null) {
            return current;
        } else {
            // The throw null after this call leaves the method no path that ends without returning
            // or throwing.
            Checks.throwUninitialized("dialog");
            throw null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so this cast never fails and the original exception
        // propagates unchanged.
        throw (T) thrown;
    }
}
