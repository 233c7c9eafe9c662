package monitoring;

/** Callback run with a Sentry scope; the same as sc.s1_2. */
public interface ScopeCallback extends sc.s1_2 {
}
