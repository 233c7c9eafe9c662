// Stand-in for Sentry's event/replay id (R8-renamed); written as its text.
package io.sentry.protocol;

public final class r_2 {
    private final String id;

    public r_2(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
