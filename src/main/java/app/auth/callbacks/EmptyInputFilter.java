/*
 * Input filter that keeps any non-empty inserted text unchanged by returning null, and replaces an
 * empty insertion with an empty string.
 */
package app.auth.callbacks;

import android.text.InputFilter;
import android.text.Spanned;

public final class EmptyInputFilter implements InputFilter {

	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		if (source != null && source.length() != 0) {
			return null;
		}
		return "";
	}
}
