/*
 * Packages a kind code, a target and a payload so that one Runnable class can carry many unrelated
 * deferred actions. run() casts target and payload to the types the chosen kind expects and
 * performs that action on whatever thread executes it. Several kinds finish by completing a
 * TaskSource or future taken from the payload. They set a result on success and hand any caught
 * exception to it, so failures reach the waiting caller rather than escaping the executing thread.
 * Kind codes must match the objects passed to the constructor, because a mismatch only shows up as
 * a ClassCastException when run() executes.
 */
package app.tasks;

import analytics.AnalyticsPlugin;

import appcontext.ContextHolder;

import appcore.NamedApp;

import checks.NullChecks;

import compat.ActivityHelper;

import concurrent.ResultFuture;

import effects.StateApplier;

import events.EventBridge;

import fragment.EffectsController;

import futures.FutureAdapter;

import invalidation.InvalidationClient;
import invalidation.TableTracker;

import measurement.MeasurementCallable;

import monitoring.ClosableExecutor;

import notifications.PermissionPlugin;
import notifications.PermissionRequester;
import notifications.PermissionStatus;

import rpc.MessagingRpc;
import rpc.SenderIds;

import sequencing.SequencedStep;
import sequencing.StepSequencer;

import taskapi.SimpleTask;
import taskapi.TaskSource;
import taskapi.TaskUtil;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.video.NotificationPermissionCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

// Runs one of several actions, selected by kind.
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch of run(). Any value without its own case, such as 1 or anything above 12,
     * takes the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its expected type depends on kind.
     */
    public final Object target;
    /**
     * Argument of the action, usually a completer or the data passed on; its type also depends on
     * kind.
     */
    public final Object payload;

    /**
     * Takes target before kind, unlike BooleanActionRunnable, which takes kind first.
     */
    public ActionRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Hands the control and the completer to a static helper of Camera2CameraControl.
                Camera2CameraControl.c((Camera2CameraControl) this.target, (FutureAdapter.Completer) this.payload);
                return;
            case 2:
                EffectsController controller = (EffectsController) this.target;
                EffectsController.Operation operation = (EffectsController.StateOperation) this.payload;
                NullChecks.checkParameter("this$0", controller);
                NullChecks.checkParameter("$operation", operation);
                // The operation may have left the pending list before this runs. Only an operation
                // that is still pending gets its final state applied to its fragment's view; any
                // other is skipped.
                if (controller.pendingOperations.contains(operation)) {
                    int finalState = operation.finalState;
                    View view = operation.fragment.mView;
                    NullChecks.checkExpression("operation.fragment.mView", view);
                    StateApplier.applyState(finalState, view, controller.container);
                    return;
                }
                return;
            case 3:
                InvalidationClient client = (InvalidationClient) this.target;
                String[] tables = (String[]) this.payload;
                NullChecks.checkParameter("this$0", client);
                NullChecks.checkParameter("$tables", tables);
                // Works on a copy, so changes made to the caller's array after this runnable was
                // queued do not change the tables reported.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                NullChecks.checkParameter("tables", tablesCopy);
                // Holds the observers' lock while iterating, so code that changes the observers
                // under the same lock cannot alter them mid-loop.
                synchronized (client.tracker.observers) {
                    for (Map.Entry<TableTracker.Observer, TableTracker.ObserverWrapper> entry : client.tracker.observers) {
                        NullChecks.checkExpression("(observer, wrapper)", entry);
                        TableTracker.Observer observer = entry.getKey();
                        TableTracker.ObserverWrapper wrapper = entry.getValue();
                        // Skips InvalidationClient's own observers. For example, with one client
                        // observer and two others registered, notifyTables is called twice.
                        if (!(observer instanceof InvalidationClient.Observer)) {
                            wrapper.notifyTables(tablesCopy);
                        }
                    }
                }
                return;
            case 4:
                Callable callable = (Callable) this.target;
                ResultFuture.Completer futureCompleter = (ResultFuture.Completer) this.payload;
                try {
                    // The callable's value, or any Exception it throws, completes the owner
                    // future. Throwables that are not Exceptions are not caught and propagate out
                    // of run().
                    Object result = callable.call();
                    ((ResultFuture.FutureCompleter) futureCompleter).owner.set(result);
                    return;
                } catch (Exception e) {
                    ((ResultFuture.FutureCompleter) futureCompleter).owner.setException(e);
                    return;
                }
            case 5:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskSource completion = (TaskSource) this.payload;
                try {
                    MessagingRpc rpc = firebaseMessaging.d;
                    Bundle bundle = new Bundle();
                    bundle.putString("delete", "1");
                    // Sends a request with delete=1 and "*" for the default sender id, then blocks
                    // until the response arrives. The local entry below is removed only after that
                    // call succeeds; a failure jumps to the catch and leaves the stored entry in
                    // place.
                    TaskUtil.await(rpc.extractResponse(rpc.startRpc(SenderIds.getDefaultSenderId(rpc.app), "*", bundle)));
                    com.google.firebase.messaging.a_2 store = FirebaseMessaging.e(firebaseMessaging.c);
                    String prefix = firebaseMessaging.f();
                    String senderId = SenderIds.getDefaultSenderId(firebaseMessaging.a);
                    // Locks the store while building the key and committing, so other code
                    // synchronizing on it sees the removal as one step. commit() writes
                    // synchronously, unlike apply().
                    synchronized (store) {
                        String key = com.google.firebase.messaging.a_2.a(prefix, senderId);
                        SharedPreferences.Editor edit = store.a.edit();
                        edit.remove(key);
                        edit.commit();
                    }
                    completion.setResult(null);
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            case 6:
                EventBridge.Forwarder forwarder = (EventBridge.Forwarder) this.target;
                // Forwards the payload unchanged to the forwarder's sink.
                forwarder.sink.send(this.payload);
                return;
            case 7:
                StepSequencer sequencer = (StepSequencer) this.target;
                SequencedStep step = (SequencedStep) this.payload;
                // The step's action runs before the step becomes current, so onStepChanged sees
                // the new step only after its action has finished. If the action throws, current
                // is not updated and the listener is not called.
                step.action.run();
                sequencer.current = step;
                sequencer.onStepChanged.run();
                return;
            case 8:
                AnalyticsPlugin plugin = (AnalyticsPlugin) this.target;
                TaskSource idCompletion = (TaskSource) this.payload;
                try {
                    FirebaseAnalytics firebaseAnalytics = plugin.analytics;
                    SimpleTask task;
                    try {
                        // A RuntimeException while scheduling is turned into a failed task instead
                        // of escaping. The await below then raises it into the outer catch, so
                        // idCompletion receives the exception.
                        task = TaskUtil.call(firebaseAnalytics.b(), new MeasurementCallable(1, firebaseAnalytics));
                    } catch (RuntimeException e) {
                        firebaseAnalytics.a.logError("Failed to schedule task for getAppInstanceId", null);
                        task = TaskUtil.forException(e);
                    }
                    // Blocks until the task completes, then delivers its value cast to String.
                    idCompletion.setResult((String) TaskUtil.await(task));
                    return;
                } catch (Exception e) {
                    idCompletion.setException(e);
                    return;
                }
            case 9:
                String appName = (String) this.target;
                TaskSource deleteCompletion = (TaskSource) this.payload;
                try {
                    NamedApp app = NamedApp.getInstance(appName);
                    try {
                        // An IllegalStateException from delete() is swallowed, so this kind still
                        // completes with null. A failure in getInstance still reaches the outer
                        // catch.
                        app.delete();
                    } catch (IllegalStateException ignored) {
                    }
                    deleteCompletion.setResult(null);
                    return;
                } catch (Exception e) {
                    deleteCompletion.setException(e);
                    return;
                }
            case 10:
                PermissionPlugin permissionPlugin = (PermissionPlugin) this.target;
                TaskSource permissionCompletion = (TaskSource) this.payload;
                HashMap resultMap = new HashMap();
                try {
                    // When the permission is already granted, the task completes at once with
                    // authorizationStatus 1. Otherwise the result arrives later through the
                    // callback registered on the requester.
                    if (PermissionStatus.check(ContextHolder.context) != PackageManager.PERMISSION_GRANTED) {
                        PermissionRequester requester = permissionPlugin.permissions;
                        Activity activity = permissionPlugin.activity;
                        NotificationPermissionCallback callback = new NotificationPermissionCallback(resultMap, 1, permissionCompletion);
                        // Only one request may be outstanding at a time. While requestRunning is
                        // set, a new call fails its task instead of replacing the stored callback.
                        if (!requester.requestRunning) {
                            if (activity != null) {
                                requester.resultCallback = callback;
                                ArrayList list = new ArrayList();
                                list.add(Manifest.permission.POST_NOTIFICATIONS);
                                String[] requested = (String[]) list.toArray(new String[0]);
                                if (!requester.requestRunning) {
                                    // 240 is the request code sent with the request.
                                    // requestRunning is set only after the request has been
                                    // issued.
                                    ActivityHelper.requestPermissions(activity, requested, 240);
                                    requester.requestRunning = true;
                                }
                            } else {
                                permissionCompletion.setException(new Exception("Unable to detect current Android Activity."));
                            }
                        } else {
                            permissionCompletion.setException(new Exception("A request for permissions is already running, please wait for it to finish before doing another request."));
                        }
                    } else {
                        resultMap.put("authorizationStatus", 1);
                        permissionCompletion.setResult(resultMap);
                    }
                    return;
                } catch (Exception e) {
                    permissionCompletion.setException(e);
                    return;
                }
            case 11:
                io.sentry.d_2 sentryClient = (io.sentry.d_2) this.target;
                ((ClosableExecutor) this.payload).close(sentryClient.a.getShutdownTimeoutMillis());
                return;
            case 12:
                io.sentry.android.core.b_2 callbacks = (io.sentry.android.core.b_2) this.target;
                Activity createdActivity = (Activity) this.payload;
                callbacks.a.a.a(createdActivity);
                return;
            default:
                ((io.sentry.cache.h_2) this.target).p("breadcrumbs.json", (Collection) this.payload);
                return;
        }
    }
}
