/*
 * Adds a fixed set of headers to each outgoing OkHttp request and returns a copy of the response
 * whose body has been read into a string. The mode given to the constructor picks the header set.
 * Mode 1 sends the timing signature, package name, app version and device info only. Every other
 * mode also copies the stored int "id" into ServiceHolder.deviceId, then adds a device hash and a
 * Bearer Authorization header. Requests whose full URL equals the register endpoint also carry
 * fingerprint-id, and any exception on the way surfaces as an IOException with one fixed message.
 */
package app.api;

import java.io.IOException;
import java.util.Objects;

import context.AppContext;
import device.DeviceInfo;
import prefs.PreferenceStore;
import storage.PreferenceInitializer;
import util.SignatureUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class ApiInterceptor implements Interceptor {
    /**
     * Set once per instance and switched on for every request. Modes 0 and 2, and any value
     * outside 0 to 2, produce the same headers; mode 1 produces the reduced set.
     */
    public final int mode;

    public ApiInterceptor(int mode) {
        this.mode = mode;
    }

    /**
     * Header path for mode 0. It reads the stored id into the shared ServiceHolder.deviceId, signs
     * the current time, adds the headers in a fixed order, proceeds down the chain once and
     * rebuilds the response from its body text.
     */
    private static Response interceptWithAuthorization(Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();
            RequestBody body = request.body();
            if (body != null) {
                // The body is written once into a fresh Buffer before the request is rebuilt, and the
                // result is not kept. The rebuilt request still carries the original body object.
                body.writeTo(new Buffer());
            }
            // PreferenceInitializer.init runs with the app context before every PreferenceStore
            // read in this class, including the later token and VisitorId reads.
            PreferenceInitializer.init(AppContext.get());
            // The id goes into the static ServiceHolder.deviceId, and getDeviceHash receives that
            // field a few lines below, so the hash follows whatever id was stored when this
            // request began.
            ServiceHolder.deviceId = PreferenceStore.getInt("id");
            long currentTimeMillis = System.currentTimeMillis();
            // The same millisecond value is both sent and signed. At time 1000 the User-Agent
            // becomes "1000::" followed by SignatureUtil.sign("1000"). addHeader appends, so a
            // User-Agent already on the request stays beside this one.
            String signature = SignatureUtil.sign(String.valueOf(currentTimeMillis));
            Request.Builder builder;
            // Exact equality on the whole URL string. A register request with a query string or a
            // different host takes the else branch and gets no fingerprint-id header.
            if (request.url().toString().equals("https://api.service.example/api/v1/user/register")) {
                Request.Builder userAgentBuilder = request.newBuilder().addHeader("User-Agent", currentTimeMillis + "::" + signature);
                PreferenceInitializer.init(AppContext.get());
                // A missing VisitorId makes requireNonNull throw, and the catch below turns that
                // into the fixed IOException, so this request is never sent without a stored
                // visitor id.
                String visitorId = Objects.requireNonNull(PreferenceStore.getString("VisitorId"));
                Request.Builder fingerprintBuilder = userAgentBuilder.addHeader("fingerprint-id", visitorId);
                // Package name and versionName come from the installed package info. A null
                // versionName also throws through requireNonNull and ends in the same IOException.
                String packageName = AppContext.get().getPackageManager().getPackageInfo(AppContext.get().getPackageName(), 0).packageName;
                Request.Builder packageBuilder = fingerprintBuilder.addHeader("x-package-name", packageName);
                String versionName = Objects.requireNonNull(AppContext.get().getPackageManager().getPackageInfo(AppContext.get().getPackageName(), 0).versionName);
                Request.Builder deviceBuilder = packageBuilder.addHeader("x-app-version", versionName)
                        .addHeader("x-device-info", DeviceInfo.getDeviceInfo()).addHeader("x-device-hash", DeviceInfo.getDeviceHash(ServiceHolder.deviceId));
                PreferenceInitializer.init(AppContext.get());
                // The stored string is joined to "Bearer " by plain concatenation, so a null value
                // is sent as the text null rather than leaving the header out.
                builder = deviceBuilder.addHeader("Authorization", "Bearer " + PreferenceStore.getString(""));
            } else {
                // Same chain as the register branch without fingerprint-id; the remaining headers
                // are added in the same order.
                Request.Builder userAgentBuilder = request.newBuilder().addHeader("User-Agent", currentTimeMillis + "::" + signature);
                String packageName = AppContext.get().getPackageManager().getPackageInfo(AppContext.get().getPackageName(), 0).packageName;
                Request.Builder packageBuilder = userAgentBuilder.addHeader("x-package-name", packageName);
                String versionName = Objects.requireNonNull(AppContext.get().getPackageManager().getPackageInfo(AppContext.get().getPackageName(), 0).versionName);
                Request.Builder deviceBuilder = packageBuilder.addHeader("x-app-version", versionName)
                        .addHeader("x-device-info", DeviceInfo.getDeviceInfo()).addHeader("x-device-hash", DeviceInfo.getDeviceHash(ServiceHolder.deviceId));
                PreferenceInitializer.init(AppContext.get());
                builder = deviceBuilder.addHeader("Authorization", "Bearer " + PreferenceStore.getString(""));
            }
            Request newRequest = builder.build();
            // proceed is called once per intercept. An IOException from the network is also caught
            // below and replaced by the fixed message.
            Response response = chain.proceed(newRequest);
            ResponseBody responseBody = response.body();
            String content;
            if (responseBody != null) {
                // string() reads and closes the whole body, so the original body cannot be read
                // again. That is why a new body is built from content before returning.
                content = responseBody.string();
            } else {
                content = null;
            }
            String url = newRequest.url().toString();
            // No endpoint gets special handling of its response
            switch (url) {
                case "https://api.service.example/api/v1/app/settings":
                case "https://api.service.example/api/v1/market/list":
                case "https://api.service.example/api/v1/market/game/settings":
                default:
                    break;
            }
            Response.Builder responseBuilder = response.newBuilder();
            // When the response has no body, content is null and this throws. The catch converts
            // it, so a response without a body never reaches the caller.
            Objects.requireNonNull(content);
            // The new body keeps the original content type, or none when there was no body.
            // Status, headers and the other response fields carry over through newBuilder.
            return responseBuilder.body(ResponseBody.Companion.create(content, responseBody != null ? responseBody.contentType() : null)).build();
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception is printed and then replaced, so callers see only this message and
            // lose the original type. A server error status passes through unchanged, because no
            // status code is checked anywhere.
            throw new IOException("No internet connection");
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Mode 0 delegates to the helper. Mode 2 and the default case repeat its steps inline and
        // differ only in which URLs their empty response switch lists.
        switch (mode) {
            case 0:
                return interceptWithAuthorization(chain);
            case 1:
                // Variant without device hash and authorization headers
                try {
                    Request request = chain.request();
                    RequestBody body = request.body();
                    if (body != null) {
                        body.writeTo(new Buffer());
                    }
                    // Mode 1 never reads the stored id or writes ServiceHolder.deviceId. The field
                    // keeps whatever an earlier request in another mode left there.
                    long currentTimeMillis = System.currentTimeMillis();
                    String signature = SignatureUtil.sign(String.valueOf(currentTimeMillis));
                    Request.Builder builder;
                    if (request.url().toString().equals("https://api.service.example/api/v1/user/register")) {
                        Request.Builder userAgentBuilder = request.newBuilder()
                                .addHeader("User-Agent", currentTimeMillis + "::" + signature);
                        PreferenceInitializer.init(AppContext.get());
                        // Same register rule as mode 0: exact URL match, and a missing VisitorId
                        // ends in the fixed IOException.
                        String visitorId = Objects.requireNonNull(PreferenceStore.getString("VisitorId"));
                        Request.Builder fingerprintBuilder = userAgentBuilder.addHeader("fingerprint-id", visitorId);
                        String packageName = AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).packageName;
                        Request.Builder packageBuilder = fingerprintBuilder.addHeader("x-package-name", packageName);
                        String versionName = Objects.requireNonNull(AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).versionName);
                        // The headers stop at x-device-info. Neither branch of mode 1 adds
                        // x-device-hash or Authorization.
                        builder = packageBuilder.addHeader("x-app-version", versionName)
                                .addHeader("x-device-info", DeviceInfo.getDeviceInfo());
                    } else {
                        Request.Builder userAgentBuilder = request.newBuilder()
                                .addHeader("User-Agent", currentTimeMillis + "::" + signature);
                        String packageName = AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).packageName;
                        Request.Builder packageBuilder = userAgentBuilder.addHeader("x-package-name", packageName);
                        String versionName = Objects.requireNonNull(AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).versionName);
                        builder = packageBuilder.addHeader("x-app-version", versionName)
                                .addHeader("x-device-info", DeviceInfo.getDeviceInfo());
                    }
                    // The built request goes straight to proceed. There is no URL switch in this
                    // mode, only the read-and-rebuild of the body.
                    Response response = chain.proceed(builder.build());
                    ResponseBody responseBody = response.body();
                    String content;
                    if (responseBody != null) {
                        content = responseBody.string();
                    } else {
                        content = null;
                    }
                    Response.Builder responseBuilder = response.newBuilder();
                    // As in the other modes, a response without a body throws here and leaves as
                    // the fixed IOException.
                    Objects.requireNonNull(content);
                    return responseBuilder.body(ResponseBody.Companion.create(content, responseBody != null ? responseBody.contentType() : null)).build();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException("No internet connection");
                }
            // Builds the same headers as mode 0, including the write of the stored id into
            // ServiceHolder.deviceId before the device hash is computed.
            case 2:
                try {
                    Request request = chain.request();
                    RequestBody body = request.body();
                    if (body != null) {
                        body.writeTo(new Buffer());
                    }
                    PreferenceInitializer.init(AppContext.get());
                    ServiceHolder.deviceId = PreferenceStore.getInt("id");
                    long currentTimeMillis = System.currentTimeMillis();
                    String signature = SignatureUtil.sign(String.valueOf(currentTimeMillis));
                    Request.Builder builder;
                    if (request.url().toString().equals("https://api.service.example/api/v1/user/register")) {
                        Request.Builder userAgentBuilder = request.newBuilder()
                                .addHeader("User-Agent", currentTimeMillis + "::" + signature);
                        PreferenceInitializer.init(AppContext.get());
                        String visitorId = Objects.requireNonNull(PreferenceStore.getString("VisitorId"));
                        Request.Builder fingerprintBuilder = userAgentBuilder.addHeader("fingerprint-id", visitorId);
                        String packageName = AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).packageName;
                        Request.Builder packageBuilder = fingerprintBuilder.addHeader("x-package-name", packageName);
                        String versionName = Objects.requireNonNull(AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).versionName);
                        Request.Builder deviceBuilder = packageBuilder.addHeader("x-app-version", versionName)
                                .addHeader("x-device-info", DeviceInfo.getDeviceInfo()).addHeader("x-device-hash", DeviceInfo.getDeviceHash(ServiceHolder.deviceId));
                        PreferenceInitializer.init(AppContext.get());
                        builder = deviceBuilder.addHeader("Authorization", "Bearer " + PreferenceStore.getString(""));
                    } else {
                        Request.Builder userAgentBuilder = request.newBuilder()
                                .addHeader("User-Agent", currentTimeMillis + "::" + signature);
                        String packageName = AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).packageName;
                        Request.Builder packageBuilder = userAgentBuilder.addHeader("x-package-name", packageName);
                        String versionName = Objects.requireNonNull(AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).versionName);
                        Request.Builder deviceBuilder = packageBuilder.addHeader("x-app-version", versionName)
                                .addHeader("x-device-info", DeviceInfo.getDeviceInfo()).addHeader("x-device-hash", DeviceInfo.getDeviceHash(ServiceHolder.deviceId));
                        PreferenceInitializer.init(AppContext.get());
                        builder = deviceBuilder.addHeader("Authorization", "Bearer " + PreferenceStore.getString(""));
                    }
                    Request newRequest = builder.build();
                    Response response = chain.proceed(newRequest);
                    ResponseBody responseBody = response.body();
                    String content;
                    if (responseBody != null) {
                        content = responseBody.string();
                    } else {
                        content = null;
                    }
                    String url = newRequest.url().toString();
                    // No endpoint gets special handling of its response
                    switch (url) {
                        // This list names the register URL and leaves out market list, unlike mode
                        // 0. Every case falls through to break, so the outcome is identical.
                        case "https://api.service.example/api/v1/app/settings":
                        case "https://api.service.example/api/v1/market/game/settings":
                        case "https://api.service.example/api/v1/user/register":
                        default:
                            break;
                    }
                    Response.Builder responseBuilder = response.newBuilder();
                    Objects.requireNonNull(content);
                    return responseBuilder.body(ResponseBody.Companion.create(content, responseBody != null ? responseBody.contentType() : null)).build();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException("No internet connection");
                }
            // Any other mode value, negative ones included, runs this copy of the mode 0 steps.
            // Its URL list also matches mode 0.
            default:
                try {
                    Request request = chain.request();
                    RequestBody body = request.body();
                    if (body != null) {
                        body.writeTo(new Buffer());
                    }
                    PreferenceInitializer.init(AppContext.get());
                    ServiceHolder.deviceId = PreferenceStore.getInt("id");
                    long currentTimeMillis = System.currentTimeMillis();
                    String signature = SignatureUtil.sign(String.valueOf(currentTimeMillis));
                    Request.Builder builder;
                    if (request.url().toString().equals("https://api.service.example/api/v1/user/register")) {
                        Request.Builder userAgentBuilder = request.newBuilder()
                                .addHeader("User-Agent", currentTimeMillis + "::" + signature);
                        PreferenceInitializer.init(AppContext.get());
                        String visitorId = Objects.requireNonNull(PreferenceStore.getString("VisitorId"));
                        Request.Builder fingerprintBuilder = userAgentBuilder.addHeader("fingerprint-id", visitorId);
                        String packageName = AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).packageName;
                        Request.Builder packageBuilder = fingerprintBuilder.addHeader("x-package-name", packageName);
                        String versionName = Objects.requireNonNull(AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).versionName);
                        Request.Builder deviceBuilder = packageBuilder.addHeader("x-app-version", versionName)
                                .addHeader("x-device-info", DeviceInfo.getDeviceInfo()).addHeader("x-device-hash", DeviceInfo.getDeviceHash(ServiceHolder.deviceId));
                        PreferenceInitializer.init(AppContext.get());
                        builder = deviceBuilder.addHeader("Authorization", "Bearer " + PreferenceStore.getString(""));
                    } else {
                        Request.Builder userAgentBuilder = request.newBuilder()
                                .addHeader("User-Agent", currentTimeMillis + "::" + signature);
                        String packageName = AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).packageName;
                        Request.Builder packageBuilder = userAgentBuilder.addHeader("x-package-name", packageName);
                        String versionName = Objects.requireNonNull(AppContext.get().getPackageManager()
                                .getPackageInfo(AppContext.get().getPackageName(), 0).versionName);
                        Request.Builder deviceBuilder = packageBuilder.addHeader("x-app-version", versionName)
                                .addHeader("x-device-info", DeviceInfo.getDeviceInfo()).addHeader("x-device-hash", DeviceInfo.getDeviceHash(ServiceHolder.deviceId));
                        PreferenceInitializer.init(AppContext.get());
                        builder = deviceBuilder.addHeader("Authorization", "Bearer " + PreferenceStore.getString(""));
                    }
                    Request newRequest = builder.build();
                    Response response = chain.proceed(newRequest);
                    ResponseBody responseBody = response.body();
                    String content;
                    if (responseBody != null) {
                        content = responseBody.string();
                    } else {
                        content = null;
                    }
                    String url = newRequest.url().toString();
                    // No endpoint gets special handling of its response
                    switch (url) {
                        case "https://api.service.example/api/v1/app/settings":
                        case "https://api.service.example/api/v1/market/list":
                        case "https://api.service.example/api/v1/market/game/settings":
                        default:
                            break;
                    }
                    Response.Builder responseBuilder = response.newBuilder();
                    Objects.requireNonNull(content);
                    // Same rebuild as the other modes: the body text read above becomes a new body
                    // with the original content type.
                    return responseBuilder.body(ResponseBody.Companion.create(content, responseBody != null ? responseBody.contentType() : null)).build();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException("No internet connection");
                }
        }
    }
}
