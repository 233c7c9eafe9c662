package contextcompat;

import android.content.Context;

import java.util.concurrent.Executor;

/** Executors of a context. */
public final class ContextExecutors {
    /** Runs tasks on the context's main thread. */
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
