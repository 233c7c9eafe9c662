package flags;

/** Holds an on/off setting, changed under LOCK. */
public final class FlagStore {
    public static final Object LOCK = new Object();
    public boolean enabled;

    public void update(boolean enabled) {
        synchronized (LOCK) {
            this.enabled = enabled;
        }
    }
}
