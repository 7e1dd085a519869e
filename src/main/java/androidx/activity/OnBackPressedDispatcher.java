/*
 * Keeps an ordered list of back-press callbacks and sends each back press to the most recently
 * added callback that is enabled, running a fallback Runnable when none is. Callbacks are added
 * through a lifecycle owner. After each change, d() works out again whether any callback is
 * enabled. On API 33 and later, c() then registers or unregisters the platform
 * OnBackInvokedCallback to match, using f to avoid registering twice. The platform callback is
 * built once in the constructor, and e must be set before c() does anything.
 */
package androidx.activity;

import android.app.Dialog;
import android.os.Build;
import android.view.Window;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.n0_2;

import com.dp777.live.R;
import com.example.bidmanagement.fragments.AddFundFragment;
import com.example.bidmanagement.fragments.AddOrChangeBankDetailsFragment;
import com.example.bidmanagement.fragments.HomeFragment;
import com.example.bidmanagement.fragments.SupportFragment;
import com.livechatinc.inappchat.ChatWindowViewImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

import app.bid.callbacks.DialogActionListener;
import chat.ChatViewTask;
import collections.DequeList;
import graphics.WindowUtils;
import app.intrinsics.FragmentUiUtils;
import app.intrinsics.KotlinHelpers;
import navigation.ScreenNavigator;

public final class OnBackPressedDispatcher {
	/**
	 * Run by b() when no enabled callback is found; when it is null, the press is dropped.
	 */
	public final Runnable a;
	public final DequeList b;
	/**
	 * Set to null by b() before each dispatch.
	 */
	public r_2 c;
	/**
	 * Whether any callback was enabled at the last d() call; d() compares against it so that only
	 * changes reach the platform.
	 */
	public boolean g;
	public OnBackInvokedDispatcher e;
	/**
	 * Platform callback built in the constructor on API 33 and later, otherwise null, so c() does
	 * nothing on older releases.
	 */
	public OnBackInvokedCallback d;
	/**
	 * True while d is registered with e; keeps c() from registering or unregistering twice.
	 */
	public boolean f;

	public OnBackPressedDispatcher(final Runnable fallbackOnBackPressed) {
		this.a = fallbackOnBackPressed;
		this.b = new DequeList();
		final int sdk = Build.VERSION.SDK_INT;
		// API 34 gets a callback built from four s_2/t_2 adapters and API 33 one built from a
		// single t_2; below 33 no platform callback is created.
		if (sdk >= 33) {
			this.d = sdk >= 34
					? x_2.a.a(new s_2(this, 0), new s_2(this, 1), new t_2(this, 0), new t_2(this, 1))
					: v_2.a.a(new t_2(this, 2));
		}
	}

	/**
	 * Skips owners that are already destroyed. Otherwise it wraps the callback in a
	 * lifecycle-bound cancellable, records it on the callback, recomputes the enabled state and
	 * gives the callback a z_2 hook that refers back to this dispatcher.
	 */
	public final void a(final androidx.lifecycle.w_2 owner, final e0_2 onBackPressedCallback) {
		KotlinHelpers.assertParamNotNull(onBackPressedCallback, "onBackPressedCallback");
		androidx.lifecycle.y_2 lifecycle = owner.i();
		if (lifecycle.d == androidx.lifecycle.p_2.DESTROYED)
			return;
		OnBackPressedDispatcher$LifecycleOnBackPressedCancellable cancellable = new OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback);
		onBackPressedCallback.b.add(cancellable);
		this.d();
		onBackPressedCallback.c = new z_2(0, this);
	}

	public final void b() {
		final DequeList callbacks = this.b;
		// Starts the iterator at the end so the search walks from newest to oldest; e.g. with [A
		// enabled, B disabled] it checks B, then picks A.
		final ListIterator iterator = callbacks.listIterator(callbacks.getSize());
		Object o;
		// Finds the last enabled callback.
		do {
			if (!iterator.hasPrevious()) {
				o = null;
				break;
			}
			o = iterator.previous();
		} while (!((r_2) o).a);
		final r_2 subject = (r_2) o;
		this.c = null;
		if (subject != null) {
			final e0_2 callback = (e0_2) subject;
			final Object receiver = callback.e;
			// d selects the handler, and e holds the object that handler works on, cast per case.
			switch (callback.d) {
				case 0: {
					final n0_2 fragmentManager = (n0_2) receiver;
					// The fragment manager calls P() when its h.a flag is set and otherwise passes
					// the press on to g.
					fragmentManager.x(true);
					if (fragmentManager.h.a)
						fragmentManager.P();
					else
						fragmentManager.g.b();
					break;
				}
				case 1: {
					final ScreenNavigator navigator = (ScreenNavigator) receiver;
					navigator.navigateBack();
					break;
				}
				case 2: {
					AddFundFragment fragment = (AddFundFragment) receiver;
					// Once the payment has succeeded, the press leaves the screen in place;
					// otherwise it pops back.
					if (!fragment.isPaymentSuccessful)
						(FragmentUiUtils.navigationOf(fragment)).popScreen();
					break;
				}
				case 3: {
					// Sets the shared changed flag before popping; an uninitialized navController
					// throws instead of popping.
					AddOrChangeBankDetailsFragment.isDetailsChanged = true;
					ScreenNavigator navController = ((AddOrChangeBankDetailsFragment) receiver).navController;
					if (navController != null) {
						navController.popScreen();
						break;
					} else {
						KotlinHelpers.throwUninitializedProperty("navController");
						throw null;
					}
				}
				case 4: {
					HomeFragment fragment = (HomeFragment) receiver;
					// Once loaded is true the press does nothing; before that it shows an exit
					// dialog whose No and Yes buttons get listener actions 0 and 1.
					if (!fragment.loaded) {
						AddOrChangeBankDetailsFragment.isDetailsChanged = true;
						final androidx.fragment.app.y_2 activity = fragment.Q();
						final Dialog dialog = new Dialog(activity);
						dialog.setContentView(R.layout.custom_dialog_app_exit);
						final AppCompatButton no = dialog.findViewById(R.id.btnNo);
						final AppCompatButton yes = dialog.findViewById(R.id.btnYes);
						if (no != null) {
							no.setOnClickListener(new DialogActionListener(fragment, dialog, 0));
						}
						if (yes != null) {
							yes.setOnClickListener(new DialogActionListener(fragment, dialog, 1));
						}
						final Window window = dialog.getWindow();
						if (window != null) {
							WindowUtils.applyStyle(0, window);
						}
						dialog.show();
					}
					break;
				}
				default: {
					final SupportFragment fragment = (SupportFragment) receiver;
					(FragmentUiUtils.navigationOf(fragment)).popScreen();
					final ChatWindowViewImpl chatView = fragment.chatView;
					if (chatView == null) {
						break;
					}
					final boolean shown = chatView.isShown();
					if (shown) {
						chatView.post(new ChatViewTask(chatView, 0));
					}
					break;
				}

			}
			// Returning here means the fallback below runs only when no enabled callback was
			// found.
			return;
		}
		final Runnable fallbackOnBackPressed = this.a;
		if (fallbackOnBackPressed != null) {
			fallbackOnBackPressed.run();
		}
	}

	/**
	 * Registers d with e at priority 0 when enabled turns true and unregisters it when enabled
	 * turns false; if e or d is null, or f already matches, nothing happens.
	 */
	public final void c(final boolean enabled) {
		final OnBackInvokedDispatcher invokedDispatcher = this.e;
		if (invokedDispatcher != null) {
			final OnBackInvokedCallback onBackInvokedCallback = this.d;
			if (onBackInvokedCallback != null) {
				final v_2 impl = v_2.a;
				if (enabled && !this.f) {
					impl.b(invokedDispatcher, 0, onBackInvokedCallback);
					this.f = true;
				} else if (!enabled && this.f) {
					impl.c(invokedDispatcher, onBackInvokedCallback);
					this.f = false;
				}
			}
		}
	}

	public final void d() {
		final boolean hadEnabledCallbacks = this.g;
		final DequeList callbacks = this.b;
		final boolean isCollection = callbacks instanceof Collection;
		boolean o = false;
		search:
		{
			// Scans from the front for any enabled callback; finding one sets o to true, while an
			// empty or all-disabled list leaves it false.
			if (!isCollection || !callbacks.isEmpty()) {
				final Iterator iterator = callbacks.iterator();
				do {
					if (!iterator.hasNext()) {
						break search;
					}
				} while (!((r_2) iterator.next()).a);
				o = true;
			}
		}
		this.g = o;
		// Only a change in the any-enabled state updates the platform registration, and only on
		// API 33 and later.
		if (o != hadEnabledCallbacks && Build.VERSION.SDK_INT >= 33) {
			this.c(o);
		}
	}
}
