package sync;

/** Switches syncing on and off, under LOCK. */
public final class SyncController {
    public static final Object LOCK = new Object();
    public boolean active = true;

    public void setActive(boolean active) {
        synchronized (LOCK) {
            this.active = active;
        }
    }
}
