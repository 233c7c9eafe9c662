/*
 * Holds the measurement service's shared state and builds its logger and scheduler, both
 * initialized before the constructor returns; the static helpers check a component's state and log
 * upload outcomes.
 */
package app.measurement.service;

import android.content.Context;
import android.os.Looper;

/** Shared state of the measurement service: app context and id, flags, logger, worker scheduler. */
public final class MeasurementContext {
    public final Context appContext;
    public final String appId;
    public final FlagConfig config;
    public final ServiceLogger logger;
    public final TaskScheduler scheduler;

    public MeasurementContext(Context appContext, String appId, FlagConfig config, Looper worker) {
        this.appContext = appContext;
        this.appId = appId;
        this.config = config;
        // Logger and scheduler use the constructor without a service context, so no ServiceContext
        // initializes them; both are initialized here, logger first.
        logger = new ServiceLogger(this);
        scheduler = new TaskScheduler(this, worker);
        logger.initialize();
        scheduler.initialize();
    }

    public static void ensureInitialized(ServiceComponent component) {
        if (component == null) throw new IllegalStateException("Component not created");
        component.checkInitialized();
    }

    public static void handleUploadResult(MeasurementContext context, int status, Exception error, byte[] response) {
        ServiceLogger logger = context.logger;
        ensureInitialized(logger);
        // Success needs no error and a 2xx status: 204 with a null response logs bytes 0, while
        // 404, or status 0 with an error, logs an error line with status and error.
        if (error == null && status >= 200 && status < 300) {
            logger.infoLog.logValue("Upload succeeded. Response bytes", response == null ? 0 : response.length);
        } else {
            logger.errorLog.logValues(status, error, "Upload failed. status, error");
        }
    }
}
