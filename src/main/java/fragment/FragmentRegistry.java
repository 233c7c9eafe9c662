/*
 * Answers whether Android logging is on for the FragmentManager tag at a given Log level.
 */
package fragment;

import android.util.Log;

/** The fragment manager's logging switch. */
public final class FragmentRegistry {
    private FragmentRegistry() {
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
