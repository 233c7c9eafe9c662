/*
 * Runs one of several deferred actions chosen by kind, passing each up to three captured values.
 * Cases 4 and 5 complete a TaskSource with null on success or with the caught exception. Cases 2
 * and 3 wrap their work in a q0_2 runnable and hand it to an executor or a database queue, so the
 * real action happens later.
 */
package androidx.camera.core;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.core.processing.InternalImageProcessor;

import analytics.AnalyticsPlugin;

import app.AppInstance;

import background.BackgroundState;

import channel.MethodBridge;
import channel.MethodInvocation;

import database.Database;

import executors.DelegatingExecutor;
import executors.ScheduledTask;

import futures.CallbackFutures;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import measurement.MeasurementClient;
import measurement.MeasurementTask;

import operations.CallOperation;

import reporting.TraceSpan;

import tasks.TaskSource;

import webview.ClientBridge;
import webview.ReplyHandler;

/** Runnable that forwards its three captured values to the action selected by {@link #kind}. */
public final class v_2 implements Runnable {
    public final Object payload;
    public final Object extra;
    public final int kind;
    public final Object target;

    public v_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = first;
        this.payload = second;
        this.extra = third;
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 6 fall to the default branch, which passes the two spans to the
        // lifecycle integration.
        switch (this.kind) {
            default: {
                ((ActivityLifecycleIntegration)this.target).i((TraceSpan)this.payload, (TraceSpan)this.extra);
                return;
            }
            case 6: {
                ClientBridge.Client client = (ClientBridge.Client)this.target;
                WebView webView = (WebView)this.payload;
                WebResourceRequest request = (WebResourceRequest)this.extra;
                client.api.requestLoading(client, webView, request, new ReplyHandler(1));
                return;
            }
            case 5: {
                String appName = (String)this.target;
                Boolean enabled = (Boolean)this.payload;
                TaskSource completion = (TaskSource)this.extra;
                try {
                    AppInstance instance = AppInstance.getInstance(appName);
                    boolean booleanValue = enabled;
                    instance.checkNotDeleted();
                    // compareAndSet(!v, v) changes the flag only when it actually flips. Example:
                    // enabled true while the flag is false sets it to true, and if the app is in
                    // the background notifyBackgroundChanged(true) follows; calling again with
                    // true fails the swap and notifies nothing.
                    if (instance.autoResourceManagement.compareAndSet(!booleanValue, booleanValue)) {
                        boolean inBackground = BackgroundState.INSTANCE.inBackground.get();
                        if (booleanValue && inBackground) {
                            instance.notifyBackgroundChanged(true);
                        } else if (!booleanValue && inBackground) {
                            instance.notifyBackgroundChanged(false);
                        }
                    }
                    completion.setResult(null);
                    return;
                }
                catch (Exception exception) {
                    completion.setException(exception);
                    return;
                }
            }
            case 4: {
                AnalyticsPlugin plugin = (AnalyticsPlugin)this.target;
                Map map = (Map)this.payload;
                TaskSource completion = (TaskSource)this.extra;
                try {
                    Object object = map.get("enabled");
                    // A missing enabled key throws NullPointerException and a non-Boolean value
                    // throws ClassCastException; both are caught and sent to the task.
                    Objects.requireNonNull(object);
                    Boolean enabled = (Boolean)object;
                    MeasurementClient client = plugin.analytics.a;
                    client.enqueue(new MeasurementTask(client, enabled, 0));
                    completion.setResult(null);
                    return;
                }
                catch (Exception exception) {
                    completion.setException(exception);
                    return;
                }
            }
            case 3: {
                MethodInvocation call = (MethodInvocation)this.target;
                MethodBridge.Reply reply = (MethodBridge.Reply)this.payload;
                Database db = (Database)this.extra;
                CallOperation operation = new CallOperation(call, reply);
                // The q0_2 of kind 8 calls db.runOperation(operation) when the database runs it.
                db.enqueue(operation, new q0_2(db, 8, operation));
                return;
            }
            case 2: {
                DelegatingExecutor executor = (DelegatingExecutor)this.target;
                Runnable runnable = (Runnable)this.payload;
                ScheduledTask.Completion completion = (ScheduledTask.Completion)this.extra;
                // Wrapping in q0_2 kind 7 runs the runnable on the delegate and sends any
                // exception it throws to the completion's resolver rather than to the executor.
                executor.delegate.execute(new q0_2(runnable, 7, completion));
                return;
            }
            case 1: {
                InternalImageProcessor internalImageProcessor = (InternalImageProcessor)this.target;
                ImageProcessor.Request request = (ImageProcessor.Request)this.payload;
                CallbackFutures.FutureCompleter completer = (CallbackFutures.FutureCompleter)this.extra;
                InternalImageProcessor.a(internalImageProcessor, request, completer);
                return;
            }
            // Kind 0 exits the switch to the ImageCapture call below.
            case 0: 
        }
        ImageCapture.d((ImageCapture)this.target, (Executor)this.payload, (ImageCapture.OnImageCapturedCallback)this.extra);
    }
}
