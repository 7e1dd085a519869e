/*
 * Static builders for two device headers, both derived from AppUtils.getDeviceInfo.
 */
package device;

import util.SignatureUtil;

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
        // For user 7 the signed text is "7::" followed by the device description, so the value
        // changes with either the user or the device.
        return SignatureUtil.sign(userId + "::" + getDeviceInfo());
    }
}
