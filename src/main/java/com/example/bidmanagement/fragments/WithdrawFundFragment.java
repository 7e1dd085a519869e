/*
 * Runs the wallet withdrawal screen. onCreateView builds a binding from the layout's required
 * child views. onViewCreated shows the contact number read from the decoded contact JSON, the
 * decrypted stored mobile number and the wallet amount. It then registers a WithdrawReceiver for a
 * single withdraw action by writing straight into BroadcastRegistry's receivers and actions maps,
 * attaches click and layout listeners, starts a lifecycle-scoped WithdrawFundCollector and shows a
 * withdrawal-rules dialog. onDestroy shows the coordinator layout again unless
 * AddFundFragment.isTransactionPending is set, in which case it only clears that flag. It then
 * removes the receiver's entries from the same maps. Registration and removal both hold the lock
 * on registry.receivers, and each must update the per-receiver list and every per-action list
 * together.
 */
package com.example.bidmanagement.fragments;

import app.auth.callbacks.DismissDialogClickListener;
import app.bid.callbacks.ActivityUtils;
import app.bid.callbacks.FundScrollLayoutListener;
import app.bid.callbacks.WithdrawFundClickListener;
import app.bid.callbacks.WithdrawFundCollector;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.Html;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dp777.live.R;
import com.example.bidmanagement.viewmodel.WithdrawFundViewModel;

import receivers.WithdrawReceiver;

import com.dp777.live.databinding.FragmentWithdrawFundBinding;

import prefs.PreferenceStore;

import app.util.ResultUtils;

import coroutines.ContextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import broadcast.BroadcastRegistry;
import broadcast.ReceiverEntry;

import ui.WindowUtils;

public final class WithdrawFundFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only in onCreateView once every required view is found; each use checks it for null
     * first.
     */
    public FragmentWithdrawFundBinding binding;

    /**
     * A non-null value doubles as the marker that registration already happened for this fragment
     * instance.
     */
    public BroadcastReceiver withdrawReceiver;

    public WithdrawFundViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_withdraw_fund, container, false);
        // missingId follows the lookup in progress, so on the first null it names that view in the
        // exception below.
        int missingId = R.id.btnSendRequest;

        AppCompatButton btnSendRequest = (AppCompatButton) PhoneNumberNormalizer.findChildViewById(view, R.id.btnSendRequest);
        if (btnSendRequest != null) {
            missingId = R.id.dummyView;
            View dummyView = PhoneNumberNormalizer.findChildViewById(view, R.id.dummyView);
            if (dummyView != null) {
                missingId = R.id.edtWalletWithdrawAmt;
                AppCompatEditText edtWalletWithdrawAmt = (AppCompatEditText) PhoneNumberNormalizer.findChildViewById(view, R.id.edtWalletWithdrawAmt);
                if (edtWalletWithdrawAmt != null) {
                    missingId = R.id.imgUser;
                    AppCompatImageView imgUser = (AppCompatImageView) PhoneNumberNormalizer.findChildViewById(view, R.id.imgUser);
                    if (imgUser != null) {
                        missingId = R.id.imgWhatsapp;
                        AppCompatImageView imgWhatsapp = (AppCompatImageView) PhoneNumberNormalizer.findChildViewById(view, R.id.imgWhatsapp);
                        if (imgWhatsapp != null) {
                            missingId = R.id.llTop;
                            LinearLayoutCompat llTop = (LinearLayoutCompat) PhoneNumberNormalizer.findChildViewById(view, R.id.llTop);
                            if (llTop != null) {
                                // root is cast before the scrollView lookup and is passed to the
                                // binding twice, once as the root and once as rootLayout.
                                RelativeLayout root = (RelativeLayout) view;
                                missingId = R.id.scrollView;
                                NestedScrollView scrollView = (NestedScrollView) PhoneNumberNormalizer.findChildViewById(view, R.id.scrollView);
                                if (scrollView != null) {
                                    missingId = R.id.txtMobileNumber;
                                    AppCompatTextView txtMobileNumber = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtMobileNumber);
                                    if (txtMobileNumber != null) {
                                        missingId = R.id.txtUserName;
                                        AppCompatTextView txtUserName = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtUserName);
                                        if (txtUserName != null) {
                                            missingId = R.id.txtWalletAmount;
                                            AppCompatTextView txtWalletAmount = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtWalletAmount);
                                            if (txtWalletAmount != null) {
                                                missingId = R.id.txtWhatsappNumber;
                                                AppCompatTextView txtWhatsappNumber = (AppCompatTextView) PhoneNumberNormalizer.findChildViewById(view, R.id.txtWhatsappNumber);
                                                if (txtWhatsappNumber != null) {
                                                    this.binding =
                                                            new FragmentWithdrawFundBinding(root, root, scrollView, llTop, imgUser, txtUserName, txtMobileNumber, txtWalletAmount, imgWhatsapp, txtWhatsappNumber, edtWalletWithdrawAmt, btnSendRequest, dummyView);
                                                    KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
                                                    return root;

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if every view up to txtUserName is found but txtWalletAmount is missing,
        // missingId is R.id.txtWalletAmount and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.logButtonClick("WithdrawFundFragment", "onDestroy");
        if (AddFundFragment.isTransactionPending) {
            AddFundFragment.isTransactionPending = false;
        } else {
            setToolbarHidden(false);
        }

        // Unregistration mirrors the registration in onViewCreated and runs under the same lock on
        // registry.receivers.
        BroadcastRegistry broadcastRegistry = BroadcastRegistry.getInstance(this.requireContext());
        BroadcastReceiver receiver = this.withdrawReceiver;
        if (receiver != null) {
            BroadcastRegistry registry = broadcastRegistry;
            BroadcastReceiver targetReceiver = receiver;
            synchronized (broadcastRegistry.receivers) {
                // Removing the receiver's key returns all entries registered for it, or null if
                // there are none.
                ArrayList entries = (ArrayList) registry.receivers.remove(targetReceiver);
                if (entries != null) {
                    // Both loops run from the end, so remove(k) never shifts an index that has not
                    // been visited yet.
                    for (int i = entries.size() - 1; i >= 0; --i) {
                        ReceiverEntry entry = (ReceiverEntry) entries.get(i);
                        entry.dead = true;

                        String action;
                        ArrayList actionEntries;
                        for (int j = 0; j < entry.filter.countActions(); ++j) {
                            action = entry.filter.getAction(j);
                            actionEntries = (ArrayList) registry.actions.get(action);
                            if (actionEntries != null) {
                                for (int k = actionEntries.size() - 1; k >= 0; --k) {
                                    ReceiverEntry candidate = (ReceiverEntry) actionEntries.get(k);
                                    // Matching is by identity with the receiver, so only this
                                    // fragment's entries leave each action list.
                                    if (candidate.receiver == targetReceiver) {
                                        candidate.dead = true;
                                        actionEntries.remove(k);
                                    }
                                }

                                // An action whose list is now empty is dropped from the actions
                                // map.
                                if (actionEntries.size() <= 0) {
                                    registry.actions.remove(action);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only if onDestroy runs without onViewCreated having created the receiver.
            KotlinHelpers.throwUninitialized("broadcastReceiver");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(view, "view");
        AppUtils.logButtonClick("WithdrawFundFragment", "");
        viewModel = (WithdrawFundViewModel) new ViewModelProvider(requireActivity()).get(WithdrawFundViewModel.class);
        // Hides the coordinator layout while this screen is shown; onDestroy may show it again.
        setToolbarHidden(true);

        String contactInfo = AppUtils.contactInfo;
        // The stored contact string is decoded before parsing. A JSONException is rethrown
        // unchecked through sneakyThrow, so a malformed value makes view setup fail.
        String contactJson = ResultUtils.decode(contactInfo);
        JSONObject contact;
        try {
            contact = new JSONObject(contactJson);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        FragmentWithdrawFundBinding currentBinding = binding;
        if (currentBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }

        ((AppCompatTextView) currentBinding.txtWhatsappNumber).setText(contact.optString("wap"));
        // The contact number comes from the "wap" field; optString gives an empty string when the
        // field is missing.
        currentBinding = binding;
        if (currentBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }

        TextView mobileNumberView = (AppCompatTextView) currentBinding.txtMobileNumber;
        ActivityUtils.init(requireContext());
        String phoneNumber = PreferenceStore.getString("mobileNumber");
        KotlinHelpers.assertNotNull(phoneNumber);
        // The mobile number is read from the preference store after ActivityUtils.init, is
        // asserted non-null, and is shown decrypted.
        mobileNumberView.setText(PhoneNumberNormalizer.decrypt(phoneNumber));

        currentBinding = binding;
        if (currentBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }

        ((AppCompatTextView) currentBinding.txtWalletAmount).setText("\u20b9" + AppUtils.scale);
        // Only the first call for this instance creates and registers the receiver. Later calls
        // skip registration, so the same receiver never gets a second entry.
        boolean alreadyRegistered = withdrawReceiver != null;
        if (!alreadyRegistered) {
            withdrawReceiver = new WithdrawReceiver(3, this);
        }
        BroadcastRegistry broadcastRegistry = BroadcastRegistry.getInstance(requireContext());
        BroadcastReceiver receiver = this.withdrawReceiver;

        if (receiver != null) {

            // A filter with one action, so registration adds the entry to exactly one action list.
            IntentFilter filter = new IntentFilter("com.dp777.withdraw");
            BroadcastRegistry registry = broadcastRegistry;
            BroadcastReceiver targetReceiver = receiver;
            IntentFilter targetFilter = filter;

            // Registration holds the receivers lock and adds the entry to both the per-receiver
            // list and the per-action lists, which unregistration in onDestroy expects to find.
            if (!alreadyRegistered) synchronized (broadcastRegistry.receivers) {
                // On a first registration this leaves the receivers map holding receiver to
                // [entry], and the actions map holding the action to a list that ends with entry.
                // Each list is created with capacity 1 only when absent.
                ReceiverEntry entry = new ReceiverEntry(receiver, filter);
                ArrayList entries = (ArrayList) registry.receivers.get(targetReceiver);
                if (entries == null) {
                    entries = new ArrayList(1);
                    registry.receivers.put(targetReceiver, entries);
                }

                entries.add(entry);

                for (int i = 0; i < targetFilter.countActions(); ++i) {
                    String action = targetFilter.getAction(i);
                    ArrayList actionEntries = (ArrayList) registry.actions.get(action);
                    if (actionEntries == null) {
                        actionEntries = new ArrayList(1);
                        registry.actions.put(action, actionEntries);
                    }

                    actionEntries.add(entry);
                }
            }

            // The click listeners share one class, told apart by the index: 0 for the number text,
            // 1 for its icon and 2 for the send button.
            currentBinding = binding;
            if (currentBinding == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatTextView) currentBinding.txtWhatsappNumber).setOnClickListener(new WithdrawFundClickListener(this, 0));
            currentBinding = binding;
            if (currentBinding == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatImageView) currentBinding.imgWhatsapp).setOnClickListener(new WithdrawFundClickListener(this, 1));
            currentBinding = binding;
            if (currentBinding == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }

            ((RelativeLayout) currentBinding.rootLayout).getViewTreeObserver().addOnGlobalLayoutListener(new FundScrollLayoutListener(1, this));
            currentBinding = binding;
            if (currentBinding == null) {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }

            ((AppCompatButton) currentBinding.btnSendRequest).setOnClickListener(new WithdrawFundClickListener(this, 2));
            ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new WithdrawFundCollector(this, null), 3);
            // The rules dialog is built and shown only while the fragment has an activity.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.custom_dialog_withdraw_rules);
                View btnOk = (AppCompatButton) dialog.findViewById(R.id.btnOk);
                AppCompatTextView txtTitle = (AppCompatTextView) dialog.findViewById(R.id.txtTitle);
                AppCompatTextView textView = txtTitle;
                if (txtTitle != null) {
                    // The title text is set, but the title view is then set to GONE (8) on the
                    // next line.
                    textView.setText(this.getString(R.string.terms_and_conditions));
                }

                txtTitle.setVisibility(8);
                View textView2 = dialog.findViewById(R.id.textView);
                KotlinHelpers.assertNotNullLabeled(textView2, "findViewById(...)");
                ((TextView) textView2).setText(Html.fromHtml(AppUtils.withdrawRules, 63));
                if (btnOk != null) {
                    // The OK button's listener is given the dialog to dismiss.
                    btnOk.setOnClickListener(new DismissDialogClickListener(dialog, 4));
                }

                Window window = dialog.getWindow();
                if (window != null) {
                    Window window2 = window;
                    WindowUtils.applyBackgroundColor(0, window2);
                }

                dialog.show();
            }

        } else {
            KotlinHelpers.throwUninitialized("broadcastReceiver");
            throw null;
        }
    }

    /**
     * Unlike the passbook screen, this changes only the coordinator layout: GONE (8) when hidden
     * is true and VISIBLE (0) when false. It does nothing if there is no activity or no such view.
     */
    public void setToolbarHidden(boolean hidden) {
        CoordinatorLayout coordinateLayout;
        if (hidden) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                coordinateLayout = (CoordinatorLayout) activity.findViewById(R.id.coordinateLayout);
            } else {
                coordinateLayout = null;
            }

            if (coordinateLayout == null) {
                return;
            }

            int visibility = 8;
            coordinateLayout.setVisibility(visibility);
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                coordinateLayout = (CoordinatorLayout) activity.findViewById(R.id.coordinateLayout);
            } else {
                coordinateLayout = null;
            }

            if (coordinateLayout == null) {
                return;
            }

            int visibility = 0;
            coordinateLayout.setVisibility(visibility);
        }

    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e) so
        // the compiler treats that branch as ending.
        throw (T) thrown;
    }

}
