/*
 * Stands in for many small callback objects. The integer kind picks which behavior a shared
 * interface method runs, and target is cast to whatever type that behavior needs. Some
 * constructors fill target themselves: a node provider for kind 6, a TextViewHelper for kind 9,
 * and an empty HashSet for most other kinds. onMenuItemSelected, onApplyWindowInsets and
 * onMenuModeChange branch on kind, but most other methods cast target to one fixed type. Each
 * method must therefore only be called on an instance whose target has the type that method
 * expects.
 */
package app.version;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import tasks.AppCallback;
import tasks.ViewActionInfo;

import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.components.ComponentDiscoveryService;

import appcompat.InsetsProvider;
import appcompat.WindowCallbackHost;

import padding.ViewPadding;

import menu.EventRunnable;
import menu.MenuBuilder;
import menu.MenuPresenter;
import menu.MenuPresenterCallback;
import menu.SubMenu;

import results.EventData;

import app.ui.MenuPresenterHost;
import app.ui.MenuViewCallback;

import coordinator.CoordinatorLayoutParams;
import loading.LoadingController;

import events.EventHandler;
import events.EventListener;
import events.EventManager;
import events.Subscriber;

import textview.TextViewHelper;

import collection.CompactMap;

import font.Insets;
import font.KeyMatcher;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;

import fonts.FontResourceInfo;
import insets.InsetsBuilder;

import navigation.NavigationHeader;
import navigation.NavigationHost;
import navigation.NavigationMenuPresenter;

import compat.ObjectsCompat;
import listeners.NavigationItemListener;

import viewcompat.InsetsBuilderImpl;
import fingerprint.InsetsCompatBuilder;
import fingerprint.ViewCompatHelper;
import fingerprint.ViewCompatLayoutDirection;
import fingerprint.ViewCompatListener;
import fingerprint.ViewCompatStore;
import fingerprint.WindowInsetsCompat;
import fingerprint.WindowInsetsHelper;

import accessibility.AccessibilityNodeDelegate;
import accessibility.NodeInfoCompat;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderCompat;

import analytics.AnalyticsConnector;
import analytics.AnalyticsService;
import analytics.AnalyticsServiceInfo;
import analytics.AnalyticsServiceState;
import analytics.ConfigLookup;
import analytics.ConfigState;

/**
 * Multi-purpose delegate: {@link #kind} selects the role, {@link #target} holds the object it acts on.
 */
@SuppressWarnings("rawtypes")
public class TypedDelegate implements MenuPresenter,
        MenuPresenterCallback,
        MenuViewCallback,
        KeyMatcher,
        Subscriber,
        EventListener,
        AnalyticsConnector,
        AccessibilityNodeDelegate,
        NavigationHost,
        AppCallback,
        ViewCompatListener {

    public static volatile TypedDelegate instance;

    public int kind;

    public Object target;

    /**
     * Only a name of exactly one character is looked up through ConfigLookup.fromCode. Null, empty
     * or longer names such as "ab" all give ConfigState.UNINITIALIZED, and the result always has
     * kind 20 with that state as target.
     */
    public static TypedDelegate fromString(String name) {
        final ConfigState configState;
        if (!TextUtils.isEmpty(name) && name.length() <= 1) {
            configState = ConfigLookup.fromCode(name.charAt(0));
        } else {
            configState = ConfigState.UNINITIALIZED;
        }
        return new TypedDelegate(20, configState);
    }

    /**
     * Kind 27, with the ComponentDiscoveryService class object itself as target.
     */
    public TypedDelegate() {
        this(27, ComponentDiscoveryService.class);
    }

    /**
     * Kind 6 builds an accessibility node provider around this instance, choosing the API 26
     * variant where available. Kind 15 leaves target null. Every other kind gets an empty HashSet,
     * which is the shape UserAgent reads and locks on as its registry.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = Build.VERSION.SDK_INT >= 26
                        ? new NodeProviderApi26(this) : new NodeProviderCompat(this);
                break;
            case 15:
                break;
            default:
                this.target = new HashSet<>();
                break;
        }
    }

    public TypedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 9. A null view fails here with a clear message instead of inside TextViewHelper.
     */
    public TypedDelegate(TextView textView) {
        this.kind = 9;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new TextViewHelper(textView);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        switch (this.kind) {
            case 1:
                return false;

            default:
                NavigationItemListener listener =
                        ((NavigationView) this.target).t;
                return listener != null && listener.onItemSelected(menuItem);
        }
    }

    @Override
    public Object apply(ViewActionInfo viewActionInfo) {
        return null;
    }

    @Override
    public void logEvent(String appId, String eventName, Bundle bundle) {
        if (TextUtils.isEmpty(appId)) {
            AnalyticsServiceInfo connection = ((AnalyticsService) this.target).serviceInfo;
            if (connection != null) {
                AnalyticsServiceState state = connection.state;
                AnalyticsServiceInfo.ensureInitialized(state);
                state.logger.warn(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }

        ((AnalyticsService) this.target).getExecutor()
                .execute(new EventRunnable(this, appId, eventName, bundle, 5));
    }


    @Override
    public int keyIndex(Object obj) {
        return ((FontResourceInfo) obj).weight;
    }

    /**
     * Queries through the provider's k using its l and r4_2.s, then maps each row's first column
     * to its second. A null cursor or zero rows gives an immutable empty map, and a later row with
     * a repeated key overwrites the earlier value.
     */
    public Object queryMetadata() {
        r4_2 provider = ((r4_2) this.target);
        Cursor cursor = provider.k.query(provider.l,
                r4_2.s, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map metadata;
            // Up to 256 rows go into a CompactMap sized to the row count. Larger results use a
            // HashMap with the row count as capacity and load factor 1.0, so filling it does not
            // trigger a resize.
            if (count <= 256) {
                metadata = new CompactMap(count);
            } else {
                metadata = new HashMap(count, 1.0f);
            }
            while (cursor.moveToNext()) {
                String string = cursor.getString(0);
                String string2 = cursor.getString(1);
                metadata.put(string, string2);
            }
            return metadata;
        } finally {
            // Closing in finally releases the cursor on every exit, including the empty-map return
            // and any exception while reading rows.
            cursor.close();
        }
    }


    /**
     * Returns the italic flag of a FontResourceInfo; obj must be one.
     */
    @Override
    public boolean hasKey(Object obj) {
        return ((FontResourceInfo) obj).italic;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // compat is taken from the incoming insets before any branch reassigns windowInsetsCompat,
        // so later uses of compat always refer to the original insets.
        InsetsCompatBuilder compat = windowInsetsCompat.impl;

        switch (this.kind) {
            // The InsetsProvider may change the top inset. New insets are built only when it does,
            // keeping the original left, right and bottom; for example, top 60 adjusted to 0 gives
            // (left, 0, right, bottom). The platform insets are then dispatched to the view, and
            // if the view altered them the altered ones are wrapped and returned.
            case 0: {
                InsetsProvider provider = (InsetsProvider) this.target;
                int count = windowInsetsCompat.getSystemWindowInsetTop();
                int newTop = provider.updateTopInset(windowInsetsCompat, null);
                if (count != newTop) {
                    int left = windowInsetsCompat.getSystemWindowInsetLeft();
                    int right = windowInsetsCompat.getSystemWindowInsetRight();
                    int bottom = windowInsetsCompat.getSystemWindowInsetBottom();
                    InsetsBuilder builder = new InsetsBuilder(windowInsetsCompat);
                    Insets insets = Insets.of(left, newTop, right, bottom);
                    ((InsetsBuilderImpl) builder.impl).setSystemWindowInsets(insets);
                    windowInsetsCompat = builder.build();
                }
                WeakHashMap weakHashMap = ViewCompatStore.viewTags;
                WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
                // toWindowInsets can return null, in which case dispatch is skipped and the
                // possibly adjusted insets are returned.
                if (windowInsets != null) {
                    WindowInsets applied = WindowInsetsHelper.dispatch(view, windowInsets);
                    if (!applied.equals(windowInsets)) {
                        return WindowInsetsCompat.wrap(view, applied);
                    }
                }
                return windowInsetsCompat;
            }

            case 1: {
                CoordinatorLayout coordinatorLayout = ((CoordinatorLayout) this.target);

                // Insets equal to those already held in x cause no work at all. New insets are
                // stored in x, y records whether a top inset exists, and drawing is skipped only
                // when there is no top inset and no background.
                if (!ObjectsCompat.equals(coordinatorLayout.x, windowInsetsCompat)) {
                    coordinatorLayout.x = windowInsetsCompat;
                    boolean insetsAvailable = windowInsetsCompat.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.y = insetsAvailable;
                    boolean willNotDraw = !insetsAvailable && coordinatorLayout.getBackground() == null;
                    coordinatorLayout.setWillNotDraw(willNotDraw);
                    // Children are offered insets only when the original insets were not consumed.
                    // Each laid-out child with a behavior may transform them, and the loop stops
                    // at the first behavior that consumes them, so later children are not offered
                    // anything.
                    if (!compat.isConsumed()) {
                        for (int i = 0, childCount = coordinatorLayout.getChildCount(); i < childCount; i++) {
                            View child = coordinatorLayout.getChildAt(i);
                            WeakHashMap view2 = ViewCompatStore.viewTags;
                            if (ViewCompatHelper.isLaidOut(child)) {
                                CoordinatorLayoutParams params = (CoordinatorLayoutParams) child.getLayoutParams();
                                if (params.behavior != null) {
                                    windowInsetsCompat = params.behavior.onApplyWindowInsets(coordinatorLayout, child, windowInsetsCompat);
                                    if (windowInsetsCompat.isConsumed()) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Runs whenever the insets changed, even if no child behavior was called.
                    coordinatorLayout.requestLayout();
                }
                return windowInsetsCompat;
            }

            case 2: {
                final AppBarLayout appBarLayout = ((AppBarLayout) this.target);
                WeakHashMap map = ViewCompatStore.viewTags;
                // Before the AppBarLayout is laid out, null is compared and stored in q instead of
                // the insets. The incoming insets are returned unchanged in every case.
                final WindowInsetsCompat newInsets = (!ViewCompatHelper.isLaidOut(appBarLayout)) ? null : windowInsetsCompat;

                if (!ObjectsCompat.equals(appBarLayout.q, newInsets)) {
                    appBarLayout.q = newInsets;
                    // Drawing is enabled only when E is non-null and the top inset is positive.
                    boolean forceDraw =
                            appBarLayout.E != null && appBarLayout.getTopInset() > 0;
                    appBarLayout.setWillNotDraw(!forceDraw);
                    appBarLayout.requestLayout();
                }
                return windowInsetsCompat;
            }

            case 3:
            default: {
                // Kinds other than 0, 1 and 2 all land here, with target cast to NavigationHeader
                // and later to NavigationView, so target must be both.
                final NavigationHeader navigationHeader = ((NavigationHeader) this.target);
                if (navigationHeader.insetsRect == null) {
                    navigationHeader.insetsRect = new Rect();
                }
                // insetsRect is created on first use and then overwritten with all four system
                // insets on every call.
                navigationHeader.insetsRect.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());

                NavigationMenuPresenter presenter = ((NavigationView) navigationHeader).s;
                // getClass throws NullPointerException here if s is null, before any field of the
                // presenter is touched.
                presenter.getClass();
                int topInset = windowInsetsCompat.getSystemWindowInsetTop();
                // Header top padding is recomputed only when the top inset changes. It equals the
                // inset when the menu has no children and paddingTopEnabled is set, and 0
                // otherwise; for example, inset 24 with an empty menu and padding enabled gives
                // top padding 24.
                if (presenter.lastTopInset != topInset) {
                    presenter.lastTopInset = topInset;
                    int y = (presenter.menu.getChildCount() > 0 || !presenter.paddingTopEnabled) ? 0 : presenter.lastTopInset;
                    View view2 = presenter.headerView;
                    view2.setPadding(0, y, 0, view2.getPaddingBottom());
                }
                View view3 = presenter.headerView;
                // Bottom padding follows the bottom inset on every call, whether or not the top
                // changed.
                view3.setPadding(0, view3.getPaddingTop(), 0, windowInsetsCompat.getSystemWindowInsetBottom());
                ViewCompatStore.dispatchApplyInsets(presenter.menu, windowInsetsCompat);

                // Drawing is skipped when the original system insets are all zero or when inset is
                // null.
                navigationHeader.setWillNotDraw(compat.getSystemWindowInsets().equals(Insets.NONE) || navigationHeader.inset == null);
                navigationHeader.invalidate();
                // Returns the original insets with system window insets consumed, unlike the other
                // kinds, which pass insets on.
                return compat.consumeSystemWindowInsets();
            }
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        if (menu instanceof SubMenu) {
            menu.getPresenter().setCheckable(false);
        }
        MenuPresenterCallback callback = ((MenuPresenterHost) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        MenuPresenterHost host = (MenuPresenterHost) this.target;
        if (menu == host.rootMenu) {
            return false;
        }
        host.selectedId = ((SubMenu) menu).parentItem.id;
        MenuPresenterCallback callback = host.callback;
        return callback != null && callback.onOpenSubMenu(menu);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        switch (this.kind) {
            case 1: {
                if (((WindowCallbackHost) this.target).toolbar.decorToolbar.isOverflowMenuShowing()) {
                    ((WindowCallbackHost) this.target).callback.onPanelClosed(108, menuBuilder);
                    break;
                } else if (((WindowCallbackHost) this.target).callback.onPreparePanel(0, null, menuBuilder)) {
                    ((WindowCallbackHost) this.target).callback.onMenuOpened(108, menuBuilder);
                    break;
                }
            }
            default:
                return;
        }
    }


    public NodeInfoCompat getCallback(int id) {
        return null;
    }

    public NodeInfoCompat getPopupMenu(int id) {
        return null;
    }

    public boolean performAction(int id, int action, Bundle bundle) {
        return false;
    }

    @Override
    public void onEventData(EventData eventData) {
        if (eventData.type == 0) {
            EventManager task = (EventManager) this.target;
            task.dispatch(null, task.getCurrent());
        } else {
            EventHandler listener = ((EventManager) this.target).handler;
            if (listener != null) {
                listener.handle(eventData);
            }
        }
    }

    @Override
    public void setProgress(int progress) {
        ((LoadingController) this.target).setProgress(progress);
    }

    @Override
    public void reset() {
        ((LoadingController) this.target).reset();
    }

    @Override
    public WindowInsetsCompat applyPaddingInsets(
            View view,
            WindowInsetsCompat windowInsetsCompat,
            ViewPadding viewPadding) {
        viewPadding.bottom = windowInsetsCompat.getSystemWindowInsetBottom() + viewPadding.bottom;

        WeakHashMap map = ViewCompatStore.viewTags;
        boolean isRtl = ViewCompatLayoutDirection.getLayoutDirection(view) == 1;
        int systemWindowInsetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
        int systemWindowInsetRight = windowInsetsCompat.getSystemWindowInsetRight();
        viewPadding.start = viewPadding.start + (isRtl ? systemWindowInsetRight : systemWindowInsetLeft);
        viewPadding.end = viewPadding.end + (isRtl ? systemWindowInsetLeft : systemWindowInsetRight);
        ViewCompatLayoutDirection.setPaddingRelative(view, viewPadding.start, viewPadding.top, viewPadding.end,
                viewPadding.bottom);
        return windowInsetsCompat;
    }

    @Override
    public boolean perform(View view) {
        if (((SwipeDismissBehavior) this.target).w(view)) {
            WeakHashMap map = ViewCompatStore.viewTags;
            boolean shouldBeRtl = ViewCompatLayoutDirection.getLayoutDirection(view) == 1;
            SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
            int direction = behavior.n;
            view.offsetLeftAndRight(
                    (direction == 0 && shouldBeRtl) || (direction == 1 && !shouldBeRtl) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            behavior.getClass();
            return true;
        }
        return false;
    }
}
