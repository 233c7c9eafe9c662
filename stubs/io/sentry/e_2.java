// Stand-in for Sentry's scope (R8-renamed): holds the values the app's scope callbacks read and set.
package io.sentry;

public class e_2 {
    public Object k, w, transaction;

    public Object K() {
        return k;
    }

    public Object w() {
        return w;
    }

    /** Runs action while the scope is locked. */
    public synchronized void I(Runnable action) {
        action.run();
    }

    public synchronized void clear() {
        k = w = transaction = null;
    }
}
