/*
 * Runs a wallet deposit screen. onCreateView binds every required view by hand, and onViewCreated
 * fills in the stored mobile number and balance, wires the btn100 to btn1000 buttons, passbook,
 * withdraw and deposit controls to AddFundClickListener, and starts AddFundObserver. An external
 * payment result comes in through onActivityResult, which passes the raw response string to
 * handlePaymentResponse. That method parses the string as key=value pairs and then either reports
 * success through startPaymentRequest plus a delayed DepositStatusPoll, or shows a cancelled or
 * failed dialog. startPaymentRequest signs its request with an Adler-32 checksum and hands it to
 * the activity-scoped AddFundViewModel. setLoadingState hides or restores the host activity's
 * chrome and is called when the view is created and when the fragment is destroyed.
 */
package com.example.bidmanagement.fragments;

import ui.WindowUtils;

import app.coroutines.UpdatePaymentStatusCoroutine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import app.bid.callbacks.DepositStatusPoll;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dp777.live.R;
import com.example.bidmanagement.api.request.UpdatePaymentStatusRequest;
import com.example.bidmanagement.viewmodel.AddFundViewModel;

import com.dp777.live.databinding.AddFundBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prefs.PreferenceStore;

import strings.StringUtils;

import app.bid.callbacks.AddFundClickListener;
import app.bid.callbacks.FundScrollLayoutListener;
import app.bid.callbacks.PaymentDialogClickListener;
import app.bid.callbacks.AddFundObserver;
import app.bid.callbacks.ActivityUtils;

import kotlin.collections.CollectionsKt;
import java.util.Collections;

import app.util2.AppUtils;

import app.intrinsics.KotlinHelpers;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.PhoneNumberNormalizer;

import crashreport.ToastUtils;

import coroutines.ContextUtils;

public final class AddFundFragment extends Fragment {
    /**
     * Static, so both flags are shared by every instance and outlive this fragment; onDestroy
     * reads both to decide whether the host chrome stays hidden.
     */
    public static boolean isPaymentInProgress;
    public static boolean isTransactionPending;

    public AddFundViewModel viewModel;

    public AddFundBinding binding;
    /**
     * Set to true only when a parsed response reports status success.
     */
    public boolean isPaymentSuccessful;
    /**
     * Starts empty; it is sent as the request's reference and is also part of the checksummed
     * payload in startPaymentRequest.
     */
    public String transactionReference = "";
    /**
     * Delay in milliseconds before pollRunnable first runs after a successful response.
     */
    public final long pollDelayMillis = 3000;
    /**
     * Bound to the main looper, so the posted poll runnable runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built with this fragment; handlePaymentResponse posts it and onDestroy removes it.
     */
    public final Runnable pollRunnable = new DepositStatusPoll(this);

    /**
     * Looks up each view by id in nesting order instead of calling a generated inflate; if any
     * lookup returns null, every nested block is skipped and the method falls through to the
     * exception.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.add_fund, container, false);
        // id always holds the id of the lookup about to be tried, so when the chain breaks it
        // names the first missing view; for example, a layout without btn200 ends with id =
        // R.id.btn200.
        int id = R.id.btn100;
        AppCompatTextView btn100 = (AppCompatTextView) PhoneNumberNormalizer.findChildView(view, R.id.btn100);
        if (btn100 != null) {
            id = R.id.btn1000;
            AppCompatTextView btn1000 = (AppCompatTextView) PhoneNumberNormalizer.findChildView(view, R.id.btn1000);
            if (btn1000 != null) {
                id = R.id.btn200;
                AppCompatTextView btn200 = (AppCompatTextView) PhoneNumberNormalizer.findChildView(view, R.id.btn200);
                if (btn200 != null) {
                    id = R.id.btn300;
                    AppCompatTextView btn300 = (AppCompatTextView) PhoneNumberNormalizer.findChildView(view, R.id.btn300);
                    if (btn300 != null) {
                        id = R.id.btn500;
                        AppCompatTextView btn500 = (AppCompatTextView) PhoneNumberNormalizer.findChildView(view, R.id.btn500);
                        if (btn500 != null) {
                            id = R.id.btnWalletDeposit;
                            AppCompatButton btnWalletDeposit = (AppCompatButton) PhoneNumberNormalizer.findChildView(view, R.id.btnWalletDeposit);
                            if (btnWalletDeposit != null) {
                                id = R.id.dummyView;
                                // dummyView is only checked for presence here; the binding
                                // receives it from a separate findViewById call when it is built.
                                if (PhoneNumberNormalizer.findChildView(view, R.id.dummyView) != null) {
                                    id = R.id.edtWalletDepositAmt;
                                    AppCompatEditText edtWalletDepositAmt = (AppCompatEditText) PhoneNumberNormalizer.findChildView(view, R.id.edtWalletDepositAmt);
                                    if (edtWalletDepositAmt != null) {
                                        id = R.id.imgUser;
                                        AppCompatImageView imgUser = (AppCompatImageView) PhoneNumberNormalizer.findChildView(view, R.id.imgUser);
                                        if (imgUser != null) {
                                            id = R.id.llPassbook;
                                            LinearLayoutCompat llPassbook = (LinearLayoutCompat) PhoneNumberNormalizer.findChildView(view, R.id.llPassbook);
                                            if (llPassbook != null) {
                                                id = R.id.llTop;
                                                LinearLayoutCompat llTop = (LinearLayoutCompat) PhoneNumberNormalizer.findChildView(view, R.id.llTop);
                                                if (llTop != null) {
                                                    id = R.id.llWithdraw;
                                                    LinearLayoutCompat llWithdraw = (LinearLayoutCompat) PhoneNumberNormalizer.findChildView(view, R.id.llWithdraw);
                                                    if (llWithdraw != null) {
                                                        // The inflated root must be a RelativeLayout, or
                                                        // this cast throws; it is passed as both of the
                                                        // first two binding arguments.
                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                        id = R.id.scrollView;
                                                        NestedScrollView scrollView = (NestedScrollView) PhoneNumberNormalizer.findChildView(view, R.id.scrollView);
                                                        if (scrollView != null) {
                                                            id = R.id.txtMobileNumber;
                                                            AppCompatTextView txtMobileNumber = (AppCompatTextView) PhoneNumberNormalizer.findChildView(view, R.id.txtMobileNumber);
                                                            if (txtMobileNumber != null) {
                                                                id = R.id.txtUserName;
                                                                AppCompatTextView txtUserName = (AppCompatTextView) PhoneNumberNormalizer.findChildView(view, R.id.txtUserName);
                                                                if (txtUserName != null) {
                                                                    id = R.id.txtWalletAmount;
                                                                    AppCompatTextView txtWalletAmount = (AppCompatTextView) PhoneNumberNormalizer.findChildView(view, R.id.txtWalletAmount);
                                                                    if (txtWalletAmount != null) {
                                                                        // The binding is stored before returning so that
                                                                        // onViewCreated and the later handlers can reach the
                                                                        // views through this.binding.
                                                                        this.binding = new AddFundBinding(rootLayout, rootLayout, scrollView, llTop, imgUser, txtUserName, txtMobileNumber, txtWalletAmount, edtWalletDepositAmt, btn100, btn200, btn300, btn500, btn1000, btnWalletDeposit, llPassbook, llWithdraw, view.findViewById(R.id.dummyView));
                                                                        KotlinHelpers.assertNotNullLabeled(rootLayout, "getRoot(...)");
                                                                        return rootLayout;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the remembered id into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes any pending poll first so it cannot fire after the fragment is destroyed.
        this.mainHandler.removeCallbacks(this.pollRunnable);
        AppUtils.logButtonClick("AddFundFragment", "onDestroy");
        // The host chrome stays hidden if either static flag is set and is made visible again
        // otherwise.
        setLoadingState(isPaymentInProgress || isTransactionPending);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(view, "view");
        AppUtils.logButtonClick("AddFundFragment", "");
        // Scoped to the activity, so the same AddFundViewModel instance is shared with the
        // activity's other fragments and outlives this fragment's view.
        this.viewModel = (AddFundViewModel) new ViewModelProvider(requireActivity()).get(AddFundViewModel.class);
        // Hides the host's coordinator layout, wallet toolbar and filter icon while this screen is
        // shown.
        setLoadingState(true);
        OnBackPressedCallback backPressedCallback = new AddFundBackCallback(this);
        // Registered against the view lifecycle owner, so the callback is removed when this
        // fragment's view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        // binding is assigned in onCreateView, which the framework calls before onViewCreated;
        // every read repeats the null check and throws through throwUninitialized if it is unset.
        AddFundBinding addFundBinding = this.binding;
        if (addFundBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        // ActivityUtils is initialised with the current context before PreferenceStore is read;
        // the same pairing comes before every preference read in this class.
        ActivityUtils.init(requireContext());
        String mobileNumber = PreferenceStore.getString("mobileNumber");
        // A missing stored mobile number fails here instead of reaching sanitize.
        KotlinHelpers.assertNotNull(mobileNumber);
        String normalizedNumber = PhoneNumberNormalizer.sanitize(mobileNumber);
        addFundBinding.txtMobileNumber.setText(normalizedNumber);
        AddFundBinding addFundBinding2 = this.binding;
        if (addFundBinding2 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        // The balance shown is AppUtils.scale with the rupee sign in front, read once when the
        // view is created and not refreshed here.
        String walletAmount = "₹" + AppUtils.scale;
        addFundBinding2.txtWalletAmount.setText(walletAmount);
        AddFundBinding addFundBinding3 = this.binding;
        if (addFundBinding3 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        // The integer passed to each AddFundClickListener selects its action: the amount buttons
        // get 2 to 6, passbook 1, withdraw 0 and the deposit button 7.
        AddFundClickListener addFundClickListener = new AddFundClickListener(this, 2);
        addFundBinding3.btn100.setOnClickListener(addFundClickListener);
        AddFundBinding addFundBinding4 = this.binding;
        if (addFundBinding4 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        AddFundClickListener addFundClickListener2 = new AddFundClickListener(this, 6);
        addFundBinding4.btn1000.setOnClickListener(addFundClickListener2);
        AddFundBinding addFundBinding5 = this.binding;
        if (addFundBinding5 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        // FundScrollLayoutListener listens to the root's global layout events, so it runs after
        // every layout pass of this screen, not just once.
        addFundBinding5.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new FundScrollLayoutListener(0, this));
        AddFundBinding addFundBinding6 = this.binding;
        if (addFundBinding6 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        AddFundClickListener addFundClickListener3 = new AddFundClickListener(this, 3);
        addFundBinding6.btn200.setOnClickListener(addFundClickListener3);
        AddFundBinding addFundBinding7 = this.binding;
        if (addFundBinding7 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        AddFundClickListener addFundClickListener4 = new AddFundClickListener(this, 4);
        addFundBinding7.btn300.setOnClickListener(addFundClickListener4);
        AddFundBinding addFundBinding8 = this.binding;
        if (addFundBinding8 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        AddFundClickListener addFundClickListener5 = new AddFundClickListener(this, 5);
        addFundBinding8.btn500.setOnClickListener(addFundClickListener5);
        AddFundBinding addFundBinding9 = this.binding;
        if (addFundBinding9 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        AddFundClickListener addFundClickListener6 = new AddFundClickListener(this, 1);
        addFundBinding9.llPassbook.setOnClickListener(addFundClickListener6);
        AddFundBinding addFundBinding10 = this.binding;
        if (addFundBinding10 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        AddFundClickListener addFundClickListener7 = new AddFundClickListener(this, 0);
        addFundBinding10.llWithdraw.setOnClickListener(addFundClickListener7);
        AddFundBinding addFundBinding11 = this.binding;
        if (addFundBinding11 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatButton) addFundBinding11.btnWalletDeposit).setOnClickListener(new AddFundClickListener(this, 7));
        // Starts AddFundObserver in the scope that FragmentUiUtils.getLifecycleScope returns for
        // this fragment.
        ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new AddFundObserver(this, null), 3);
    }

    /**
     * Returns the view model assigned in onViewCreated; a call before that throws through
     * throwUninitialized.
     */
    public final AddFundViewModel getViewModel() {
        AddFundViewModel addFundViewModel = this.viewModel;
        if (addFundViewModel != null) {
            return addFundViewModel;
        }
        KotlinHelpers.throwUninitialized("viewModel");
        throw null;
    }

    /**
     * With hide true, the coordinator layout, wallet toolbar and filter icon are set to GONE (8);
     * with false, the first two become VISIBLE (0). Each view is looked up on the current activity
     * and skipped when the fragment is detached or the view is absent.
     */
    public final void setLoadingState(boolean hide) {
        if (hide) {
            FragmentActivity activity = getActivity();
            CoordinatorLayout coordinatorLayout = activity != null ? (CoordinatorLayout) activity.findViewById(R.id.coordinateLayout) : null;
            if (coordinatorLayout != null) {
                coordinatorLayout.setVisibility(8);
            }
            FragmentActivity toolbarActivity = getActivity();
            LinearLayoutCompat toolbarWallet = toolbarActivity != null ? (LinearLayoutCompat) toolbarActivity.findViewById(R.id.llToolbarWallet) : null;
            if (toolbarWallet != null) {
                toolbarWallet.setVisibility(8);
            }
            FragmentActivity filterActivity = getActivity();
            AppCompatImageView imgFilter;
            if (filterActivity != null && (imgFilter = (AppCompatImageView) filterActivity.findViewById(R.id.img_filter)) != null) {
                imgFilter.setVisibility(8);
            }
            return;
        }
        FragmentActivity activity = getActivity();
        CoordinatorLayout coordinatorLayout = activity != null ? (CoordinatorLayout) activity.findViewById(R.id.coordinateLayout) : null;
        if (coordinatorLayout != null) {
            coordinatorLayout.setVisibility(0);
        }
        FragmentActivity toolbarActivity = getActivity();
        LinearLayoutCompat toolbarWallet = toolbarActivity != null ? (LinearLayoutCompat) toolbarActivity.findViewById(R.id.llToolbarWallet) : null;
        if (toolbarWallet != null) {
            toolbarWallet.setVisibility(0);
        }
        // The filter icon stays hidden in both states
        FragmentActivity filterActivity = getActivity();
        AppCompatImageView imgFilter;
        if (filterActivity != null && (imgFilter = (AppCompatImageView) filterActivity.findViewById(R.id.img_filter)) != null) {
            imgFilter.setVisibility(8);
        }
    }

    /**
     * Sends a payment status through the view model. Only amount, status, transactionReference and
     * a checksum go into the request; the user name, mobile number and bearer token appear only
     * inside the checksum.
     */
    public final void startPaymentRequest(int amount, String status) {
        Dialog dialog = AppUtils.loaderDialog;
        // Without a network the user only gets a toast, and no loader or request follows.
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            ToastUtils.showToast(requireContext(), "Internet is not connected. Please check your connection and try again.");
            return;
        }
        // The loader is shown before the request is built; nothing in this method hides it again.
        AppUtils.toggleLoader(requireContext(), true);
        ActivityUtils.init(requireContext());
        // A null user name is concatenated into the payload as the text "null".
        String userName = PreferenceStore.getString("userName");
        ActivityUtils.init(requireContext());
        String mobileNumber = PreferenceStore.getString("mobileNumber");
        KotlinHelpers.assertNotNull(mobileNumber);
        String normalizedNumber = PhoneNumberNormalizer.sanitize(mobileNumber);
        ActivityUtils.init(requireContext());
        String bearerToken = WindowUtils.buildBearerToken("Bearer ", PreferenceStore.getString(""));
        // The checksum covers this exact concatenation, so changing the order or the pieces
        // changes the checksum sent in the request.
        String payload = userName + normalizedNumber + this.transactionReference + amount + status + bearerToken;
        AddFundViewModel addFundViewModel = getViewModel();
        FragmentActivity activity = requireActivity();
        // The reference is read once here, so the request and the payload use the same value.
        String reference = this.transactionReference;
        // Adler-32 checksum of the payload
        int sumA = 1;
        int sumB = 0;
        int length = payload.length();
        // Each step reduces both sums modulo 65521, so they stay below it; for payload "a" (char
        // 97), sumA becomes 98 and sumB becomes 98.
        for (int index = 0; index < length; index++) {
            sumA = (payload.charAt(index) + sumA) % 65521;
            sumB = (sumB + sumA) % 65521;
        }
        // sumB goes into the high 16 bits, so "a" gives 98 << 16 | 98 = 6422626. Because the
        // result is a signed int, any sumB of 32768 or more produces a negative decimal string.
        String checksum = String.valueOf(sumB << 16 | sumA);
        UpdatePaymentStatusRequest updatePaymentStatusRequest = new UpdatePaymentStatusRequest(amount, status, reference, checksum);
        // The coroutine receives the view model, the request and the activity; how it sends the
        // request is left to UpdatePaymentStatusCoroutine.
        addFundViewModel.launch(new UpdatePaymentStatusCoroutine(addFundViewModel, updatePaymentStatusRequest, activity, null));
    }

    /**
     * Parses the first element of result into '&'-separated pairs and each pair into '='-separated
     * fields, dropping trailing empty entries as String.split with a zero limit does, then picks
     * the success, cancelled or failed outcome.
     */
    public final void handlePaymentResponse(ArrayList<String> result) {
        Window window;
        // result must hold at least one element; onActivityResult always adds exactly one.
        String response = result.get(0);
        if (response == null) {
            // A null response becomes "discard", which has no '=' and so leads to the cancelled
            // dialog.
            response = "discard";
        }
        // Split the response into "key=value" pairs on '&'
        Pattern ampersandPattern = Pattern.compile("&");
        KotlinHelpers.assertNotNullLabeled(ampersandPattern, "compile(pattern)");
        StringUtils.requireNonNegativeLimit(0);
        Matcher matcher = ampersandPattern.matcher(response);
        List pairList;
        // With no '&', the whole response is the only entry; for example, "nothing" gives
        // ["nothing"].
        if (!matcher.find()) {
            pairList = FragmentUiUtils.singletonList(response.toString());
        } else {
            ArrayList<String> parts = new ArrayList<>(10);
            int start = 0;
            do {
                parts.add(response.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(response.subSequence(start, response.length()).toString());
            pairList = parts;
        }
        // Drop trailing empty entries
        List list = Collections.emptyList();
        // Scans backward for the last non-empty entry and keeps everything up to it: "a=1&&" gives
        // ["a=1","",""] and keeps ["a=1"], while inner empty entries stay. An empty response keeps
        // nothing, so no pair is examined.
        if (!pairList.isEmpty()) {
            ListIterator listIterator = pairList.listIterator(pairList.size());
            while (listIterator.hasPrevious()) {
                if (((String) listIterator.previous()).length() != 0) {
                    // After previous(), nextIndex is the index of the non-empty entry itself, so
                    // adding 1 makes take include it.
                    list = CollectionsKt.take((Iterable<?>) pairList, listIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] pairs = (String[]) ((Collection) list).toArray(new String[0]);
        int length = pairs.length;
        String paymentStatus = "";
        String cancelMessage = "";
        int index = 0;
        // Later pairs overwrite earlier ones, so if two Status keys appear, the last one wins.
        while (index < length) {
            String pair = pairs[index];
            Pattern equalsPattern = Pattern.compile("=");
            KotlinHelpers.assertNotNullLabeled(equalsPattern, "compile(pattern)");
            KotlinHelpers.assertParamNotNull(pair, "input");
            StringUtils.requireNonNegativeLimit(0);
            Matcher pairMatcher = equalsPattern.matcher(pair);
            List fieldList;
            if (!pairMatcher.find()) {
                fieldList = FragmentUiUtils.singletonList(pair.toString());
            } else {
                ArrayList<String> parts = new ArrayList<>(10);
                int start = 0;
                do {
                    parts.add(pair.subSequence(start, pairMatcher.start()).toString());
                    start = pairMatcher.end();
                } while (pairMatcher.find());
                parts.add(pair.subSequence(start, pair.length()).toString());
                fieldList = parts;
            }
            List trimmedFields = Collections.emptyList();
            if (!fieldList.isEmpty()) {
                ListIterator listIterator2 = fieldList.listIterator(fieldList.size());
                while (listIterator2.hasPrevious()) {
                    if (((String) listIterator2.previous()).length() != 0) {
                        trimmedFields = CollectionsKt.take((Iterable<?>) fieldList, listIterator2.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] fields = (String[]) ((Collection) trimmedFields).toArray(new String[0]);
            // A pair with fewer than two fields, such as "nothing" or "Status=" after
            // trailing-empty removal, sets the cancel message even when other pairs are well
            // formed.
            if (fields.length < 2) {
                cancelMessage = "Payment cancelled by user.";
            } else if (StringUtils.equalsIgnoreCase(fields[0], "Status")) {
                String lowerCase = fields[1].toLowerCase();
                KotlinHelpers.assertNotNullLabeled(lowerCase, "this as java.lang.String).toLowerCase()");
                paymentStatus = lowerCase;
            } else if (StringUtils.equalsIgnoreCase(fields[0], "ApprovalRefNo")
                    || KotlinHelpers.areEqual(fields[0].toLowerCase(), "txnRef".toLowerCase())) {
                // The reference value is not used further
                String referenceValue = fields[1];
            }
            index++;
        }
        // A success status wins even when some other pair set the cancel message.
        if (KotlinHelpers.areEqual(paymentStatus, "success")) {
            this.isPaymentSuccessful = true;
            // The poll is scheduled before the status update is sent, so it runs after the delay
            // even if startPaymentRequest returns early for lack of network.
            this.mainHandler.postDelayed(this.pollRunnable, this.pollDelayMillis);
            Dialog dialog = AppUtils.loaderDialog;
            AppUtils.toggleLoader(requireContext(), true);
            AddFundBinding addFundBinding = this.binding;
            if (addFundBinding != null) {
                // The amount is read again from the deposit field; a blank or non-numeric value
                // makes parseInt throw NumberFormatException.
                startPaymentRequest(Integer.parseInt(StringUtils.trim(String.valueOf(((AppCompatEditText) addFundBinding.edtWalletDepositAmt).getText())).toString()), "SUCCESS");
                return;
            } else {
                KotlinHelpers.throwUninitialized("binding");
                throw null;
            }
        }
        Dialog dialog2 = null;
        // Without success, a cancel message picks the cancelled dialog; any other response, such
        // as "Status=failure" or an empty string, gets the failed dialog.
        if (KotlinHelpers.areEqual("Payment cancelled by user.", cancelMessage)) {
            FragmentActivity activity = getActivity();
            // When the fragment is detached, no dialog is shown and the response is dropped.
            if (activity == null) {
                return;
            }
            dialog2 = new Dialog(activity);
            dialog2.setContentView(R.layout.custom_dialog_ok);
            AppCompatButton appCompatButton = (AppCompatButton) dialog2.findViewById(R.id.btnOk);
            AppCompatTextView appCompatTextView = (AppCompatTextView) dialog2.findViewById(R.id.txtMessage);
            if (appCompatTextView != null) {
                appCompatTextView.setText(getString(R.string.payment_cancelled_by_user));
            }
            if (appCompatButton != null) {
                // The two dialogs differ only in their message and in the tag passed to
                // PaymentDialogClickListener: 0 here and 1 in the failure branch.
                appCompatButton.setOnClickListener(new PaymentDialogClickListener(this, dialog2, 0));
            }
            window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.setWindowFlag(0, window);
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            dialog2 = new Dialog(activity);
            dialog2.setContentView(R.layout.custom_dialog_ok);
            AppCompatButton appCompatButton2 = (AppCompatButton) dialog2.findViewById(R.id.btnOk);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) dialog2.findViewById(R.id.txtMessage);
            if (appCompatTextView2 != null) {
                appCompatTextView2.setText(getString(R.string.transaction_failed_please_try_again));
            }
            if (appCompatButton2 != null) {
                appCompatButton2.setOnClickListener(new PaymentDialogClickListener(this, dialog2, 1));
            }
            window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.setWindowFlag(0, window);
            }
        }
        // dialog2 is always non-null here, because both branches return early when there is no
        // activity.
        dialog2.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; other results are ignored.
        if (requestCode != 0) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        // The response extra is read only for resultCode -1 (Activity.RESULT_OK) or 11, and only
        // when an Intent came back.
        if ((-1 == resultCode || 11 == resultCode) && data != null) {
            String stringExtra = data.getStringExtra("response");
            if (stringExtra != null) {
                arrayList.add(stringExtra);
                handlePaymentResponse(arrayList);
                return;
            }
        }
        // Any other result is handled as a missing response
        arrayList.add("nothing");
        // "nothing" parses to a single field with no '=', so this path always ends in the
        // cancelled dialog.
        handlePaymentResponse(arrayList);
    }
}
