/*
 * Routes many unrelated platform and channel callbacks through one class, where each instance
 * pairs a `caseId` with the `target` object that callback works on. Which interface method is
 * called picks the work; `handleReply` and `onMethodCall` then also branch on `caseId`. Every
 * branch casts `target` to the type it expects, so a creator must pair each id with a matching
 * target or the cast throws `ClassCastException`. Most `onMethodCall` branches decode a positional
 * argument list from the channel, call into a host object, and answer once through
 * `result.respond` with either a one-element result list or an error list.
 */
package app.dispatch

import camerax.pigeon.ArrayListReplyHandler
import camerax.pigeon.CameraControlHost
import camerax.pigeon.CameraProviderHost
import camerax.pigeon.CameraSelectorHost
import camerax.pigeon.DeviceOrientationHost
import camerax.pigeon.EmptyReply
import camerax.pigeon.ImageProxyHost
import camerax.pigeon.InstanceCreatorHost
import camerax.pigeon.LiveDataHost
import camerax.pigeon.VoidFutureCallback
import camerax.pigeon.ObserverHost
import camerax.pigeon.PigeonHelpers
import camerax.pigeon.PreviewHost
import camerax.pigeon.PreviewSurfaceProvider
import camerax.pigeon.RecordingHost
import camerax.pigeon.VideoCaptureHost

import android.content.Intent
import android.database.Cursor
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebChromeClient
import android.webkit.WebStorage

import androidx.camera.core.CameraControl
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.lifecycle.Observer

import clients.Client
import contextcompat.ContextExecutors
import errors.ErrorCode
import errors.ErrorListener
import eventlog.DroppedEvent
import firebaseplugin.FirebasePluginHost
import futures.FutureCallbacks
import handles.Handle
import hostapi.Messages
import keyboard.KeyEventRouter
import messages.EventStream
import messages.MessageChannel
import messages.Responder
import messaging.WakefulIntents
import pigeon.PigeonUtils as PathMessages
import paths.PathProviderHost
import pigeon.PigeonUtils as ReplyLists
import results.Outcome
import storage.Callbacks
import storage.DataDirs
import suppliers.ValueSupplier
import sync.SyncGuard
import tasks.AsyncResult
import tasks.AsyncResultSource
import tasks.AsyncResults
import tasks.CompletionListener
import tasks.ResultContinuation
import transport.EventStore
import transport.NoopCallback
import uploads.UploadRunner
import views.ViewFinder
import webview.ChromeClientHost
import webview.CustomViewCallbackHost
import webview.WebStorageHost

import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.view.TextureRegistry

import java.io.File
import java.util.Objects
import java.util.concurrent.Executor

import org.json.JSONException
import org.json.JSONObject

// One shared callback class; caseId selects which callback an instance stands for.
class CallDispatcher(
    @JvmField val caseId: Int,
    @JvmField val target: Any?
) : ValueSupplier, ErrorListener, SyncGuard.Section, EventStore.CursorFunction, CompletionListener,
    ResultContinuation, Client.ResultCallback,
    MessageChannel.MessageHandler, MessageChannel.Reply,
    ViewFinder.Filter, Callbacks.Listener {

    /**
     * Walks every remaining row of the cursor and records each one with the store as dropped for
     * `MESSAGE_TOO_OLD`, taking column 0 as an int and column 1 as a string. The function's value
     * is always null; only the store writes matter.
     */
    override fun apply(t: Any?): Any? {
        val store = target as EventStore
        val cursor = t as Cursor
        // `moveToNext` starts before the first row, so the loop sees each row once, and an empty
        // cursor records nothing.
        while (cursor.moveToNext()) {
            store.recordDropped(
                cursor.getInt(0),
                DroppedEvent.Reason.MESSAGE_TOO_OLD,
                cursor.getString(1)
            )
        }
        return null
    }

    /**
     * Resets the upload runner's metrics store as a side effect and always yields null.
     */
    override fun dispose(): Any? {
        (target as UploadRunner).metricsStore.resetMetrics()
        return null
    }

    /**
     * Supplies the scaled minimum fling velocity, which the platform reports in pixels per second
     * for the current density.
     */
    override fun get(): Any? {
        return (target as ViewConfiguration).scaledMinimumFlingVelocity
    }

    /**
     * True when the view is an instance of at least one class in the target array. A null view is
     * never an instance, and an empty array gives false.
     */
    override fun isInstanceOfAny(view: View?): Boolean {
        return (target as Array<out Class<*>>).any { it.isInstance(view) }
    }

    /**
     * The finished task is ignored; only the held `Intent` is passed on to be marked complete.
     */
    override fun onIntent(task: AsyncResult) {
        WakefulIntents.complete(target as Intent)
    }

    /**
     * Only `caseId` 9 acts on the reply; 10 and every other id just check the target's type.
     */
    override fun handleReply(reply: Any?) {
        when (caseId) {
            9 -> {
                // Key event reply: tell the keyboard whether the framework handled the event
                val handler = target as androidx.camera.core.impl.j_2
                // Starts as false, so a null reply or a JSON failure still reports the event as
                // unhandled.
                var isEventHandled = false
                if (reply != null) {
                    try {
                        // Only `JSONException` is caught below. For example, a reply object
                        // without a `"handled"` key makes `getBoolean` throw, which is logged and
                        // leaves the value false.
                        val replyMap = reply as JSONObject
                        isEventHandled = replyMap.getBoolean("handled")
                    } catch (e: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                    }
                }
                (handler.target as KeyEventRouter.Route.Callback).onHandled(isEventHandled)
            }
            10 -> {
                target as NoopCallback
            }
            else -> {
                target as EmptyReply
            }
        }
    }

    /**
     * Turns the error code into an error event on the sink, using its string form as the code and
     * its description as the message.
     */
    override fun sendEvent(event: ErrorCode) {
        (target as EventStream.Sink).error(event.toString(), event.description())
    }

    /**
     * Ignores the input and returns an already-completed result holding the target.
     */
    override fun fetchConfig(t: Any?): AsyncResult {
        return AsyncResults.completed(target as com.google.firebase.remoteconfig.internal.b_2.a_2)
    }

    override fun clearReference(result: Outcome) {
        target as Handle
    }

    /**
     * `caseId` picks the host API. Synchronous branches call `result.respond` exactly once at
     * their end, while cases 12 and 23 answer later when their asynchronous work finishes.
     */
    override fun onMethodCall(methodCall: Any?, result: Responder) {
        when (caseId) {
            8 -> {
                val api = target as Messages.HostApi
                // This branch replies with a map holding either a `"result"` key set to null or an
                // `"error"` key, not with a positional list.
                val wrapped = HashMap<String, Any?>()
                try {
                    // A null first argument raises `NullPointerException`, which the
                    // `RuntimeException` branch wraps into the error reply.
                    val message = (methodCall as ArrayList<*>)[0] as Messages.Message?
                    if (message == null) {
                        throw NullPointerException("messageArg unexpectedly null.")
                    }
                    api.handle(message)
                    wrapped["result"] = null
                } catch (exception: Error) {
                    wrapped["error"] = Messages.wrapError(exception)
                } catch (exception: RuntimeException) {
                    wrapped["error"] = Messages.wrapError(exception)
                }
                result.respond(wrapped)
            }

            12 -> {
                val wrapped = ArrayList<Any?>()
                // The channel can deliver whole numbers as `Integer` or `Long`, so the identifier
                // is taken as `Number` and widened with `toLong`; a null identifier stays null.
                val args = methodCall as ArrayList<*>
                val identifierArg = args[0] as Number?
                val ratioArg = args[1] as Double?
                val callback = ArrayListReplyHandler(wrapped, result)
                val identifier = identifierArg?.toLong()
                val host = target as CameraControlHost
                val binder: CameraControlHost.CameraControlBinder = host.binder
                val cameraControl: CameraControl = host.getCameraControlInstance(identifier)
                // A context is required because it supplies the main-thread executor the
                // completion listener runs on.
                if (binder.context == null) {
                    throw IllegalStateException("Context must be set to set zoom ratio.")
                }
                // The ratio arrives as a `Double` and is narrowed, e.g. 2.5 becomes 2.5f; a null
                // ratio throws at the `!!`.
                val future = cameraControl.setZoomRatio(ratioArg!!.toFloat())
                val listener = VoidFutureCallback(callback)
                val executor: Executor = ContextExecutors.mainExecutor(binder.context)
                // The reply is not sent here: when the future completes, the runnable runs on the
                // main executor and the `VoidFutureCallback` answers through the list handler.
                future.addListener(FutureCallbacks.CallbackRunnable(future, listener), executor)
            }

            13 -> {
                var wrapped = ArrayList<Any?>()
                val args = methodCall as ArrayList<*>
                val identifierArg = args[0] as Number?
                val cameraInfoIdsArg = args[1] as List<Any?>?
                try {
                    // The filter's return value becomes the only element of the success reply.
                    wrapped.add(
                        0,
                        (target as CameraSelectorHost).filter(identifierArg?.toLong(), cameraInfoIdsArg)
                    )
                } catch (exception: Throwable) {
                    // Any throwable replaces the whole reply list with the error list, so a failed
                    // call never carries a partial result.
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            14 -> {
                var wrapped = ArrayList<Any?>()
                try {
                    // With no watcher or no receiver the call still answers success, so stopping
                    // twice is harmless.
                    val watcher = (target as DeviceOrientationHost).orientationWatcher
                    if (watcher != null) {
                        val receiver = watcher.receiver
                        if (receiver != null) {
                            watcher.context.unregisterReceiver(receiver)
                            // Clearing the receiver after unregistering makes the next call skip
                            // the unregister step.
                            watcher.receiver = null
                        }
                    }
                    // A success with no value is a one-element list holding null.
                    wrapped.add(0, null)
                } catch (exception: Throwable) {
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            15 -> {
                var wrapped = ArrayList<Any?>()
                val identifierArg = (methodCall as ArrayList<*>)[0] as Number?
                try {
                    val identifier = identifierArg?.toLong()
                    // An identifier with no registered instance leaves `proxy` null, and
                    // `requireNonNull` turns that into an error reply before `close` is called.
                    val proxy = (target as ImageProxyHost).instanceRegistry.getInstance(identifier) as ImageProxy?
                    Objects.requireNonNull(proxy)
                    proxy!!.close()
                    wrapped.add(0, null)
                } catch (exception: Throwable) {
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            16 -> {
                var wrapped = ArrayList<Any?>()
                val args = methodCall as ArrayList<*>
                val identifierArg = args[0] as Number?
                val observerIdentifierArg = args[1] as Number?
                try {
                    val identifier = identifierArg?.toLong()
                    val observerIdentifier = observerIdentifierArg?.toLong()
                    val host = target as LiveDataHost
                    // This check comes before any lookups, so a missing owner fails fast with a
                    // clear message.
                    if (host.lifecycleOwner == null) {
                        throw IllegalStateException("LifecycleOwner must be set to observe a LiveData instance.")
                    }
                    val liveData = host.instanceRegistry.getInstance(identifier) as androidx.lifecycle.l<Any?>?
                    Objects.requireNonNull(liveData)
                    val owner = host.lifecycleOwner
                    val observer = host.instanceRegistry.getInstance(observerIdentifier) as Observer<Any?>?
                    Objects.requireNonNull(observer)
                    // The observer is bound to the host's lifecycle owner, so it only receives
                    // updates while that owner is active.
                    liveData!!.observe(owner, observer!!)
                    wrapped.add(0, null)
                } catch (exception: Throwable) {
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            17 -> {
                var wrapped = ArrayList<Any?>()
                val identifierArg = (methodCall as ArrayList<*>)[0] as Number?
                try {
                    val identifier = identifierArg?.toLong()
                    val host = target as ObserverHost
                    val registry = host.instanceRegistry
                    // Dart-created observer that forwards changes back over the messenger
                    val observer = ObserverHost.ForwardingObserver<Any?>(host.messenger, registry)
                    // Registers the new observer under the identifier chosen by the caller, so
                    // later calls, such as case 16, can find it.
                    registry.addInstance(identifier, observer)
                    wrapped.add(0, null)
                } catch (exception: Throwable) {
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            18 -> {
                var wrapped = ArrayList<Any?>()
                val identifierArg = (methodCall as ArrayList<*>)[0] as Number?
                try {
                    val identifier = identifierArg?.toLong()
                    val host = target as PreviewHost
                    val preview = host.instanceRegistry.getInstance(identifier) as Preview?
                    Objects.requireNonNull(preview)
                    // The value returned by the renderer's `c()` is typed as a surface producer
                    // and kept for the provider and the reply.
                    val producer: TextureRegistry.SurfaceProducer = (host.textureRegistry as FlutterRenderer).c()
                    // Stored on the host before the provider is attached, and the reply reads the
                    // id back from the host. A later call replaces the stored producer.
                    host.surfaceProducer = producer
                    preview!!.setSurfaceProvider(PreviewSurfaceProvider(host, producer))
                    // The reply carries the producer's id.
                    wrapped.add(0, host.surfaceProducer.id())
                } catch (exception: Throwable) {
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            19 -> {
                var wrapped = ArrayList<Any?>()
                val args = methodCall as ArrayList<*>
                val identifierArg = args[0] as Number?
                val selectorIdentifierArg = args[1] as Number?
                val listArg = args[2] as List<Any?>?
                try {
                    // The three arguments are forwarded with identifiers widened to `Long`; the
                    // returned value is the reply.
                    wrapped.add(
                        0,
                        (target as CameraProviderHost).bind(
                            identifierArg?.toLong(),
                            selectorIdentifierArg?.toLong(),
                            listArg
                        )
                    )
                } catch (exception: Throwable) {
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            20 -> {
                var wrapped = ArrayList<Any?>()
                val args = methodCall as ArrayList<*>
                val identifierArg = args[0] as Number?
                val secondIdentifierArg = args[1] as Number?
                val thirdIdentifierArg = args[2] as Number?
                val fourthIdentifierArg = args[3] as Number?
                try {
                    (target as InstanceCreatorHost).create(
                        identifierArg?.toLong(),
                        secondIdentifierArg?.toLong(),
                        thirdIdentifierArg?.toLong(),
                        fourthIdentifierArg?.toLong()
                    )
                    wrapped.add(0, null)
                } catch (exception: Throwable) {
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            21 -> {
                var wrapped = ArrayList<Any?>()
                val identifierArg = (methodCall as ArrayList<*>)[0] as Number?
                try {
                    (target as RecordingHost).getRecording(identifierArg?.toLong()).resume()
                    wrapped.add(0, null)
                } catch (exception: Throwable) {
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            22 -> {
                var wrapped = ArrayList<Any?>()
                val identifierArg = (methodCall as ArrayList<*>)[0] as Number?
                try {
                    val identifier = identifierArg?.toLong()
                    val host = target as VideoCaptureHost
                    // A missing capture fails at `requireNonNull`, and an output that is not a
                    // `Recorder` fails at the cast.
                    val capture = host.instanceRegistry.getInstance(identifier) as VideoCapture<*>?
                    Objects.requireNonNull(capture)
                    val output = capture!!.output as Recorder
                    // Replies with the registry identifier of the capture's recorder; a recorder
                    // that was never registered gives null and an error reply.
                    val outputIdentifier = host.instanceRegistry.getIdentifier(output)
                    Objects.requireNonNull(outputIdentifier)
                    wrapped.add(0, outputIdentifier)
                } catch (exception: Throwable) {
                    wrapped = PigeonHelpers.wrapError(exception)
                }
                result.respond(wrapped)
            }

            23 -> {
                val callback = ArrayListReplyHandler(ArrayList<Any?>(), result)
                val host = target as FirebasePluginHost
                val source = AsyncResultSource<Any?>()
                // The work runs on the plugin's cached thread pool and completes `source`.
                FlutterFirebasePlugin.cachedThreadPool.execute(
                    androidx.camera.core.imagecapture.o_2(host, 12, source)
                )
                // Links the source to the reply handler, so the answer is sent whenever the pool
                // task completes it.
                FirebasePluginHost.forwardResult(source, callback)
            }

            24 -> {
                var wrapped = ArrayList<Any?>()
                try {
                    val context = (target as PathProviderHost).context
                    // Replies with the app's files directory path.
                    val filesDir = context.filesDir
                    // Fall back to <data dir>/files when the platform reports no files dir
                    wrapped.add(0, (if (filesDir == null) File(DataDirs.dataDir(context), "files") else filesDir).path)
                } catch (exception: Throwable) {
                    // `PathMessages` and `ReplyLists` are both aliases of the same `PigeonUtils`
                    // class.
                    wrapped = PathMessages.wrapError(exception)
                }
                result.respond(wrapped)
            }

            26 -> {
                // The first argument is already the callback object itself rather than an
                // identifier, so no registry lookup is needed.
                val callback = (methodCall as List<Any?>)[0] as WebChromeClient.CustomViewCallback
                val wrapped: List<Any?> = try {
                    target as CustomViewCallbackHost
                    // Hides the custom view through the callback; the result is a wrapped null.
                    callback.onCustomViewHidden()
                    ReplyLists.wrapResult(null)
                } catch (exception: Throwable) {
                    ReplyLists.wrapError(exception)
                }
                result.respond(wrapped)
            }

            27 -> {
                val args = methodCall as List<Any?>
                val client = args[0] as ChromeClientHost.ChromeClient
                // The flag is cast before the `try`, so a null or non-boolean argument throws
                // instead of producing an error reply.
                val enabledArg = args[1] as Boolean
                val wrapped: List<Any?> = try {
                    target as ChromeClientHost
                    // Sets the client's `enabled` property to the given flag.
                    client.enabled = enabledArg
                    ReplyLists.wrapResult(null)
                } catch (exception: Throwable) {
                    ReplyLists.wrapError(exception)
                }
                result.respond(wrapped)
            }

            else -> {
                // Every `caseId` not matched above lands here and deletes all web storage data.
                val storage = (methodCall as List<Any?>)[0] as WebStorage
                val wrapped: List<Any?> = try {
                    target as WebStorageHost
                    storage.deleteAllData()
                    ReplyLists.wrapResult(null)
                } catch (exception: Throwable) {
                    ReplyLists.wrapError(exception)
                }
                result.respond(wrapped)
            }
        }
    }
}
