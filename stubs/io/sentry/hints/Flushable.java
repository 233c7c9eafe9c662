// Stand-in for Sentry's flushable hint: false from waitFlush means the wait timed out.
package io.sentry.hints;

public interface Flushable {
    boolean waitFlush();
}
