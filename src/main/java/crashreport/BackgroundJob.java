/*
 * Runs one of several unrelated background jobs behind a single Callable. The integer kind, fixed
 * at construction, picks the job, and the two untyped operands, context and input, are cast to
 * whatever types that job expects. Kind 0 stores a report record, kinds 1 to 3 fetch analytics
 * data, kind 4 sends or deletes cached crash reports, kind 5 turns data collection off, and any
 * other kind sends reports through a ReportSender.
 */
package crashreport;

import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import binding.ActivityMpinBinding;
import continuations.ContinuationTask;
import app.auth.callbacks.FileNameFilter;
import helpers.ContextUtils;
import app.intrinsics.FragmentUiUtils;
import measurement.AnalyticsBridge;
import measurement.AnalyticsConnector;
import measurement.AnalyticsRequest;
import measurement.AnalyticsResult;
import measurement.AnalyticsService;
import measurement.ConfigLookup;
import measurement.ConsentType;
import reportfiles.ReportFileManager;
import reportfiles.ReportFileStore;
import reporting.DataCollectionState;
import reporting.ReportController;
import reporting.ReportOwner;
import reporting.ReportSender;
import tasks.CompletionTask;
import tasks.ViewActionInfo;

public final class BackgroundJob implements Callable {
    // Selects which of the bundled jobs call() runs.
    public final int kind;
    /**
     * First operand; its type depends on kind, for example the ReportStore for kind 0 or a Boolean
     * collection flag for kind 4.
     */
    public final Object context;
    /**
     * Second operand; for kind 0 the ReportRecord, and for kind 4 the ReportOwner whose controller
     * owns the report files.
     */
    public final Object input;

    /**
     * Builds a kind 0 job; the store must also be a ReportCache, because call() casts it to one.
     */
    public BackgroundJob(ReportStore store, ReportRecord record) {
        this.kind = 0;
        this.context = store;
        this.input = record;
    }

    /**
     * Input comes first and context last here, unlike the field order.
     */
    public BackgroundJob(Object input, int kind, Object context) {
        this.kind = kind;
        this.context = context;
        this.input = input;
    }

    /**
     * Runs the kind 4 job when kind is 4; for any other kind it passes input as a ReportSender and
     * context as an ActivityMpinBinding to ReportSender.sendReports.
     */
    public final CompletionTask sendOrDeleteCachedReports() {
        switch (this.kind) {
            case 4: {
                Boolean enabled = (Boolean) this.context;
                CompletionTask result;
                // When collection is disabled, the cached reports are deleted rather than sent,
                // and the returned task is already complete.
                if (!enabled) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    ReportOwner owner = (ReportOwner) this.input;
                    ReportController controller = (ReportController) owner.controller;
                    FileNameFilter filter = ReportController.reportFileFilter;
                    // First removes the files in the controller's own directory that pass the
                    // report file filter.
                    for (File file : (List<File>) ReportFileStore.toList(((File) controller.fileStore.directory).listFiles(filter))) {
                        file.delete();
                    }
                    ReportFileStore store = ((ReportFileManager) ((ReportController) owner.controller).sessionCoordinator.fileManager).fileStore;
                    // Then empties the regular, priority and native report directories completely.
                    ReportFileManager.deleteAll(ReportFileStore.toList(((File) store.reportsDir).listFiles()));
                    ReportFileManager.deleteAll(ReportFileStore.toList(((File) store.priorityReportsDir).listFiles()));
                    ReportFileManager.deleteAll(ReportFileStore.toList(((File) store.nativeReportsDir).listFiles()));
                    ((ReportController) owner.controller).unsentReportsResolved.setResult(null);
                    // The unsent-report signal is resolved with null just before this, so anything
                    // waiting on it can proceed once the files are gone.
                    result = ContextUtils.completedTask(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    boolean booleanValue = enabled;
                    ReportOwner owner = (ReportOwner) this.input;
                    DataCollectionState state = ((ReportController) owner.controller).dataCollection;
                    if (!booleanValue) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    // Completing collectionDecision records that collection is allowed before the
                    // send is chained.
                    state.collectionDecision.setResult(null);
                    Executor executor = (Executor) ((ReportController) owner.controller).backgroundWorker.executor;
                    // Sending starts only after owner.task succeeds, as a continuation on the
                    // controller's background executor.
                    result = ((ViewActionInfo) owner.task).onSuccessTask(executor, new ContinuationTask(this, executor, 29));
                }
                return result;
            }
            default:
                return ReportSender.sendReports((ReportSender) this.input, (ActivityMpinBinding) this.context);
        }
    }

    @Override
    public final Object call() {
        Boolean bool = Boolean.FALSE;
        switch (this.kind) {
            case 0:
                ReportStore reportStore = (ReportStore) this.context;
                ReportRecord reportRecord = (ReportRecord) this.input;
                try {
                    ((ReportCache) reportStore).store(reportRecord);
                    // TRUE means the record was stored; a ReportStoreException is logged and
                    // turned into FALSE instead of being thrown.
                    return Boolean.TRUE;
                } catch (ReportStoreException e) {
                    FragmentUiUtils.logError("Bugfender-SDK", e.getMessage());
                    return bool;
                }
            case 1:
                AnalyticsBridge analyticsBridge = (AnalyticsBridge) this.input;
                analyticsBridge.service.prepare();
                return new AnalyticsResult(
                        analyticsBridge.service.getBundle(((AnalyticsRequest) this.context).instanceId));
            case 2:
                AnalyticsBridge analyticsBridge2 = (AnalyticsBridge) this.input;
                analyticsBridge2.service.prepare();
                AnalyticsService analyticsService = analyticsBridge2.service;
                AnalyticsConnector analyticsConnector = analyticsService.connector;
                // Fails fast when the service has no connector.
                AnalyticsService.checkNotNull(analyticsConnector);
                return analyticsConnector.fetchAppInstanceId((String) this.context);
            case 3:
                AnalyticsService analyticsService2 = (AnalyticsService) this.input;
                AnalyticsRequest analyticsRequest = (AnalyticsRequest) this.context;
                String str2 = analyticsRequest.instanceId;
                // An empty instance id is rejected before any config lookup.
                FragmentUiUtils.checkNotEmpty(str2);
                ConfigLookup config = analyticsService2.getConfig(str2);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // Both the stored config and the request settings, read at 100 percent, must grant
                // analytics storage; if either denies it, the job returns null instead of an id.
                if (!config.isGranted(consentType) || !ConfigLookup.ofPercent(100, analyticsRequest.settings).isGranted(consentType)) {
                    analyticsService2.getLogger().analyticsLogger.warn("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return analyticsService2.createAppInstanceFetcher(analyticsRequest).get();
            case 4:
                CompletionTask sendOrDeleteCachedReports = sendOrDeleteCachedReports();
                return sendOrDeleteCachedReports;
            case 5:
                // Disables collection for the given context string and returns null.
                ReportController.setCollectionEnabled((ReportController) this.input, (String) this.context, Boolean.FALSE);
                return null;
            default:
                // Any kind outside 0 to 5 falls through to sending reports.
                return sendOrDeleteCachedReports();
        }
    }
}
