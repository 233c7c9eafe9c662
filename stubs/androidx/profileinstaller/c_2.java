// Stand-in for the R8-renamed profile installer entry (write the app's profile).
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class c_2 {
    /** The diagnostics handed to b. */
    public static final Object a = new Object();
    /** Each call of b: its arguments and the thread it ran on. */
    public static final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();

    private c_2() {
    }

    public static void b(Context context, Executor executor, Object diagnostics, boolean force) {
        calls.add(new Object[] {context, executor, diagnostics, force, Thread.currentThread()});
    }
}
