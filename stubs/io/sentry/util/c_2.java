// Stand-in for Sentry's hint helpers (R8-renamed).
package io.sentry.util;

public final class c_2 {
    public interface a_2 {
        void accept(Object hint);
    }
}
