/*
 * Handles the two buttons of AddBidFragment's confirmation dialog. Index 0 logs the cancel label
 * and closes the dialog. Any other index logs the submit label, closes the dialog and tries to
 * place the bid. Placing compares AppUtils.scale with the whole number in the fragment's
 * amountText, then requires AppUtils.bidStatus to be "1" and a network connection. It turns each
 * SingleDigitBidModel in fragment.bidList into a BidPlaceRequest.Bid and derives the request's
 * game type and session from fragment.gameType. The request goes to HomeViewModel.placeBid, and
 * each refusal ends in a toast or in the insufficient-balance dialog.
 */
package app.bid.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.auth.callbacks.DismissDialogClickListener;
import app.databinding.AddBidContentBinding;
import app.databinding.RegisterBinding;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import ui.WindowUtils;
import app.util2.AppUtils;
import com.dp777.live.R;
import com.example.bidmanagement.api.request.BidPlaceRequest;
import com.example.bidmanagement.fragments.AddBidFragment;
import com.example.bidmanagement.models.SingleDigitBidModel;
import com.example.bidmanagement.viewmodel.HomeViewModel;
import crashreport.ToastUtils;

import java.util.ArrayList;

/**
 * One instance is made per button; the index fixed at construction picks the branch onClick runs,
 * while the fragment and dialog are shared by both branches.
 */
public final class AddBidClickListener2 implements View.OnClickListener {
    /**
     * Zero selects cancel; every other value, not only 1, selects submit.
     */
    public final int index;
    public final AddBidFragment fragment;
    /**
     * The confirmation dialog; both branches dismiss it before doing anything else, so it closes
     * even when the bid is later refused.
     */
    public final Dialog dialog;

    public AddBidClickListener2(AddBidFragment fragment, Dialog dialog, int index) {
        this.index = index;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                int defaultMode = AddBidFragment.defaultMode;
                KotlinHelpers.assertParamNotNull(this.fragment, "this$0");
                KotlinHelpers.assertParamNotNull(this.dialog, "$dialog");
                Dialog loaderDialog = AppUtils.loaderDialog;
                AddBidFragment addBidFragment = fragment;
                // The cancel string resource is logged as the button name under the fragment's
                // TAG.
                String string = addBidFragment.getResources().getString(R.string.cancel);
                KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                AppUtils.logButtonClick(fragment.TAG, string);
                dialog.dismiss();
                return;
            }
            default: {
                int defaultMode = AddBidFragment.defaultMode;
                KotlinHelpers.assertParamNotNull(this.fragment, "this$0");
                KotlinHelpers.assertParamNotNull(this.dialog, "$dialog");
                Dialog loaderDialog = AppUtils.loaderDialog;
                AddBidFragment addBidFragment2 = fragment;
                String string2 = addBidFragment2.getResources().getString(R.string.submit);
                KotlinHelpers.assertNotNullLabeled(string2, "getString(...)");
                AppUtils.logButtonClick(fragment.TAG, string2);
                // Dismissed before any check, so a refusal shows its own dialog or toast without
                // the confirmation still on screen.
                dialog.dismiss();
                double scale = AppUtils.scale;
                RegisterBinding registerBinding = new RegisterBinding(fragment.binding);
                if (registerBinding == null) {
                    KotlinHelpers.throwUninitialized("binding");
                    throw null;
                }
                // Integer.parseInt throws NumberFormatException on blank or non-numeric text,
                // before any check runs; the int is widened to double to compare with
                // AppUtils.scale, e.g. scale 150.0 with amount 200 shows the insufficient dialog,
                // while 200.0 with 200 goes on to placement.
                double bidAmount = Integer.parseInt(((AppCompatTextView) registerBinding.amountText).getText().toString());
                if (scale < bidAmount) {
                    FragmentActivity activity = fragment.getActivity();
                    // Without an attached activity no dialog can be built, so the click ends here
                    // silently.
                    if (activity != null) {
                        Dialog insufficientDialog = new Dialog(activity);
                        insufficientDialog.setContentView(R.layout.custom_dialog_insufficient_belence);
                        AppCompatButton appCompatButton = (AppCompatButton) insufficientDialog.findViewById(R.id.btnOk);
                        if (appCompatButton != null) {
                            // The OK button gets a DismissDialogClickListener built for this new
                            // dialog with index 2.
                            appCompatButton.setOnClickListener(new DismissDialogClickListener(insufficientDialog, 2));
                        }
                        Window window = insufficientDialog.getWindow();
                        if (window != null) {
                            // Window styling is applied with 0 only when the dialog has a window.
                            WindowUtils.applyWindowStyle(0, window);
                        }
                        insufficientDialog.show();
                    }
                } else {
                    // Holds one Bid per entry of fragment.bidList; an empty bidList leaves it
                    // empty and the request is still sent.
                    ArrayList<BidPlaceRequest.Bid> arrayList = new ArrayList<>();
                    AddBidFragment addBidFragment3 = fragment;
                    Context context;
                    String message;
                    // Placement continues only when bidStatus equals "1"; any other value ends in
                    // the not-active toast.
                    if (KotlinHelpers.areEqual(AppUtils.bidStatus, "1")) {
                        String session;
                        // Session rule: the three sangam types and DOUBLE_DIGIT use "FULL"; every
                        // other type uses the text shown in bidTypeText.
                        if (!KotlinHelpers.areEqual(addBidFragment3.gameType, "HALF_SANGAM_A")
                                && !KotlinHelpers.areEqual(addBidFragment3.gameType, "HALF_SANGAM_B")
                                && !KotlinHelpers.areEqual(addBidFragment3.gameType, "FULL_SANGAM")) {
                            if (KotlinHelpers.areEqual(addBidFragment3.gameType, "ODD_EVEN")) {
                                // ODD_EVEN is rewritten on the fragment itself, so the bid loop
                                // and the request type below see SINGLE_DIGIT, and the change
                                // persists on the fragment after this click.
                                addBidFragment3.gameType = "SINGLE_DIGIT";
                                RegisterBinding registerBinding2 = new RegisterBinding(addBidFragment3.binding);
                                if (registerBinding2 == null) {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                                session = ((AddBidContentBinding) registerBinding2.addBidContent).bidTypeText.getText().toString();
                            } else if (KotlinHelpers.areEqual(addBidFragment3.gameType, "DOUBLE_DIGIT")) {
                                session = "FULL";
                            } else {
                                RegisterBinding registerBinding3 = new RegisterBinding(addBidFragment3.binding);
                                if (registerBinding3 == null) {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                                session = ((AddBidContentBinding) registerBinding3.addBidContent).bidTypeText.getText().toString();
                            }
                        } else {
                            session = "FULL";
                        }
                        // The network is checked only after the session is worked out, so the
                        // ODD_EVEN rewrite happens even when no request is sent.
                        if (AppUtils.isNetworkAvailable(fragment.requireContext())) {
                            ArrayList bidList = fragment.bidList;
                            if (!bidList.isEmpty()) {
                                int size = bidList.size();
                                for (int i = 0; i < size; i++) {
                                    SingleDigitBidModel singleDigitBidModel = (SingleDigitBidModel) bidList.get(i);
                                    // Re-read for every bid; after the ODD_EVEN rewrite it is
                                    // SINGLE_DIGIT and falls to the default case.
                                    String bidGameType = fragment.gameType;
                                    BidPlaceRequest.Bid bid;
                                    switch (bidGameType) {
                                        case "HALF_SANGAM_A": {
                                            String closePana = singleDigitBidModel.getClosePana();
                                            int point = singleDigitBidModel.getPoint();
                                            // Sangam bids use getClosePana, storing both the raw
                                            // value and its normalize result in the Bid; a null
                                            // result is rejected by checkNotNull and stops the
                                            // whole click.
                                            String normalized = PhoneNumberNormalizer.normalize(singleDigitBidModel.getClosePana());
                                            KotlinHelpers.checkNotNull(normalized);
                                            bid = new BidPlaceRequest.Bid(closePana, point, normalized);
                                            break;
                                        }
                                        case "HALF_SANGAM_B": {
                                            String closePana = singleDigitBidModel.getClosePana();
                                            int point = singleDigitBidModel.getPoint();
                                            String normalized = PhoneNumberNormalizer.normalize(singleDigitBidModel.getClosePana());
                                            KotlinHelpers.checkNotNull(normalized);
                                            bid = new BidPlaceRequest.Bid(closePana, point, normalized);
                                            break;
                                        }
                                        case "FULL_SANGAM": {
                                            String closePana = singleDigitBidModel.getClosePana();
                                            int point = singleDigitBidModel.getPoint();
                                            String normalized = PhoneNumberNormalizer.normalize(singleDigitBidModel.getClosePana());
                                            KotlinHelpers.checkNotNull(normalized);
                                            bid = new BidPlaceRequest.Bid(closePana, point, normalized);
                                            break;
                                        }
                                        default: {
                                            // Every non-sangam type builds its Bid the same way
                                            // from getDigit.
                                            String digit = singleDigitBidModel.getDigit();
                                            int point = singleDigitBidModel.getPoint();
                                            String normalized = PhoneNumberNormalizer.normalize(singleDigitBidModel.getDigit());
                                            KotlinHelpers.checkNotNull(normalized);
                                            bid = new BidPlaceRequest.Bid(digit, point, normalized);
                                            break;
                                        }
                                    }
                                    arrayList.add(bid);
                                }
                            }
                            HomeViewModel homeViewModel;
                            FragmentActivity activity;
                            BidPlaceRequest request;
                            // Request game type: SP_MOTOR and PANEL_GROUP are sent as SINGLE_PANA,
                            // DP_MOTOR as DOUBLE_PANA, and any other type as fragment.gameType
                            // itself; the three branches differ only in this value.
                            if (!KotlinHelpers.areEqual(fragment.gameType, "SP_MOTOR") && !KotlinHelpers.areEqual(fragment.gameType, "PANEL_GROUP")) {
                                if (KotlinHelpers.areEqual(fragment.gameType, "DP_MOTOR")) {
                                    homeViewModel = fragment.homeViewModel;
                                    if (homeViewModel == null) {
                                        KotlinHelpers.throwUninitialized("homeViewModel");
                                        throw null;
                                    }
                                    activity = fragment.requireActivity();
                                    int marketId = fragment.getGameId();
                                    RegisterBinding registerBinding4 = new RegisterBinding(fragment.binding);
                                    if (registerBinding4 == null) {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                    // Parsed again from amountText, so the request carries the
                                    // same total that passed the balance check.
                                    int totalAmount = Integer.parseInt(((AppCompatTextView) registerBinding4.amountText).getText().toString());
                                    // The game date is turned into text with String.valueOf for
                                    // the request.
                                    String bidDate = String.valueOf(fragment.getGameDate());
                                    String marketName = fragment.marketName;
                                    request = new BidPlaceRequest(arrayList, "DOUBLE_PANA", marketId, totalAmount, bidDate, marketName, session);
                                } else {
                                    homeViewModel = fragment.homeViewModel;
                                    if (homeViewModel == null) {
                                        KotlinHelpers.throwUninitialized("homeViewModel");
                                        throw null;
                                    }
                                    activity = fragment.requireActivity();
                                    String gameType = fragment.gameType;
                                    int marketId = fragment.getGameId();
                                    RegisterBinding registerBinding4 = new RegisterBinding(fragment.binding);
                                    if (registerBinding4 == null) {
                                        KotlinHelpers.throwUninitialized("binding");
                                        throw null;
                                    }
                                    int totalAmount = Integer.parseInt(((AppCompatTextView) registerBinding4.amountText).getText().toString());
                                    String bidDate = String.valueOf(fragment.getGameDate());
                                    String marketName = fragment.marketName;
                                    request = new BidPlaceRequest(arrayList, gameType, marketId, totalAmount, bidDate, marketName, session);
                                }
                            } else {
                                homeViewModel = fragment.homeViewModel;
                                if (homeViewModel == null) {
                                    KotlinHelpers.throwUninitialized("homeViewModel");
                                    throw null;
                                }
                                activity = fragment.requireActivity();
                                int marketId = fragment.getGameId();
                                RegisterBinding registerBinding4 = new RegisterBinding(fragment.binding);
                                if (registerBinding4 == null) {
                                    KotlinHelpers.throwUninitialized("binding");
                                    throw null;
                                }
                                int totalAmount = Integer.parseInt(((AppCompatTextView) registerBinding4.amountText).getText().toString());
                                String bidDate = String.valueOf(fragment.getGameDate());
                                String marketName = fragment.marketName;
                                request = new BidPlaceRequest(arrayList, "SINGLE_PANA", marketId, totalAmount, bidDate, marketName, session);
                            }
                            // requireActivity above throws if the fragment is detached; the
                            // listener returns right after placeBid and does not wait for its
                            // outcome.
                            homeViewModel.placeBid(activity, request);
                            return;
                        }
                        // Reached only when the network check fails.
                        context = fragment.requireContext();
                        message = "Internet is not connected. Please check your connection and try again.";
                    } else {
                        // Reached when bidStatus is not "1".
                        context = addBidFragment3.requireContext();
                        message = "Bid placing is not active for user.";
                    }
                    // Both refusal paths share this single toast call, using the context and
                    // message chosen above.
                    ToastUtils.showToast(context, message);
                }
                return;
            }
        }
    }
}
