package reporting;

/** Sentry transaction. */
public interface TraceTransaction {
}
