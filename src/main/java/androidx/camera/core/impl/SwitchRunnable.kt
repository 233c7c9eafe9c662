/*
 * A Runnable that carries one target, one integer selector and one argument, and on run performs
 * the single action the selector picks. Each branch casts target and argument to the types it
 * needs, then either calls into them directly or reports its outcome through a callback object
 * such as a task reply, a completion source or a settable result. The selector and the two objects
 * must agree, or the casts throw ClassCastException out of run. The branches share no state with
 * one another, and each run handles exactly one selector.
 */
package androidx.camera.core.impl

import android.app.Application
import android.content.Context

import androidx.work.impl.workers.ConstraintTrackingWorker

import async.AsyncResult

import channels.Codec
import channels.MessageChannel
import channels.Messenger

import com.google.firebase.messaging.FirebaseMessaging

import common.FileUtils
import common.WorkToken

import compress.CompressTask

import dispatch.Dispatcher

import encoders.FormatHandler

import exif.ExifReader

import formats.FormatRegistry

import futures.BaseFuture
import futures.SettableResult

import io.sentry.v_2

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

import lists.ListFunctions

import messageutils.MessageUtils

import messaging.PluginHandler

import monitoring.ActiveTask
import monitoring.FlushTarget

import payload.Payload

import plugin.CompressPlugin

import strictmode.PolicyViolation
import policy.StrictModeChecker

import scheduling.TokenScheduler

import tasks.CompletionSource

import util.LogUtil

import webview.BaseRegistrar
import webview.JsChannel
import webview.ReplyHandler
import webview.ResultCallback

import workutils.ForegroundRunnable

/**
 * All three values are fixed at construction. The selector alone decides which types target and
 * argument must have, and a mismatched pair fails at the first cast in the chosen branch.
 */
class SwitchRunnable(public val target: Any?, public val selector: Int, public val argument: Any?) :
    Runnable {
    override fun run() {
        // Selectors 0 and 2 through 12 each have their own branch. Any other value, including 1
        // and negative numbers, falls through to the else branch.
        when (selector) {
            0 ->
                ConstantObservable.a(
                    target as ConstantObservable<*>,
                    argument as Observable.Observer<*>?
                )
            2 -> {
                target as StrictModeChecker.Policy
                argument as PolicyViolation
                // For this policy, handling the violation always ends in a NullPointerException
                throw NullPointerException()
            }
            6 -> {
                val task = target as CompressTask
                val context = argument as Context
                // The argument list must hold at least ten entries in this fixed order. A shorter
                // list or an entry of the wrong type throws before any try block is reached, so
                // the error leaves run and no reply is sent.
                val list = task.call.arguments as List<*>
                val path = list[0] as String
                val minWidth = list[1] as Int
                val minHeight = list[2] as Int
                val quality = list[3] as Int
                val rotate = list[4] as Int
                val autoCorrection = list[5] as Boolean
                val format = list[6] as Int
                val keepExif = list[7] as Boolean
                val inSampleSize = list[8] as Int
                val retryCount = list[9] as Int

                // The format number is only a key into the registry. An unknown key gives null,
                // and the task gets its reply without the file ever being read.
                val handler: FormatHandler? = FormatRegistry.handlers.get(format)

                if (handler == null) {
                    LogUtil.log("No support format.")
                    task.reply(null) // Null when the format is not supported
                    return
                }

                var angle = 0
                if (autoCorrection) {
                    val bytes: ByteArray =
                        FileUtils.readBytes(File(path)) // The file read as bytes
                    try {
                        // If the EXIF data cannot be parsed, the exception is swallowed and angle
                        // stays 0, so the image is treated as unrotated.
                        angle =
                            ExifReader(ByteArrayInputStream(bytes))
                                .rotationDegrees() // The image orientation
                    } catch (e: Exception) {}
                }

                // A quarter turn swaps width and height
                val targetWidth: Int
                val targetHeight: Int
                // For example, minWidth 1920 and minHeight 1080 with angle 90 give targetWidth
                // 1080 and targetHeight 1920. Angles 0 and 180, and any other value, keep the
                // requested order.
                if (angle != 90 && angle != 270) {
                    targetWidth = minWidth
                    targetHeight = minHeight
                } else {
                    targetWidth = minHeight
                    targetHeight = minWidth
                }

                // The EXIF rotation is added to the requested one
                val totalRotation = rotate + angle
                val outputStream = ByteArrayOutputStream()
                // totalRotation is passed on without wrapping, so rotate 90 plus angle 270 reaches
                // the handler as 360.
                try {
                    // Compress the image
                    handler.compress(
                        context,
                        path,
                        outputStream,
                        targetWidth,
                        targetHeight,
                        quality,
                        totalRotation,
                        keepExif,
                        inSampleSize,
                        retryCount
                    )
                    task.reply(outputStream.toByteArray()) // The bytes on success
                } catch (e: Exception) {
                    if (CompressPlugin.showLog) {
                        e.printStackTrace()
                    }
                    task.reply(null) // Null on failure
                } finally {
                    // The stream is closed on success and on failure alike. By the time it is
                    // closed, reply has already received its own copy of the bytes from
                    // toByteArray.
                    outputStream.close()
                }
            }
            7 ->
                (target as Dispatcher).dispatch(argument as Payload?)
            8 -> {
                val pluginHandler = target as PluginHandler
                val completion = argument as CompletionSource<Any?>
                try {
                    // An Exception thrown while building Constants is handed to completion instead
                    // of escaping run, so the waiting side receives either a result or that
                    // exception.
                    completion.setResult(PluginHandler.Constants())
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            9 -> {
                val dataMap = target as Map<String, Any?>?
                val completer = argument as CompletionSource<Any?>?

                try {
                    // The data map is converted and sent in one try block. An Exception from
                    // either the conversion or the send completes completer exceptionally, while
                    // success completes it with null.
                    val notification = MessageUtils.toRemoteMessage(dataMap)
                    FirebaseMessaging.getInstance().send(notification)
                    completer!!.setResult(null)
                } catch (e: Exception) {
                    completer!!.setException(e)
                }
            }
            10 -> {
                val channel = target as JsChannel
                val message = argument as String
                val callback = ResultCallback(0)
                val registrar: BaseRegistrar = channel.api.registrar
                val messenger: Messenger = registrar.messenger
                val codec: Codec = registrar.codec()
                // The channel object and the message travel together as a two-element list under
                // the postMessage channel name. Whatever comes back is routed to the
                // ResultCallback created just above.
                MessageChannel<Any?>(
                    messenger,
                    "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                    codec,
                    null
                )
                    .send(
                        ListFunctions.listOf(channel, message),
                        ReplyHandler(
                            callback,
                            "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                            0
                        )
                    )
            }
            3 -> {
                val scheduler = target as TokenScheduler
                val token = argument as WorkToken
                scheduler.launcher.stopWork(token, 3)
            }
            4 -> {
                val runnable = target as ForegroundRunnable
                val result = argument as SettableResult<Any?>
                // When the runnable's future already holds a cancellation, result is cancelled as
                // well. In that case foregroundInfoAsync is never called on the worker.
                if (runnable.future.value !is BaseFuture.Cancellation) {
                    result.setFuture(runnable.worker.foregroundInfoAsync())
                } else {
                    result.cancel(true)
                }
            }
            5 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as AsyncResult<androidx.work.d_2.a_2>
                // The read of worker.t and the write to worker.u happen under the lock on
                // worker.s. This keeps the choice between a fresh value and innerFuture from
                // interleaving with other code that locks the same object.
                synchronized(worker.s) {
                    if (worker.t) {
                        worker.u.set(androidx.work.d_2.a_2.b_2())
                    } else {
                        worker.u.setFuture(innerFuture)
                    }
                }
            }
            // The flush timeout is read from the argument and passed to flush unchanged.
            11 ->
                (target as FlushTarget).flush((argument as v_2).getFlushTimeoutMillis())
            12 -> {
                val metrics = target as io.sentry.android.core.performance.c_2
                val application = argument as Application
                // The timer in u is closed and cleared only when metrics.w is null and the timer
                // is running. The lifecycle callbacks are unregistered from application in every
                // case.
                if (metrics.w == null) {
                    metrics.o = false
                    val timer: ActiveTask? = metrics.u
                    if (timer != null && timer.isRunning()) {
                        metrics.u.close()
                        metrics.u = null
                    }
                }
                application
                    .unregisterActivityLifecycleCallbacks(
                        io.sentry.android.core.performance.c_2.A
                    )
            }
            else ->
                (target as io.sentry.cache.h_2)
                    .p("replay.json", (argument as io.sentry.protocol.r_2?))
        }
    }
}
