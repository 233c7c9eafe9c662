/*
 * Network result listener bound to a MeasurementContext: it hands upload outcomes to
 * MeasurementContext.handleUploadResult and decides whether debug logging applies.
 */
package app.measurement.service;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public final class UploadCallback implements NetworkResultListener {
    public final MeasurementContext owner;

    public UploadCallback(MeasurementContext measurementContext) {
        this.owner = measurementContext;
    }

    public UploadCallback(MeasurementContext measurementContext, int i) {
        this.owner = measurementContext;
    }

    /**
     * Returns false whenever the context has a non-empty appId; only with an empty or null appId
     * does it ask Log.isLoggable about the logger's tag at DEBUG level.
     */
    public final boolean shouldLogDebug() {
        MeasurementContext measurementContext = this.owner;
        if (!TextUtils.isEmpty(measurementContext.appId)) {
            return false;
        }
        ServiceLogger logger = measurementContext.logger;
        MeasurementContext.ensureInitialized(logger);
        return Log.isLoggable(logger.logTag(), Log.DEBUG);
    }

    /**
     * name and headers are dropped; status, error and response body go to handleUploadResult
     * together with this callback's owner.
     */
    @Override
    public final void onNetworkResult(String name, int status, Throwable error, byte[] response, Map headers) {
        MeasurementContext.handleUploadResult(this.owner, status, (Exception) error, response);
    }
}
