/*
 * Packs many small deferred actions into a single Runnable: the constructor stores a case number
 * and a target, and run() casts the target to the type that case expects. The actions include
 * activity recreation, fragment state restore, pause/stop lifecycle dispatch, database auto-close,
 * animation result delivery, splash routing, side-sheet settling and saving a queue to shared
 * preferences. Any Throwable from a case, checked or not, is rethrown unchanged through
 * sneakyThrow. Case numbers 3, 16 and any others not listed go to the default case, which treats
 * the target as an IntentDelivery.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.d1_2;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.k0_2;

import com.example.bidmanagement.activity.LoginWithOtpActivity;
import com.example.bidmanagement.activity.SplashScreen;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Closeable;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

import animation.AnimationRenderer;
import animation.AnimationTask;
import animation.CompositionCache;
import animation.ResultListener;
import animation.TaskResult;
import app.bid.callbacks.ActivityUtils;
import compat.ActivityHelper;
import compat.RecreateLifecycleCallbacks;
import compat.RecreateReflection;
import database.AutoCloseState;
import database.DatabaseWork;
import database.TableTracker;
import dispatch.PairTask;
import drag.DragHelper;
import events.EventHandler;
import events.PendingEvent;
import executors.SerialExecutor;
import graphics.LayerGroup;
import inputs.DropdownDelegate;
import inputs.IconDelegate;
import app.intrinsics.KotlinHelpers;
import app.intrinsics.PhoneNumberNormalizer;
import jobs.JobRunnable;
import messaging.IntentDelivery;
import permissions.Permissions;
import app.payload.TopicOperationQueue;
import scheduling.ScheduledJob;
import sheets.SettleTask;
import storage.PrefStore;
import support.Logs;
import support.StreamUtils;
import sync.LockedTask;

// Runs one of several small tasks, selected by k, on the object l.
public final class d_2 implements Runnable {

	/**
	 * Case number chosen by the creator; it picks the branch in run().
	 */
	public final int k;
	/**
	 * Target of the action; its runtime type must match what the chosen case casts to, or run()
	 * throws ClassCastException.
	 */
	public final Object l;

	public d_2(final int k, final Object l) {
		this.k = k;
		this.l = l;
	}

	@Override
	public final void run() {
		try {
			switch (k) {
				case 0:
					((n_2) this.l).invalidateOptionsMenu();
					return;
				// Runs the owner's pending Runnable and then clears it, so a repeated run does
				// nothing.
				case 1: {
					final m_2 owner = (m_2) this.l;
					final Runnable pending = owner.l;
					if (pending != null) {
						pending.run();
						owner.l = null;
					}
					return;
				}
				case 2:
					p_2.a((p_2) this.l);
					return;
				// Does nothing for a finishing activity; API 28 and later call recreate()
				// directly, while older releases try the reflective path below.
				case 4: {
					final Activity activity = (Activity) this.l;
					final int mode = ActivityHelper.mode;
					if (!activity.isFinishing()) {
						final int sdk = Build.VERSION.SDK_INT;
						if (sdk >= 28) {
							final Class threadClass = RecreateReflection.threadClass;
							activity.recreate();
						} else {
							final Class threadClass = RecreateReflection.threadClass;
							// legacy is 1 only on API 26 and 27, where relaunch must also have
							// been found; other releases need only one of the two lifecycle
							// methods.
							final int legacy = sdk != 26 && sdk != 27 ? 0 : 1;
							final Method relaunch = RecreateReflection.relaunchMethod;
							// Every failed or skipped path ends in a plain recreate().
							fallback:
							{
								if ((legacy == 0 || relaunch != null)
										&& (RecreateReflection.lifecycleMethodAlt != null || RecreateReflection.lifecycleMethod != null)) {
									attempt:
									{
										final Object token;
										final Object thread;
										final Application application;
										final RecreateLifecycleCallbacks callbacks;
										try {
											token = RecreateReflection.tokenField.get(activity);
											if (token == null) {
												break fallback;
											}
											thread = RecreateReflection.threadField.get(activity);
											if (thread == null) {
												break fallback;
											}
											application = activity.getApplication();
											callbacks = new RecreateLifecycleCallbacks(activity);
											// Registers RecreateLifecycleCallbacks before
											// recreating; a failure while reading the fields or
											// registering skips to the plain recreate().
											application.registerActivityLifecycleCallbacks(callbacks);
										} catch (Throwable ignored) {
											break attempt;
										}
										final Handler handler = RecreateReflection.mainHandler;
										try {
											// Posts a PairTask carrying the token to the main
											// handler before recreating.
											handler.post(new PairTask(callbacks, token, 1));
											try {
												if (sdk != 26 && sdk != 27) {
													activity.recreate();
												} else {
													// On API 26 and 27, invokes the relaunch method on
													// the thread object with nine arguments: the token,
													// then nulls, zero and false flags.
													final Object[] args = new Object[9];
													args[0] = token;
													args[1] = null;
													args[2] = null;
													args[3] = 0;
													final Boolean no = Boolean.FALSE;
													args[4] = no;
													args[5] = null;
													args[6] = null;
													args[7] = no;
													args[8] = no;
													relaunch.invoke(thread, args);
												}
											} finally {
												// The finally posts a second PairTask with the
												// application and callbacks whether the recreate or
												// invoke succeeded or threw.
												handler.post(new PairTask(application, callbacks, 2));
											}
											// Returning here skips the plain recreate(); an
											// exception from this block falls through to it
											// instead.
											return;
										} catch (Throwable ignored) {
										}
									}
								}
							}
							activity.recreate();
						}
					}
					return;
				}
				case 5: {
					final ArrayList views = (ArrayList) this.l;
					KotlinHelpers.assertParamNotNull(views, "$transitioningViews");
					v0_2.a(4, views);
					return;
				}
				case 6: {
					final androidx.fragment.app.v_2 fragment = (androidx.fragment.app.v_2) this.l;
					final d1_2 viewOwner = fragment.Z;
					final Bundle savedState = fragment.n;
					// Restores the fragment's saved state into its view owner, then clears n so
					// the bundle is applied only once.
					viewOwner.p.b(savedState);
					fragment.n = null;
					return;
				}
				case 7: {
					final k0_2 registry = (k0_2) target();
					final k0_2 shared = k0_2.s;
					KotlinHelpers.assertParamNotNull(registry, "this$0");
					// Sends ON_PAUSE when l is zero, then ON_STOP when k is also zero and a pause
					// was recorded; m and n record that each event was sent.
					if (registry.l == 0) {
						registry.m = true;
						registry.p.e(androidx.lifecycle.o_2.ON_PAUSE);
					}
					if (registry.k == 0 && registry.m) {
						registry.p.e(androidx.lifecycle.o_2.ON_STOP);
						registry.n = true;
					}
					return;
				}
				case 8: {
					final AutoCloseState state = (AutoCloseState) this.l;
					// Both locks are held while the state is marked closed, every observed flag is
					// cleared, the tracker is marked for resync and the delegate, if any, is
					// closed.
					synchronized (state.lock) {
						state.open = false;
						final TableTracker tracker = state.tracker;
						synchronized (tracker) {
							Arrays.fill(tracker.observed, false);
							tracker.needsSync = true;
						}
						final Closeable delegate = state.delegate;
						if (delegate != null) {
							delegate.close();
						}
					}
					return;
				}
				case 9:
					KotlinHelpers.assertParamNotNull((DatabaseWork) this.l, "this$0");
					throw null;
				case 10: {
					final InputStream stream = (InputStream) this.l;
					final HashMap tasks = CompositionCache.tasks;
					StreamUtils.closeQuietly(stream);
					return;
				}
				case 11: {
					final AnimationRenderer renderer = (AnimationRenderer) this.l;
					final Semaphore semaphore = renderer.progressLock;
					final LayerGroup layers = renderer.layerGroup;
					// Sets the layer progress from the animator's current fraction while holding
					// the semaphore; a null layer group skips this.
					if (layers != null) {
						try {
							semaphore.acquire();
							layers.setProgress(renderer.animator.currentFraction());
						} catch (InterruptedException e) {
						} finally {
							semaphore.release();
						}
					}
					return;
				}
				case 12: {
					final AnimationTask task = (AnimationTask) this.l;
					final TaskResult result = task.result;
					if (result != null) {
						final Object value = result.value;
						if (value != null) {
							synchronized (task) {
								// Listeners are copied before the loop, so a listener that changes
								// the list does not break it; success listeners receive the value.
								for (Iterator iterator = new ArrayList<>(task.successListeners).iterator(); iterator.hasNext();) {
									final ResultListener listener = (ResultListener) iterator.next();
									listener.onResult(value);
								}
							}
						} else {
							final Throwable exception = result.exception;
							synchronized (task) {
								final ArrayList list = new ArrayList<>(task.failureListeners);
								// With no failure listeners the exception is only logged as a
								// warning; otherwise each failure listener receives it.
								if (list.isEmpty()) {
									Logs.warning("Lottie encountered an error but no failure listener was added:", exception);
								} else {
									for (ResultListener listener : (ArrayList<ResultListener>) list) {
										listener.onResult(exception);
									}
								}
							}
						}
					}
					return;
				}
				case 13: {
					final SplashScreen screen = (SplashScreen) this.l;
					final int screenState = SplashScreen.screenState;
					KotlinHelpers.assertParamNotNull(screen, "this$0");
					screen.notificationPermissionList = new String[]{"android.permission.POST_NOTIFICATIONS"};
					ActivityUtils.initialize(screen);
					final String number = PrefStore.getString("mobileNumber");
					KotlinHelpers.checkNotNull(number);
					final String normalized = PhoneNumberNormalizer.normalize(number);
					KotlinHelpers.checkNotNull(normalized);
					// A non-empty normalized stored number goes straight to the OTP login screen.
					// Otherwise, on API 33 and later without notification permission, it requests
					// that permission with code 103; in all other cases it continues the launch.
					if (normalized.length() > 0) {
						screen.startActivity(new Intent(screen, LoginWithOtpActivity.class));
						screen.finish();
					} else if (Build.VERSION.SDK_INT >= 33
							&& Permissions.check(screen, "android.permission.POST_NOTIFICATIONS") != 0) {
						final String[] requested = screen.notificationPermissionList;
						if (requested == null) {
							KotlinHelpers.throwUninitializedProperty("notificationPermissionList");
							throw null;
						}
						ActivityHelper.requestPermissions(screen, requested, 103);
					} else {
						screen.continueLaunch();
					}
					return;
				}
				case 14: {
					final ScheduledJob job = (ScheduledJob) this.l;
					// Wraps the job in JobRunnable action 9 and hands it to the job's
					// SerialExecutor.
					final JobRunnable runnable = new JobRunnable(9, job);
					((SerialExecutor) job.executor).execute(runnable);
					return;
				}
				case 15:
					((CarouselLayoutManager) this.l).j0();
					return;
				case 17: {
					final PendingEvent event = (PendingEvent) this.l;
					final EventHandler handler = event.handler;
					if (handler != null) {
						handler.handle(event.first, event.second, true);
					}
					return;
				}
				case 18: {
					final SettleTask task = (SettleTask) this.l;
					// Clears pending first so a new settle can be scheduled. Settling continues
					// while the drag helper reports progress; otherwise the target state is
					// applied when behavior r is 2.
					task.pending = false;
					final DragHelper helper = ((SideSheetBehavior) task.behavior).s;
					if (helper != null && helper.continueSettling()) {
						task.settle(task.targetState);
					} else {
						final SideSheetBehavior behavior = (SideSheetBehavior) task.behavior;
						if (behavior.r == 2) {
							behavior.x(task.targetState);
						}
					}
					return;
				}
				case 19:
					((IconDelegate) this.l).setIconVisible(true);
					return;
				case 20: {
					final DropdownDelegate delegate = (DropdownDelegate) this.l;
					final boolean popupShowing = delegate.autoComplete.isPopupShowing();
					delegate.updateIcon(popupShowing);
					// Updates the icon first, then stores the popup state for later comparisons.
					delegate.popupShowing = popupShowing;
					return;
				}
				case 21:
					((TextInputLayout) this.l).n.requestLayout();
					return;
				case 22: {
					final LockedTask task = (LockedTask) this.l;
					final Object lock = LockedTask.lock;
					task.perform(false);
					return;
				}
				case 23: {
					final TopicOperationQueue operations = (TopicOperationQueue) this.l;
					// Rewrites the whole queue under its lock, writing each item followed by the
					// separator, e.g. items a and b with separator "," give "a,b,"; the result is
					// saved with a synchronous commit().
					synchronized ((ArrayDeque) operations.items) {
						final SharedPreferences.Editor editor = ((SharedPreferences) operations.preferences).edit();
						final String key = (String) operations.key;
						final StringBuilder builder = new StringBuilder();
						for (String item : (ArrayDeque<String>) operations.items) {
							builder.append(item);
							builder.append((String) operations.separator);
						}
						editor.putString(key, builder.toString()).commit();
					}
					return;
				}
				default: {
					final IntentDelivery delivery = (IntentDelivery) this.l;
					// Logs a timeout warning and completes the delivery with a null result.
					Log.w("FirebaseMessaging",
							"Service took too long to process intent: " + delivery.intent.getAction() + " finishing.");
					delivery.completion.setResult(null);
					return;
				}
			}
		} catch (Throwable thrown) {
			// Rethrows the original Throwable without wrapping; sneakyThrow never returns
			// normally, so this outer throw is never reached.
			throw sneakyThrow(thrown);
		}
	}

	private Object target() {
		return this.l;
	}

	/**
	 * The cast to T is erased at run time, so checked exceptions pass through run() without being
	 * declared.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
