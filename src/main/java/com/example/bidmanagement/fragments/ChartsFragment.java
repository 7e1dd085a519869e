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
import androidx.fragment.app.v_2;

import intrinsics.NullChecks;
import app.intrinsics.PhoneNumberNormalizer;
import app.util2.AppUtils;
import com.google.android.gms.internal.measurement.u4_2;

/**
 * Shows a chart page in a WebView. The host's coordinator layout is hidden while this fragment is
 * shown.
 */
public final class ChartsFragment extends v_2 {
   public u4_2 binding;

   @Override
   public final View C(LayoutInflater inflater, ViewGroup container) {
      NullChecks.checkParameter(inflater, "inflater");
      View root = inflater.inflate(com.dp777.live.R.layout.f_charts, container, false);
      WebView webView = (WebView)PhoneNumberNormalizer.findChildViewById(root, com.dp777.live.R.id.webview);
      // Inflation fails with the resource name if the layout has no webview child.
      if (webView == null) {
         String resourceName = root.getResources().getResourceName(com.dp777.live.R.id.webview);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         LinearLayout layout;
         this.binding = new u4_2(layout = (LinearLayout)root, 18, webView);
         NullChecks.checkValue(layout, "getRoot(...)");
         return layout;
      }
   }

   @Override
   public final void E() {
      this.N = true;
      AppUtils.logButtonClick("ChartsFragment", "onDestroy");
      // Makes the coordinator visible again after y() hid it.
      this.setCoordinatorHidden(false);
   }

   /**
    * Changes only the coordinator layout. The wallet toolbar and filter icon are left as they are.
    * If the activity is null or has no coordinator, the method returns without doing anything.
    */
   public final void setCoordinatorHidden(boolean hidden) {
      if (hidden) {
         Activity activity = this.l();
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
         Activity activity = this.l();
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
   public final void y() {
      this.N = true;
      AppUtils.logButtonClick("ChartsFragment", "");
      this.setCoordinatorHidden(true);
      u4_2 settingsBinding = this.binding;
      if (settingsBinding == null) {
         NullChecks.throwUninitialized("binding");
         throw null;
      } else {
         WebSettings settings = ((WebView)settingsBinding.m).getSettings();
         NullChecks.checkValue(settings, "getSettings(...)");
         // JavaScript must be enabled before loadUrl, or the chart page's scripts will not run on
         // its first load.
         settings.setJavaScriptEnabled(true);
         u4_2 clientBinding = this.binding;
         if (clientBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
         } else {
            ((WebView)clientBinding.m).setWebViewClient(new WebViewClient());
            u4_2 loadBinding = this.binding;
            if (loadBinding == null) {
               NullChecks.throwUninitialized("binding");
               throw null;
            } else {
               ((WebView)loadBinding.m).loadUrl(AppUtils.chartUrl);
            }
         }
      }
   }
}
