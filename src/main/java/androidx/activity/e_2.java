/*
 * Invokable that reports the activity as fully drawn and returns null.
 */
package androidx.activity;

import functions.Invokable;

public final class e_2 implements Invokable {
	public final n_2 k;

	public e_2(final androidx.fragment.app.y_2 activity) {
		this.k = activity;
	}

	@Override
	public final Object invoke() {
		this.k.reportFullyDrawn();
		return null;
	}
}
