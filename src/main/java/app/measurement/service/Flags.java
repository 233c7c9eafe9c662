package app.measurement.service;

/** The service's feature flags. */
public interface Flags {
    /** Default event parameters go to the service as consent rather than as a bundle. */
    FlagKey defaultParams = new FlagKey("default_params_as_consent", false);
}
