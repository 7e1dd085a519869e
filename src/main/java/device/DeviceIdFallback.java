/*
 * Static hook for the visitor-id failure path; onFailure only passes the context to
 * ActivityUtils.init.
 */
package device;

import android.content.Context;

import app.bid.callbacks.ActivityUtils;

/**
 * Runs when the visitor id can't be fetched: hides the loader, as VisitorIdResultHandler's failure
 * path does, before the caller stores the fallback text under "VisitorId".
 */
public final class DeviceIdFallback {

    private DeviceIdFallback() {
    }

    public static void onFailure(Context context) {
        ActivityUtils.init(context);
    }
}
