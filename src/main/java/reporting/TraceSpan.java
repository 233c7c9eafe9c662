package reporting;

/** Span of a Sentry trace. */
public interface TraceSpan {
}
