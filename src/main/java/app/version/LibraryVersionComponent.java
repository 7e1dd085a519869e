/*
 * Factory called by the component container through create, where the kind chosen at construction
 * decides which of two jobs runs. With kind 0 it reads one fact about the running app from the
 * container's Context and wraps that text, under the stored name, in a LibraryVersion. The
 * descriptor's own kind picks the fact: target SDK, minimum SDK, device form factor, or the
 * installer package name passed through FirebaseCommonRegistrar.a. With any other kind it runs the
 * wrapped registration's factory inside a Trace section named by the stored name.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import container.OtpVerificationBinding;

import com.google.firebase.FirebaseCommonRegistrar;

import component.ComponentFactory;
import component.ComponentRegistration;

import descriptor.ComponentDescriptor;

public final class LibraryVersionComponent implements ComponentFactory {
    public final Object payload;
    public final String name;
    public final int kind;

    /**
     * The payload must match kind: a ComponentDescriptor for kind 0 and a ComponentRegistration
     * for any other kind, or the cast in create fails.
     */
    public LibraryVersionComponent(int kind, Object payload, String name) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object create(OtpVerificationBinding container) {
        final int kind = this.kind;
        final Object payload = this.payload;
        final String name = this.name;

        switch (kind) {
            case 0: {
                Context context = (Context) container.get(Context.class);
                ComponentDescriptor descriptor = (ComponentDescriptor) payload;
                String value;
                switch (descriptor.kind) {
                    case 13:
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        // Falls back to an empty string when no ApplicationInfo is available, so
                        // LibraryVersion never receives null.
                        value = appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
                        break;

                    case 14:
                        ApplicationInfo appInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and above. For example, a
                        // descriptor of kind 14 on API 23 always yields "".
                        value = appInfo2 != null && Build.VERSION.SDK_INT >= 24
                                ? String.valueOf(appInfo2.minSdkVersion) : "";
                        break;

                    case 15: {
                        int sdk = Build.VERSION.SDK_INT;
                        // Features are tested in a fixed order, so a device reporting both
                        // television and watch gives "tv". Embedded is tested only from API 26,
                        // and a device matching none of them gives "".
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                                ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                                ? "auto" : (sdk >= 26
                                && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded"))
                                ? "embedded" : "";
                        break;
                    }

                    default: {
                        // Reached by every descriptor kind other than 13, 14 and 15. A null
                        // installer name yields "" without calling FirebaseCommonRegistrar.a.
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        value = installerPackageName != null ?
                                FirebaseCommonRegistrar.a(installerPackageName) : "";
                    }
                }
                return new LibraryVersion(name, value);
            }

            default: {
                ComponentRegistration registration = (ComponentRegistration) payload;
                try {
                    // endSection sits in finally so the trace section is closed even when the
                    // factory throws.
                    Trace.beginSection(name);
                    return registration.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
