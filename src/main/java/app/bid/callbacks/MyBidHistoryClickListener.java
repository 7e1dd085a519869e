/*
 * Handles clicks on the bid history screen and its filter dialog, choosing the action by the index
 * given at construction. Index 0 builds and shows the filter dialog, stores it in
 * fragment.filterDialog, and wires its check boxes, market list and two buttons back to this class
 * with indices 3 and 4. Indices 1 and 2 move fragment.currentPage forward or back and fetch that
 * page. Index 3 fetches page 1 with the current filters and closes the dialog, and any other index
 * only closes it. Every fetch builds a BidListRequest from resultFilter, the static
 * selectedMarketIds, the page, a page size of 10 and sessionFilter, and only after a network
 * check.
 */
package app.bid.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dp777.live.R;
import com.example.bidmanagement.api.request.BidListRequest;
import com.example.bidmanagement.fragments.MyBidHistoryFragment;
import com.example.bidmanagement.viewmodel.MyBidsHistoryViewModel;

import app.bid.adapter.MarketListAdapter;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import app.util2.AppUtils;
import crashreport.ToastUtils;

import java.util.ArrayList;

public final class MyBidHistoryClickListener implements View.OnClickListener {
    /**
     * 0 opens the filter, 1 is next page, 2 is previous page, 3 applies the filter, and any other
     * value cancels.
     */
    public final int index;
    public final MyBidHistoryFragment fragment;

    public MyBidHistoryClickListener(MyBidHistoryFragment myBidHistoryFragment, int index) {
        this.index = index;
        this.fragment = myBidHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                String bidType = MyBidHistoryFragment.selectedMarketIds;
                KotlinHelpers.assertParamNotNull(this.fragment, "this$0");
                AppUtils.logButtonClick("MyBidHistoryFragment", "Filter");
                // The fragment's bidItems fill the dialog's market list; a null list fails the
                // assertion before the dialog is built.
                ArrayList arrayList = this.fragment.bidItems;
                KotlinHelpers.assertParamNotNull(arrayList, "marketListArrayList");
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.dialog_my_bid_filter, null);
                builder.setView(inflate);
                AlertDialog create = builder.create();
                KotlinHelpers.assertNotNullLabeled(create, "create(...)");
                // Stored on the fragment so the apply and cancel clicks, handled by other
                // instances of this class, can dismiss it; opening again replaces the stored
                // reference.
                this.fragment.filterDialog = create;
                Window window = create.getWindow();
                if (window != null) {
                    // Clears the window background so only the inflated layout is drawn.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                View findViewById = inflate.findViewById(R.id.chkOpen);
                KotlinHelpers.assertNotNullLabeled(findViewById, "findViewById(...)");
                CheckBox checkBox = (CheckBox) findViewById;
                View findViewById2 = inflate.findViewById(R.id.chkClose);
                KotlinHelpers.assertNotNullLabeled(findViewById2, "findViewById(...)");
                CheckBox checkBox2 = (CheckBox) findViewById2;
                // Each check box gets a BidHistoryFilterListener with its own index: 0 open, 1
                // close, 2 win, 3 loss, 4 pending.
                checkBox.setOnCheckedChangeListener(new BidHistoryFilterListener(this.fragment, 0));
                checkBox2.setOnCheckedChangeListener(new BidHistoryFilterListener(this.fragment, 1));
                View findViewById3 = inflate.findViewById(R.id.chkWin);
                KotlinHelpers.assertNotNullLabeled(findViewById3, "findViewById(...)");
                CheckBox checkBox3 = (CheckBox) findViewById3;
                View findViewById4 = inflate.findViewById(R.id.chkLoss);
                KotlinHelpers.assertNotNullLabeled(findViewById4, "findViewById(...)");
                CheckBox checkBox4 = (CheckBox) findViewById4;
                View findViewById5 = inflate.findViewById(R.id.chkPending);
                KotlinHelpers.assertNotNullLabeled(findViewById5, "findViewById(...)");
                CheckBox checkBox5 = (CheckBox) findViewById5;
                checkBox3.setOnCheckedChangeListener(new BidHistoryFilterListener(this.fragment, 2));
                checkBox4.setOnCheckedChangeListener(new BidHistoryFilterListener(this.fragment, 3));
                checkBox5.setOnCheckedChangeListener(new BidHistoryFilterListener(this.fragment, 4));
                Context context = this.fragment.requireContext();
                MarketListAdapter marketListAdapter = new MarketListAdapter(context, this.fragment);
                View findViewById6 = inflate.findViewById(R.id.recyclerViewMarketList);
                KotlinHelpers.assertNotNullLabeled(findViewById6, "findViewById(...)");
                RecyclerView recyclerView = (RecyclerView) findViewById6;
                recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.requireContext()));
                recyclerView.setAdapter(marketListAdapter);
                // The adapter is filled from the fragment's market list each time the dialog
                // opens, and notifyDataSetChanged() after addAll displays the new items.
                marketListAdapter.items.addAll(arrayList);
                marketListAdapter.notifyDataSetChanged();
                View findViewById7 = inflate.findViewById(R.id.btnSetFilter);
                KotlinHelpers.assertNotNullLabeled(findViewById7, "findViewById(...)");
                TextView textView = (TextView) findViewById7;
                View findViewById8 = inflate.findViewById(R.id.btnCancel);
                KotlinHelpers.assertNotNullLabeled(findViewById8, "findViewById(...)");
                TextView textView2 = (TextView) findViewById8;
                // Set filter and cancel reuse this class with indices 3 and 4, so their handling
                // is in the cases below.
                textView.setOnClickListener(new MyBidHistoryClickListener(this.fragment, 3));
                textView2.setOnClickListener(new MyBidHistoryClickListener(this.fragment, 4));
                // Read back from the field just assigned; the null branch throws instead of
                // showing.
                Dialog dialog = this.fragment.filterDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                } else {
                    KotlinHelpers.throwUninitialized("dialog");
                    throw null;
                }
            }
            case 1: {
                String bidType = MyBidHistoryFragment.selectedMarketIds;
                KotlinHelpers.assertParamNotNull(this.fragment, "this$0");
                Dialog loaderDialog = AppUtils.loaderDialog;
                MyBidHistoryFragment myBidHistoryFragment = this.fragment;
                String string = myBidHistoryFragment.getResources().getString(R.string.next);
                KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                AppUtils.logButtonClick("MyBidHistoryFragment", string);
                // Next advances only while currentPage is below totalPages, e.g. page 3 of 5
                // becomes 4, while page 5 of 5 shows the no-more-pages message.
                if (this.fragment.totalPages > myBidHistoryFragment.currentPage) {
                    // currentPage changes before the network check, so it stays changed even when
                    // only the toast is shown.
                    this.fragment.currentPage++;
                    if (AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
                        MyBidsHistoryViewModel myBidsHistoryViewModel = this.fragment.viewModel;
                        if (myBidsHistoryViewModel != null) {
                            // selectedMarketIds is static on MyBidHistoryFragment, so its value is
                            // shared across fragment instances.
                            myBidsHistoryViewModel.fetchBidHistory(this.fragment.requireActivity(), new BidListRequest(this.fragment.resultFilter, MyBidHistoryFragment.selectedMarketIds, this.fragment.currentPage, 10, this.fragment.sessionFilter));
                            return;
                        } else {
                            KotlinHelpers.throwUninitialized("viewModel");
                            throw null;
                        }
                    }
                    ToastUtils.showToast(this.fragment.requireContext(), "Internet is not connected. Please check your connection and try again.");
                    return;
                }
                FragmentUiUtils.showMessage("No more pages found!!");
                return;
            }
            case 2: {
                String bidType = MyBidHistoryFragment.selectedMarketIds;
                KotlinHelpers.assertParamNotNull(this.fragment, "this$0");
                Dialog loaderDialog = AppUtils.loaderDialog;
                MyBidHistoryFragment myBidHistoryFragment2 = this.fragment;
                String string2 = myBidHistoryFragment2.getResources().getString(R.string.previous);
                KotlinHelpers.assertNotNullLabeled(string2, "getString(...)");
                AppUtils.logButtonClick("MyBidHistoryFragment", string2);
                // Whether or not the page equals totalPages, the outcome is the same: page 1 shows
                // the no-more-pages message, and any higher page steps back one and is fetched.
                int page = myBidHistoryFragment2.currentPage;
                if (page != this.fragment.totalPages) {
                    if (page == 1) {
                        FragmentUiUtils.showMessage("No more pages found!!");
                        return;
                    } else {
                        // E.g. page 4 becomes 3, set before the network check.
                        this.fragment.currentPage = page - 1;
                        if (AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
                            MyBidsHistoryViewModel myBidsHistoryViewModel2 = this.fragment.viewModel;
                            if (myBidsHistoryViewModel2 == null) {
                                KotlinHelpers.throwUninitialized("viewModel");
                                throw null;
                            }
                            myBidsHistoryViewModel2.fetchBidHistory(this.fragment.requireActivity(), new BidListRequest(this.fragment.resultFilter, MyBidHistoryFragment.selectedMarketIds, this.fragment.currentPage, 10, this.fragment.sessionFilter));
                            return;
                        }
                    }
                } else {
                    // The first page has no previous page, also when it is the only one
                    if (page == 1) {
                        FragmentUiUtils.showMessage("No more pages found!!");
                        return;
                    }
                    this.fragment.currentPage = page - 1;
                    if (AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
                        MyBidsHistoryViewModel myBidsHistoryViewModel3 = this.fragment.viewModel;
                        if (myBidsHistoryViewModel3 == null) {
                            KotlinHelpers.throwUninitialized("viewModel");
                            throw null;
                        }
                        myBidsHistoryViewModel3.fetchBidHistory(this.fragment.requireActivity(), new BidListRequest(this.fragment.resultFilter, MyBidHistoryFragment.selectedMarketIds, this.fragment.currentPage, 10, this.fragment.sessionFilter));
                        return;
                    }
                }
                // Reached when either previous-page branch finds no connection.
                ToastUtils.showToast(this.fragment.requireContext(), "Internet is not connected. Please check your connection and try again.");
                return;
            }
            case 3: {
                String bidType = MyBidHistoryFragment.selectedMarketIds;
                KotlinHelpers.assertParamNotNull(this.fragment, "this$0");
                AppUtils.logButtonClick("MyBidHistoryFragment", "Filter");
                // Applying a filter always requests page 1 with the current filters, though this
                // branch does not itself set fragment.currentPage.
                if (AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
                    MyBidsHistoryViewModel myBidsHistoryViewModel4 = this.fragment.viewModel;
                    if (myBidsHistoryViewModel4 != null) {
                        myBidsHistoryViewModel4.fetchBidHistory(this.fragment.requireActivity(), new BidListRequest(this.fragment.resultFilter, MyBidHistoryFragment.selectedMarketIds, 1, 10, this.fragment.sessionFilter));
                    } else {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                } else {
                    ToastUtils.showToast(this.fragment.requireContext(), "Internet is not connected. Please check your connection and try again.");
                }
                // The dialog closes whether the fetch started or the no-connection toast was
                // shown.
                Dialog dialog2 = this.fragment.filterDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                } else {
                    KotlinHelpers.throwUninitialized("dialog");
                    throw null;
                }
            }
            // Cancel closes the dialog and sends no request.
            default: {
                String bidType = MyBidHistoryFragment.selectedMarketIds;
                KotlinHelpers.assertParamNotNull(this.fragment, "this$0");
                // Throws if the filter dialog was never opened, since case 0 is where filterDialog
                // is assigned.
                Dialog dialog3 = this.fragment.filterDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                } else {
                    KotlinHelpers.throwUninitialized("dialog");
                    throw null;
                }
            }
        }
    }
}
