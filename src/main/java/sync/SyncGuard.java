package sync;

/** Runs sections of work under a guard. */
public final class SyncGuard {
    private SyncGuard() {
    }

    public interface Section {
        Object dispose();
    }
}
