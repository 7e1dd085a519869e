/*
 * Shows the rules text held in AppUtils.rulesHtml inside a WebView. onCreateView binds the layout
 * root and its webData view. onViewCreated loads the HTML and hides the host activity's
 * coordinateLayout, and onDestroy makes it visible again.
 */
package com.example.bidmanagement.fragments;

import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.dp777.live.R;
import com.dp777.live.databinding.FragmentNoticeboardRulesBinding;

public final class NoticeBoardRulesFragment extends Fragment
{
    public FragmentNoticeboardRulesBinding binding;
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final android.os.Bundle savedInstanceState) {
        KotlinHelpers.assertParamNotNull(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(R.layout.fragment_noticeboard_rules, viewGroup, false);
        // Only one view is required, so a missing webData is the only way to reach the exception
        // below.
        final int id = R.id.webData;
        final View viewByIdDeep = PhoneNumberNormalizer.findViewByIdDeep(inflate, id);
        if (viewByIdDeep != null) {
            final WebView webView = (WebView)viewByIdDeep;
            // The inflated root is cast to LinearLayoutCompat, so the layout's root must be of
            // that type.
            this.binding = new FragmentNoticeboardRulesBinding((LinearLayoutCompat)inflate, webView);
            final LinearLayoutCompat w = this.binding.getRoot();
            KotlinHelpers.assertNotNullLabeled(w, "getRoot(...)");
            return w;
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logButtonClick("NoticeBoardRulesFragmen", "onDestroy");
        this.setScreenState(false);
    }
    
    @Override
    public final void onViewCreated(final View view, final android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.logButtonClick("NoticeBoardRulesFragmen", "");
        final FragmentNoticeboardRulesBinding binding = this.binding;
        if (binding != null) {
            ((WebView)binding.webData).loadDataWithBaseURL(null, AppUtils.rulesHtml, "text/html", "UTF-8", null);
            // The activity's view is hidden only after the content is loaded, and only when
            // binding is set.
            this.setScreenState(true);
            return;
        }
        KotlinHelpers.throwUninitialized("binding");
        throw null;
    }
    
    /**
     * Returns early when there is no activity or no coordinateLayout. Otherwise true sets
     * View.GONE (8) and false sets View.VISIBLE (0). The casts serve only to null-check the
     * lookup.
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
