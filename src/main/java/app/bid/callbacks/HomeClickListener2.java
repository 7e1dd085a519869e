/*
 * Handles four home-screen buttons in one click listener, choosing the action by the clickType
 * fixed at construction. 0 opens the add-money screen, 1 the withdraw screen, 2 a WhatsApp chat,
 * and any other value a Telegram chat. Each branch first logs the click under the fragment's
 * logTag with a label. Navigation goes through the fragment's NavController and runs only when the
 * current destination declares the needed action, so a click after the graph has left home is
 * ignored rather than failing. The chat branches depend on global flags in AppUtils and fall back
 * to the support screen when a flag is not "1".
 */
package app.bid.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp777.live.databinding.FragmentHomeBinding;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import strings.StringUtils;
import app.util2.AppUtils;

import com.dp777.live.R;
import com.example.bidmanagement.fragments.HomeFragment;

public final class HomeClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0, 1 and 2 have their own cases, and every other value,
     * negatives included, takes the Telegram path.
     */
    public final int clickType;
    public final HomeFragment homeFragment;

    public HomeClickListener2(HomeFragment homefragment, int clickType) {
        this.clickType = clickType;
        this.homeFragment = homefragment;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                int tab = HomeFragment.defaultTab;
                HomeFragment fragment = homeFragment;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                Dialog dialog = AppUtils.loaderDialog;
                // The log label is the localized add_money string, so the logged text follows the
                // device language.
                String string = fragment.getResources().getString(R.string.add_money);
                KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                AppUtils.logButtonClick(fragment.logTag, string);
                NavController navController = FragmentUiUtils.findNavController(fragment);
                // An empty Bundle is passed, so the destination receives no arguments.
                Bundle bundle = new Bundle();
                KotlinHelpers.assertParamNotNull(navController, "<this>");
                // Navigate only when the current destination knows the action
                NavDestination destination = navController.getCurrentDestination();
                // getAction returns null when the current destination lacks this action, and
                // NavController.navigate would then throw IllegalArgumentException. One example is
                // a second fast tap after the first has already left home.
                if (destination != null && destination.getAction(R.id.action_homeFragment_to_addFundFragment) != null) {
                    navController.navigate(R.id.action_homeFragment_to_addFundFragment, bundle, null);
                }
                break;
            }
            case 1: {
                int tab = HomeFragment.defaultTab;
                HomeFragment fragment = homeFragment;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                Dialog dialog = AppUtils.loaderDialog;
                // Same steps as case 0, with the withdraw_money label and the withdraw action.
                String string = fragment.getResources().getString(R.string.withdraw_money);
                KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                AppUtils.logButtonClick(fragment.logTag, string);
                NavController navController = FragmentUiUtils.findNavController(fragment);
                Bundle bundle = new Bundle();
                KotlinHelpers.assertParamNotNull(navController, "<this>");
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null && destination.getAction(R.id.action_homeFragment_to_withdrawFundFragment) != null) {
                    navController.navigate(R.id.action_homeFragment_to_withdrawFundFragment, bundle, null);
                }
                break;
            }
            case 2: {
                int tab = HomeFragment.defaultTab;
                HomeFragment fragment = homeFragment;
                KotlinHelpers.assertParamNotNull(fragment, "this$0");
                Dialog dialog = AppUtils.loaderDialog;
                // Unlike cases 0 and 1, the label here is a fixed string, not a resource.
                AppUtils.logButtonClick(fragment.logTag, "Whatsapp");
                // Equality with "1" means a null flag or any other value takes the support-screen
                // branch.
                if (KotlinHelpers.areEqual(AppUtils.whatsappEnabled, "1")) {
                    // Both viewModel and binding must be set; if either is null, the
                    // uninitialized-property helper runs before any intent is built.
                    if (fragment.viewModel == null) {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                    Context context = fragment.requireContext();
                    FragmentHomeBinding binding = fragment.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    // The chat target is the text shown in txtWap with surrounding whitespace
                    // removed. For example, " 98765 " becomes "98765" and is appended to the
                    // WhatsApp link base.
                    String mobileNumber = StringUtils.trim(
                            ((AppCompatTextView) binding.txtWap).getText().toString()).toString();
                    KotlinHelpers.assertParamNotNull(mobileNumber, "mobileNumber");
                    String url = "https://wa.me/".concat(mobileNumber);
                    // The link is opened with ACTION_VIEW. If no activity can handle it,
                    // startActivity throws ActivityNotFoundException, which is caught and turned
                    // into a toast.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        FragmentUiUtils.showToast("WhatsApp is not installed on your device");
                    }
                } else {
                    // With WhatsApp disabled, the button leads to the support screen, guarded by
                    // the same current-destination check as cases 0 and 1.
                    NavController navController2 = FragmentUiUtils.findNavController(fragment);
                    Bundle bundle2 = new Bundle();
                    KotlinHelpers.assertParamNotNull(navController2, "<this>");
                    NavDestination destination2 = navController2.getCurrentDestination();
                    if (destination2 != null && destination2.getAction(R.id.action_homeFragment_to_supportFragment) != null) {
                        navController2.navigate(R.id.action_homeFragment_to_supportFragment, bundle2, null);
                    }
                }
                break;
            }
            default: {
                int tab2 = HomeFragment.defaultTab;
                HomeFragment fragment2 = homeFragment;
                KotlinHelpers.assertParamNotNull(fragment2, "this$0");
                Dialog dialog2 = AppUtils.loaderDialog;
                // Mirrors case 2, using the Telegram flag, the txtTel text and the Telegram link
                // base, with the support screen again as the fallback.
                AppUtils.logButtonClick(fragment2.logTag, "Telegram");
                if (KotlinHelpers.areEqual(AppUtils.telegramEnabled, "1")) {
                    if (fragment2.viewModel == null) {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                    Context context2 = fragment2.requireContext();
                    FragmentHomeBinding binding2 = fragment2.binding;
                    if (binding2 == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                    // A name such as " channel " is trimmed to "channel" before it is appended to
                    // the link base.
                    String userNameOrChanelName = StringUtils.trim(
                            ((AppCompatTextView) binding2.txtTel).getText().toString()).toString();
                    KotlinHelpers.assertParamNotNull(userNameOrChanelName, "userNameOrChanelName");
                    String url2 = "https://t.me/".concat(userNameOrChanelName);
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(url2));
                    try {
                        context2.startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        // Reached when no installed activity accepts the VIEW intent for the link.
                        FragmentUiUtils.showToast("Telegram is not installed on your device");
                    }
                } else {
                    NavController navController3 = FragmentUiUtils.findNavController(fragment2);
                    Bundle bundle3 = new Bundle();
                    KotlinHelpers.assertParamNotNull(navController3, "<this>");
                    NavDestination destination3 = navController3.getCurrentDestination();
                    if (destination3 != null && destination3.getAction(R.id.action_homeFragment_to_supportFragment) != null) {
                        navController3.navigate(R.id.action_homeFragment_to_supportFragment, bundle3, null);
                    }
                }
                break;
            }
        }
    }
}
