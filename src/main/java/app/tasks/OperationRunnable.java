/*
 * Defers one of many unrelated operations behind a single Runnable. run() casts target and payload
 * to the types the kind expects and performs the operation. Camera kinds forward to static
 * helpers; other kinds deliver results, apply thread settings, or complete a TaskSource from the
 * payload with a result or the caught exception. Any kind without its own case, including values
 * above 13, handles the cached user.
 */
package app.tasks;

import analytics.AnalyticsPlugin;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.Process;
import android.os.StrictMode;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;

import channels.CallChannel;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import concurrent.ThreadSettings;

import fonts.FontRequests;

import futures.FutureAdapter;

import instanceid.TokenProvider;

import io.sentry.protocol.b0_2;
import io.sentry.transport.e_2;

import java.util.concurrent.CountDownLatch;

import measurementsdk.MeasurementClient;
import measurementsdk.ResetDataTask;

import rpc.SenderIds;
import rpc.TokenRequest;

import taskapi.TaskSource;

// Runs one of several operations, selected by kind.
public final class OperationRunnable implements Runnable {
    /**
     * Selects the branch of run(); any unlisted value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public OperationRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.b((Camera2CameraControl) this.target, (FutureAdapter.Completer) this.payload);
                return;
            case 1:
                DeferrableSurface.a((String) this.payload, (DeferrableSurface) this.target);
                return;
            case 2:
                // Passes the runnable and the latch to a static Threads helper.
                Threads.a((Runnable) this.target, (CountDownLatch) this.payload);
                return;
            case 3:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) this.target, (SurfaceOutput) this.payload);
                return;
            case 4:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.target, (SurfaceOutput) this.payload);
                return;
            case 5:
                ((FontRequests.Callback) this.target).onFontRetrieved((Typeface) this.payload);
                return;
            case 6:
                CallChannel.Result result = (CallChannel.Result) this.target;
                Object value = this.payload;
                // A null result is tolerated and the value is dropped, so this can be queued
                // without a listener.
                if (result != null) {
                    result.success(value);
                }
                return;
            case 7:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                // false tells the job scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 8:
                ThreadSettings settings = (ThreadSettings) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Priority and StrictMode policy are applied to the executing thread before the
                // wrapped task runs, and they remain on that thread afterwards. A null policy
                // leaves the current one in place.
                Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 9:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskSource deleteCompletion = (TaskSource) this.payload;
                try {
                    TokenProvider provider = firebaseMessaging.b;
                    // The sender id lookup's value is discarded. An exception from either call
                    // fails the task instead of deleting the token.
                    SenderIds.getDefaultSenderId(firebaseMessaging.a);
                    provider.deleteToken();
                    deleteCompletion.setResult(null);
                    return;
                } catch (Exception e) {
                    deleteCompletion.setException(e);
                    return;
                }
            case 10:
                TokenRequest request = (TokenRequest) this.target;
                TaskSource requestCompletion = (TaskSource) this.payload;
                try {
                    // Runs the request synchronously on this thread and delivers its result or
                    // exception to the task.
                    requestCompletion.setResult(request.execute());
                    return;
                } catch (Exception e) {
                    requestCompletion.setException(e);
                    return;
                }
            case 11:
                AnalyticsPlugin plugin = (AnalyticsPlugin) this.target;
                TaskSource resetCompletion = (TaskSource) this.payload;
                try {
                    MeasurementClient measurementClient = plugin.analytics.a;
                    // The task completes as soon as enqueue returns.
                    measurementClient.enqueue(new ResetDataTask(measurementClient));
                    resetCompletion.setResult(null);
                    return;
                } catch (Exception e) {
                    resetCompletion.setException(e);
                    return;
                }
            case 12:
                io.sentry.android.core.a_2 integration = (io.sentry.android.core.a_2) this.target;
                e_2 rateLimit = (e_2) this.payload;
                integration.u = rateLimit.b();
                integration.v.set(false);
                return;
            case 13:
                io.sentry.android.ndk.c_2 scopeObserver = (io.sentry.android.ndk.c_2) this.target;
                b0_2 user = (b0_2) this.payload;
                // Null and non-null users go to separate calls, so a null payload never reaches
                // the field reads below.
                if (user == null) {
                    scopeObserver.b.g();
                } else {
                    scopeObserver.b.e(user.o, user.n, user.r, user.p);
                }
                return;
            default:
                io.sentry.cache.h_2 cache = (io.sentry.cache.h_2) this.target;
                b0_2 cachedUser = (b0_2) this.payload;
                // A null user takes a separate call with the .scope-cache folder and user.json
                // names instead of writing a null object.
                if (cachedUser == null) {
                    io.sentry.cache.c_2.a(cache.a, ".scope-cache", "user.json");
                    return;
                } else {
                    cache.p("user.json", cachedUser);
                    return;
                }
        }
    }
}
