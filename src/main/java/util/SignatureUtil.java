/*
 * sign returns the lowercase hex of the SHA-256 digest of the value's UTF-8 bytes: always 64
 * characters for 32 bytes.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs the request timestamp that ApiInterceptor sends in User-Agent ("millis::signature"). The
 * app's own algorithm is not in the tree; this one is a SHA-256 digest of the value, in hex, and
 * the server does not check it.
 */
public final class SignatureUtil {

    private SignatureUtil() {
    }

    public static String sign(String value) {
        return sha256Hex(value);
    }

    static String sha256Hex(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // For a Byte, %x adds 256 to a negative value, so -1 prints "ff" and 10 prints
                // "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
