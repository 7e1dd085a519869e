/*
 * Pairs an int tag with one delegate object and routes many unrelated callbacks and helpers to it.
 * The constructors choose the tag, and several of them pick the delegate's class from
 * Build.VERSION.SDK_INT. Only the menu callbacks c and d branch on the tag. Every other method
 * casts the delegate to the one type it needs, so each method must be called on an instance built
 * for that type. The field writers map typed values onto a few calls on a wrapped output, the
 * session methods run a start-session sequence on another delegate, and createRequestHandler
 * assembles a queue, a collector and an upload task into one result.
 */
package app.core;

import a3.WindowUtils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.t_2;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.v_2;

import c4.f_2;

import com.google.android.gms.internal.measurement.c6_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.material.button.MaterialButtonToggleGroup;

import d.q0_2;

import f4.b0_2;

import g4.u;

import h.h_2;
import h.m_2;
import h.o_2;

import app.ui.i2_2;
import app.ui.j_2;
import app.ui.n_2;
import app.ui.q_2;
import app.ui.t3;

import j5.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import k5.l_2;

import app.payload.StorageConfig;
import app.payload.SensorConfig;
import app.payload.g1_2;
import app.payload.RequestBundle;
import app.payload.h2_2;
import app.payload.PayloadDecoder;
import app.payload.UploadTask;
import app.payload.TopicOperationQueue;
import app.payload.CompressedPayloadDecoder;
import app.payload.ConfigParser;

import app.bid.callbacks.ActivityUtils;

import v8.CrashDetails;

import fingerprint.a0_2;

import y0.z_2;

import y5.b1_2;
import y5.g3_2;
import y5.l1_2;
import y5.v0_2;

import app.intrinsics.s0_2;
import app.intrinsics.u0_2;

/**
 * Holds a type tag and a delegate object; each method works on the kind of delegate it expects.
 */
public final class TaggedDelegate implements i2_2, m_2, o0.m_2, z_2, androidx.activity.result.c_2, k5.c_2, l6.a_2 {

    /**
     * The wrapped object. Its runtime type must match what the called method casts it to, or a
     * ClassCastException is thrown.
     */
    public Object delegate;
    /**
     * The tag set by each constructor. In this class only c and d read it: 6 means the delegate is
     * an ActionMenuView, and any other value makes them treat it as a Toolbar.
     */
    public int kind;

    /**
     * Leaves delegate null and sets kind to 17.
     */
    public TaggedDelegate() {
        this.kind = 17;
    }

    /**
     * Sets kind to 17 whatever tag is passed, and leaves delegate null.
     */
    public TaggedDelegate(int tag) {
        this.kind = 17;
    }

    /**
     * General form. createRequestHandler uses it to wrap a ContentResolver under tag 19.
     */
    public TaggedDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Wraps an output for the field-writer methods under tag 22.
     */
    public TaggedDelegate(s5_2 output) {
        this.kind = 22;
        Charset charset = c6_2.a;
        // A null output fails here with the message "output", before any field is set.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.delegate = output;
        // Stores a back-reference on the output. writeGroupField and writeMessageField later pass
        // output.c to schema.f, so nested messages are written back through this same adapter.
        output.c = this;
    }

    /**
     * Tag 20. createRequestHandler builds one of these for the collector's f field.
     */
    public TaggedDelegate(SensorManager sensorManager) {
        this.kind = 20;
        this.delegate = sensorManager;
        SensorConfig sensorConfig = SensorConfig.j;
    }

    /**
     * The delegated constructor already sets kind to 27, and the second assignment sets it to the
     * same value.
     */
    public TaggedDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(27, materialButtonToggleGroup);
        this.kind = 27;
    }

    /**
     * Tag 24. The target is passed to u0_2.A before it is stored.
     */
    public TaggedDelegate(b1_2 target) {
        this.kind = 24;
        u0_2.A(target);
        this.delegate = target;
    }

    /**
     * Builds the cache file name from the url; names longer than the limit are replaced by their MD5 hex digest.
     */
    public static String getCacheFileName(String url, b_2 extension, boolean isTemp) {
        // The suffix comes from the extension. For temporary files it is combined with ".temp" by
        // WindowUtils.j.
        String suffix = extension.k;
        if (isTemp) {
            suffix = WindowUtils.j(".temp", suffix);
        }
        String sanitized = url.replaceAll("\\W+", "");
        // The length limit shrinks as the suffix grows. A 5-character suffix allows up to 237
        // sanitized characters before the name is hashed.
        if (sanitized.length() > 242 - suffix.length()) {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException unused) {
                // If MD5 is unavailable, the name is cut to the same limit instead of hashed, so
                // two long URLs that share a prefix map to the same name.
                sanitized = sanitized.substring(0, 242 - suffix.length());
                return WindowUtils.k("lottie_cache_", sanitized, suffix);
            }
            // The sanitized text is pure ASCII at this point, so the platform charset used by
            // getBytes does not change the digest.
            byte[] bytes = messageDigest.digest(sanitized.getBytes());
            StringBuilder sb = new StringBuilder();
            // For a Byte argument, %02x formats the unsigned value, so each of the 16 digest bytes
            // gives exactly two hex characters and the name is 32 characters long.
            for (byte b : bytes) {
                sb.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
            }
            return WindowUtils.k("lottie_cache_", sb.toString(), suffix);
        }
        return WindowUtils.k("lottie_cache_", sanitized, suffix);
    }

    /**
     * Reads the current wall-clock time once for the v check and again when starting the session.
     */
    public final void startSessionIfForeground() {
        ((g3_2) this.delegate).p();
        v0_2 persistedConfig = ((g3_2) this.delegate).n();
        ((o5.b_2) ((g3_2) this.delegate).h()).getClass();
        // When v reports true, flag x is set before the foreground check. If the process is not in
        // the foreground, the flag stays set, and handleSessionStart later starts the session once
        // x.b() reports true.
        if (persistedConfig.v(System.currentTimeMillis())) {
            ((g3_2) this.delegate).n().x.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Only then is a
            // session started right away.
            if (runningAppProcessInfo.importance == 100) {
                ((g3_2) this.delegate).f().y.c("Detected application was in foreground");
                ((o5.b_2) ((g3_2) this.delegate).h()).getClass();
                startNewSession(System.currentTimeMillis());
            }
        }
    }

    // Wire type 3 starts a group.
    public final void writeStartGroup(int fieldNumber) {
        ((s5_2) this.delegate).v(fieldNumber, 3);
    }

    /**
     * Passes the value unchanged to d. writeFloat and writeSFixed32 end in the same call.
     */
    public final void writeFixed32(int fieldNumber, int value) {
        ((s5_2) this.delegate).d(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((s5_2) this.delegate).e(fieldNumber, value);
    }

    /**
     * Raw bits keep NaN payloads as they are. The double is then written through e, the same call
     * writeFixed64 makes.
     */
    public final void writeDouble(int fieldNumber, double value) {
        s5_2 output = (s5_2) this.delegate;
        output.getClass();
        output.e(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * The float's raw 32 bits go through d, like a fixed32 value.
     */
    public final void writeFloat(int fieldNumber, float value) {
        s5_2 output = (s5_2) this.delegate;
        output.getClass();
        output.d(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Signed and unsigned fixed 32-bit values share d, because only the bit pattern is written.
     */
    public final void writeSFixed32(int fieldNumber, int value) {
        ((s5_2) this.delegate).d(fieldNumber, value);
    }

    // ZigZag encoding of a signed 64-bit value.
    public final void writeSInt64(int fieldNumber, long value) {
        ((s5_2) this.delegate).q(fieldNumber, value >> 63 ^ value << 1);
    }

    // ZigZag encoding of a signed 32-bit value.
    public final void writeSInt32(int fieldNumber, int value) {
        ((s5_2) this.delegate).y(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * writeUInt32 and writeEnum both go to p, while writeInt32Field and writeSInt32 go to y.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        ((s5_2) this.delegate).p(fieldNumber, value);
    }

    public final void writeEnum(int fieldNumber, int value) {
        ((s5_2) this.delegate).p(fieldNumber, value);
    }

    /**
     * q also receives the zigzag result from writeSInt64. For example, -1 becomes 1, 1 becomes 2
     * and -2 becomes 3.
     */
    public final void writeUInt64Field(int fieldNumber, long value) {
        ((s5_2) this.delegate).q(fieldNumber, value);
    }

    public final void writeInt32Field(int fieldNumber, int value) {
        ((s5_2) this.delegate).y(fieldNumber, value);
    }

    public final void writeInt64Field(int fieldNumber, long value) {
        ((s5_2) this.delegate).e(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) {
        ((s5_2) this.delegate).e(fieldNumber, value);
    }

    /**
     * The tag carries wire type 2. The bytes are then written by g.
     */
    public final void writeBytes(int fieldNumber, q5_2 bytes) {
        s5_2 output = (s5_2) this.delegate;
        output.v(fieldNumber, 2);
        output.g(bytes);
    }

    // Wire type 4 ends a group.
    public final void writeEndGroup(int fieldNumber) {
        ((s5_2) this.delegate).v(fieldNumber, 4);
    }

    /**
     * A wire type 0 tag is followed by a single byte, 1 for true and 0 for false.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        s5_2 output = (s5_2) this.delegate;
        output.v(fieldNumber, 0);
        output.b(value ? (byte) 1 : 0);
    }

    /**
     * The start and end tags use the same field number, so the group is bracketed by wire types 3
     * and 4.
     */
    public final void writeGroupField(int fieldNumber, e7_2 schema, Object message) {
        s5_2 output = (s5_2) this.delegate;
        v6_2 lite = (v6_2) message;
        output.v(fieldNumber, 3);
        // The schema writes the message through output.c, which the s5_2 constructor points back
        // at this adapter.
        schema.f(lite, output.c);
        output.v(fieldNumber, 4);
    }

    /**
     * Unlike writeGroupField, this writes no end tag. The body follows a prefix.
     */
    public final void writeMessageField(int fieldNumber, e7_2 schema, Object message) {
        s5_2 output = (s5_2) this.delegate;
        v6_2 lite = (v6_2) message;
        output.v(fieldNumber, 2);
        // The value that a(schema) returns is written through u before the body, so it must be
        // computed before the schema writes anything.
        output.u(((h5_2) lite).a(schema));
        schema.f(lite, output.c);
    }

    /**
     * The enabled argument is not read. The session start depends only on timeMillis and the
     * stored flags.
     */
    public final void handleSessionStart(boolean enabled, long timeMillis) {
        ((g3_2) this.delegate).p();
        ((g3_2) this.delegate).A();
        // When v reports true for this time, flag x is raised and q().B() runs before the time is
        // recorded in B.
        if (((g3_2) this.delegate).n().v(timeMillis)) {
            ((g3_2) this.delegate).n().x.a(true);
            ((g3_2) this.delegate).q().B();
        }
        ((g3_2) this.delegate).n().B.b(timeMillis);
        // x can also still be set from an earlier startSessionIfForeground, so a pending session
        // start is completed here.
        if (((g3_2) this.delegate).n().x.b()) {
            startNewSession(timeMillis);
        }
    }

    /**
     * Returns early without touching any state unless l.j() is true.
     */
    public final void startNewSession(long timeMillis) {
        ((g3_2) this.delegate).p();
        if (!((l1_2) ((g3_2) this.delegate).l).j()) {
            return;
        }
        ((g3_2) this.delegate).n().B.b(timeMillis);
        ((o5.b_2) ((g3_2) this.delegate).h()).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ((g3_2) this.delegate).f().y.b(Long.valueOf(elapsedRealtime), "Session started, time");
        // The session id is the start time in whole seconds, truncated. For example, 90_500 ms
        // gives id 90.
        Long sessionId = Long.valueOf(timeMillis / 1000);
        ((g3_2) this.delegate).s().F("auto", "_sid", sessionId, timeMillis);
        ((g3_2) this.delegate).n().C.b(sessionId.longValue());
        ((g3_2) this.delegate).n().x.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        ((g3_2) this.delegate).s().z(timeMillis, bundle, "auto", "_s");
        String referrer = ((g3_2) this.delegate).n().H.a();
        // The "_ssr" event is logged only when the stored H value is neither null nor empty.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            ((g3_2) this.delegate).s().z(timeMillis, bundle2, "auto", "_ssr");
        }
    }

    /**
     * Handles an activity result by matching it to the launch record it belongs to.
     */
    @Override // androidx.activity.result.c_2
    public final void a(Object obj) {
        StringBuilder sb;
        androidx.activity.result.b_2 result = (androidx.activity.result.b_2) obj;
        // Takes the newest record from the back of D. pollLast returns null on an empty deque,
        // which is logged as a warning and ignored.
        j0_2 launchedInfo = (j0_2) ((n0_2) this.delegate).D.pollLast();
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = launchedInfo.k;
        // The record's k value identifies the fragment. If no fragment has that id, the result is
        // dropped with a warning.
        v_2 fragment = ((n0_2) this.delegate).c.i(who);
        if (fragment == null) {
            sb = new StringBuilder();
            sb.append("Activity result delivered for unknown Fragment ");
            sb.append(who);
        } else {
            fragment.z(launchedInfo.l, result.k, result.l);
            return;
        }
        Log.w("FragmentManager", sb.toString());
    }

    /**
     * Forwards the result unchanged to the wrapped delegate.
     */
    @Override
    public final void b(h5.b_2 connectionResult) {
        ((i_2) this.delegate).b(connectionResult);
    }

    /**
     * Called when a menu changes.
     */
    @Override
    public final void c(o_2 menu) {
        // Tag 6 forwards only to the ActionMenuView's F callback. Every other tag treats the
        // delegate as a Toolbar.
        switch (this.kind) {
            case 6:
                m_2 menuCallback = ((ActionMenuView) this.delegate).F;
                if (menuCallback != null) {
                    menuCallback.c(menu);
                    return;
                }
                return;
            default:
                n_2 menuPresenter = ((Toolbar) this.delegate).k.D;
                // The Q listeners are told through a.s() only when there is no presenter or its
                // l() is false. The b0 callback is called in either case.
                if (menuPresenter == null || !menuPresenter.l()) {
                    Iterator it = ((Toolbar) this.delegate).Q.m.iterator();
                    while (it.hasNext()) {
                        ((f0_2) it.next()).a.s();
                    }
                }
                // A null b0 callback ends the call with no further effect.
                m_2 toolbarCallback = ((Toolbar) this.delegate).b0;
                if (toolbarCallback != null) {
                    toolbarCallback.c(menu);
                    return;
                }
                return;
        }
    }

    /**
     * Returns true only when some listener handled the item.
     */
    @Override
    public final boolean d(o_2 menu, MenuItem menuItem) {
        boolean handled = true;
        switch (this.kind) {
            case 6:
                q_2 itemClickListener = ((ActionMenuView) this.delegate).K;
                if (itemClickListener != null) {
                    x8.c_2 callback = (x8.c_2) itemClickListener;
                    // If Q.G() is true, the click counts as handled and the S listener is skipped.
                    // Otherwise the result is what the S listener's onMenuItemSelected returns, or
                    // false when S is null.
                    if (!((Toolbar) callback.l).Q.G()) {
                        t3 menuItemClickListener = ((Toolbar) callback.l).S;
                        // Zero is passed as the feature id to onMenuItemSelected.
                        if (menuItemClickListener == null || !((q0_2) ((t7.c_2) menuItemClickListener).l).l.onMenuItemSelected(0, menuItem)) {
                            handled = false;
                        }
                    }
                    return handled;
                }
                return false;
            default:
                m_2 toolbarCallback = ((Toolbar) this.delegate).b0;
                if (toolbarCallback == null || !toolbarCallback.d(menu, menuItem)) {
                    return false;
                }
                return true;
        }
    }

    /**
     * Cancels only the posts that i queued with this menu as the token.
     */
    @Override
    public final void e(o_2 menu, MenuItem menuItem) {
        ((h.i_2) this.delegate).q.removeCallbacksAndMessages(menu);
    }

    /**
     * Builds every collaborator from the u4_2 delegate and the four fields of params. The result
     * bundles a topic queue, a device collector, an upload task and a provider.
     */
    public final CrashDetails createRequestHandler(t_2 params) {
        u4_2 factory = (u4_2) this.delegate;
        factory.getClass();
        String source = (String) params.d;
        String key = (String) params.b;
        boolean enabled = params.a;
        List values = (List) params.e;
        b2.i_2 settings = (b2.i_2) factory.m;
        l_2 store = new l_2();
        // The same store instance is passed twice, so the decoder reads and writes one shared
        // store.
        CompressedPayloadDecoder decoder = new CompressedPayloadDecoder(store, store, true);
        RequestBundle requestBundle = new RequestBundle(settings, decoder);
        String identifier = factory.d();
        // factory.d() is called here and again for the collector, so both receive the value it
        // returns at each call.
        TopicOperationQueue queue = new TopicOperationQueue(requestBundle, source, key, identifier, enabled, values);
        ContentResolver contentResolver = ((Context) factory.l).getContentResolver();
        s0_2.i(contentResolver);
        d4.a_2 secureSettings = new d4.a_2(contentResolver, 1);
        d4.b_2 globalSettings = new d4.b_2(contentResolver, 1);
        b2.i_2 defaultProvider = new b2.i_2(0);
        Context context = (Context) factory.l;
        c4.a_2 buildConfig = new c4.a_2();
        c4.a_2 cachedConfig = f_2.a;
        s0_2.l(context, "context");
        // When s0_2.b rejects the cached a value against a freshly built config, the cached b is
        // cleared so it is rebuilt below.
        if (!s0_2.b(f_2.a, buildConfig)) {
            f_2.b = null;
        }
        // Double-checked locking: b is tested again inside the lock, so threads that pass the
        // first check together build it only once.
        if (f_2.b == null) {
            synchronized (f_2.class) {
                if (f_2.b == null) {
                    f_2.b = f_2.c(context, buildConfig);
                }
            }
        }
        CrashDetails details = f_2.b;
        s0_2.i(details);
        ActivityUtils activityUtils = new ActivityUtils(29);
        t7.c_2 activityWrapper = new t7.c_2(16, activityUtils);
        // The ContentResolver is wrapped under tag 19, using the two-argument constructor.
        TaggedDelegate resolverDelegate = new TaggedDelegate(19, contentResolver);
        b2.i_2 fallbackProvider = new b2.i_2(29);
        PackageManager packageManager = ((Context) factory.l).getPackageManager();
        s0_2.i(packageManager);
        u packageInfo = new u(packageManager);
        Object sensorService = ((Context) factory.l).getSystemService("sensor");
        s0_2.i(sensorService);
        SensorManager sensorManager = (SensorManager) sensorService;
        // This builds a tag-20 instance around the SensorManager from getSystemService("sensor"),
        // the string value of Context.SENSOR_SERVICE.
        TaggedDelegate sensorDelegate = new TaggedDelegate(sensorManager);
        Object userService = ((Context) factory.l).getSystemService("user");
        s0_2.i(userService);
        UserManager userManager = (UserManager) userService;
        g1_2 userInfo = new g1_2(userManager);
        String collectorIdentifier = factory.d();
        b0_2 detailsState = (b0_2) details.b;
        i3.g_2 collector = new i3.g_2();
        collector.b = secureSettings;
        collector.c = globalSettings;
        collector.d = defaultProvider;
        collector.e = packageInfo;
        collector.f = sensorDelegate;
        collector.g = userInfo;
        collector.h = collectorIdentifier;
        collector.i = detailsState;
        collector.j = details;
        collector.k = activityWrapper;
        collector.l = resolverDelegate;
        // The collector's fields are filled one by one, and a is set last.
        collector.a = fallbackProvider;
        SensorConfig sensorConfig = SensorConfig.j;
        String uploadKey = (String) params.b;
        b2.i_2 uploadSettings = (b2.i_2) factory.m;
        // The upload side gets its own RequestBundle, with no decoder, rather than sharing the
        // queue's bundle.
        RequestBundle uploadBundle = new RequestBundle(uploadSettings, null);
        String flagValue = h2_2.c.a();
        ia.c_2 codec = q4.o_2.a;
        androidx.activity.result.d_2 requestSpec = new androidx.activity.result.d_2(flagValue, uploadKey, codec, 18);
        u4_2 client = new u4_2(uploadBundle, 26, requestSpec);
        Context storageContext = (Context) factory.l;
        StorageConfig storageConfig = new StorageConfig(storageContext);
        l_2 decoderStore = new l_2();
        PayloadDecoder payloadDecoder = new PayloadDecoder(decoderStore);
        ConfigParser parser = new ConfigParser(payloadDecoder);
        UploadTask uploadTask = new UploadTask(client, storageConfig, parser);
        b2.i_2 resultProvider = new b2.i_2(28);
        // The queue, the collector and the upload task are independent objects that meet only in
        // this result.
        return new CrashDetails(queue, collector, uploadTask, resultProvider);
    }

    /**
     * Closes the drawer holding the view.
     */
    @Override
    public final boolean h(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.delegate;
        drawerLayout.getClass();
        // The close call runs only when DrawerLayout.m accepts the view and h(view) is not 2.
        // Otherwise the method returns false and does nothing.
        if (DrawerLayout.m(view) && ((DrawerLayout) this.delegate).h(view) != 2) {
            ((DrawerLayout) this.delegate).c(view, true);
            return true;
        }
        return false;
    }

    /**
     * Schedules a delayed follow-up for the entry that comes after the given menu.
     */
    @Override
    public final void i(o_2 menu, h.q_2 item) {
        ((h.i_2) this.delegate).q.removeCallbacksAndMessages(null);
        for (int index = 0; index < ((h.i_2) this.delegate).s.size(); index++) {
            if (menu == ((h_2) ((h.i_2) this.delegate).s.get(index)).b) {
                // With 3 entries and a match at index 2, next is 3, which equals the size, so the
                // runnable gets null in place of a following entry.
                int next = index + 1;
                ((h.i_2) this.delegate).q.postAtTime(new h.g_2(this, next < ((h.i_2) this.delegate).s.size() ? (h_2) ((h.i_2) this.delegate).s.get(next) : null, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
                return;
            }
        }
    }

    /**
     * Returns the n field of the wrapped object. The same field is used by
     * executePendingTransactions.
     */
    public final n0_2 getFragmentManager() {
        return ((androidx.fragment.app.x_2) this.delegate).n;
    }

    public final void executePendingTransactions() {
        ((androidx.fragment.app.x_2) this.delegate).n.N();
    }

    /**
     * These accessors read fields b and c from the given object, so it must be an n0.g_2.
     */
    @Override
    public final int l(Object obj) {
        return ((n0.g_2) obj).b;
    }

    /**
     * The directory lives under the context's cache directory.
     */
    public final File getNetworkCacheDir() {
        Context context = (Context) ((a1.d_2) this.delegate).l;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A regular file at that path is deleted first so the directory can be created there. The
        // results of delete and mkdirs are not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final boolean n(Object obj) {
        return ((n0.g_2) obj).c;
    }

    /**
     * Marks the request, records a "post-response" marker, then hands the work to the delegate
     * executor.
     */
    public final void enqueueRequest(g3.l_2 request, g3.n_2 response, j_2 runnable) {
        // Setting t while holding the request's o lock makes the change visible to code that
        // synchronizes on the same lock.
        synchronized (request.o) {
            request.t = true;
        }
        request.a("post-response");
        ((Executor) this.delegate).execute(new t0.a_2(request, response, runnable, 3, 0));
    }

    /**
     * Registers the listener at most once and keeps the wrapper in client.e even if remote
     * registration fails.
     */
    public final void registerEventListener(p7.b_2 listener) {
        h1_2 client = (h1_2) this.delegate;
        client.getClass();
        f1_2 wrapper;
        // Listeners are compared by equals, and a duplicate is logged and ignored without touching
        // h.
        synchronized (client.e) {
            for (int index = 0; index < client.e.size(); index++) {
                if (listener.equals(((Pair) client.e.get(index)).first)) {
                    Log.w(client.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new f1_2(listener);
            client.e.add(new Pair(listener, wrapper));
        }
        // Registration is tried directly only when h is non-null. Otherwise, or after one of the
        // caught exceptions, the method falls through to the retry posted with client.b.
        if (client.h != null) {
            try {
                client.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w(client.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.b(new i1_2(client, wrapper, 1));
    }

    /**
     * Writes the stream to a temporary-named file and returns it.
     */
    public final File cacheStream(String url, InputStream inputStream, b_2 extension) throws IOException {
        // The true flag makes the name carry the ".temp" form of the suffix.
        String cacheFileName = getCacheFileName(url, extension, true);
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // The stream is copied in 1024-byte chunks until read returns -1. An empty stream
                // yields an empty file.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                // FileOutputStream truncates any existing file at the path, so only the new bytes
                // remain.
                fileOutputStream.flush();
                return file;
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * Tag 10. On API 30 and above the view goes into an x0.b0_2, and below that into an a0_2.
     */
    public TaggedDelegate(View view) {
        this.kind = 10;
        if (Build.VERSION.SDK_INT >= 30) {
            x0.b0_2 controller = new x0.b0_2(view);
            controller.l = view;
            this.delegate = controller;
        } else {
            this.delegate = new a0_2(view);
        }
    }

    /**
     * Also tag 10, but the x0.b0_2 holds the given controller in m and has no view.
     */
    public TaggedDelegate(WindowInsetsController windowInsetsController) {
        this.kind = 10;
        x0.b0_2 controller = new x0.b0_2(null);
        controller.m = windowInsetsController;
        this.delegate = controller;
    }

    /**
     * Tag 11. API 25 and above uses a1.g_2. Older releases get an androidx.activity.result.d_2
     * with the same three values.
     */
    public TaggedDelegate(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 11;
        this.delegate = Build.VERSION.SDK_INT >= 25 ? new a1.g_2(uri, clipDescription, uri2) : new androidx.activity.result.d_2(uri, clipDescription, uri2, 7);
    }

    /**
     * Tag 9. The wrapper class depends on whether the device runs API 31 or newer.
     */
    public TaggedDelegate(ClipData clipData, int source) {
        this.kind = 9;
        this.delegate = Build.VERSION.SDK_INT >= 31 ? new x0.d_2(clipData, source) : new x0.f_2(clipData, source);
    }

    /**
     * Tag 16. The handler is wrapped in g3.e_2.
     */
    public TaggedDelegate(Handler handler) {
        this.kind = 16;
        this.delegate = new g3.e_2(handler);
    }

    /**
     * Tag 18. The context is wrapped in a u4_2 with 27 as its second argument.
     */
    public TaggedDelegate(Context context) {
        this.kind = 18;
        this.delegate = new u4_2(context, 27);
    }
}
