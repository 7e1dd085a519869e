/*
 * Shows a chart page in a WebView. onCreateView inflates the layout and requires its webview
 * child. onViewCreated hides the host activity's coordinator layout, enables JavaScript, installs
 * a plain WebViewClient and loads AppUtils.chartUrl. onDestroy makes the coordinator visible
 * again.
 */
package com.example.bidmanagement.fragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;
import com.dp777.live.databinding.FChartsBinding;

public final class ChartsFragment extends Fragment {
   /**
    * Assigned only when onCreateView finds the webview; onViewCreated throws if it is still null.
    */
   public FChartsBinding binding;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
      KotlinHelpers.assertParamNotNull(inflater, "inflater");
      View root = inflater.inflate(com.dp777.live.R.layout.f_charts, container, false);
      WebView webView = (WebView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.webview);
      // Without the webview child no binding is built, and the exception names the missing
      // resource.
      if (webView == null) {
         String resourceName = root.getResources().getResourceName(com.dp777.live.R.id.webview);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         LinearLayout layout;
         // The root is cast to LinearLayout, so a layout with another root type fails here with
         // ClassCastException.
         this.binding = new FChartsBinding(layout = (LinearLayout)root, webView);
         KotlinHelpers.assertNotNullLabeled(layout, "getRoot(...)");
         return layout;
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AppUtils.logButtonClick("ChartsFragment", "onDestroy");
      // Undoes the hiding done in onViewCreated.
      this.setCoordinatorHidden(false);
   }

   /**
    * hidden=true sets the coordinator to GONE (8), and false sets it to VISIBLE (0). It returns
    * without effect when the fragment is detached or the activity has no coordinator.
    */
   public final void setCoordinatorHidden(boolean hidden) {
      if (hidden) {
         Activity activity = this.getActivity();
         CoordinatorLayout coordinator;
         if (activity != null) {
            coordinator = (CoordinatorLayout)activity.findViewById(com.dp777.live.R.id.coordinateLayout);
         } else {
            coordinator = null;
         }

         if (coordinator == null) {
            return;
         }

         coordinator.setVisibility(8);
      } else {
         Activity activity = this.getActivity();
         CoordinatorLayout coordinator;
         if (activity != null) {
            coordinator = (CoordinatorLayout)activity.findViewById(com.dp777.live.R.id.coordinateLayout);
         } else {
            coordinator = null;
         }

         if (coordinator == null) {
            return;
         }

         coordinator.setVisibility(0);
      }
   }

   @Override
   public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      AppUtils.logButtonClick("ChartsFragment", "");
      this.setCoordinatorHidden(true);
      FChartsBinding settingsBinding = this.binding;
      if (settingsBinding == null) {
         KotlinHelpers.throwUninitialized("binding");
         throw null;
      } else {
         WebSettings settings = ((WebView)settingsBinding.webview).getSettings();
         KotlinHelpers.assertNotNullLabeled(settings, "getSettings(...)");
         // JavaScript is enabled before the page loads, so the page's scripts run from the first
         // load.
         settings.setJavaScriptEnabled(true);
         FChartsBinding clientBinding = this.binding;
         if (clientBinding == null) {
            KotlinHelpers.throwUninitialized("binding");
            throw null;
         } else {
            ((WebView)clientBinding.webview).setWebViewClient(new WebViewClient());
            FChartsBinding loadBinding = this.binding;
            if (loadBinding == null) {
               KotlinHelpers.throwUninitialized("binding");
               throw null;
            } else {
               ((WebView)loadBinding.webview).loadUrl(AppUtils.chartUrl);
            }
         }
      }
   }
}
