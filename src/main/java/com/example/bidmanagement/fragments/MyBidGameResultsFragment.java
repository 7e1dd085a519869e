/*
 * Shows the user's bid game results for one chosen day. onViewCreated sets both date strings to
 * today, fills the date label, asks the view model for results and puts a RecyclerView adapter
 * over resultItems and resultKeys. Picking another day through showDatePicker and onDateSet
 * replaces both strings and repeats the request. Every place in this class that writes displayDate
 * also writes apiDate from the same Calendar time: the first is what the label shows and the
 * second is what the request carries. setScreenState(true) in onViewCreated changes views owned by
 * the host activity, and onDestroy calls setScreenState(false).
 */
package com.example.bidmanagement.fragments;

import app.bid.adapter.GameResultsAdapter;
import app.bid.callbacks.MyBidGameResultsClickListener;
import app.bid.callbacks.MyBidGameResultsCollector;
import app.coroutines.BidGameResultsFetch;
import crashreport.ToastUtils;
import com.dp777.live.databinding.FragmentMyBidGameResultsBinding;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import coroutines.ContextUtils;
import app.util2.AppUtils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.request.BidGameResultsRequest;
import com.example.bidmanagement.viewmodel.MyBidGameResultsViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements DatePickerDialog.OnDateSetListener so the dialog built in showDatePicker can pass
 * this instance as its listener and report the chosen day to onDateSet here.
 */
public final class MyBidGameResultsFragment extends Fragment implements DatePickerDialog.OnDateSetListener
{
    public static final int STABLE;
    public static final int DEFAULT_INDEX = 0;
    public static final String TAG = "MyBidGameResultsFragmen";
    public FragmentMyBidGameResultsBinding binding;
    public MyBidGameResultsViewModel viewModel;
    public GameResultsAdapter adapter;
    public final String tag;
    /**
     * Day-first pattern used only for the on-screen label.
     */
    public final SimpleDateFormat displayDateFormat;
    /**
     * Year-first pattern used only for the date sent in BidGameResultsRequest.
     */
    public final SimpleDateFormat apiDateFormat;
    /**
     * Both strings stay empty until onViewCreated formats today's date into them.
     */
    public String displayDate;
    public String apiDate;
    /**
     * These two lists are handed to GameResultsAdapter in onViewCreated. Nothing in this class
     * adds to them.
     */
    public final ArrayList resultItems = new ArrayList();
    public final ArrayList resultKeys = new ArrayList();
    /**
     * items and displayItems refer to the same list objects as resultItems and resultKeys, not to
     * copies, so a change made through either name shows under the other.
     */
    public final ArrayList items = resultItems;
    public final ArrayList displayItems = resultKeys;
    
    public MyBidGameResultsFragment() {
        this.tag = "MyBidGameResultsFragmen";
        // The label follows the device locale, while Locale.US keeps the request date in ASCII
        // digits whatever locale the device uses.
        this.displayDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        this.apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        this.displayDate = "";
        this.apiDate = "";
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final android.os.Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(layoutInflater, "inflater");
        // Inflated without attaching, so the container can attach the returned root itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_my_bid_game_results, viewGroup, false);
        // Each required view is looked up in turn, and id is reassigned before each lookup so that
        // it always holds the ID that was tried last.
        int id = R.id.llSelectDate;
        final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)PhoneNumberNormalizer.findViewByIdDeep(inflate, id);
        if (linearLayoutCompat != null) {
            id = R.id.llTop;
            final LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat)PhoneNumberNormalizer.findViewByIdDeep(inflate, id);
            if (linearLayoutCompat2 != null) {
                id = R.id.rclMyBidGameResults;
                final RecyclerView recyclerView = (RecyclerView)PhoneNumberNormalizer.findViewByIdDeep(inflate, id);
                if (recyclerView != null) {
                    id = R.id.txtSelectDate;
                    final AppCompatTextView appCompatTextView = (AppCompatTextView)PhoneNumberNormalizer.findViewByIdDeep(inflate, id);
                    if (appCompatTextView != null) {
                        // The binding is created only after all four views were found. Inside this
                        // block binding cannot be null, so the check below never throws.
                        this.binding = new FragmentMyBidGameResultsBinding((LinearLayoutCompat)inflate, linearLayoutCompat, linearLayoutCompat2, recyclerView, appCompatTextView);
                        // A container is required at this point and is passed to
                        // ToastUtils.prepareContainer before the root is returned.
                        KotlinHelpers.assertNotNull(viewGroup);
                        ToastUtils.prepareContainer(viewGroup);
                        final FragmentMyBidGameResultsBinding binding = this.binding;
                        if (binding == null) {
                            KotlinHelpers.throwUninitialized("binding");
                            throw null;
                        }
                        // The shared binding class keeps the root view in the same slot for every layout variant
                        final LinearLayoutCompat root;
                        switch (3) {
                            case 3:
                                root = (LinearLayoutCompat)binding.getRoot();
                                break;
                            default:
                                root = (LinearLayoutCompat)binding.getRoot();
                                break;
                        }
                        KotlinHelpers.assertNotNullLabeled(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. id still holds that view's ID, so if llTop
        // is missing the message names the llTop resource and not llSelectDate.
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        final Dialog loaderDialog = AppUtils.loaderDialog;
        AppUtils.logButtonClick(this.tag, "onDestroy");
        // Undoes the changes that onViewCreated made to the host activity's views.
        this.setScreenState(false);
    }
    
    @Override
    public final void onViewCreated(final View view, final android.os.Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(view, "view");
        final Dialog loaderDialog = AppUtils.loaderDialog;
        AppUtils.logButtonClick(this.tag, "");
        final FragmentActivity activity = this.requireActivity();
        // Uses the activity as the ViewModel owner, so the same instance is returned to every
        // fragment of this activity that asks for this class and survives this fragment being
        // recreated.
        this.viewModel = (MyBidGameResultsViewModel)new ViewModelProvider(activity).get(MyBidGameResultsViewModel.class);
        this.setScreenState(true);
        // Formats the current moment into both strings, so the first request and the label both
        // use today.
        final Calendar instance = Calendar.getInstance();
        final Date time = instance.getTime();
        final String format = this.displayDateFormat.format(time);
        final String s = "format(...)";
        KotlinHelpers.assertNotNullLabeled(format, s);
        this.displayDate = format;
        final String format2 = this.apiDateFormat.format(time);
        KotlinHelpers.assertNotNullLabeled(format2, s);
        this.apiDate = format2;
        final FragmentMyBidGameResultsBinding binding = this.binding;
        if (binding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatTextView)binding.txtSelectDate).setText(this.displayDate);
        // The first request runs before the adapter is attached, with the apiDate that was just
        // set.
        this.fetchResults();
        final FragmentMyBidGameResultsBinding binding2 = this.binding;
        if (binding2 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        final RecyclerView recyclerView = (RecyclerView)binding2.rclMyBidGameResults;
        KotlinHelpers.assertNotNullLabeled(recyclerView, "rclMyBidGameResults");
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        final ArrayList resultItems = this.resultItems;
        final ArrayList resultKeys = this.resultKeys;
        // The adapter receives the two list objects held in final fields, so later changes to
        // these lists are made to the objects the adapter holds.
        recyclerView.setAdapter(this.adapter = new GameResultsAdapter(resultItems, resultKeys));
        final FragmentMyBidGameResultsBinding binding3 = this.binding;
        if (binding3 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatTextView)binding3.txtSelectDate).setOnClickListener(new MyBidGameResultsClickListener(this, 0));
        final FragmentMyBidGameResultsBinding binding4 = this.binding;
        if (binding4 == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
        }
        ((LinearLayoutCompat)binding4.llSelectDate).setOnClickListener(new MyBidGameResultsClickListener(this, 1));
        // Starts a MyBidGameResultsCollector for this fragment through ContextUtils.launch, using
        // the scope that FragmentUiUtils returns for this fragment.
        ContextUtils.launch(FragmentUiUtils.getLifecycleScope(this), null, 0, new MyBidGameResultsCollector(this, null), 3);
    }
    
    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        // The Calendar starts at the current moment. Only year, month and day are replaced, so the
        // time of day stays.
        final Calendar instance = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, Calendar.MONTH and Calendar.DAY_OF_MONTH. The
        // picker's month is zero-based like Calendar's, so month 2 with dayOfMonth 5 formats as
        // 05/03/yyyy for the label and yyyy-03-05 for the request.
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, dayOfMonth);
        final String format = this.displayDateFormat.format(instance.getTime());
        final String s = "format(...)";
        KotlinHelpers.assertNotNullLabeled(format, s);
        this.displayDate = format;
        final String format2 = this.apiDateFormat.format(instance.getTime());
        KotlinHelpers.assertNotNullLabeled(format2, s);
        this.apiDate = format2;
        final FragmentMyBidGameResultsBinding binding = this.binding;
        if (binding != null) {
            ((AppCompatTextView)binding.txtSelectDate).setText(this.displayDate);
            // Each confirmed pick triggers a new request, even when the same day is picked again.
            this.fetchResults();
            return;
        }
        KotlinHelpers.throwUninitialized("binding");
        throw null;
    }
    
    /**
     * Sends one results request for the current apiDate, reading it at call time. viewModel must
     * already be set by onViewCreated, otherwise throwUninitialized is reached.
     */
    public final void fetchResults() {
        final Dialog loaderDialog = AppUtils.loaderDialog;
        // When offline, only a toast is shown. The label and the date strings keep whatever value
        // they were just given.
        if (AppUtils.isNetworkAvailable(this.requireContext())) {
            // The shared loader is turned on before the request is launched.
            AppUtils.toggleLoader(this.requireContext(), true);
            final MyBidGameResultsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                final FragmentActivity q = this.requireActivity();
                final BidGameResultsRequest bidGameResultsRequest = new BidGameResultsRequest(this.apiDate);
                viewModel.launch(new BidGameResultsFetch(viewModel, bidGameResultsRequest, q, null));
                return;
            }
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        else {
            ToastUtils.showToast(this.requireContext(), "Internet is not connected. Please check your connection and try again.");
        }
    }
    
    public final void showDatePicker() {
        final Calendar instance = Calendar.getInstance();
        // Fields 1, 2 and 5 are year, month and day, so the dialog opens on today.
        final int value = instance.get(1);
        final int value2 = instance.get(2);
        final int value3 = instance.get(5);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this.requireContext(), this, value, value2, value3);
        // Capping the picker at the current time keeps future days from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
        datePickerDialog.show();
    }
    
    /**
     * true hides the host activity's coordinateLayout, shows llToolbarWallet and hides img_filter.
     * false shows coordinateLayout and llToolbarWallet and hides img_filter. Each view is skipped
     * when the fragment has no activity or the activity has no such view.
     */
    public final void setScreenState(boolean b) {
        AppCompatImageView appCompatImageView2 = null;
        if (b) {
            final Activity l = this.getActivity();
            CoordinatorLayout coordinatorLayout;
            if (l != null) {
                coordinatorLayout = (CoordinatorLayout)l.findViewById(R.id.coordinateLayout);
            }
            else {
                coordinatorLayout = null;
            }
            if (coordinatorLayout != null) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                coordinatorLayout.setVisibility(8);
            }
            final Activity l2 = this.getActivity();
            LinearLayoutCompat linearLayoutCompat4;
            if (l2 != null) {
                linearLayoutCompat4 = (LinearLayoutCompat)l2.findViewById(R.id.llToolbarWallet);
            }
            else {
                linearLayoutCompat4 = null;
            }
            if (linearLayoutCompat4 != null) {
                linearLayoutCompat4.setVisibility(0);
            }
            final Activity l3 = this.getActivity();
            if (l3 != null) {
                appCompatImageView2 = (AppCompatImageView)l3.findViewById(R.id.img_filter);
            }
            if (appCompatImageView2 != null) {
                appCompatImageView2.setVisibility(8);
            }
        }
        else {
            final Activity l4 = this.getActivity();
            CoordinatorLayout coordinatorLayout2;
            if (l4 != null) {
                coordinatorLayout2 = (CoordinatorLayout)l4.findViewById(R.id.coordinateLayout);
            }
            else {
                coordinatorLayout2 = null;
            }
            if (coordinatorLayout2 != null) {
                coordinatorLayout2.setVisibility(0);
            }
            final Activity l5 = this.getActivity();
            LinearLayoutCompat linearLayoutCompat5;
            if (l5 != null) {
                linearLayoutCompat5 = (LinearLayoutCompat)l5.findViewById(R.id.llToolbarWallet);
            }
            else {
                linearLayoutCompat5 = null;
            }
            if (linearLayoutCompat5 != null) {
                linearLayoutCompat5.setVisibility(0);
            }
            final Activity l6 = this.getActivity();
            if (l6 != null) {
                appCompatImageView2 = (AppCompatImageView)l6.findViewById(R.id.img_filter);
            }
            if (appCompatImageView2 != null) {
                appCompatImageView2.setVisibility(8);
            }
        }
    }
    
    static {
        STABLE = 0;
    }
}
