/*
 * Packs twelve fixed actions behind one Runnable, cases 0 to 10 plus a default, with kind
 * selecting the action and target cast to the type that action expects. The actions include
 * invalidating the host activity's options menu, declining a surface request, cancelling a job,
 * posting a message to a loop handler, completing a result sink and removing a shutdown hook.
 */
package app.bridge;

import android.content.Context;

import androidx.camera.core.SurfaceRequest;

import io.sentry.ShutdownHookIntegration;
import io.sentry.flutter.SentryFlutterReplayRecorder;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import checks.NullChecks;
import dispatch.MessageLoop;
import futures.ResultSink;
import jobs.CancellableJob;
import persistence.ExecutorHost;
import tasks.TaskQueue;

/** Runs one of several fixed actions on its target, selected by kind. */
public final class DelegatingRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public DelegatingRunnable(
        int kind,
        Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                HostActivity activity = ((HostActivity) target);
                NullChecks.requireParameter("this$0", activity);
                activity.invalidateOptionsMenu();
                return;
            }
            case 1: {
                ((androidx.camera.core.impl.CameraStateRegistry.OnConfigureAvailableListener) target).onConfigureAvailable();
                return;
            }
            case 2: {
                ((SurfaceRequest) target).willNotProvideSurface();
                return;
            }
            case 3: {
                androidx.camera.video.internal.audio.BufferedAudioStream.a(
                    ((androidx.camera.video.internal.audio.BufferedAudioStream) target));
                return;
            }
            case 4: {
                Context context = ((Context) target);
                // Core size zero with a zero keep-alive gives at most one worker thread, which
                // ends as soon as the unbounded queue is drained. The executor is a local, so only
                // the queued command keeps it busy.
                Executor executorService = new ThreadPoolExecutor(0, 1, 0L,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                // The context is handed to a SwitchRunnable of kind 7, which then runs on the
                // executor's thread and not on the caller's.
                SwitchRunnable command = new SwitchRunnable(7, context);
                executorService.execute(command);
                return;
            }
            case 5: {
                ExecutorHost host = ((ExecutorHost) target);
                NullChecks.requireParameter("this$0", host);
                host.getClass();
                throw null;
            }
            case 6: {
                CancellableJob job = ((CancellableJob) target);
                NullChecks.requireParameter("$job", job);
                job.cancel(null);
                return;
            }
            case 7: {
                android.os.Handler referenceHandler = ((MessageLoop.LoopHandler) target);
                // Sends an empty message with what set to 1; the handler's own message handling
                // decides what follows.
                referenceHandler.sendEmptyMessage(1);
                return;
            }
            case 8: {
                ((TaskQueue.Entry) target).signal();
                return;
            }
            case 9: {
                ResultSink callback = ((ResultSink) target);
                // Completes the sink with a null result; if setResult throws, the exception goes
                // to setException instead of escaping to the thread running this runnable.
                try {
                    callback.setResult(null);
                } catch (Exception e) {
                    callback.setException(e);
                }
                return;
            }
            case 10: {
                ShutdownHookIntegration hook = ((ShutdownHookIntegration) target);
                hook.n.removeShutdownHook(hook.o);
                return;
            }
            default: {
                // Any kind outside 0 to 10 reaches this branch.
                SentryFlutterReplayRecorder.a(
                    ((SentryFlutterReplayRecorder) target));
                return;
            }
        }
    }
}
