// Stand-in for Sentry's user (R8-renamed).
package io.sentry.protocol;

public final class b0_2 {
    /** id, email, username, ip address. */
    public String o, n, p, r;
}
