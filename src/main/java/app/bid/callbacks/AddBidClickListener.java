/*
 * Handles two buttons on the add-bid screen, picked by the mode given at construction: mode 0
 * opens a dialog for choosing the game type, and any other mode opens a summary dialog before bids
 * are submitted. Both branches log the click, build a Dialog on the fragment's activity, fill it
 * from fragment fields and the binding, wire its buttons to further listeners that receive the
 * same dialog, style its window and show it. When the fragment has no activity, nothing is shown.
 */
package app.bid.callbacks;

import app.intrinsics.KotlinHelpers;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.fragments.AddBidFragment;

import java.util.ArrayList;

import app.bid.adapter.BidListAdapter;
import app.auth.callbacks.DismissDialogClickListener;
import app.databinding.RegisterBinding;
import ui.WindowUtils;
import app.util2.AppUtils;

public final class AddBidClickListener implements View.OnClickListener {
    public final AddBidFragment fragment;
    public final int mode;

    /**
     * mode picks the branch in onClick; only 0 is tested, so every other value gives the submit
     * summary.
     */
    public AddBidClickListener(AddBidFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AddBidFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int defaultMode = AddBidFragment.defaultMode;
                Dialog loaderDialog = AppUtils.loaderDialog;
                String selectLabel = fragment.getResources().getString(R.string.select_game_type);
                AppUtils.logButtonClick(fragment.TAG, selectLabel);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.custom_dialog_select_game_type);
                    View closeButton = (AppCompatImageView) dialog.findViewById(R.id.imgClose);
                    AppCompatTextView openGameText = (AppCompatTextView) dialog.findViewById(R.id.txtOpenGame);
                    AppCompatTextView closeGameText = (AppCompatTextView) dialog.findViewById(R.id.txtCloseGame);
                    View divider = dialog.findViewById(R.id.viewDivider);
                    // The status string decides which choices stay visible (0 is View.VISIBLE, 8
                    // is View.GONE). "Running now" is tested first, so a status that also contains
                    // "Running for Close" takes this branch. Here the open choice is left as the
                    // layout sets it, and the close choice and divider are shown.
                    if (fragment.gameStatus.contains("Running now")) {
                        if (closeGameText != null) {
                            closeGameText.setVisibility(0);
                        }
                        if (divider != null) {
                            divider.setVisibility(0);
                        }
                    } else if (fragment.gameStatus.contains("Running for Close")) {
                        if (openGameText != null) {
                            openGameText.setVisibility(8);
                        }
                        if (divider != null) {
                            divider.setVisibility(8);
                        }
                        if (closeGameText != null) {
                            closeGameText.setVisibility(0);
                        }
                    } else {
                        if (closeGameText != null) {
                            closeGameText.setVisibility(8);
                        }
                        if (divider != null) {
                            divider.setVisibility(8);
                        }
                    }
                    // Each view comes from findViewById on the dialog and may be null, so every
                    // listener is attached only after a null check.
                    if (closeButton != null) {
                        closeButton.setOnClickListener(new DismissDialogClickListener(dialog, 1));
                    }
                    // Both choices share one listener class. The last argument, 0 for open and 1
                    // for close, tells it which was picked, and it also receives the dialog and
                    // the tapped view.
                    if (openGameText != null) {
                        openGameText.setOnClickListener(new DialogClickListener(fragment, dialog, openGameText, 0));
                    }
                    if (closeGameText != null) {
                        closeGameText.setOnClickListener(new DialogClickListener(fragment, dialog, closeGameText, 1));
                    }
                    // Styling is applied before show and is skipped when the dialog has no window.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowUtils.setStyle(0, window);
                    }
                    dialog.show();
                }
                return;
            default:
                int defaultMode2 = AddBidFragment.defaultMode;
                Dialog loaderDialog2 = AppUtils.loaderDialog;
                AppUtils.logButtonClick(fragment.TAG, "Submit");
                ArrayList bidList = fragment.bidList;
                FragmentActivity summaryActivity = fragment.getActivity();
                if (summaryActivity != null) {
                    Dialog summaryDialog = new Dialog(summaryActivity);
                    summaryDialog.setContentView(R.layout.custom_dialog_bid_submit_summary);
                    TextView titleText = (AppCompatTextView) summaryDialog.findViewById(R.id.txtBidTitle);
                    TextView totalBidText = (AppCompatTextView) summaryDialog.findViewById(R.id.textViewTotalBid);
                    TextView bidAmountText = (AppCompatTextView) summaryDialog.findViewById(R.id.textViewBidAmount);
                    TextView walletBalanceText = (AppCompatTextView) summaryDialog.findViewById(R.id.textViewWalletBelence);
                    if (walletBalanceText != null) {
                        // The wallet line is AppUtils.scale after the rupee sign. A double prints
                        // with a decimal point, so 500 shows as 500.0.
                        walletBalanceText.setText("\u20b9" + AppUtils.scale);
                    }
                    TextView balanceAfterText = (AppCompatTextView) summaryDialog.findViewById(R.id.textViewBelenceAfterDeduction);
                    double balance = AppUtils.scale;
                    RegisterBinding binding = new RegisterBinding(fragment.binding);
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    // The remaining balance is the wallet value minus the bid amount parsed from
                    // the fragment's bid amount text; for example, 500.0 and "120" give 380.0. The
                    // parse runs even when the target view is missing, and Double.parseDouble
                    // throws NumberFormatException when that text is not a number, such as when it
                    // is empty.
                    double remainingBalance = balance - Double.parseDouble(((AppCompatTextView) binding.bidAmountText).getText().toString());
                    if (balanceAfterText != null) {
                        balanceAfterText.setText("\u20b9" + remainingBalance);
                    }
                    // The title, the total and the bid amount are copied as text from the
                    // fragment, so the summary repeats what the screen already shows.
                    if (titleText != null) {
                        titleText.setText(fragment.gameName);
                    }
                    if (totalBidText != null) {
                        RegisterBinding binding2 = new RegisterBinding(fragment.binding);
                        if (binding2 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        totalBidText.setText(((AppCompatTextView) binding2.totalBidText).getText().toString());
                    }
                    if (bidAmountText != null) {
                        RegisterBinding binding3 = new RegisterBinding(fragment.binding);
                        if (binding3 == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        bidAmountText.setText(((AppCompatTextView) binding3.bidAmountText).getText().toString());
                    }
                    View submitButton = (AppCompatButton) summaryDialog.findViewById(R.id.btnSubmit);
                    View cancelButton = (AppCompatButton) summaryDialog.findViewById(R.id.btnCancel);
                    Context context = fragment.requireContext();
                    // The adapter lists fragment.bidList inside the summary and is built with the
                    // fragment's context and the fragment itself.
                    BidListAdapter bidListAdapter = new BidListAdapter(context, "33", fragment, 1);
                    // recyclerView is not null-checked, so the summary layout must contain this
                    // id, or the next lines throw NullPointerException.
                    RecyclerView recyclerView = (RecyclerView) summaryDialog.findViewById(R.id.recyclerViewBidsDialog);
                    DisplayMetrics displayMetrics = fragment.requireContext().getResources().getDisplayMetrics();
                    // The list takes 30% of the screen height, truncated to whole pixels, and the
                    // full screen width. On a 2000 px tall screen that is 600 px; on 1999 px it is
                    // 599, since 599.7 is truncated.
                    int height = (int) (displayMetrics.heightPixels * 0.3);
                    int widthPixels = displayMetrics.widthPixels;
                    recyclerView.getLayoutParams().height = height;
                    recyclerView.getLayoutParams().width = widthPixels;
                    fragment.requireContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                    recyclerView.setAdapter(bidListAdapter);
                    bidListAdapter.updateItems(bidList);
                    if (cancelButton != null) {
                        // Cancel and submit share AddBidClickListener2, told apart by 0 and 1, and
                        // both receive the summary dialog.
                        cancelButton.setOnClickListener(new AddBidClickListener2(fragment, summaryDialog, 0));
                    }
                    if (submitButton != null) {
                        submitButton.setOnClickListener(new AddBidClickListener2(fragment, summaryDialog, 1));
                    }
                    Window summaryWindow = summaryDialog.getWindow();
                    if (summaryWindow != null) {
                        WindowUtils.setStyle(0, summaryWindow);
                    }
                    summaryDialog.show();
                }
                return;
        }
    }
}
