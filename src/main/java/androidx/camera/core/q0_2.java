/*
 * Runs one of several deferred actions chosen by kind, handing each the two values captured at
 * construction. Cases 10, 11 and 12 complete a TaskSource, setting a result on success and passing
 * any caught exception to setException instead of letting it escape run(). Case 14 moves its work
 * onto the main thread, case 7 reports failures through a scheduled task's resolver, and kinds
 * with no case of their own run the default branch.
 */
package androidx.camera.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.video.internal.audio.AudioSource;

import app.AppInstance;

import async.ObservableFuture;

import checks.NullChecks;

import com.google.firebase.messaging.FirebaseMessaging;

import futures.BaseFuture;

import constraints.StateTracker;

import consumers.ResultConsumer;

import database.Database;

import events.EventDispatcher;

import executors.ScheduledTask;

import fragments.EffectsController;
import fragments.FragmentLog;
import fragments.TransitionEffects;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingReceiver;
import io.sentry.android.core.AppLifecycleIntegration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import listeners.StateListener;

import maintenance.CleanupTask;

import messaging.MessageConverter;
import messaging.MessageStore;
import messaging.MessagingPlugin;

import ops.DatabaseOperation;

import remote.PushMessage;

import reporting.EventHub;

import tasks.TaskSource;

import work.WorkRunner;

/** Runnable that forwards its two captured values to the action selected by {@link #kind}. */
public final class q0_2 implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object target;

    /**
     * Each case casts target and payload to its own types, so a kind paired with the wrong values fails with
     * ClassCastException only when run() executes.
     */
    public q0_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.target = first;
        this.payload = second;
    }

    @Override
    public final void run() {
        // Any kind without a case, including 3, negative values and values above 15, lands in the
        // default branch and is handled as the transaction cache write.
        switch (this.kind) {
            default: {
                io.sentry.cache.h_2 cache = (io.sentry.cache.h_2)this.target;
                String transaction = (String)this.payload;
                // A null transaction never reaches p; it goes through c_2.a with the cache's a
                // field and the two name strings instead.
                if (transaction == null) {
                    io.sentry.cache.c_2.a(cache.a, ".scope-cache", "transaction.json");
                } else {
                    cache.p("transaction.json", transaction);
                }
                return;
            }
            case 15: {
                ((io.sentry.cache.h_2)this.target).p("extras.json", (Map)this.payload);
                return;
            }
            case 14: {
                io.sentry.android.core.performance.c_2 metrics = (io.sentry.android.core.performance.c_2)this.target;
                Application application = (Application)this.payload;
                // Posting to the main looper means the SwitchRunnable of kind 12 runs later on the
                // main thread, whatever thread called run().
                new Handler(Looper.getMainLooper()).post(new androidx.camera.core.impl.SwitchRunnable(metrics, 12, application));
                return;
            }
            case 13: {
                ((AppLifecycleIntegration)this.target).a((EventHub)this.payload);
                return;
            }
            case 12: {
                MessagingPlugin plugin = (MessagingPlugin)this.target;
                TaskSource completion = (TaskSource)this.payload;
                try {
                    Map notification;
                    PushMessage initialMessage = plugin.initialMessage;
                    // A stored initial message is handed out once: both fields are cleared after
                    // delivery, so a later call falls through to the activity intent.
                    if (initialMessage != null) {
                        HashMap<String, Object> initialMap = MessageConverter.toMap(initialMessage);
                        Map<String, Object> initialNotification = plugin.initialNotification;
                        if (initialNotification != null) {
                            initialMap.put("notification", initialNotification);
                        }
                        completion.setResult(initialMap);
                        plugin.initialMessage = null;
                        plugin.initialNotification = null;
                        return;
                    }
                    Activity activity = plugin.activity;
                    if (activity == null) {
                        completion.setResult(null);
                        return;
                    }
                    Intent intent = activity.getIntent();
                    if (intent == null || intent.getExtras() == null) {
                        completion.setResult(null);
                        return;
                    }
                    // The google.message_id extra wins; message_id is read only when it is absent.
                    String messageId = intent.getExtras().getString("google.message_id");
                    if (messageId == null) {
                        messageId = intent.getExtras().getString("message_id");
                    }
                    // consumedMessages keeps the same intent message from being returned twice.
                    // Example: once m1 is delivered below, m1 is put in the map, and a second call
                    // with the same intent completes with null.
                    if (messageId == null || plugin.consumedMessages.get(messageId) != null) {
                        completion.setResult(null);
                        return;
                    }
                    // The receiver's in-memory map is checked first; only on a miss is
                    // MessageStore read, and removeMessage is called whether or not a stored map
                    // was found.
                    PushMessage message = FlutterFirebaseMessagingReceiver.a.get(messageId);
                    if (message == null) {
                        HashMap<String, Object> storedMap = MessageStore.getInstance().getMessage(messageId);
                        if (storedMap != null) {
                            message = MessageConverter.fromMap(storedMap);
                            // Only the stored path can supply a separate notification map; a
                            // message found in the receiver map leaves notification null.
                            notification = (Map)storedMap.get("notification");
                        } else {
                            notification = null;
                        }
                        MessageStore.getInstance().removeMessage(messageId);
                    } else {
                        notification = null;
                    }
                    if (message == null) {
                        completion.setResult(null);
                        return;
                    }
                    plugin.consumedMessages.put(messageId, true);
                    HashMap<String, Object> messageMap = MessageConverter.toMap(message);
                    // The stored notification is a fallback, added only when getNotification() on
                    // the message is null.
                    if (message.getNotification() == null && notification != null) {
                        messageMap.put("notification", notification);
                    }
                    completion.setResult(messageMap);
                    return;
                }
                catch (Exception exception) {
                    // Any exception, including a ClassCastException from the stored notification
                    // cast, is routed to the task instead of propagating from run().
                    completion.setException(exception);
                    return;
                }
            }
            case 11: {
                AppInstance instance = (AppInstance)this.target;
                TaskSource completion = (TaskSource)this.payload;
                try {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    instance.checkNotDeleted();
                    // Only the app named [DEFAULT] gets the AUTO_INIT_ENABLED entry; any other app
                    // completes with an empty map.
                    if (instance.name.equals("[DEFAULT]")) {
                        FirebaseMessaging.a_2 autoInit = FirebaseMessaging.d().f;
                        boolean enabled;
                        // The explicit value d takes precedence. The owner's a field is asked
                        // isDataCollectionDefaultEnabled() only when d is null. Both reads happen
                        // under the autoInit lock after a().
                        synchronized (autoInit) {
                            autoInit.a();
                            Boolean explicitValue = autoInit.d;
                            enabled = explicitValue != null ? explicitValue.booleanValue() : autoInit.this$0.a.isDataCollectionDefaultEnabled();
                        }
                        hashMap.put("AUTO_INIT_ENABLED", enabled);
                    }
                    completion.setResult(hashMap);
                    return;
                }
                catch (Exception exception) {
                    completion.setException(exception);
                    return;
                }
            }
            case 10: {
                CleanupTask task = (CleanupTask)this.target;
                TaskSource completion = (TaskSource)this.payload;
                try {
                    // A cleanUp failure reaches the task as an exception; success completes it
                    // with null.
                    task.cleanUp();
                    completion.setResult(null);
                    return;
                }
                catch (Exception exception) {
                    completion.setException(exception);
                    return;
                }
            }
            case 9: {
                EventDispatcher dispatcher = (EventDispatcher)this.target;
                String message = (String)this.payload;
                dispatcher.handler.handle(message);
                return;
            }
            case 8: {
                ((Database)this.target).runOperation((DatabaseOperation)this.payload);
                return;
            }
            case 7: {
                Runnable runnable = (Runnable)this.target;
                ScheduledTask.Completion completion = (ScheduledTask.Completion)this.payload;
                try {
                    // Exceptions from the wrapped runnable are not rethrown; they are handed to
                    // the resolver's task as a failure, while a normal return reports nothing from
                    // here.
                    runnable.run();
                    return;
                }
                catch (Exception exception) {
                    ((ScheduledTask.Resolver)completion).task.setFailure(exception);
                    return;
                }
            }
            case 6: {
                List list = (List)this.target;
                StateTracker tracker = (StateTracker)this.payload;
                // Both null checks run before any listener is called, so a null list or tracker
                // throws without notifying anyone.
                NullChecks.requireParameter("$listenersList", list);
                NullChecks.requireParameter("this$0", tracker);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    StateListener listener = (StateListener)iterator.next();
                    // currentState is read again for each listener, so each one receives the
                    // tracker's state at the moment the loop reaches it.
                    listener.onStateChanged(tracker.currentState);
                }
                return;
            }
            case 5: {
                WorkRunner runner = (WorkRunner)this.target;
                Future future = (ObservableFuture)this.payload;
                // The future is cancelled, with interruption allowed, only when the runner's
                // result future already holds a Cancelled value; otherwise it is left alone.
                if (runner.resultFuture.value instanceof BaseFuture.Cancelled) {
                    future.cancel(true);
                }
                return;
            }
            case 4: {
                EffectsController.Operation operation = (EffectsController.Operation)this.target;
                TransitionEffects.TransitionEffect effect = (TransitionEffects.TransitionEffect)this.payload;
                NullChecks.requireParameter("$operation", operation);
                NullChecks.requireParameter("this$0", effect);
                // The verbose message is built only when FragmentLog allows verbose logging; the
                // operation is completed either way.
                if (FragmentLog.isLoggable(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.complete(effect);
                return;
            }
            case 2: {
                AudioSource audioSource = (AudioSource)this.target;
                AudioSource.AudioSourceCallback audioSourceCallback = (AudioSource.AudioSourceCallback)this.payload;
                AudioSource.a(audioSource, audioSourceCallback);
                return;
            }
            case 1: {
                TakePictureRequest takePictureRequest = (TakePictureRequest)this.target;
                ImageProxy imageProxy = (ImageProxy)this.payload;
                TakePictureRequest.c(takePictureRequest, imageProxy);
                return;
            }
            // Kind 0 leaves the switch and runs the surface call below; every other branch returns
            // inside its own case.
            case 0: 
        }
        ResultConsumer consumer = (ResultConsumer)this.target;
        Surface surface = (Surface)this.payload;
        SurfaceRequest.a(consumer, surface);
    }
}
