/*
 * Runs one of two jobs, chosen by the constructor used. In mode 0 it applies an end state to a
 * view and then starts an animator. In mode 1 it reads a stored config from a file, falling back
 * to the default config if the read or decode fails. It then builds a data source from the
 * request's collectors, fills 33 device signals and picks an id, sends them as one payload through
 * the API client, and decodes the response. A decoded result goes to the success callback and any
 * error goes to the error callback; a Throwable escaping run is rethrown unwrapped.
 */
package fingerprint;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.u4_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import core.ActivityTimesKey;
import core.BuildFingerprintKey;
import core.Config;
import core.CoresCountKey;
import core.DefaultErrorCallback;
import core.FileStore;
import core.ForegroundTimesKey;
import core.FormatterAdapter;
import core.GlobalSettingKey;
import core.LaunchTimesKey;
import core.Outcome;
import core.SdkVersionKey;
import core.SensorsKey;
import core.StoredConfig;
import core.Succeeded;
import core.SystemFilePathKey;

/**
 * The six final fields are shared by both modes, and their meaning depends on mode, so a field's
 * name does not tell what it holds.
 */
public final class FingerprintTask implements Runnable {
    /**
     * Selects the branch in run: 0 is the animation job and any other value takes the fingerprint
     * path. The two constructors set only 0 or 1.
     */
    public final int mode;
    /**
     * Holds the target View in mode 0 and the request Quartet in mode 1.
     */
    public final Object source;
    /**
     * Holds the ViewState to apply in mode 0. In mode 1 it holds an empty map that run casts to
     * Map and passes as the plugins of the payload.
     */
    public final Object config;
    /**
     * Holds the animated property in mode 0. In mode 1 it holds an empty string that run reads
     * back as the public key of the payload.
     */
    public final Object tag;
    /**
     * Holds the ValueAnimator in mode 0. In mode 1 it holds the error callback, which run invokes
     * with the final error whenever no result is delivered.
     */
    public final Object sink;
    /**
     * Holds the handler in mode 0. In mode 1 it holds the success callback, which run invokes only
     * when the response decodes to a result.
     */
    public final Object listener;

    // animation constructor
    public FingerprintTask(
            AnimationHandler handler,
            View view,
            ViewState endState,
            u4_2 property,
            ValueAnimator animator
    ) {
        // Mode 0 binds each argument to one field. run later casts each field back to the same
        // type, so the argument types and field slots must stay matched.
        this.mode = 0;
        this.listener = handler;
        this.source = view;
        this.config = endState;
        this.tag = property;
        this.sink = animator;
    }

    // fingerprint constructor
    public FingerprintTask(common.Quartet request) {
        collections.NoEntriesMap options = collections.NoEntriesMap.INSTANCE;
        DefaultErrorCallback errorCallback = DefaultErrorCallback.INSTANCE;
        callbacks.DefaultSuccessCallback callback = callbacks.DefaultSuccessCallback.INSTANCE;

        // Mode 1 keeps the request and fills the other slots with fixed singletons and an empty
        // tag. Every mode-1 task therefore sends an empty plugin map and an empty public key, and
        // it reports through the default callbacks.
        this.mode = 1;
        this.source = request;
        this.config = options;
        this.tag = "";
        this.sink = errorCallback;
        this.listener = callback;
    }

    @Override
    public void run() {
        try {
            int action = this.mode;
            // The local names do not match the fields. payload is the sink (the animator or the
            // error callback), and callback is the tag (the property, later used as the public
            // key).
            Object payload = this.sink;
            Object callback = this.tag;
            Object config = this.config;
            Object source = this.source;
            if (action == 0) {
                // The view state is applied before the animator starts, so the animation begins
                // from the applied state. Mode 0 returns here without touching the rest of run.
                ViewAnimations.apply((View) source, (ViewState) config, (u4_2) callback);
                ((ValueAnimator) payload).start();
                return;
            }
            // The request is unpacked by position: first holds the client options, second holds
            // the collector set, and third holds the file store used for the config.
            common.Quartet request = (common.Quartet) source;
            FileStore persister = (FileStore) request.third;
            core.StorageLocation dataStoreManager = persister.location;
            String path = FileStore.fileName;
            // Full path of the stored config file
            String file = dataStoreManager.path + "/" + path;
            Outcome byteReader;
            // A missing file is turned into a FileNotFoundException, so a missing file and an
            // unreadable file both become a Failed outcome and share one fallback.
            try {
                File storedDataFile = new File(file);
                if (!storedDataFile.exists()) {
                    throw new FileNotFoundException();
                }
                byte[] bytes = util.CommonOps.readBytes(storedDataFile);
                byteReader = new Succeeded(bytes);
            } catch (Throwable e) {
                byteReader = new core.Failed(e);
            }
            // Raw bytes go to the store's serializer, which returns a new Outcome. A Failed read
            // skips decoding and is carried forward unchanged.
            if (byteReader instanceof Succeeded) {
                byte[] raw = (byte[]) ((Succeeded) byteReader).value;
                Config defaults = Config.DEFAULT;
                byteReader = persister.serializer.decode(raw);
            } else if (!(byteReader instanceof core.Failed)) {
                // Outcome is expected to be only Succeeded or Failed. Any other subtype reaches
                // this throw, and the same guard repeats at every unwrapping below.
                throw new androidx.datastore.preferences.protobuf.s1_2(0);
            }
            // A decoded StoredConfig is narrowed to its config, so the next step sees a Config or
            // a Failed outcome.
            if (byteReader instanceof Succeeded) {
                Config decoded = ((StoredConfig) ((Succeeded) byteReader).value).config;
                byteReader = new Succeeded(decoded);
            } else if (!(byteReader instanceof core.Failed)) {
                throw new androidx.datastore.preferences.protobuf.s1_2(0);
            }
            Object storedValue;
            // Either outcome yields a Config here: a success gives the decoded config, and a read
            // or decode failure gives Config.DEFAULT, as the next comment notes.
            if (byteReader instanceof Succeeded) {
                storedValue = ((Succeeded) byteReader).value;
            } else {
                if (!(byteReader instanceof core.Failed)) {
                    throw new androidx.datastore.preferences.protobuf.s1_2(0);
                }
                // reading or decoding failed: fall back to the default config
                storedValue = Config.DEFAULT;
            }
            Config stored = (Config) storedValue;
            try {
                // Hands the file store to a background job on the shared executor. A failure to
                // schedule it is swallowed, so fingerprinting goes on with the config already
                // read.
                core.BackgroundExecutor.executor.execute(new androidx.activity.j_2(15, persister));
            } catch (Throwable e) {
            }
            // From here the request's first element supplies client settings for the payload, and
            // the collector set supplies the sources that the data source bundles.
            core.ClientOptions info = (core.ClientOptions) request.first;
            collectors.CollectorSet collectorSet = (collectors.CollectorSet) request.second;
            ids.DefaultIdProvider defaultIds = (ids.DefaultIdProvider) collectorSet.defaultIds;
            ids.PreferredIdProvider preferredIds = (ids.PreferredIdProvider) collectorSet.preferredIds;
            platform.PlatformUtils fileReader = (platform.PlatformUtils) collectorSet.files;
            device.PackageReader utils = (device.PackageReader) collectorSet.packages;
            services.ServiceHolder sensorHolder = (services.ServiceHolder) collectorSet.sensorService;
            SensorManager sensorManager = (SensorManager) sensorHolder.service;
            // The sensor collector is the only collector built here rather than taken from the
            // set, and it receives the config loaded above.
            core.SensorCollector sensorCollector = new core.SensorCollector(sensorManager, stored);
            core.SignalCollector signalCollector = (core.SignalCollector) collectorSet.signalCollector;
            String applicationId = (String) collectorSet.packageName;
            common.Quartet listSignals = (common.Quartet) collectorSet.listSignals;
            signals.DeviceSignals localSystem = (signals.DeviceSignals) collectorSet.signals;
            stats.StatsReader collectorData2 = (stats.StatsReader) collectorSet.statsReader;
            services.ServiceHolder settingsHolder = (services.ServiceHolder) collectorSet.settingsService;
            platform.PlatformUtils platformUtils = (platform.PlatformUtils) collectorSet.platform;
            // Bundles the id providers, file and package readers, sensor and signal collectors,
            // package name, list signals, config, settings service and platform utilities. Later
            // steps read ids, build info, device state, the data directory and package records
            // from it.
            collectors.DeviceDataSource collectors2 = new collectors.DeviceDataSource(
                    defaultIds,
                    preferredIds,
                    fileReader,
                    utils,
                    sensorCollector,
                    signalCollector,
                    applicationId,
                    listSignals,
                    stored,
                    settingsHolder,
                    platformUtils
            );
            // config and callback are the mode-1 values set by the constructor: an empty map and
            // an empty string.
            Map plugins = (Map) config;
            String publicKey = (String) callback;
            // A successful activity-times query is narrowed to its first two values. A Failed
            // outcome passes through, and valueOrNull then gives null for it.
            Outcome longT0 = collectorData2.query(ActivityTimesKey.KEY.value());
            if (longT0 instanceof Succeeded) {
                core.TimeValues values = (core.TimeValues) ((Succeeded) longT0).value;
                Long first = values.first;
                Long second = values.second;
                base.Tuple2 pair = new base.Tuple2(first, second);
                longT0 = new Succeeded(pair);
            } else if (!(longT0 instanceof core.Failed)) {
                throw new androidx.datastore.preferences.protobuf.s1_2(0);
            }
            base.Tuple2 times = (base.Tuple2) results.ResultOps.valueOrNull(longT0);
            // Each time becomes decimal text with a matching status. For example, first = 1700
            // gives "1700" and PRESENT, while a null tuple or a null first gives null and MISSING.
            String activeSince = times != null && times.first != null ? Long.valueOf(((Number) times.first).longValue()).toString() : null;
            Long aL2 = times != null ? (Long) times.first : null;
            states.FieldStatus present = states.FieldStatus.PRESENT;
            states.FieldStatus missing = states.FieldStatus.MISSING;
            states.FieldStatus aLStatus = aL2 == null ? missing : present;
            // This form of TypedSignal takes a value, a status and a number. The numbers 6 and 7
            // for the two activity times are passed as they stand.
            core.TypedSignal t0ActiveSince = new core.TypedSignal(
                    activeSince,
                    aLStatus,
                    6
            );
            String lastUpdateTime = times != null && times.second != null ? Long.valueOf(((Number) times.second).longValue()).toString() : null;
            states.FieldStatus aLStatus2 = (times != null ? (Long) times.second : null) == null ? missing : present;
            core.TypedSignal t0ActiveUntil = new core.TypedSignal(
                    lastUpdateTime,
                    aLStatus2,
                    7
            );
            // The launch-times query gives three values. first, second and third become three
            // signals with the numbers 12, 14 and 13, in that order.
            Outcome longT1 = collectorData2.query(LaunchTimesKey.KEY.value());
            if (longT1 instanceof Succeeded) {
                core.TimeValues values = (core.TimeValues) ((Succeeded) longT1).value;
                Long first = values.first;
                Long second = values.second;
                Long third = values.third;
                base.Tuple3 triple = new base.Tuple3(first, second, third);
                longT1 = new Succeeded(triple);
            } else if (!(longT1 instanceof core.Failed)) {
                throw new androidx.datastore.preferences.protobuf.s1_2(0);
            }
            base.Tuple3 n8 = (base.Tuple3) results.ResultOps.valueOrNull(longT1);
            String bFirstStarted = n8 != null && n8.first != null ? Long.valueOf(((Number) n8.first).longValue()).toString() : null;
            states.FieldStatus bFirstStartedStatus = (n8 != null ? (Long) n8.first : null) == null ? missing : present;
            core.TypedSignal b_firstStarted = new core.TypedSignal(
                    bFirstStarted, bFirstStartedStatus, 12
            );
            String bLastObserved = n8 != null && n8.second != null ? Long.valueOf(((Number) n8.second).longValue()).toString() : null;
            states.FieldStatus bLastObservedStatus = (n8 != null ? (Long) n8.second : null) == null ? missing : present;
            core.TypedSignal b_lastObserved = new core.TypedSignal(
                    bLastObserved, bLastObservedStatus, 14
            );
            String bLastUpdated = n8 != null && n8.third != null ? Long.valueOf(((Number) n8.third).longValue()).toString() : null;
            states.FieldStatus bLastUpdatedStatus = (n8 != null ? (Long) n8.third : null) == null ? missing : present;
            core.TypedSignal b_lastUpdated = new core.TypedSignal(
                    bLastUpdated, bLastUpdatedStatus, 13
            );
            // Despite its name, tenantId holds the foreground-times outcome. It is handled like
            // the launch times, and its three signals use the numbers 9, 11 and 10.
            Outcome tenantId = collectorData2.query(ForegroundTimesKey.KEY.value());
            if (tenantId instanceof Succeeded) {
                core.TimeValues values = (core.TimeValues) ((Succeeded) tenantId).value;
                Long first = values.first;
                Long second = values.second;
                Long third = values.third;
                base.Tuple3 triple = new base.Tuple3(first, second, third);
                tenantId = new Succeeded(triple);
            } else if (!(tenantId instanceof core.Failed)) {
                throw new androidx.datastore.preferences.protobuf.s1_2(0);
            }
            base.Tuple3 bForegroundState = (base.Tuple3) results.ResultOps.valueOrNull(tenantId);
            String fFirstStarted = bForegroundState != null && bForegroundState.first != null
                    ? Long.valueOf(((Number) bForegroundState.first).longValue()).toString() : null;
            states.FieldStatus fFirstStartedStatus =
                    (bForegroundState != null ? (Long) bForegroundState.first : null) == null ? missing : present;
            core.TypedSignal f_firstStarted = new core.TypedSignal(
                    fFirstStarted, fFirstStartedStatus, 9
            );
            String fLastObserved = bForegroundState != null && bForegroundState.second != null
                    ? Long.valueOf(((Number) bForegroundState.second).longValue()).toString() : null;
            states.FieldStatus fLastObservedStatus =
                    (bForegroundState != null ? (Long) bForegroundState.second : null) == null ? missing : present;
            core.TypedSignal f_lastObserved = new core.TypedSignal(
                    fLastObserved, fLastObservedStatus, 11
            );
            String fLastUpdated = bForegroundState != null && bForegroundState.third != null
                    ? Long.valueOf(((Number) bForegroundState.third).longValue()).toString() : null;
            states.FieldStatus fLastUpdatedStatus =
                    (bForegroundState != null ? (Long) bForegroundState.third : null) == null ? missing : present;
            core.TypedSignal f_lastUpdated = new core.TypedSignal(
                    fLastUpdated, fLastUpdatedStatus, 10
            );
            // Slots are filled in a fixed order: 0–12 hold device signals, 13–15 ids, 16 the
            // package list, 17–18 build info, 19–21 device state, 22 the data directory, 23–30 the
            // time signals, 31 a global setting and 32 a system file. Each of the 33 slots is set
            // exactly once.
            core.Signal[] fields = new core.Signal[33];
            signals.ManufacturerSignal j0SystemData = (signals.ManufacturerSignal) localSystem.manufacturer.getValue();

            // A missing signal and an empty string both give a MISSING signal with a null value.
            // Only non-empty text is kept as PRESENT.
            if (j0SystemData != null && !(j0SystemData.value.length() == 0)) {
                fields[0] = new core.Signal(core.ManufacturerKey.KEY.value(), j0SystemData.value, present);
            } else {
                fields[0] = new core.Signal(core.ManufacturerKey.KEY.value(), null, missing);
            }
            signals.ModelSignal k0SystemData = (signals.ModelSignal) localSystem.model.getValue();

            if (k0SystemData != null && !(k0SystemData.value.length() == 0)) {
                fields[1] = new core.Signal(core.ModelKey.KEY.value(), k0SystemData.value, present);
            } else {
                fields[1] = new core.Signal(core.ModelKey.KEY.value(), null, missing);
            }

            signals.TotalRamSignal a1SystemData = (signals.TotalRamSignal) localSystem.totalRam.getValue();

            // For the numeric signals, zero counts as absent. A total RAM of 0 is reported as
            // MISSING, just like a signal that is absent.
            if (a1SystemData != null && !(a1SystemData.value == 0L)) {
                fields[2] = new core.Signal(core.TotalRamKey.KEY.value(), a1SystemData.value, present);
            } else {
                fields[2] = new core.Signal(core.TotalRamKey.KEY.value(), null, missing);
            }

            signals.TotalStorageSignal z0SystemData = (signals.TotalStorageSignal) localSystem.totalStorage.getValue();

            if (z0SystemData != null && !(z0SystemData.value == 0L)) {
                fields[3] = new core.Signal(core.TotalStorageKey.KEY.value(), z0SystemData.value, present);
            } else {
                fields[3] = new core.Signal(core.TotalStorageKey.KEY.value(), null, missing);
            }
            signals.CategorySignal gSystemData = (signals.CategorySignal) localSystem.category.getValue();
            // The UNDEFINED category counts as absent. Any other category is passed through the
            // category formatter before it is stored.
            if (gSystemData != null && !Objects.equals(gSystemData.value, device.DeviceCategory.UNDEFINED)) {
                fields[4] = new core.Signal(core.CategoryKey.KEY.value(),
                        core.CategoryFormatter.INSTANCE.invoke(gSystemData.value), present);
            } else {
                fields[4] = new core.Signal(core.CategoryKey.KEY.value(), null, missing);
            }
            signals.SensorsSignal hSystemData = (signals.SensorsSignal) localSystem.sensors.getValue();
            // List-valued signals go through mappedField with a formatter adapter instead of the
            // inline present or missing checks used for the text signals.
            fields[5] = results.ResultOps.mappedField(hSystemData, SensorsKey.KEY.value(),
                    new FormatterAdapter(0, core.SensorsFormatter.INSTANCE));
            signals.InputDevicesSignal iSystemData = (signals.InputDevicesSignal) localSystem.inputDevices.getValue();
            fields[6] = results.ResultOps.mappedField(iSystemData, core.InputDevicesKey.KEY.value(),
                    new FormatterAdapter(0, core.InputDevicesFormatter.INSTANCE));
            signals.KernelVersionSignal kSystemData = (signals.KernelVersionSignal) localSystem.kernelVersion.getValue();
            if (kSystemData != null && !(kSystemData.value.length() == 0)) {
                fields[7] = new core.Signal(core.KernelVersionKey.KEY.value(), kSystemData.value, present);
            } else {
                fields[7] = new core.Signal(core.KernelVersionKey.KEY.value(), null, missing);
            }
            signals.AndroidVersionSignal lSystemData = (signals.AndroidVersionSignal) localSystem.androidVersion.getValue();
            if (lSystemData != null && !(lSystemData.value.length() == 0)) {
                fields[8] = new core.Signal(core.AndroidVersionKey.KEY.value(), lSystemData.value, present);
            } else {
                fields[8] = new core.Signal(core.AndroidVersionKey.KEY.value(), null, missing);
            }
            signals.CodecListSignal mSystemData = (signals.CodecListSignal) localSystem.codecList.getValue();
            fields[9] = results.ResultOps.mappedField(mSystemData, core.CodecListKey.KEY.value(),
                    new FormatterAdapter(0, core.CodecListFormatter.INSTANCE));
            signals.SdkVersionSignal n0SystemData = (signals.SdkVersionSignal) localSystem.sdkVersion.getValue();
            if (n0SystemData != null && !(n0SystemData.value.length() == 0)) {
                fields[10] = new core.Signal(SdkVersionKey.KEY.value(), n0SystemData.value, present);
            } else {
                fields[10] = new core.Signal(SdkVersionKey.KEY.value(), null, missing);
            }
            signals.BuildFingerprintSignal o0SystemData =
                    (signals.BuildFingerprintSignal) localSystem.buildFingerprint.getValue();

            // The build fingerprint follows the same rule as the text signals above, written as
            // nested checks: a null signal or an empty string gives MISSING.
            if (o0SystemData != null) {
                String aString = o0SystemData.value;
                if (!aString.isEmpty()) {
                    fields[11] = new core.Signal(BuildFingerprintKey.KEY.value(), aString, present);
                } else {
                    fields[11] = new core.Signal(BuildFingerprintKey.KEY.value(), null, missing);
                }
            } else {
                fields[11] = new core.Signal(BuildFingerprintKey.KEY.value(), null, missing);
            }

            signals.CoresCountSignal pSystemData = (signals.CoresCountSignal) localSystem.coresCount.getValue();

            if (pSystemData != null) {
                int mAInt = pSystemData.value;
                if (!(mAInt == 0)) {
                    fields[12] = new core.Signal(CoresCountKey.KEY.value(), mAInt, present);
                } else {
                    fields[12] = new core.Signal(CoresCountKey.KEY.value(), null, missing);
                }
            } else {
                fields[12] = new core.Signal(CoresCountKey.KEY.value(), null, missing);
            }

            // Each id is read by a DeviceValueReader over the data source with selector 1, 0 or 2.
            // attempt runs the read, and textField pairs the result with its key.
            fields[13] = results.ResultOps.textField(
                    (String) results.ResultOps.attempt(new core.DeviceValueReader(collectors2, 1)),
                    core.HardwareIdKey.KEY.value());
            fields[14] = results.ResultOps.textField(
                    (String) results.ResultOps.attempt(new core.DeviceValueReader(collectors2, 0)),
                    core.DeviceIdKey.KEY.value());
            fields[15] = results.ResultOps.textField(
                    (String) results.ResultOps.attempt(new core.DeviceValueReader(collectors2, 2)),
                    core.SystemIdKey.KEY.value());
            // The stored config's mode picks the list source: STANDARD and EXTENDED choose their
            // list, and DISABLED gives none. Any other mode value ends run with an exception.
            signals.DeviceSignals b0System = (signals.DeviceSignals) listSignals.second;
            Object collectionMode = stored.mode;
            signals.ListSignal v2SystemData;
            if (Objects.equals(collectionMode, states.CollectionMode.STANDARD)) {
                v2SystemData = (signals.StandardListSignal) b0System.standardList.getValue();
            } else if (Objects.equals(collectionMode, states.CollectionMode.EXTENDED)) {
                v2SystemData = (signals.ExtendedListSignal) b0System.extendedList.getValue();
            } else {
                if (!Objects.equals(collectionMode, states.CollectionMode.DISABLED)) {
                    throw new androidx.datastore.preferences.protobuf.s1_2(0);
                }
                v2SystemData = null;
            }
            // processed starts as an empty list and only changes if there are items to process, so
            // a disabled or empty list yields an empty package list.
            List processed = collections.NoElementsList.INSTANCE;
            List v2Plugins;
            // Both a null list signal and null items fall back to the empty list, so v2Plugins is
            // never null below.
            if (v2SystemData == null || (v2Plugins = (List) v2SystemData.items()) == null) {
                v2Plugins = processed;
            }
            Outcome cpuResult;
            try {
                Runtime runtime = Runtime.getRuntime();
                Integer processors = runtime.availableProcessors();
                cpuResult = new Succeeded(processors);
            } catch (Throwable e) {
                cpuResult = new core.Failed(e);
            }
            // If the processor count cannot be read, 1 is used, and a count below 1 is rejected.
            // threadCount is then at least 1, which keeps the divisions below from dividing by
            // zero.
            int threadCount = ((Number) results.ResultOps.valueOr(cpuResult, 1)).intValue();
            if (threadCount < 1) {
                throw new IllegalArgumentException("");
            }
            List items = collections.ListOps.copy(v2Plugins);
            if (!items.isEmpty()) {
                // split the items into one chunk per processor and handle the chunks in parallel
                int chunkSize = (items.size() + threadCount - 1) / threadCount;
                ranges.IndexRange chunkRange = util.CommonOps.until(0, (items.size() + chunkSize - 1) / chunkSize);
                ArrayList chunks = new ArrayList<>(collections.IterableOps.sizeHint(chunkRange));
                ranges.IndexIterator rangeIterator = chunkRange.iterator();
                while (rangeIterator.hasMore) {
                    int index = rangeIterator.nextIndex();
                    // The min caps the last chunk at the list size, so an uneven split gives one
                    // shorter final chunk instead of running past the end.
                    chunks.add(items.subList(index * chunkSize, Math.min((index + 1) * chunkSize, items.size())));
                }
                ArrayList chunkTasks = new ArrayList<>(collections.IterableOps.sizeHint(chunks));
                for (List chunk : (ArrayList<List>) chunks) {
                    // Each chunk becomes a task bound to the same data source, so all chunks are
                    // processed against one shared set of collectors.
                    chunkTasks.add(new tasks.BoundTask(chunk, 2, collectors2));
                }
                functions.ValueTask[] taskArray =
                        (functions.ValueTask[]) chunkTasks.toArray(new functions.ValueTask[0]);
                functions.ValueTask[] taskCopy = Arrays.copyOf(taskArray, taskArray.length);
                ExecutorService executor = core.BackgroundExecutor.executor;
                ArrayList submitted = new ArrayList<>(taskCopy.length);
                for (functions.ValueTask task : taskCopy) {
                    Outcome submission;
                    try {
                        // Each task is submitted separately. A rejected submission is recorded as
                        // Failed in its place, so the list keeps one entry per chunk in chunk
                        // order.
                        Future future = core.BackgroundExecutor.executor.submit(new concurrent.TaskCallable(1, task));
                        submission = new Succeeded(future);
                    } catch (Throwable e) {
                        submission = new core.Failed(e);
                    }
                    submitted.add(submission);
                }
                ArrayList completed = new ArrayList<>(collections.IterableOps.sizeHint(submitted));
                // Futures are awaited in submission order, which keeps the results in chunk order.
                // An interrupted or failed get is recorded as Failed for that chunk.
                for (Outcome entry : (ArrayList<Outcome>) submitted) {
                    if (entry instanceof Succeeded) {
                        Future future = (Future) ((Succeeded) entry).value;
                        try {
                            Object value = future.get();
                            entry = new Succeeded(value);
                        } catch (Throwable e) {
                            entry = new core.Failed(e);
                        }
                    } else if (!(entry instanceof core.Failed)) {
                        throw new androidx.datastore.preferences.protobuf.s1_2(0);
                    }
                    completed.add(entry);
                }
                ArrayList chunkResults = new ArrayList<>(collections.IterableOps.sizeHint(completed));
                for (Outcome entry : (ArrayList<Outcome>) completed) {
                    if (entry instanceof Succeeded) {
                        chunkResults.add((List) ((Succeeded) entry).value);
                        continue;
                    }
                    if (entry instanceof core.Failed) {
                        // The first failed chunk rethrows its own error. The outer catch then lets
                        // it escape run, so neither callback is called in that case.
                        throw ((core.Failed) entry).error;
                    }
                    throw new androidx.datastore.preferences.protobuf.s1_2(0);
                }
                // Flattening the chunk results in order gives one list of package records matching
                // the order of the input items.
                processed = collections.IterableOps.flatten(chunkResults);
            }
            wrappers.TaggedValue eFingerprinter = new wrappers.TaggedValue(
                    14,
                    processed
            );
            // The status follows the input list, not the processed output. Any items at all make
            // the signal PRESENT.
            states.FieldStatus currentSystem4 = v2Plugins.isEmpty() ? missing : present;
            String featureList = core.PackageListKey.KEY.value();
            Iterable featureList2 = (List) eFingerprinter.value;
            ArrayList featu = new ArrayList<>(collections.IterableOps.sizeHint(featureList2));
            // Each package record becomes a map of up to four key/value pairs: name, primary
            // items, secondary items and install time. A null install time leaves a null fourth
            // slot, and the array goes through PairOps.nonNull before the map is built.
            for (core.PackageRecord element : (Iterable<core.PackageRecord>) featureList2) {
                base.Tuple2[] times2 = new base.Tuple2[4];
                times2[0] = new base.Tuple2(
                        core.PackageNameKey.KEY.value(),
                        element.name
                );
                core.PackageDetails details = element.details;
                times2[1] = new base.Tuple2(core.PrimaryItemsKey.KEY.value(), details.primaryItems);
                times2[2] = new base.Tuple2(core.SecondaryItemsKey.KEY.value(), details.secondaryItems);
                timing.Timestamp moshi = element.installTime;
                base.Tuple2 moshiKey;
                if (moshi != null) {
                    long aL22 = moshi.value;
                    moshiKey = new base.Tuple2(
                            core.InstallTimeKey.KEY.value(),
                            Long.valueOf(aL22)
                    );
                } else {
                    moshiKey = null;
                }
                times2[3] = moshiKey;
                featu.add(maps.PairOps.toMap(maps.PairOps.nonNull(times2)));
            }
            core.Signal field32 = new core.TypedSignal(
                    featureList, featu, currentSystem4
            );
            fields[16] = field32;
            // The same lazy build info fills two slots. Slot 17 is MISSING when its name is empty,
            // and slot 18 is MISSING when its details are empty.
            base.LazyValue oSystemData = (base.LazyValue) collectors2.buildInfo;
            core.BuildInfo deviceData = (core.BuildInfo) oSystemData.getValue();
            states.FieldStatus codenameStatus = ((core.BuildInfo) oSystemData.getValue()).
                    name.isEmpty() ? missing : present;
            fields[17] = new core.TypedSignal(
                    deviceData, codenameStatus, 0
            );
            core.BuildInfo deviceData2 = (core.BuildInfo) oSystemData.getValue();
            states.FieldStatus detailsStatus = ((core.BuildInfo) oSystemData.getValue()).details.isEmpty() ? missing : present;
            fields[18] = new core.TypedSignal(
                    deviceData2, detailsStatus, 16);
            // deviceState() is called separately for the value and for its status in each of the
            // three fields. Both calls must agree for the status to describe the stored value.
            Integer level = collectors2.deviceState().level;
            states.FieldStatus levelStatus = collectors2.deviceState().level == null ? missing : present;
            String levelKey = core.StateLevelKey.KEY.value();
            // This call uses the key-first form (key, value, status), unlike the value-first forms
            // (value, status, number) used elsewhere.
            fields[19] = new core.TypedSignal(levelKey, level, levelStatus);
            Boolean enabled = collectors2.deviceState().enabled;
            states.FieldStatus enabledStatus = collectors2.deviceState().enabled == null ? missing : present;
            fields[20] = new core.TypedSignal(enabled, enabledStatus, 3);
            Boolean locked = collectors2.deviceState().locked;
            states.FieldStatus lockedStatus = collectors2.deviceState().locked == null ? missing : present;
            fields[21] = new core.TypedSignal(locked, lockedStatus, 4);
            device.PackageReader utils2 = (device.PackageReader) collectors2.packages;
            String applicationId2 = (String) collectors2.packageName;
            Object dataDirResult;
            try {
                String directory = utils2.packageManager.getApplicationInfo(applicationId2, 128).dataDir;
                dataDirResult = new core.DataDirResult(directory);
            } catch (Throwable e) {
                // A lookup failure is turned into a failure result, which is replaced below by a
                // result with a null path. That null path ends up as a MISSING signal.
                dataDirResult = failures.FailureFactory.create(e);
            }
            core.DataDirResult emptyResult = new core.DataDirResult(null);
            String dataDir = ((core.DataDirResult) (dataDirResult instanceof base.FailedResult
                    ? emptyResult : dataDirResult)).path;
            // An empty data directory path counts as MISSING, just like a failed lookup.
            states.FieldStatus dDataDirStatus = dataDir != null && dataDir.length() != 0 ? present : missing;
            String f2DataDir = core.DataDirKey.KEY.value();
            fields[22] = new core.TypedSignal(f2DataDir, dataDir, dDataDirStatus);
            // The eight time signals built earlier are placed here, after the device fields, in
            // the fixed slot order that the payload list keeps.
            fields[23] = t0ActiveSince;
            fields[24] = t0ActiveUntil;
            fields[25] = b_firstStarted;
            fields[26] = b_lastObserved;
            fields[27] = b_lastUpdated;
            fields[28] = f_firstStarted;
            fields[29] = f_lastObserved;
            fields[30] = f_lastUpdated;
            services.ServiceHolder eSDKversion = (services.ServiceHolder) collectors2.settingsService;
            Outcome settingResult;
            try {
                // A global setting read through the settings service's ContentResolver. A setting
                // that is unset or empty, or a failed read, makes slot 31 MISSING.
                String setting = Settings.Global.getString((ContentResolver) eSDKversion.service,
                        GlobalSettingKey.KEY.value());
                settingResult = new Succeeded(setting);
            } catch (Throwable e) {
                settingResult = new core.Failed(e);
            }
            String settingValue = (String) results.ResultOps.valueOrNull(settingResult);
            states.FieldStatus settingStatus = settingValue != null && settingValue.length() != 0 ? present : missing;
            fields[31] = new core.TypedSignal(settingValue, settingStatus, 8);
            Outcome fileResult;
            try {
                String filePath = SystemFilePathKey.KEY.value();
                // Reads the file named by the key as bytes and decodes them with the default
                // charset. The text is trimmed, so a file holding only whitespace counts as
                // MISSING.
                byte[] bytes = util.CommonOps.readBytes(new File(filePath));
                Charset charset = text.DefaultCharsets.DEFAULT;
                String contents = text.TextOps.trim(new String(bytes, charset)).toString();
                fileResult = new Succeeded(contents);
            } catch (Throwable e) {
                fileResult = new core.Failed(e);
            }
            String fileValue = (String) results.ResultOps.valueOrNull(fileResult);
            states.FieldStatus fileStatus = fileValue != null && fileValue.length() != 0 ? present : missing;
            fields[32] = new core.TypedSignal(fileValue, fileStatus, 2);
            // The array becomes the signal list in slot order, and this list goes into the
            // payload.
            List fields2 = util.CommonOps.listOf(fields);
            ids.DefaultIdProvider v2DeviceInfo = (ids.DefaultIdProvider) collectors2.defaultIds;
            lambdas.ProviderCall defaultIdCall = new lambdas.ProviderCall(
                    18, v2DeviceInfo
            );
            // a failing provider leaves an empty string
            Object defaultIdResult = "";
            try {
                defaultIdResult = defaultIdCall.invoke();
            } catch (Exception e) {
            }
            String defaultId = (String) defaultIdResult;
            ids.PreferredIdProvider v2DeviceInfo2 = (ids.PreferredIdProvider) collectors2.preferredIds;
            lambdas.ProviderCall preferredIdCall = new lambdas.ProviderCall(
                    20, v2DeviceInfo2
            );
            // a failing provider leaves null
            Object preferredIdResult = null;
            try {
                preferredIdResult = preferredIdCall.invoke();
            } catch (Exception e) {
            }
            String preferredId = (String) preferredIdResult;
            platform.PlatformUtils idReader = (platform.PlatformUtils) collectors2.platform;
            String platformId = null;
            try {
                // An exception while reading the secondary id leaves platformId as null, like the
                // other two id reads.
                platformId = platform.PlatformUtils.readSecondaryId(idReader);
            } catch (Exception e) {
            }
            // Preference order is preferred id, then platform id, then default id. For example, a
            // null preferred id and a platform id "p1" give "p1", and both null gives the default
            // id (an empty string if that read failed).
            String chosenId = preferredId == null
                    ? platformId == null ? defaultId : platformId
                    : preferredId;
            String clientId = (String) info.clientId;
            String endpointUrl = (String) info.endpointUrl;
            String tag = (String) info.tag;
            boolean isPrd = info.production;
            List list = (List) info.extra;
            // All three ids and the chosen id are sent, along with the signal list, the plugin
            // map, the client options and the public key.
            core.FingerprintPayload metadata = new core.FingerprintPayload(clientId, endpointUrl, defaultId,
                    preferredId, platformId, chosenId, fields2, plugins, tag, isPrd, list, publicKey);
            core.ApiClient collector2 = (core.ApiClient) info.client;
            // Invoking the bound task sends the payload through the client. A thrown exception
            // keeps the bodiless response set below, which the decoder then sees as a null body.
            tasks.BoundTask callable2 = new tasks.BoundTask(
                    collector2, 1, metadata
            );
            // a failed request leaves a response without a body
            Object responseObj = new core.ApiResponse(null);
            try {
                responseObj = callable2.invoke();
            } catch (Exception e) {
            }
            core.ApiResponse response = (core.ApiResponse) responseObj;
            boolean isPrd2 = info.production;
            core.ParserOptions json3 = new core.ParserOptions(0);
            byte[] antl2 = response.body;
            // The decoder takes the raw body, the production flag and parser options. Its error
            // and result fields decide which callback fires.
            core.ResponseDecoder fin = new core.ResponseDecoder(
                    antl2,
                    isPrd2,
                    json3
            );
            model.FingerprintError error;
            // A null body means the request failed or returned nothing. The error gets the request
            // id "Unknown", and the message is logged line by line under the fixed log tag.
            if (antl2 == null) {
                error = new model.GenericError("Unknown", "Network error. Check your connection or the endpoint URL");
                Iterator lines = text.TextOps.split(common.Quartet.class.getCanonicalName()
                                + ": Error: Network error. Check your connection or the endpoint URL Request ID: Unknown",
                        new char[]{}).iterator();
                while (lines.hasNext()) {
                    Log.e("FingerprintJS", (String) lines.next());
                }
            } else {
                error = fin.error;
                // This is the only success path: a decoded result with no error goes to the
                // success callback, and run returns without calling the error callback.
                if (error == null) {
                    model.FingerprintResult result = fin.result;
                    if (result != null) {
                        ((functions.Callback) listener).invoke(result);
                        return;
                    }
                }
                // A body that decodes to neither an error nor a result is reported as a generic
                // error.
                if (error == null) {
                    error = new model.GenericError(null, null, 3, 15);
                }
                // Example log line: an error with description "Bad key" and request id "r1" logs
                // "<Quartet class name>: Error: Bad key Request ID: r1". After logging, both error
                // paths end by passing the error to the error callback.
                String message = "Error: " + error.description + " Request ID: " + error.requestId;
                Iterator lines = text.TextOps.split(common.Quartet.class.getCanonicalName() + ": " + message,
                        new char[]{}).iterator();
                while (lines.hasNext()) {
                    Log.e("FingerprintJS", (String) lines.next());
                }
            }
            ((functions.Callback) payload).invoke(error);
        } catch (Throwable t) {
            // Every Throwable from either mode leaves run unchanged, with no wrapping, even though
            // run declares no checked exceptions.
            throw rethrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable passes the
     * compiler's checks and is thrown as is. The method never returns; its return type only lets
     * the caller write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable t
    ) throws T {
        throw (T) t;
    }
}
