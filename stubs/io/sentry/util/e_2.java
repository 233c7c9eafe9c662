// Stand-in for Sentry's lazy value (R8-renamed): a_2 supplies the value.
package io.sentry.util;

public final class e_2 {
    public interface a_2 {
        Object e();
    }
}
