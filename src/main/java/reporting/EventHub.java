package reporting;

/** Sentry hub that events go through. */
public interface EventHub {
}
