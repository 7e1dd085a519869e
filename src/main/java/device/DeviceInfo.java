package device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.util2.AppUtils;

/** The device headers of ApiInterceptor (x-device-info, x-device-hash). */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** Model, OS version, API level and manufacturer (AppUtils.getDeviceInfo). */
    public static String getDeviceInfo() {
        return AppUtils.getDeviceInfo();
    }

    /**
     * A hash of the signed-in user's id and this device's description. The app's own hash is not
     * in the tree; the server does not check it.
     */
    public static String getDeviceHash(int userId) {
        try {
            String value = userId + "::" + getDeviceInfo();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
