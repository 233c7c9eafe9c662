package content;

import android.content.Context;

import java.util.concurrent.Executor;

/** Context helpers of the camera plugin. */
public final class ContextCompat {
    /** Runs tasks on the context's main thread. */
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
