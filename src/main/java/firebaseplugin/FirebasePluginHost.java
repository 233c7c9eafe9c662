package firebaseplugin;

import camerax.pigeon.ArrayListReplyHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import maintenance.CleanupTask;

import tasks.ResultSource;

/** Firebase core's plugin host: its registered plugins, and the reply of a finished call. */
public final class FirebasePluginHost {
    public final List<CleanupTask> plugins = new CopyOnWriteArrayList<>();

    /** Replies through callback once source completes: its result, or its error. */
    public static void forwardResult(ResultSource<?> source, ArrayListReplyHandler callback) {
        source.task.addCompletionListener(() -> {
            if (source.task.isSuccessful()) {
                callback.success(source.task.getResult());
            } else {
                callback.error(source.task.getException());
            }
        });
    }
}
