// Stand-in for Sentry's metrics object (R8-renamed) that the app supplies lazily.
package io.sentry.metrics;

public final class d_2 {
}
