/*
 * Static forwards that check Kotlin Result values from coroutine code and decrypt server strings
 * through PhoneNumberNormalizer.
 */
package app.util;

import app.intrinsics.PhoneNumberNormalizer;
import kotlin.ResultKt;

/** Kotlin Result checks of the coroutine bodies, and the decrypting reads of server values. */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** Rethrows the exception that a failed {@code kotlin.Result} holds. */
    public static void throwOnFailure(Object result) {
        // Returns normally when result is not a failure.
        ResultKt.throwOnFailure(result);
    }

    public static void ensureSuccess(Object result) {
        throwOnFailure(result);
    }

    public static String asString(Object value) {
        // A null value becomes the text "null", not a null reference.
        return String.valueOf(value);
    }

    public static String decrypt(String value) {
        // Null when the value cannot be decrypted, since the cipher helper catches every failure.
        return PhoneNumberNormalizer.decrypt(value);
    }

    public static String decode(String value) {
        return decrypt(value);
    }
}
