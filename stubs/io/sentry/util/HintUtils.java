// Stand-in for Sentry's hint helpers; SentryConsumer is c_2.a_2 under its plain name.
package io.sentry.util;

public final class HintUtils {
    public interface SentryConsumer extends c_2.a_2 {
    }
}
