package concurrent;

import android.os.StrictMode;

/** Priority and StrictMode policy for the threads of an executor. */
public final class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
