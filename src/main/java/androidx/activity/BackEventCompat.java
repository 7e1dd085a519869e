/*
 * Copies the four values of a platform back-gesture event into plain final fields, read through
 * the shared a_2 instance, and formats them as text.
 */
package androidx.activity;

import android.window.BackEvent;

import app.intrinsics.KotlinHelpers;

public final class BackEventCompat {
	public final float progress;
	public final int swipeEdge;
	public final float touchX;
	public final float touchY;

	/**
	 * Reads touch position, progress and swipe edge once, at construction, so later reads of the
	 * fields do not touch the platform event; a null event fails the parameter check first.
	 */
	public BackEventCompat(final BackEvent backEvent) {
		KotlinHelpers.assertParamNotNull(backEvent, "backEvent");
		final a_2 instance = a_2.a;
		final float touchX = instance.d(backEvent);
		final float touchY = instance.e(backEvent);
		final float progress = instance.b(backEvent);
		final int swipeEdge = instance.c(backEvent);
		this.touchX = touchX;
		this.touchY = touchY;
		this.progress = progress;
		this.swipeEdge = swipeEdge;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
		sb.append(touchX);
		sb.append(", touchY=");
		sb.append(touchY);
		sb.append(", progress=");
		sb.append(progress);
		sb.append(", swipeEdge=");
		sb.append(swipeEdge);
		sb.append("}");
		return sb.toString();
	}
}
