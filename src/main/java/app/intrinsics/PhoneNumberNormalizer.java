/*
 * A static helper collection covering several areas: crash-report JSON serializers for sessions,
 * log batches, devices and app versions; a byte-size check and truncation of strings; scrollbar
 * extent, offset and range math for a list layout; AES/CBC string encryption with Base64; TextView
 * and Activity helpers; feature-flag key filtering; and HTTP header parsing into a CacheEntry. The
 * serializers build on each other: sessionToJson calls deviceToJson and applicationVersionToJson,
 * and logsToJson calls sessionToJson once per entry. parseCacheEntry reads all of its dates
 * through parseHttpDate. exceedsLimit and truncate share the same 64512 ceiling and the
 * NewlineLength.BYTE_COUNT allowance. No member holds state, so the methods can be called in any
 * order.
 */
package app.intrinsics;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crashreport.CrashContext;
import crashreport.DateFormats;
import crashreport.DeviceInfo;
import crashreport.LogEntry;
import crashreport.NewlineLength;
import crashreport.ReportData;
import crashreport.ReportRecord;
import recycler.LayoutManager;
import recycler.OrientationHelper;
import recycler.RecyclerState;
import textview.ActionModeCallbackWrapper;
import textview.TextViewApi28;
import textview.TextViewBaseline;
import textview.TextViewContent;
import textview.TextViewDirection;
import textview.TextViewMetrics;
import precomputed.TextParams;
import function.ClickCallback;
import network.CacheEntry;
import network.NetworkResponse;
import network.VolleyLog;
import flags.FeatureFlag;
import charsets.Charsets;
import checks.ResultUtils;

/**
 * Abstract and made only of static methods, so it is used as a namespace and is never
 * instantiated.
 */
public abstract class PhoneNumberNormalizer
{
    /**
     * Reads every field from the ReportRecord into locals, then writes them as snake_case keys
     * into one JSONObject, with "device" and "app_version" nested as objects. The time is rendered
     * with the shared DateFormats formatter. A JSONException is logged through
     * FragmentUiUtils.logException and turns the result into null rather than propagating.
     */
    public static String sessionToJson(final ReportRecord report, final Boolean willResend) {
        final DateFormat dateFormat = DateFormats.dateFormat();
        final Date time = report.time;
        final String sessionIdentifier = report.sessionIdentifier;
        final String sdkType = report.sdkType;
        final int orientation = report.orientation;
        final long ramUsed = report.ramUsed;
        final long ramTotal = report.totalRam;
        final String timezone = report.timezone;
        final String language = report.language;
        final String osVersion = report.osVersion;
        final long ramFree = report.freeRam;
        final float batteryLevel = report.batteryLevel;
        final CrashContext applicationVersion = report.applicationVersion;
        final DeviceInfo session = report.device;
        final String format = dateFormat.format(time);
        try {
            // Each required value goes through FragmentUiUtils.checkNotNull with a message naming
            // its getter. The primitive fields are boxed to make the call.
            FragmentUiUtils.checkNotNull(session, "session.getDevice() == null");
            FragmentUiUtils.checkNotNull(applicationVersion, "session.getApplicationVersion() == null");
            FragmentUiUtils.checkNotNull(batteryLevel, "session.getBatteryLevel() == null");
            FragmentUiUtils.checkNotNull(ramFree, "session.getFreeRam() == null");
            FragmentUiUtils.checkNotNull(report.time, "session.getTime() == null");
            FragmentUiUtils.checkNotNull(osVersion, "session.getOsVersion() == null");
            FragmentUiUtils.checkNotNull(language, "session.getLanguage() == null");
            FragmentUiUtils.checkNotNull(timezone, "session.getTimezone() == null");
            FragmentUiUtils.checkNotNull(ramTotal, "session.getTotalRam() == null");
            FragmentUiUtils.checkNotNull(ramUsed, "session.getRamUsed() == null");
            FragmentUiUtils.checkNotNull(orientation, "session.getOrientation() == null");
            FragmentUiUtils.checkNotNull(sdkType, "session.getSdkType() == null");
            FragmentUiUtils.checkNotNull(sessionIdentifier, "session.getSessionIdentifier() == null");
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("device", (Object)deviceToJson(session));
            jsonObject.put("app_version", (Object)applicationVersionToJson(applicationVersion));
            jsonObject.put("battery_level", batteryLevel);
            jsonObject.put("ram_free", ramFree);
            jsonObject.put("time", (Object)format);
            jsonObject.put("os_version", (Object)osVersion);
            jsonObject.put("language", (Object)language);
            jsonObject.put("timezone", (Object)timezone);
            jsonObject.put("ram_total", ramTotal);
            jsonObject.put("ram_used", ramUsed);
            jsonObject.put("orientation", orientation);
            jsonObject.put("sdk_type", (Object)sdkType);
            jsonObject.put("session_uid", (Object)sessionIdentifier);
            // The key is only written when the flag is true, so for false it is absent rather than
            // false. logsToJson passes false, so its nested sessions never carry it.
            if (willResend) {
                jsonObject.put("will_resend", true);
            }
            return jsonObject.toString();
    }
        catch (JSONException e) {
            FragmentUiUtils.logException(e);
            return null;
        }
    }

    /**
     * Wraps log entries under the record's session_id, using short keys per entry. Each entry also
     * embeds a full session object, built by sessionToJson and reparsed, so the output grows by
     * one session copy per log line. An empty list gives "logs": []. A null list throws
     * NullPointerException, which the JSONException handler does not catch, so it reaches the
     * caller.
     */
    public static String logsToJson(final ReportRecord reportRecord, final List list) {
        try {
            if (list != null) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("session_id", (Object) reportRecord.sessionId);
                final JSONArray jsonArray = new JSONArray();
                // The raw List is cast unchecked. Any element that is not a LogEntry fails with
                // ClassCastException here.
                for (final LogEntry logEntry : (List<LogEntry>) list) {
                    final JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("l", (Object)logEntry.line);
                    jsonObject2.put("ll", logEntry.level);
                    jsonObject2.put("at", (Object)logEntry.origin);
                    // The formatter is fetched again for every entry, and each entry's date is
                    // formatted on its own.
                    jsonObject2.put("x", (Object)DateFormats.dateFormat().format(logEntry.date));
                    jsonObject2.put("tg", (Object)logEntry.tag);
                    jsonObject2.put("m", (Object)logEntry.method);
                    jsonObject2.put("f", (Object)logEntry.file);
                    jsonObject2.put("t", logEntry.type);
                    jsonObject2.put("thn", logEntry.threadNumber);
                    jsonObject2.put("th", (Object)logEntry.thread);
                    jsonObject2.put("session", (Object)new JSONObject(sessionToJson(reportRecord, false)));
                    jsonArray.put((Object)jsonObject2);
                }
                jsonObject.put("logs", (Object)jsonArray);
                return jsonObject.toString();
            }
            throw new NullPointerException("logs == null");
        }
        catch (JSONException e) {
            FragmentUiUtils.logException(e);
            return null;
        }
    }
    
    /**
     * Produces {"app": {"key": ...}, "version": ..., "build": ...}. A null crashContext throws
     * NullPointerException; that is not caught here, since only JSONException leads to the logged
     * null return.
     */
    public static JSONObject applicationVersionToJson(final CrashContext crashContext) {
        try {
            if (crashContext == null) {
                throw new NullPointerException("applicationVersion == null");
            }
            FragmentUiUtils.checkNotNull((ReportData)crashContext.application, "applicationVersion.getApplication() == null");
            FragmentUiUtils.checkNotNull((String)crashContext.versionName, "applicationVersion.getVersionName() == null");
            FragmentUiUtils.checkNotNull(crashContext.getVersionCode(), "applicationVersion.getVersionCode() == null");
            final JSONObject jsonObject = new JSONObject();
            final ReportData applicationVersion = (ReportData)crashContext.application;
            JSONObject appObject;
            // This inner try is separate from the outer one. A JSONException while building the
            // app object only sets appObject to null, and org.json's put with a null value removes
            // the key, so the result simply lacks "app" instead of failing.
            try {
                FragmentUiUtils.checkNotNull(applicationVersion, "application == null");
                FragmentUiUtils.checkNotNull(applicationVersion.getKey(), "application.getKey() == null");
                appObject = new JSONObject();
                appObject.put("key", (Object)applicationVersion.getKey());
            }
            catch (JSONException e) {
                FragmentUiUtils.logException(e);
                appObject = null;
            }
            jsonObject.put("app", (Object)appObject);
            jsonObject.put("version", (String)crashContext.versionName);
            jsonObject.put("build", crashContext.getVersionCode());
            return jsonObject;
        }
        catch (JSONException e2) {
            FragmentUiUtils.logException(e2);
            return null;
        }
    }
    
    /**
     * The minimal device form: just udid, name and device_type, each checked first. The extended
     * form is deviceWithExtrasToJson.
     */
    public static JSONObject deviceToJson(final DeviceInfo deviceInfo) {
        try {
            if (deviceInfo == null) {
                throw new NullPointerException("device == null");
            }
            FragmentUiUtils.checkNotNull(deviceInfo.udid, "device.getUdid() == null");
            FragmentUiUtils.checkNotNull(deviceInfo.name, "device.getName() == null");
            FragmentUiUtils.checkNotNull(deviceInfo.deviceType, "device.getDeviceType() == null");
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("udid", (Object)deviceInfo.udid);
            jsonObject.put("name", (Object)deviceInfo.name);
            jsonObject.put("device_type", (Object)deviceInfo.deviceType);
            return jsonObject;
        }
        catch (JSONException e) {
            FragmentUiUtils.logException(e);
            return null;
        }
    }
    
    /**
     * The extended device form: thirteen checked fields written one-to-one, plus caller extras.
     * The map is modified in place, because the two promoted keys are removed from it.
     */
    public static JSONObject deviceWithExtrasToJson(final DeviceInfo deviceInfo, final HashMap hashMap) {
        try {
            if (deviceInfo == null) {
                throw new NullPointerException("device == null");
            }
            FragmentUiUtils.checkNotNull(deviceInfo.udid, "udid == null");
            FragmentUiUtils.checkNotNull(deviceInfo.name, "name == null");
            FragmentUiUtils.checkNotNull(deviceInfo.osVersion, "osVersion == null");
            FragmentUiUtils.checkNotNull(deviceInfo.version, "version == null");
            FragmentUiUtils.checkNotNull(deviceInfo.build, "build == null");
            FragmentUiUtils.checkNotNull(deviceInfo.language, "language == null");
            FragmentUiUtils.checkNotNull(deviceInfo.sdkType, "sdkType == null");
            FragmentUiUtils.checkNotNull(deviceInfo.timezone, "timezone == null");
            FragmentUiUtils.checkNotNull(deviceInfo.deviceType, "device_type == null");
            FragmentUiUtils.checkNotNull(deviceInfo.sdkVersion, "sdk_version == null");
            FragmentUiUtils.checkNotNull(deviceInfo.totalStorageSize, "total_storage_size == null");
            FragmentUiUtils.checkNotNull(deviceInfo.totalStorageAvailable, "total_storage_available == null");
            FragmentUiUtils.checkNotNull(deviceInfo.firebaseTestLab, "firebase_test_lab == null");
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("udid", (Object)deviceInfo.udid);
            jsonObject.put("name", (Object)deviceInfo.name);
            jsonObject.put("os_version", (Object)deviceInfo.osVersion);
            jsonObject.put("version", (Object)deviceInfo.version);
            jsonObject.put("build", (Object)deviceInfo.build);
            jsonObject.put("language", (Object)deviceInfo.language);
            jsonObject.put("sdk_type", (Object)deviceInfo.sdkType);
            jsonObject.put("timezone", (Object)deviceInfo.timezone);
            jsonObject.put("device_type", (Object)deviceInfo.deviceType);
            jsonObject.put("sdk_version", (Object)deviceInfo.sdkVersion);
            jsonObject.put("total_storage_size", (Object)deviceInfo.totalStorageSize);
            jsonObject.put("total_storage_available", (Object)deviceInfo.totalStorageAvailable);
            jsonObject.put("firebase_test_lab", (Object)deviceInfo.firebaseTestLab);
            // Worked case: the extras {"$android_id": "a", "plan": "pro"} give a top-level
            // "$android_id": "a" and "key_values": {"plan": "pro"}, and leave only "plan" in the
            // caller's map. With only the two special keys present, no "key_values" object is
            // written.
            if (!hashMap.isEmpty()) {
                if (hashMap.containsKey("$android_id")) {
                    jsonObject.put("$android_id", (Object)hashMap.remove("$android_id"));
                }
                if (hashMap.containsKey("$package_id")) {
                    jsonObject.put("$package_id", (Object)hashMap.remove("$package_id"));
                }
                if (!hashMap.isEmpty()) {
                    final JSONObject jsonObject2 = new JSONObject();
                    for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        jsonObject2.put((String)entry.getKey(), (Object)entry.getValue());
                    }
                    jsonObject.put("key_values", (Object)jsonObject2);
                }
            }
            return jsonObject;
        }
        catch (JSONException e) {
            FragmentUiUtils.logException(e);
            return null;
        }
    }
    
    /**
     * Counts bytes in the platform default charset, adds the BYTE_COUNT allowance and compares
     * against 64512. For example, a 64,000-byte string passes only while BYTE_COUNT is at most
     * 512.
     */
    public static boolean exceedsLimit(final String s) {
        final int byteCount = NewlineLength.BYTE_COUNT;
        return s.getBytes().length + NewlineLength.BYTE_COUNT > 64512;
    }
    
    /**
     * Shortens a string so that its bytes plus a trailing ellipsis fit the 64512 ceiling. The
     * ellipsis is appended in every case, even when nothing was cut.
     */
    public static String truncate(String s) {
        final int byteCount = NewlineLength.BYTE_COUNT;
        // The ellipsis size is measured in the default charset, so the room reserved for it
        // follows that charset: three bytes under UTF-8.
        final int length = "…".getBytes().length;
        final StringBuilder sb = new StringBuilder();
        final int limit = 64512 - length;
        // When the default charset is UTF-8, the byte size is computed per char without encoding.
        // Other charsets fall back to repeated getBytes calls.
        if (Charset.defaultCharset().displayName().equals("UTF-8")) {
            int total = 0;
            int skip;
            // Count UTF-8 bytes per char; a surrogate pair counts as 4 bytes and its low half is skipped
            for (int index = 0; index < s.length(); index = index + skip + 1) {
                final char ch = s.charAt(index);
                int charBytes;
                if (ch <= '\u007f') {
                    charBytes = 1;
                    skip = 0;
                }
                else if (ch <= '߿') {
                    charBytes = 2;
                    skip = 0;
                }
                else if (ch > '\ud7ff' && ch <= '\udfff') {
                    charBytes = 4;
                    skip = 1;
                }
                else {
                    charBytes = 3;
                    skip = 0;
                }
                total += charBytes;
                // The cut lands before the char whose bytes crossed the limit, so a multi-byte
                // sequence is never split. With limit 10 and nine ASCII chars followed by "é", the
                // total reaches 11 at index 9, and the result keeps the first nine chars.
                if (total > limit) {
                    s = s.substring(0, index);
                    break;
                }
            }
        }
        else {
            // First guess: scale the char length by limit over the current byte size. The long
            // multiply keeps length times 64k from overflowing int. Leaving BYTE_COUNT aside,
            // 100,000 chars taking 200,000 bytes with a limit of 64,509 give an estimate of about
            // 32,255 chars.
            int cutLength = (int)Math.round((double)((long)s.length() * limit) / (double)(s.getBytes().length + NewlineLength.BYTE_COUNT));
            while (true) {
                s = s.substring(0, cutLength);
                if (s.getBytes().length + NewlineLength.BYTE_COUNT <= limit) {
                    break;
                }
                // If the estimate is still too big, the loop drops one char per pass and
                // re-encodes until the bytes plus BYTE_COUNT fit.
                cutLength = s.length() - 1;
            }
        }
        return sb.append(s).append("…").toString();
    }
    
    /**
     * Returns the scrollbar thumb size. view and view2 are the boundary children, and every method
     * below yields 0 when either is null or there are no children or items. When smooth scrolling
     * is off, the thumb is measured in items; when it is on, in pixels.
     */
    public static int computeScrollExtent(final RecyclerState recyclerState, final OrientationHelper orientationHelper, final View view, final View view2, final LayoutManager layoutManager, final boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || recyclerState.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            // Counts the items from one boundary position to the other, inclusive: positions 3 and
            // 7 give 5.
            return Math.abs(LayoutManager.getPosition(view) - LayoutManager.getPosition(view2)) + 1;
        }
        // The pixel span from the start of view to the end of view2, capped at the space the
        // helper reports as available.
        return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view));
    }
    
    /**
     * Returns how far the content has scrolled, in the same units as computeScrollExtent and
     * computeScrollRange.
     */
    public static int computeScrollOffset(final RecyclerState recyclerState, final OrientationHelper orientationHelper, final View view, final View view2, final LayoutManager layoutManager, final boolean smoothScrollbarEnabled, final boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || recyclerState.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        final int min = Math.min(LayoutManager.getPosition(view), LayoutManager.getPosition(view2));
        final int max = Math.max(LayoutManager.getPosition(view), LayoutManager.getPosition(view2));
        int itemsBefore;
        // In a reversed layout, the items past the higher position count as already scrolled. With
        // 100 items and 10..14 visible, that is 100-14-1 = 85; otherwise it is the lower position,
        // 10.
        if (reverseLayout) {
            itemsBefore = Math.max(0, recyclerState.getItemCount() - max - 1);
        }
        else {
            itemsBefore = Math.max(0, min);
        }
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        // Estimates the pixels of the items before the boundary as itemsBefore times the average
        // visible item size, then adds how far the first view sits past the start padding. With a
        // span of 500 over 5 items (100 each), 10 items before and a first view starting 30 px
        // above a zero padding: 1000 + 30 = 1030.
        return Math.round(itemsBefore * (Math.abs(orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view)) / (float)(Math.abs(LayoutManager.getPosition(view) - LayoutManager.getPosition(view2)) + 1)) + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(view)));
    }
    
    /**
     * Returns the total scroll length. In smooth mode it is extrapolated as the average visible
     * item size times the item count.
     */
    public static int computeScrollRange(final RecyclerState recyclerState, final OrientationHelper orientationHelper, final View view, final View view2, final LayoutManager layoutManager, final boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || recyclerState.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return recyclerState.getItemCount();
        }
        // The 1.0f forces float division. A span of 500 over 5 items across 100 items gives 100 ×
        // 100 = 10,000.
        return (int)((orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view)) / (Math.abs(LayoutManager.getPosition(view) - LayoutManager.getPosition(view2)) + 1.0f) * recyclerState.getItemCount());
    }
    
    /**
     * Reverses encrypt: Base64-decodes, runs AES/CBC with PKCS5 padding using the same key and IV
     * bytes as encrypt, and decodes the plaintext as UTF-8. Any failure, whether bad Base64, wrong
     * padding or cipher setup, is printed and returns null.
     */
    public static String decrypt(final String s) {
        KotlinHelpers.assertParamNotNull(s, "encrypted");
        try {
            final Charset charset = StandardCharsets.UTF_8;
            KotlinHelpers.assertNotNullLabeled(charset, "UTF_8");
            final IvParameterSpec ivParameterSpec = new IvParameterSpec("IV_PLACEHOLDER__".getBytes(charset));
            final SecretKeySpec secretKeySpec = new SecretKeySpec("KEY_PLACEHOLDER_".getBytes(charset), "AES");
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(s));
            KotlinHelpers.assertNotNull(decrypted);
            return new String(decrypted, Charsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Encrypts the UTF-8 bytes of the value with the same fixed key and IV as decrypt, so
     * decrypt(encrypt(x)) returns x. The result is standard Base64 text, or null if the cipher
     * throws.
     */
    public static String encrypt(String s) {
        KotlinHelpers.assertParamNotNull(s, "value");
        try {
            final Charset charset = StandardCharsets.UTF_8;
            KotlinHelpers.assertNotNullLabeled(charset, "UTF_8");
            final IvParameterSpec ivParameterSpec = new IvParameterSpec("IV_PLACEHOLDER__".getBytes(charset));
            final SecretKeySpec secretKeySpec = new SecretKeySpec("KEY_PLACEHOLDER_".getBytes(charset), "AES");
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            s = Base64.getEncoder().encodeToString(cipher.doFinal(s.getBytes(Charsets.UTF_8)));
            return s;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Searches only the children of view, each with its own findViewById, which checks that child
     * and then its subtree. It returns the first match in child-index order. The view itself is
     * not compared, and a non-ViewGroup returns null.
     */
    public static View findViewByIdDeep(final View view, final int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup viewGroup = (ViewGroup)view;
        for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
            final View viewById = viewGroup.getChildAt(i).findViewById(id);
            if (viewById != null) {
                return viewById;
            }
        }
        return null;
    }
    
    public static final View getContentView(final Activity activity) {
        KotlinHelpers.assertParamNotNull(activity, "<this>");
        final View viewById = activity.findViewById(android.R.id.content);
        KotlinHelpers.assertNotNullLabeled(viewById, "findViewById(...)");
        return viewById;
    }
    
    /**
     * On API 28+, the TextView supplies its own metrics params. Below that, the params are
     * assembled from a copy of its paint, its break and hyphenation settings, and a direction
     * heuristic chosen below.
     */
    public static TextParams createTextParams(final TextView textView) {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            return new TextParams(TextViewApi28.getTextMetricsParams(textView));
        }
        // The copy keeps the params from following later changes made to the view's own paint.
        final TextPaint textPaint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        final int breakStrategy = TextViewMetrics.getBreakStrategy(textView);
        final int hyphenationFrequency = TextViewMetrics.getHyphenationFrequency(textView);
        // Password fields are always measured left-to-right, whatever the view's direction
        // settings.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        }
        else if (sdkInt < 28 || (textView.getInputType() & 0xF) != 0x3) {
            final boolean isRtl = TextViewDirection.getLayoutDirection(textView) == 1;
            // Maps the view's text-direction code to a heuristic: 2 gives ANYRTL_LTR, 3 LTR, 4
            // RTL, 5 LOCALE, and 7 FIRSTSTRONG_RTL. Code 6 keeps the FIRSTSTRONG_LTR default. Any
            // other code uses FIRSTSTRONG_RTL when the layout direction is 1 and keeps the default
            // otherwise.
            switch (TextViewDirection.getTextDirection(textView)) {
                default: {
                    if (isRtl) {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    }
                    break;
                }
                case 2: {
                    textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                }
                case 3: {
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                    break;
                }
                case 4: {
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                    break;
                }
                case 5: {
                    textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                    break;
                }
                case 6: {
                    break;
                }
                case 7: {
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                }
            }
        }
        else {
            final byte directionality = Character.getDirectionality(TextViewApi28.getDigitStrings(TextViewContent.getDecimalFormatSymbols(TextViewDirection.getTextLocale(textView)))[0].codePointAt(0));
            if (directionality != 1 && directionality != 2) {
                textDirectionHeuristic = TextDirectionHeuristics.LTR;
            }
            else {
                textDirectionHeuristic = TextDirectionHeuristics.RTL;
            }
        }
        return new TextParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
    }
    
    /**
     * Treats the keyboard as shown when the content view is taller than the visible window frame
     * by more than 50 dp.
     */
    public static final boolean isKeyboardVisible(final Activity activity) {
        KotlinHelpers.assertParamNotNull(activity, "<this>");
        final Rect rect = new Rect();
        getContentView(activity).getWindowVisibleDisplayFrame(rect);
        // applyDimension with unit 1 (dip) converts 50 dp to pixels. At density 2.0 the threshold
        // is 100 px, so a 1800 px content view with a 1000 px visible frame gives 800 > 100, which
        // is true.
        return getContentView(activity).getHeight() - rect.height() > Math.round(TypedValue.applyDimension(1, 50.0f, activity.getResources().getDisplayMetrics()));
    }
    
    /**
     * Two passes: first keep the entries whose FeatureFlag is non-null, not disabled and not
     * hidden, keeping the map's insertion order. Then return the keys the callback accepts, in
     * that order.
     */
    public static final ArrayList filterEnabledKeys(final LinkedHashMap linkedHashMap, final ClickCallback clickCallback) {
        KotlinHelpers.assertParamNotNull(linkedHashMap, "<this>");
        final LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (final Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            final FeatureFlag featureFlag = (FeatureFlag)entry.getValue();
            if (featureFlag != null && !featureFlag.disabled && !featureFlag.hidden) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        final Set keySet = linkedHashMap2.keySet();
        final ArrayList list = new ArrayList();
        for (final Object key : keySet) {
            // The callback acts as a predicate on the key string. Its result is cast to Boolean
            // and unboxed.
            if ((Boolean)clickCallback.invoke((String)key)) {
                list.add(key);
            }
        }
        return list;
    }
    
    /**
     * Turns response headers into cache metadata with absolute expiry times in local milliseconds.
     * It returns null when there are no headers, or when Cache-Control contains no-cache or
     * no-store.
     */
    public static CacheEntry parseCacheEntry(final NetworkResponse networkResponse) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Map map = networkResponse.headers;
        if (map == null) {
            return null;
        }
        final String dateHeader = (String)map.get("Date");
        long serverDate;
        if (dateHeader != null) {
            serverDate = parseHttpDate(dateHeader);
        }
        else {
            serverDate = 0L;
        }
        final String cacheControl = (String)map.get("Cache-Control");
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        long maxAge = 0L;
        long staleWhileRevalidate = 0L;
        if (cacheControl != null) {
            // Directives are comma-separated and trimmed. A malformed number leaves the earlier
            // value, which starts at 0.
            final String[] split = cacheControl.split(",", 0);
            for (int k = 0; k < split.length; ++k) {
                final String token = split[k].trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        // max-age and stale-while-revalidate are in seconds and are converted to
                        // milliseconds below.
                        maxAge = Long.parseLong(token.substring(8));
                    }
                    catch (Exception ex) {
                        // a malformed value is ignored
                    }
                }
                else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    }
                    catch (Exception ex) {
                        // a malformed value is ignored
                    }
                }
                else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
            // Any Cache-Control header, even one without max-age, takes precedence over Expires.
            // Without max-age the soft expiry equals now, so the entry is stale at once.
            hasCacheControl = true;
        }
        final String expiresHeader = (String)map.get("Expires");
        long expires;
        if (expiresHeader != null) {
            expires = parseHttpDate(expiresHeader);
        }
        else {
            expires = 0L;
        }
        final String lastModifiedHeader = (String)map.get("Last-Modified");
        long lastModified;
        if (lastModifiedHeader != null) {
            lastModified = parseHttpDate(lastModifiedHeader);
        }
        else {
            lastModified = 0L;
        }
        final String etag = (String)map.get("ETag");
        long softExpire;
        long finalExpire;
        // With now = 1,000,000 ms, max-age=60 and stale-while-revalidate=30, softTtl is 1,060,000
        // and ttl is 1,090,000. With must-revalidate, ttl stays at 1,060,000.
        if (hasCacheControl) {
            softExpire = currentTimeMillis + maxAge * 1000L;
            if (mustRevalidate) {
                finalExpire = softExpire;
            }
            else {
                finalExpire = staleWhileRevalidate * 1000L + softExpire;
            }
        }
        else if (serverDate > 0L && expires >= serverDate) {
            softExpire = currentTimeMillis + (expires - serverDate);
            finalExpire = softExpire;
        }
        else {
            softExpire = 0L;
            finalExpire = 0L;
        }
        final CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.data = networkResponse.data;
        cacheEntry.etag = etag;
        cacheEntry.softTtl = softExpire;
        cacheEntry.ttl = finalExpire;
        cacheEntry.serverDate = serverDate;
        cacheEntry.lastModified = lastModified;
        cacheEntry.responseHeaders = map;
        cacheEntry.allResponseHeaders = networkResponse.allHeaders;
        return cacheEntry;
    }
    
    /**
     * Returns the charset parameter of Content-Type, such as ISO-8859-1 from "text/html;
     * charset=ISO-8859-1". The key must match "charset" exactly after trimming. A missing map,
     * header or parameter gives "utf-8".
     */
    public static String parseCharset(final Map map) {
        if (map != null) {
            final String s = (String)map.get("Content-Type");
            if (s != null) {
                final String[] split = s.split(";", 0);
                for (int i = 1; i < split.length; ++i) {
                    final String[] pair = split[i].trim().split("=", 0);
                    if (pair.length == 2 && pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
            return "utf-8";
        }
        return "utf-8";
    }
    
    /**
     * Parses the RFC 1123 form, for example "Sun, 06 Nov 1994 08:49:37 GMT", in US locale and GMT.
     * A new formatter is built on each call, so no instance is shared between threads.
     */
    public static long parseHttpDate(final String s) {
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return simpleDateFormat.parse(s).getTime();
        }
        catch (ParseException e) {
            // The values "0" and "-1" are only logged at debug level, while other unparsable
            // values are logged as errors. Both cases return 0, which callers treat as "no date".
            if (!"0".equals(s) && !"-1".equals(s)) {
                final String message = VolleyLog.buildMessage("Unable to parse dateStr: %s, falling back to 0", new Object[] { s });
                Log.e("Volley", message, (Throwable)e);
                return 0L;
            }
            VolleyLog.d("Unable to parse dateStr: %s, falling back to 0", new Object[] { s });
            return 0L;
        }
    }

    /**
     * Routes a null through the parameter check labelled "arg0". If that returns, throw null
     * raises NullPointerException, so the method never completes normally.
     */
    public static final void throwNullArgument() {
        KotlinHelpers.assertParamNotNull(null, "arg0");
        throw null;
    }

    /**
     * Sets the distance from the view's top to the first baseline. On API 28+ the platform call
     * handles it; below that, the top padding is adjusted instead.
     */
    public static void setFirstBaselineToTopHeight(final TextView textView, final int firstBaselineToTopHeight) {
        ResultUtils.checkNonNegative(firstBaselineToTopHeight);
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewApi28.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight);
            return;
        }
        final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int fontMetricsTop;
        // With font padding included, the line extends up to the metrics' top; without it, only to
        // the ascent. Both values are negative.
        if (TextViewBaseline.getIncludeFontPadding(textView)) {
            fontMetricsTop = fontMetricsInt.top;
        }
        else {
            fontMetricsTop = fontMetricsInt.ascent;
        }
        // Padding is only ever increased. With top = -30 and a request of 40, the top padding
        // becomes 10, putting the baseline 40 px below the view's top. A request of 30 or less
        // leaves the padding unchanged.
        if (firstBaselineToTopHeight > Math.abs(fontMetricsTop)) {
            textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + fontMetricsTop, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }
    
    /**
     * Mirrors the top-side method on every API level: the bottom padding is set so that the last
     * baseline sits the requested distance above the view's bottom.
     */
    public static void setLastBaselineToBottomHeight(final TextView textView, final int lastBaselineToBottomHeight) {
        ResultUtils.checkNonNegative(lastBaselineToBottomHeight);
        final Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int fontMetricsBottom;
        if (TextViewBaseline.getIncludeFontPadding(textView)) {
            fontMetricsBottom = fontMetricsInt.bottom;
        }
        else {
            fontMetricsBottom = fontMetricsInt.descent;
        }
        // bottom and descent are positive. With bottom = 8 and a request of 20, the bottom padding
        // becomes 12. A request of 8 or less changes nothing.
        if (lastBaselineToBottomHeight > Math.abs(fontMetricsBottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), lastBaselineToBottomHeight - fontMetricsBottom);
        }
    }
    
    /**
     * Inverse of wrapCallback. It returns the inner callback only for an ActionModeCallbackWrapper
     * on API 26+, and passes every other callback through unchanged.
     */
    public static ActionMode.Callback unwrapCallback(final ActionMode.Callback callback) {
        if (callback instanceof ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) {
            return ((ActionModeCallbackWrapper)callback).wrappedCallback;
        }
        return callback;
    }
    
    /**
     * Wraps only on API 26 and 27, and only a non-null callback that is not already wrapped, so
     * repeated calls never nest wrappers.
     */
    public static ActionMode.Callback wrapCallback(final ActionMode.Callback callback, final TextView textView) {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 27 && !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
            return new ActionModeCallbackWrapper(callback, textView);
        }
        return callback;
    }
}
