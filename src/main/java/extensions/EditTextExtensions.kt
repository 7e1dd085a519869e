/*
 * EditText extension that caps input length.
 */
package extensions

import android.text.InputFilter
import android.widget.EditText

/** Limits the field to [maxLength] characters. */
fun EditText.setMaxLength(maxLength: Int) {
    // Replaces any filters set earlier instead of adding to them.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}
