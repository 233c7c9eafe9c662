package reporting;

/** Configures a Sentry scope. */
public interface ScopeConfigurer {
    void configure(io.sentry.e_2 scope);
}
