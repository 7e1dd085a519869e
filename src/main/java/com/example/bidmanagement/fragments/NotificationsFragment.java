/*
 * Shows the notifications layout, which this class binds to no data. While its view exists, the
 * host activity's coordinateLayout is hidden, and onDestroy makes it visible again.
 */
package com.example.bidmanagement.fragments;

import app.intrinsics.KotlinHelpers;
import app.util2.AppUtils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.dp777.live.R;
import com.example.bidmanagement.viewmodel.WithdrawFundViewModel;

public final class NotificationsFragment extends Fragment
{
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final android.os.Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(layoutInflater, "inflater");
        // The whole layout is returned as is, with no child views looked up.
        final View inflate = layoutInflater.inflate(R.layout.fragment_notifications, viewGroup, false);
        if (inflate != null) {
            return (LinearLayoutCompat)inflate;
        }
        // Only reached if inflate returns null, and it names rootView in the message.
        throw new NullPointerException("rootView");
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logButtonClick("NotificationsFragment", "onDestroy");
        this.setScreenState(false);
    }
    
    @Override
    public final void onViewCreated(final View view, final android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.logButtonClick("NotificationsFragment", "");
        // Asks the activity-scoped ViewModelProvider for WithdrawFundViewModel, which creates it
        // on the first request and returns the same instance to other fragments of this activity.
        final WithdrawFundViewModel withdrawFundViewModel = (WithdrawFundViewModel)new ViewModelProvider(this.requireActivity()).get(WithdrawFundViewModel.class);
        this.setScreenState(true);
    }
    
    /**
     * Same logic as NoticeBoardRulesFragment: nothing happens without an activity or a
     * coordinateLayout. Otherwise true sets View.GONE (8) and false sets View.VISIBLE (0).
     */
    public final void setScreenState(final boolean b) {
        View viewById = null;
        int visibility;
        if (b) {
            final Activity l = this.getActivity();
            if (l != null) {
                viewById = l.findViewById(R.id.coordinateLayout);
            }
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)viewById;
            if (coordinatorLayout == null) {
                return;
            }
            visibility = 8;
        }
        else {
            final Activity l2 = this.getActivity();
            if (l2 != null) {
                viewById = l2.findViewById(R.id.coordinateLayout);
            }
            final CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout)viewById;
            if (coordinatorLayout2 == null) {
                return;
            }
            visibility = 0;
        }
        viewById.setVisibility(visibility);
    }
}
