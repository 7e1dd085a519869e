/*
 * Routes menu selections from the dashboard's navigation views to the activity's NavController,
 * with the behaviour fixed at construction by the type value. Type 0 logs the click and hands the
 * item to NavigationUI, which matches the item to a destination. Any other type dispatches on the
 * item id: most ids log the localized label, pop the current back-stack entry, navigate to a
 * fragment and close the drawer, while chart and share launch external intents and logout starts a
 * view-model action. The activity's navController, binding and viewModel must be set before any
 * selection, because a null one ends in a throw.
 */
package app.auth.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import app.coroutines.RegisterFetchAction;
import com.dp777.live.R;
import com.example.bidmanagement.activity.DashboardActivity;
import com.example.bidmanagement.viewmodel.RegisterViewModel;
import crashreport.ToastUtils;
import com.dp777.live.databinding.ActivityDashboardBinding;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import androidx.navigation.ui.NavigationUI;
import androidx.navigation.NavController;
import app.util2.AppUtils;
import ui.WindowUtils;

public final class DashboardNavListener implements NavigationBarView.OnItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {
    // Selects which of the two listener behaviours this instance provides.
    public final int type;
    /**
     * Supplies navController, binding, viewModel, logTag and resources; each is read from the
     * activity on every selection, so the listener holds no copies that could go stale.
     */
    public final DashboardActivity activity;

    public DashboardNavListener(DashboardActivity dashboardActivity, int type) {
        this.type = type;
        this.activity = dashboardActivity;
    }

    /**
     * One method serves both listener interfaces, which share this signature. It returns true when
     * the item was handled, and false only for an unrecognised id in the non-zero branch, so the
     * view can ignore that item.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        DashboardActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int i = DashboardActivity.REQUEST_CODE;
                KotlinHelpers.assertParamNotNull(activity, "this$0");
                KotlinHelpers.assertParamNotNull(item, "item");
                Dialog dialog = AppUtils.loaderDialog;
                String logTag = activity.logTag;
                // Logs the MenuItem's toString() here, whereas the other branch logs the localized
                // string resource for each item.
                AppUtils.logButtonClick(logTag, item.toString());
                // Every item id, the support item included, resolves to activity.navController.
                NavController navController = item.getItemId() == R.id.supportFragment ? activity.navController : activity.navController;
                if (navController != null) {
                    // The boolean from onNavDestinationSelected is not used; the method returns
                    // true whenever a controller exists, even if no destination matched the item.
                    NavigationUI.onNavDestinationSelected(item, navController);
                    return true;
                }
                // A null controller is reported through throwUninitialized, and the throw null
                // that follows means this path can never reach a return.
                KotlinHelpers.throwUninitialized("navController");
                throw null;
            }
            default: {
                int i = DashboardActivity.REQUEST_CODE;
                KotlinHelpers.assertParamNotNull(activity, "this$0");
                KotlinHelpers.assertParamNotNull(item, "it");
                // The id is compared against each menu resource id in turn; an id that matches no
                // branch, mpinFragment included as the last check, returns false at the end of the
                // chain.
                int itemId = item.getItemId();
                String logTag = activity.logTag;
                ActivityDashboardBinding binding;
                if (itemId == R.id.itemChart) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.chart);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    // chartUrl is a static field read at click time, so the value current at the
                    // moment of the tap is the one opened.
                    String chartUrl = AppUtils.chartUrl;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(chartUrl));
                    // If no installed app can handle the VIEW intent, startActivity throws
                    // ActivityNotFoundException; catching it shows a message and still lets the
                    // drawer close after the chain.
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        FragmentUiUtils.showMessage("WhatsApp is not installed on your device");
                    }
                    // binding is re-read and checked in each branch so that the shared
                    // closeDrawers call after the chain always has a non-null value.
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.myBidFragment) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.my_bids);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    // The current entry is popped before navigating, so repeated drawer taps swap
                    // the top destination instead of stacking them. Example: with stack home then
                    // funds, tapping My Bids pops funds to leave home, then navigate pushes myBid,
                    // so Back returns to home.
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    // Passes null arguments and null NavOptions, so the destination opens with no
                    // bundle and no per-call options.
                    nextNavController.navigate(R.id.myBidFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.passBookFragment) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.passbook);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    nextNavController.navigate(R.id.passBookFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.homeFragment) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.home);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    nextNavController.navigate(R.id.homeFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.fundsFragment) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.funds);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    nextNavController.navigate(R.id.fundsFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.supportFragment) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.support);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    nextNavController.navigate(R.id.supportFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.itemLogout) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.logout);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    // Connectivity is checked first; without a network only a toast appears and no
                    // view-model work starts.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        RegisterViewModel registerViewModel = activity.viewModel;
                        if (registerViewModel != null) {
                            // Hands a RegisterFetchAction, built from the view model and the
                            // activity, to the view model's launch method.
                            registerViewModel.launch(new RegisterFetchAction(registerViewModel, activity, null));
                            return true;
                        }
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                    ToastUtils.showToast(activity, "Internet is not connected. Please check your connection and try again.");
                    return true;
                } else if (itemId == R.id.itemSetting) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.settings);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    nextNavController.navigate(R.id.settingsFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.itemShare) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.share);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    String shareText = WindowUtils.buildShareText("Check out this cool app: Bids Management \n\n Download it from the Play Store: https://play.google.com/store/apps/details?", activity.getPackageName());
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.itemNotification) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.notification);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    nextNavController.navigate(R.id.notificationFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.itemNoticeBoard) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.notice_board_rules);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    nextNavController.navigate(R.id.noticeboardFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else if (itemId == R.id.itemGameRates) {
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.game_rates);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    nextNavController.navigate(R.id.gameratesFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    // mpinFragment is the last recognised id; any other id returns false before
                    // logging, so it is neither logged nor closes the drawer.
                    if (itemId != R.id.mpinFragment) {
                        return false;
                    }
                    Dialog dialog = AppUtils.loaderDialog;
                    String string = activity.getResources().getString(R.string.mpin);
                    KotlinHelpers.assertNotNullLabeled(string, "getString(...)");
                    AppUtils.logButtonClick(logTag, string);
                    NavController navController = activity.navController;
                    if (navController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    navController.popBackStack();
                    NavController nextNavController = activity.navController;
                    if (nextNavController == null) {
                        KotlinHelpers.throwUninitialized("navController");
                        throw null;
                    }
                    nextNavController.navigate(R.id.mpinFragment, null, null);
                    binding = activity.binding;
                    if (binding == null) {
                        KotlinHelpers.throwUninitialized("binding");
                        throw null;
                    }
                }
                ((DrawerLayout) binding.drawerLayout).closeDrawers();
                // Reached by every branch except logout, after navigation or an external launch
                // has been started.
                return true;
            }
        }
    }
}
