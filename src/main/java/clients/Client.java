package clients;

import results.Outcome;

/** A client; its ResultCallback is told when a held reference is cleared. */
public final class Client {
    public interface ResultCallback {
        void clearReference(Outcome result);
    }
}
