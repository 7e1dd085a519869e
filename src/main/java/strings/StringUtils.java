/*
 * Each method forwards to a Kotlin text function from StringsKt, several of them under more than
 * one name, and the contains checks return false for null text instead of failing.
 */
package strings;

import kotlin.text.StringsKt;

/** Null-safe string checks and edits (Kotlin's text functions under the app's names). */
public final class StringUtils {

    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        // Kotlin's trim removes leading and trailing characters that Kotlin treats as whitespace,
        // so "  ab  " becomes "ab".
        return StringsKt.trim(text);
    }

    public static CharSequence trimText(CharSequence text) {
        return trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text != null && StringsKt.contains(text, part, false);
    }

    public static boolean containsIgnoreCase(CharSequence text, CharSequence part) {
        // Case is ignored: "Bid" contains "bid" here, but not under contains.
        return text != null && StringsKt.contains(text, part, true);
    }

    public static boolean equalsText(Object first, Object second) {
        // Null equals only null; otherwise the first object's equals decides, so a String never
        // equals a StringBuilder holding the same text.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isSame(Object first, Object second) { return equalsText(first, second); }
    public static boolean isSameAs(Object first, Object second) { return equalsText(first, second); }
    public static boolean isSameText(Object first, Object second) { return equalsText(first, second); }

    public static boolean equalsIgnoreCase(String first, String second) {
        // Two nulls count as equal, and a null never equals non-null text.
        return StringsKt.equals(first, second, true);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Replaces every occurrence, case-sensitively: replace("a-b-c", "-", "") gives "abc".
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String removeSubstring(String text, String part) {
        return replace(text, part, "");
    }

    public static void requireNonNegativeLimit(int limit) {
        // Zero passes; -1 throws with "Limit must be non-negative, but was -1".
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }
}
