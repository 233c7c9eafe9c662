/*
 * Packs eleven fixed actions behind one Runnable, cases 0 to 9 plus a default, with kind selecting
 * the action and target cast to the type that action needs. Among them it runs a held pending task
 * at most once, cancels a worker when its stored value is a cancelled marker, flushes a download
 * listener host, and prunes stale entries from a temporary directory.
 */
package app.bridge;

import androidx.appcompat.widget.e1_2;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.work.CoroutineWorker;

import java.io.File;
import java.util.concurrent.TimeUnit;

import checks.NullChecks;
import files.Deletion;
import hosts.DownloadListenerHost;
import persistence.ExecutorHost;
import futures.BaseFuture;
import tempfiles.TempContext;
import tempfiles.TempFiles;

/** Runs one of several fixed actions on its target, selected by kind. */
public final class DeferredTaskRunner implements Runnable {

    public final int kind;

    public final Object target;

    public DeferredTaskRunner(
        int kind,
        Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The held task runs at most once: the field is cleared only after the task
                // returns, so a later run finds null and does nothing, while a task that throws
                // stays in place.
                HostActivity.PendingRunnable pending = ((HostActivity.PendingRunnable) target);
                NullChecks.requireParameter("this$0", pending);
                Runnable task = pending.task;
                if (task != null) {
                    task.run();
                    pending.task = null;
                }
                return;
            }
            case 1: {
                SurfaceRequest.e(((SurfaceRequest) target));
                return;
            }
            case 2: {
                AudioSource.b(
                    ((AudioSource) target));
                return;
            }
            case 3: {
                e1_2.e(target);
                NullChecks.requireParameter("this$0", null);
                throw null;
            }
            case 4: {
                ExecutorHost host = ((ExecutorHost) target);
                NullChecks.requireParameter("this$0", host);
                host.getClass();
                throw null;
            }
            case 5: {
                CoroutineWorker worker = ((CoroutineWorker) target);
                NullChecks.requireParameter("this$0", worker);
                // The cancel call is made only when the value read through the worker is a
                // BaseFuture.Cancelled instance; any other value leaves the worker untouched.
                if (worker.s.value instanceof BaseFuture.Cancelled) {
                    worker.r.cancel(null);
                }
                return;
            }
            case 6: {
                androidx.work.impl.background.systemalarm.c_2.b(
                    ((androidx.work.impl.background.systemalarm.c_2) target));
                return;
            }
            case 7: {
                io.flutter.plugin.platform.q_2 controller = ((io.flutter.plugin.platform.q_2) target);
                controller.e(false);
                return;
            }
            case 8: {
                DownloadListenerHost listenerHost = ((DownloadListenerHost) target);
                NullChecks.requireParameter("this$0", listenerHost);
                listenerHost.flush();
                return;
            }
            case 9: {
                File dir = ((File) target);
                ThreadLocal<TempContext> context = TempFiles.CONTEXT;
                // listFiles returns null if dir is not a directory or cannot be read, and then
                // nothing is deleted; an empty directory gives a zero-length array, so the loop
                // body never runs.
                File[] tmpEvents = dir.listFiles();
                if (tmpEvents != null) {
                    int count = tmpEvents.length;
                    int index = 0;
                    // Deletes entries older than five minutes before the recorded start time.
                    while (index < count) {
                        File dirFile = tmpEvents[index];
                        // With startTime 1,000,000 ms the cutoff is 1,000,000 - 300,000 = 700,000.
                        // A file last modified at 650,000 is deleted, one at 750,000 is kept, and
                        // one at exactly 700,000 is also kept because the comparison is strict.
                        if (dirFile.lastModified() < TempFiles.startTime - TimeUnit.MINUTES.toMillis(5L)) {
                            Deletion.deleteTree(dirFile);
                        }
                        index++;
                    }
                }
                return;
            }
            default: {
                // Any kind outside 0 to 9 reaches this branch.
                io.sentry.android.core.f0_2.a(((io.sentry.v_2) target));
                return;
            }
        }
    }
}
