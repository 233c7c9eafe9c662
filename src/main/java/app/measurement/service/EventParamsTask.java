/*
 * Runnable that delivers default event parameters to the measurement service held by an
 * EventParamsHelper. When the defaultParams flag is enabled it delegates to the helper's
 * dispatchEventParams; otherwise it calls setDefaultEventParams on the service directly and then
 * finishDispatch. A missing service or a RemoteException is only logged.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.RemoteException;

public final class EventParamsTask implements Runnable {

    public final Bundle eventParams;

    public final EventParamsHelper helper;

    public final AppMetadata appMetadata;

    /**
     * When true, dispatchEventParams receives null instead of the consent state.
     */
    public final boolean useDefaults;

    public final ConsentState consent;

    public EventParamsTask(EventParamsHelper eventParamsHelper, AppMetadata appMetadata, boolean useDefaults, ConsentState consent, Bundle bundle) {
        this.helper = eventParamsHelper;
        this.appMetadata = appMetadata;
        this.useDefaults = useDefaults;
        this.consent = consent;
        this.eventParams = bundle;
    }

    @Override
    public final void run() {
        EventParamsHelper eventParamsHelper = this.helper;
        MeasurementService service = eventParamsHelper.service;
        // The service reference is read once; if it is absent nothing is sent and finishDispatch
        // is not called.
        if (service == null) {
            ServiceLogger logger = eventParamsHelper.context.logger;
            MeasurementContext.ensureInitialized(logger);
            logger.errorLog.log("Failed to send default event parameters to service");
            return;
        }
        if (eventParamsHelper.context.config.isEnabled(null, Flags.defaultParams)) {
            AppMetadata metadata = this.appMetadata;
            common.Preconditions.checkNotNull(metadata);
            eventParamsHelper.dispatchEventParams(service, !this.useDefaults ? this.consent : null, metadata);
            return;
        }
        try {
            // keeps the RemoteException handler reachable for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            AppMetadata metadata = this.appMetadata;
            common.Preconditions.checkNotNull(metadata);
            service.setDefaultEventParams(this.eventParams, metadata);
            // Reached only when the remote call returned normally; a RemoteException skips it.
            eventParamsHelper.finishDispatch();
        } catch (RemoteException e) {
            ServiceLogger logger = this.helper.context.logger;
            MeasurementContext.ensureInitialized(logger);
            logger.errorLog.logValue("Failed to send default event parameters to service", e);
        }
    }
}
