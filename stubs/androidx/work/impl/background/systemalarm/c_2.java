// Stand-in for WorkManager's R8-renamed system-alarm dispatcher.
package androidx.work.impl.background.systemalarm;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    /** Names of the statics called on this dispatcher, in order. */
    public final List<String> calls = new ArrayList<>();

    public static void b(c_2 target) {
        target.calls.add("b");
    }

    public static void c(c_2 target) {
        target.calls.add("c");
    }
}
