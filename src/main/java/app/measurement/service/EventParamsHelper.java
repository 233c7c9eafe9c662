/*
 * Sends default event parameters to the measurement service as event consent, then logs that they
 * were sent.
 */
package app.measurement.service;

/** Client of the bound measurement service (null while unbound) for default event parameters. */
public final class EventParamsHelper {
    public final MeasurementContext context;
    public MeasurementService service;

    public EventParamsHelper(MeasurementContext context) {
        this.context = context;
    }

    public void dispatchEventParams(MeasurementService service, ConsentState consent, AppMetadata metadata) {
        // Uses the service passed in, not the field; a null consent sends a null EventConsent
        // rather than an empty one.
        service.setEventConsent(metadata, consent == null ? null : new EventConsent(consent.settings));
        finishDispatch();
    }

    public void finishDispatch() {
        context.logger.infoLog.log("Sent default event parameters to service");
    }
}
