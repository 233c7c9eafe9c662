// Stand-in for datatransport's synchronization guard: the two forms of its critical section.
package v4;

public final class SyncGuard {
    public interface CriticalSection {
        Object reportErrors();
    }

    public interface GuardedBlock {
        Object execute();
    }
}
