// Stand-in for Sentry's client (R8-renamed): holds its options.
package io.sentry;

public final class d_2 {
    public final v_2 a;

    public d_2(v_2 a) {
        this.a = a;
    }
}
