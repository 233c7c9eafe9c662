/*
 * Routes many unrelated callbacks through one class, where the kind value picks the behaviour and
 * target holds the object it acts on. Platform-channel messages arrive in onMessage, which casts
 * the argument list, calls into the host object and replies with either a one-element list holding
 * the result or a wrapped error. Kinds 9 and 16 do not reply directly; they register a listener on
 * the main executor that replies once a future completes. Most other interface methods cast target
 * to one fixed type and ignore kind, while attachCompleter switches on kind. A dispatcher must be
 * built with a target that matches the interface it is used through, or those casts throw
 * ClassCastException.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.content.Intent
import android.location.Location
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.lifecycle.ProcessCameraProvider

import camerax.pigeon.VoidFutureCallback as AddCaptureRequestOptionsCallback
import camerax.pigeon.ArrayListReplyCallback as AddCaptureRequestOptionsResult
import camerax.Camera2CameraControlHostApiImpl
import camerax.CameraXFlutterApi
import camerax.CloseableHostApiImpl
import camerax.EnumOptionHostApiImpl
import camerax.pigeon.CameraApi as GeneratedCameraXLibrary
import camerax.ImageAnalysisHostApiImpl
import camerax.LookupHostApiImpl
import camerax.ProcessCameraProviderHostApiImpl
import camerax.ProcessCameraProviderResult

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.BasicMessageChannel.Reply as MessageReply

import common.CriticalSection
import common.LocationMapper
import common.TaskHandler

import concurrent.Futures

import content.ContextCompat

import enums.EnumOrdinals

import futures.CallbackToFutureAdapter

import imagepicker.ImagePickerDelegate

import io.sentry.SentryLevel
import io.sentry.hints.Flushable
import io.sentry.util.HintUtils

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects

import listeners.ListenerRunnable

import pigeon.PigeonUtils

import pigeon.PigeonUtils as SharedPreferencesMessages
import preferences.SharedPreferencesPlugin

import scheduling.WorkInitializer

import sentry.EnvelopeSender

import tasks.OnSuccessListener
import tasks.SuccessContinuation
import tasks.Task

import topics.TopicOperation
import topics.TopicsSubscriber

import urllauncher.UrlLauncher
import pigeon.PigeonUtils as UrlLauncherMessages

import v4.LocationClient

import webview.FlutterAssetManager
import webview.PigeonInstanceManager
import webview.WebChromeClientProxyApi
import webview.WebViewClientProxyApi
import webview.WebViewPoint

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour
 * and [target] is the object that behaviour acts on.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) :
    CallbackToFutureAdapter.Resolver,
    CriticalSection,
    OnSuccessListener,
    LocationClient.PositionChangedCallback,
    SuccessContinuation,
    CameraXFlutterApi.Reply,
    BasicMessageChannel.MessageHandler,
    BasicMessageChannel.Reply,
    ImagePickerDelegate.OnPathReadyListener,
    HintUtils.SentryConsumer,
    Runnable {

    override fun reply(value: Any?) {
        // Replies to these Flutter API calls need no handling.
    }

    /**
     * Blocks until the flushable hint reports that its flush finished. Only a false result is
     * acted on, by logging a warning through the sender's logger, so a timeout is not otherwise
     * reported to the caller.
     */
    override fun accept(value: Any?) {
        val sender = target as EnvelopeSender
        val flushable = value as Flushable
        if (!flushable.waitFlush()) {
            sender.logger.log(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
        }
    }

    /**
     * Schedules each active context loaded from the event store with the work scheduler, passing 1
     * as the second argument every time. An empty store schedules nothing, and the critical
     * section returns null because it produces no value.
     */
    override fun execute(): Any? {
        val initializer = target as WorkInitializer
        for (context in initializer.eventStore.loadActiveContexts()) {
            initializer.workScheduler.schedule(context, 1)
        }
        return null
    }

    override fun onPathReady(path: String) {
        val delegate = target as ImagePickerDelegate
        // The pending call state is read under the delegate's lock, so the read is ordered with
        // other code that takes the same lock. A missing call state and missing options both give
        // null, and the path is then returned unchanged.
        val options = synchronized(delegate.pendingCallStateLock) {
            delegate.pendingCallState?.imageOptions
        }
        if (options != null) {
            // Quality is narrowed with toInt before it reaches the resizer. The resizer may return
            // the same path when no resize was needed.
            val resized = delegate.imageResizer.resizeImageIfNeeded(
                path,
                options.maxWidth,
                options.maxHeight,
                options.quality.toInt(),
            )
            // The original file is no longer needed once a resized copy exists.
            if (resized != null && resized != path) {
                // The boolean returned by delete is discarded, so the success result is sent
                // whether or not the original file was removed.
                File(path).delete()
            }
            // The resizer's result is passed on as is, so this can be null when the resizer
            // returned null.
            delegate.finishWithSuccess(resized)
        } else {
            delegate.finishWithSuccess(path)
        }
    }

    /**
     * Sends every location update to the event sink as a map built by LocationMapper, and a null
     * location is handed to the mapper unchanged.
     */
    override fun onPositionChanged(location: Location?) {
        (target as EventChannel.EventSink).success(LocationMapper.toHashMap(location))
    }

    /**
     * Queues an operation of type "U" for the topic held in target, then starts a sync if one is
     * needed. The queued task is returned before it completes, so callers chain on it.
     */
    override fun then(value: Any?): Task {
        val topic = target as String
        val subscriber = value as TopicsSubscriber
        val task = subscriber.scheduleTopicOperation(TopicOperation("U", topic))
        subscriber.startTopicsSyncIfNecessary()
        return task
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMessage(message: Any?, reply: MessageReply) {
        // Each branch reads message as a list by position. A cast failure or a list shorter than a
        // branch expects, when it happens outside that branch's try block, propagates out of
        // onMessage instead of becoming an error reply.
        when (kind) {
            9 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                // Ids arrive as Number because the standard codec may decode a value as Int or as
                // Long. toLong normalises both kinds, and a null id stays null.
                val controlId = args[0] as Number?
                val optionsId = args[1] as Number?
                val result = AddCaptureRequestOptionsResult(wrapped, reply)
                val controlIdValue = controlId?.toLong()
                val optionsIdValue = optionsId?.toLong()
                val hostApi = target as Camera2CameraControlHostApiImpl
                val proxy = hostApi.proxy
                val control: Any? = hostApi.instanceManager.getInstance(controlIdValue)
                // An unknown control or options id makes requireNonNull throw
                // NullPointerException. This branch has no try block, so the exception leaves
                // onMessage unwrapped.
                Objects.requireNonNull(control)
                val options: Any? = hostApi.instanceManager.getInstance(optionsIdValue)
                Objects.requireNonNull(options)
                if (proxy.context == null) {
                    throw IllegalStateException("Context must be set to add capture request options.")
                }
                val future = (control as Camera2CameraControl).addCaptureRequestOptions(options as CaptureRequestOptions)
                val callback = AddCaptureRequestOptionsCallback(result)
                val executor = ContextCompat.getMainExecutor(proxy.context)
                // The listener runs on the main executor of the proxy's context and passes the
                // future's outcome to the callback, which fills the result holder.
                future.addListener(Futures.CallbackListener(future, callback), executor)
            }
            11 -> {
                var wrapped: ArrayList<Any?> = ArrayList()
                val id = (message as ArrayList<*>)[0] as Number?
                try {
                    // On success the reply is [value]. On any failure the whole list is replaced
                    // by the error wrapper, so the two forms never mix.
                    wrapped.add(0, (target as LookupHostApiImpl).lookup(id?.toLong()))
                } catch (error: Throwable) {
                    wrapped = GeneratedCameraXLibrary.wrapError(error)
                }
                reply.reply(wrapped)
            }
            13 -> {
                var wrapped: ArrayList<Any?> = ArrayList()
                val id = (message as ArrayList<*>)[0] as Number?
                try {
                    val hostApi = target as ImageAnalysisHostApiImpl
                    val analysis: Any? = hostApi.instanceManager.getInstance(id?.toLong())
                    Objects.requireNonNull(analysis)
                    (analysis as ImageAnalysis).clearAnalyzer()
                    // Resets how often the instance manager cleans up finalized references.
                    hostApi.instanceManager.clearFinalizedInterval = 3000L
                    // A null entry at index 0 marks success for a call that has no return value.
                    wrapped.add(0, null)
                } catch (error: Throwable) {
                    wrapped = GeneratedCameraXLibrary.wrapError(error)
                }
                reply.reply(wrapped)
            }
            16 -> {
                val wrapped = ArrayList<Any?>()
                val result = ProcessCameraProviderResult(wrapped, reply)
                val hostApi = target as ProcessCameraProviderHostApiImpl
                // Fails before requesting the provider when no context is set. This throw is
                // outside any try block, so no error reply is produced.
                val context = hostApi.context
                    ?: throw IllegalStateException("Context must be set to get ProcessCameraProvider instance.")
                val instance = ProcessCameraProvider.getInstance(context)
                // The reply is deferred: ListenerRunnable receives the host, the pending instance
                // and the result holder, and runs on the main executor once getInstance completes.
                instance.addListener(
                    ListenerRunnable(hostApi, instance, result, 3),
                    ContextCompat.getMainExecutor(hostApi.context),
                )
            }
            17 -> {
                var wrapped: ArrayList<Any?> = ArrayList()
                val args = message as ArrayList<*>
                val id = args[0] as Number?
                // The second argument is an enum index that maps to its ordinal value.
                val option = if (args[1] == null) 0 else EnumOrdinals.values(6)[args[1] as Int]
                try {
                    wrapped.add(0, (target as EnumOptionHostApiImpl).resolve(id?.toLong(), option))
                } catch (error: Throwable) {
                    wrapped = GeneratedCameraXLibrary.wrapError(error)
                }
                reply.reply(wrapped)
            }
            18 -> {
                var wrapped: ArrayList<Any?> = ArrayList()
                // Any exception from looking up the instance or closing it is caught below and
                // sent back as an error reply, instead of the null success value.
                val id = (message as ArrayList<*>)[0] as Number?
                try {
                    (target as CloseableHostApiImpl).get(id?.toLong()).close()
                    wrapped.add(0, null)
                } catch (error: Throwable) {
                    wrapped = GeneratedCameraXLibrary.wrapError(error)
                }
                reply.reply(wrapped)
            }
            21 -> {
                var wrapped: ArrayList<Any?> = ArrayList()
                val args = message as ArrayList<*>
                val key = args[0] as String?
                val values = args[1] as List<String>?
                try {
                    val plugin = target as SharedPreferencesPlugin
                    // The stored value is a fixed string prefix joined with the encoder's output
                    // for the list, saved under the given key as one string. The reply carries the
                    // boolean from commit, which writes synchronously and returns false if the
                    // write fails.
                    wrapped.add(
                        0,
                        plugin.preferences.edit()
                            .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + plugin.listEncoder.encode(values))
                            .commit(),
                    )
                } catch (error: Throwable) {
                    wrapped = SharedPreferencesMessages.wrapError(error)
                }
                reply.reply(wrapped)
            }
            22 -> {
                var wrapped: ArrayList<Any?> = ArrayList()
                // Sends a broadcast whose action is "close action" from the launcher's context. It
                // replies with null right away, without waiting for any receiver to act on it.
                try {
                    (target as UrlLauncher).context.sendBroadcast(Intent("close action"))
                    wrapped.add(0, null)
                } catch (error: Throwable) {
                    wrapped = UrlLauncherMessages.wrapError(error)
                }
                reply.reply(wrapped)
            }
            23 -> {
                val instanceManager = target as PigeonInstanceManager
                val result = try {
                    // All four maps are emptied in this order. If one clear throws, the maps
                    // already cleared stay empty and the error is sent as the reply.
                    instanceManager.identifiers.clear()
                    instanceManager.weakInstances.clear()
                    instanceManager.strongInstances.clear()
                    instanceManager.referenceIdentifiers.clear()
                    PigeonUtils.wrapResult(null)
                } catch (error: Throwable) {
                    PigeonUtils.wrapError(error)
                }
                reply.reply(result)
            }
            24 -> {
                // In these branches the arguments are already resolved objects rather than ids.
                // Casts done before the try block fail outside it, so bad arguments produce no
                // error reply.
                val args = message as List<Any?>
                val cookieManager = args[0] as CookieManager
                val webView = args[1] as WebView
                val accept = args[2] as Boolean
                val result = try {
                    cookieManager.setAcceptThirdPartyCookies(webView, accept)
                    PigeonUtils.wrapResult(null)
                } catch (error: Throwable) {
                    PigeonUtils.wrapError(error)
                }
                reply.reply(result)
            }
            25 -> {
                val args = message as List<Any?>
                val assetManager = args[0] as FlutterAssetManager
                val path = args[1] as String
                val result = try {
                    // An IOException is rethrown as a RuntimeException that carries only its
                    // message, and the outer catch then wraps it. A null array from list becomes
                    // an empty list.
                    val files: List<String> = try {
                        val names = assetManager.assetManager.list(path)
                        if (names == null) ArrayList() else Arrays.asList(*names)
                    } catch (error: IOException) {
                        throw RuntimeException(error.message)
                    }
                    PigeonUtils.wrapResult(files)
                } catch (error: Throwable) {
                    PigeonUtils.wrapError(error)
                }
                reply.reply(result)
            }
            26 -> {
                val view = (message as List<Any?>)[0] as View
                val result = try {
                    // Replies with the view's current scroll offsets in pixels. For example, a
                    // view scrolled 0 across and 240 down gives WebViewPoint(0, 240).
                    PigeonUtils.wrapResult(WebViewPoint(view.scrollX, view.scrollY))
                } catch (error: Throwable) {
                    PigeonUtils.wrapError(error)
                }
                reply.reply(result)
            }
            27 -> {
                val args = message as List<Any?>
                // A client of any other type fails this cast outside the try block, so no error
                // reply is sent.
                val client = args[0] as WebChromeClientProxyApi.WebChromeClientImpl
                val value = args[1] as Boolean
                val result = try {
                    client.returnValue = value
                    PigeonUtils.wrapResult(null)
                } catch (error: Throwable) {
                    PigeonUtils.wrapError(error)
                }
                reply.reply(result)
            }
            else -> {
                // Every kind not matched above lands here, so any unlisted kind is handled as this
                // setter.
                val args = message as List<Any?>
                val client = args[0] as WebViewClient
                val value = args[1] as Boolean
                val result = try {
                    // The plain implementation always takes the value. The compat implementation
                    // is accepted only from API level N (24) upward, and any other client throws,
                    // which becomes an error reply.
                    if (client is WebViewClientProxyApi.WebViewClientImpl) {
                        client.returnValueForShouldOverrideUrlLoading = value
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || client !is WebViewClientProxyApi.WebViewClientCompatImpl) {
                            throw IllegalStateException("This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.")
                        }
                        client.returnValueForShouldOverrideUrlLoading = value
                    }
                    PigeonUtils.wrapResult(null)
                } catch (error: Throwable) {
                    PigeonUtils.wrapError(error)
                }
                reply.reply(result)
            }
        }
    }

    /**
     * The result is ignored and the handler's stored pending value is processed instead, so
     * success serves only as the trigger.
     */
    override fun onSuccess(result: Any?) {
        val handler = target as TaskHandler
        handler.process(handler.pendingValue)
    }

    /** Kind 5, posted by app.bridge.SwitchRunnable kind 8 to the host's executor, does the same. */
    override fun run() = onSuccess(null)

    /**
     * Kind 0 and kind 1 each pick their own helper, and every other kind falls to the
     * DeferrableSurface case. The helper's return value is handed back to the adapter as this
     * method's result.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer): Any? {
        return when (kind) {
            0 -> WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)
            1 -> Camera2CameraControl.f(target as Camera2CameraControl, completer)
            else -> DeferrableSurface.c(target as DeferrableSurface, completer)
        }
    }
}
