/*
 * Passes level checks to FragmentRegistry, so both packages follow the FragmentManager tag's
 * setting.
 */
package fragments;

import fragment.FragmentRegistry;

/** The fragment manager's logging switch. */
public final class FragmentLog {
    private FragmentLog() {
    }

    public static boolean isLoggable(int level) {
        return FragmentRegistry.isLoggingEnabled(level);
    }
}
