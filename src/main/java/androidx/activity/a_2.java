/*
 * Holds one shared a_2 instance whose methods build a platform BackEvent from four values or read
 * each of those values back out; every getter checks its event for null first.
 */
package androidx.activity;

import android.window.BackEvent;

import app.intrinsics.KotlinHelpers;

public final class a_2 {
	public static final a_2 a;

	static {
		a = new a_2();
	}

	/**
	 * Argument order matches the BackEventCompat fields: touch x, touch y, progress, swipe edge.
	 */
	public final BackEvent a(final float touchX, final float touchY, final float progress, final int swipeEdge) {
		return new BackEvent(touchX, touchY, progress, swipeEdge);
	}

	public final float b(final BackEvent backEvent) {
		KotlinHelpers.assertParamNotNull(backEvent, "backEvent");
		return backEvent.getProgress();
	}

	public final int c(final BackEvent backEvent) {
		KotlinHelpers.assertParamNotNull(backEvent, "backEvent");
		return backEvent.getSwipeEdge();
	}

	public final float d(final BackEvent backEvent) {
		KotlinHelpers.assertParamNotNull(backEvent, "backEvent");
		return backEvent.getTouchX();
	}

	public final float e(final BackEvent backEvent) {
		KotlinHelpers.assertParamNotNull(backEvent, "backEvent");
		return backEvent.getTouchY();
	}
}
