package monitoring;

/** Setup of Sentry's options. */
public final class OptionsSetup {
    public interface Configuration {
        void configureOptions(io.sentry.v_2 options);
    }
}
