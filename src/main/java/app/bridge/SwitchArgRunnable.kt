/*
 * Runs one of many unrelated deferred tasks from a single Runnable type: the constructor stores a
 * target, an integer selector and an argument, and run casts both to whatever the chosen branch
 * expects, so a mismatched pairing fails only when the task runs. Branches share no state with
 * each other. The one exception is the final branch, which reads and fills the static
 * DownloadWorker.O under the DownloadWorker.M lock so that later runs reuse it. Results go back
 * through the objects involved: CompressTask.reply, ResultSource.setResult or setError, a message
 * channel callback, or effects applied to the target itself.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import app.tasks.CallbackAdapter
import channels.CallChannel
import channels.EventStream
import channels.MessageChannel
import com.google.firebase.messaging.FirebaseMessaging
import components.DeferredProvider
import compress.CompressTask
import dart.DartRunner
import events.PlayerEvent
import exif.ExifReader
import formats.FormatRegistry
import fragment.DefaultEffectsController
import fragment.EffectsController
import fragment.FragmentRegistry
import futures.FutureAdapter
import handlers.DeferredHandler
import inject.ValueProvider
import injection.EngineInjector
import integrations.IntegrationRegistry
import intents.IntentHandler
import io.flutter.view.FlutterCallbackInformation
import io.sentry.ShutdownHookIntegration
import io.sentry.android.core.TempSensorBreadcrumbsIntegration
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import jobs.PendingJob
import layout.LayoutInfo
import logging.Logger
import maps.Messages
import maps.TileFetcher
import notifications.TokenResponse
import players.PlayerController
import plugin.CompressPlugin
import strictmode.PolicyViolation
import tasks.PendingResult
import tasks.ResultSource
import tasks.TaskAwaiter
import vn.hunghd.flutterdownloader.DownloadWorker

/**
 * Runnable that performs one of several deferred calls on [target] with [argument],
 * chosen by [kind].
 */
class SwitchArgRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind not listed, including negative values and anything above 18, falls to the else
        // branch, which treats target as a DownloadWorker and argument as a Context.
        when (kind) {
            0 -> {
                val activity = target as HostActivity
                val backDispatcher = argument as BackDispatcher
                // Nothing is attached at this point; a BackDispatcherAttacher pairing both objects
                // is only appended to the activity's observers list, so its effect depends on when
                // that list is processed.
                activity.observers.add(BackDispatcherAttacher(activity, backDispatcher))
            }
            1 ->
                MetadataImageReader.b(
                    target as MetadataImageReader,
                    argument as ImageReaderProxy.OnImageAvailableListener,
                )
            2 ->
                SurfaceRequest.b(
                    target as SurfaceRequest.TransformationInfoListener,
                    argument as SurfaceRequest.TransformationInfo?,
                )
            3 ->
                LiveDataObservable.c(
                    target as LiveDataObservable,
                    argument as FutureAdapter.ResultCompleter?,
                )
            4 -> {
                val operation = target as EffectsController.Operation
                val effect = argument as DefaultEffectsController.TransitionEffect
                // Only the log line depends on FragmentRegistry's verbose setting; the effect is
                // completed either way.
                if (FragmentRegistry.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation $operation has completed",
                    )
                }
                operation.completeEffect(effect)
            }
            5 -> {
                val fragmentName = target as String?
                val policyViolation = argument as PolicyViolation
                // The violation is logged and then rethrown, so it ends the calling thread unless
                // caught above; fragmentName may be null.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", policyViolation)
                throw policyViolation
            }
            6 -> {
                val finishFunction = target as androidx.window.layout.adapter.sidecar.b_2.b_3
                val report = argument as LayoutInfo
                finishFunction.c.accept(report)
            }
            7 -> {
                val smartCompressTask = target as CompressTask
                val context = argument as Context
                // The call arguments must be a list of at least eleven entries in fixed order:
                // source path, width, height, quality, target path, rotation, retain-EXIF flag,
                // format code, keep-EXIF flag, contrast and saturation. A shorter list or a wrong
                // entry type throws here, before any reply is sent.
                val listObject = smartCompressTask.call.arguments as List<*>
                val path = listObject[0] as String
                val width = listObject[1] as Int
                val height = listObject[2] as Int
                val quality = listObject[3] as Int
                val targetPath = listObject[4] as String
                val rotation = listObject[5] as Int
                val retainExif = listObject[6] as Boolean
                // EXIF rotation is read only when retainExif is true, and any exception while
                // reading it becomes 0, so a missing or unreadable file does not fail the task at
                // this step.
                val exifRotation =
                    if (retainExif) {
                        try {
                            val exif = ExifReader(File(path).absolutePath)
                            exif.rotationDegrees()
                        } catch (e: Exception) {
                            0
                        }
                    } else {
                        0
                    }
                val format = listObject[7] as Int
                val keepExif = listObject[8] as Boolean
                val contrast = listObject[9] as Int
                val saturation = listObject[10] as Int
                // The format code selects a handler from FormatRegistry.handlers; an unknown code
                // replies null and never opens the target file.
                val compressFormat = FormatRegistry.handlers.get(format)
                if (compressFormat == null) {
                    Logger.info("No support format.")
                    smartCompressTask.reply(null)
                } else {
                    val destWidth: Int
                    val destHeight: Int
                    // Quarter turns swap the requested size. For example, width 800, height 600
                    // and EXIF rotation 90 give destWidth 600 and destHeight 800, while 0 or 180
                    // keep 800 by 600.
                    if (exifRotation == 90 || exifRotation == 270) {
                        destWidth = height
                        destHeight = width
                    } else {
                        destWidth = width
                        destHeight = height
                    }

                    // The two rotations are added without wrapping, so a rotation of 90 plus an
                    // EXIF rotation of 270 passes 360 to compress.
                    val destRotation = rotation + exifRotation

                    // fos stays null if the stream cannot be opened, so finally closes only a
                    // stream that exists, and the catch still replies null.
                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(File(targetPath))
                        compressFormat.compress(
                            context,
                            path,
                            fos,
                            destWidth,
                            destHeight,
                            quality,
                            destRotation,
                            keepExif,
                            contrast,
                            saturation,
                        )
                        // The target path is replied only after compress returns normally. Any
                        // exception instead replies null, and the stack trace is printed only when
                        // CompressPlugin.debug is set.
                        smartCompressTask.reply(targetPath)
                    } catch (e: Exception) {
                        if (CompressPlugin.debug) {
                            e.printStackTrace()
                        }

                        smartCompressTask.reply(null)
                    } finally {
                        fos?.close()
                    }
                }
            }
            8 -> {
                val deferredProvider = target as DeferredProvider
                val provider = argument as ValueProvider
                // This check runs outside the lock. Reading and clearing the pending handler and
                // setting the delegate happen together under the lock on deferredProvider.
                if (deferredProvider.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared while holding deferredProvider's monitor, but
                // handle is invoked after leaving it, so the handler's code never runs under that
                // lock.
                var handler: DeferredHandler?
                synchronized(deferredProvider) {
                    handler = deferredProvider.pendingHandler
                    deferredProvider.pendingHandler = null
                    deferredProvider.delegate = provider
                }
                // A waiting handler gets the provider; with none pending nothing more is done.
                handler?.handle(provider)
            }
            // Kinds 9 to 12 only forward their inputs: the intent and the event list may be null,
            // and kind 10 ignores argument entirely.
            9 -> {
                val handler = target as IntentHandler
                handler.handle(argument as Intent?)
            }
            10 -> {
                val job = target as PendingJob
                job.start()
            }
            11 -> {
                val voice = target as PlayerController
                voice.handle(argument as PlayerEvent)
            }
            12 -> {
                val prompt = target as EventStream.Listener
                prompt.onEvents(argument as ArrayList<*>?)
            }
            13 -> {
                // Target is unused here. The token comes from tokenProvider when one exists;
                // otherwise a new ResultSource is passed to a task on the messaging executor, and
                // that source's task is awaited in its place.
                val taskCompletionSource = argument as ResultSource<Any?>

                try {
                    val messaging = FirebaseMessaging.d()
                    val tokenProvider = messaging.b
                    val pendingToken: PendingResult<*>
                    if (tokenProvider != null) {
                        pendingToken = tokenProvider.requestToken()
                    } else {
                        val source = ResultSource<Any?>()
                        messaging.g.execute(androidx.camera.core.imagecapture.o_2(messaging, 9, source))
                        pendingToken = source.task
                    }
                    // await blocks the thread running this Runnable until the token task finishes.
                    // Any exception, including one raised while awaiting, reaches the caller's
                    // source through setError rather than escaping run. A null token is wrapped as
                    // it is.
                    val token = TaskAwaiter.await(pendingToken) as String?
                    taskCompletionSource.setResult(TokenResponse(token))
                } catch (ex: Exception) {
                    taskCompletionSource.setError(ex)
                }
            }
            14 -> {
                val tileRequest = target as TileFetcher.TileRequest
                val tilePoint = argument as Messages.TilePoint
                val wrapper = tileRequest.outer
                val pigeonRegistrar =
                    wrapper.callbackApi
                val instanceIdentifier = wrapper.tileOverlayId
                // Zoom is widened to Long before sending. The channel name ends with the
                // registrar's suffix, so each registrar gets its own channel.
                val longZoom = tileRequest.zoom.toLong()
                val channelName =
                    "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi." +
                        "getTileOverlayTile" + pigeonRegistrar.channelSuffix
                val codec = Messages.MessageCodec.INSTANCE
                val channel = MessageChannel<Any>(
                    pigeonRegistrar.messenger,
                    channelName,
                    codec,
                    null,
                )
                // The payload order is overlay id, tile point, zoom. The reply is handled by a
                // CallbackAdapter built with kind 7, the tile request and the channel name.
                channel.send(
                    ArrayList(
                        listOf<Any?>(
                            instanceIdentifier,
                            tilePoint,
                            longZoom,
                        ),
                    ),
                    CallbackAdapter(tileRequest, 7, channelName),
                )
            }
            15 -> {
                val shutdownHook = target as ShutdownHookIntegration
                val options = argument as io.sentry.v_2
                shutdownHook.n.addShutdownHook(shutdownHook.o)
                // Only after the hook is added does this log at DEBUG through the options' logger
                // and record ShutdownHook in IntegrationRegistry.
                options.getLogger().d(
                    io.sentry.t.DEBUG,
                    "ShutdownHookIntegration installed.",
                )
                IntegrationRegistry.register("ShutdownHook")
            }
            16 -> {
                val integration = target as TempSensorBreadcrumbsIntegration
                val options = argument as io.sentry.v_2

                // The flag test and the call share one monitor on the integration, so once that
                // flag reads true the call is skipped.
                synchronized(integration.s) {
                    if (!integration.r) {
                        integration.a(options)
                    }
                }
            }
            17 -> {
                val event = target as io.sentry.android.ndk.c_2
                val appStartData = argument as String

                event.b.a(appStartData)
            }
            18 -> {
                val cache = target as io.sentry.cache.h_2
                val data = argument as Map<*, *>
                // The tag map is handed to the cache under the file name tags.json.
                cache.p("tags.json", data)
            }
            else -> {
                val worker = target as DownloadWorker
                val context = argument as Context
                // Only the first worker to get here creates the shared DownloadWorker.O; later
                // runs see it set and skip straight to channel setup.
                synchronized(DownloadWorker.M) {
                    if (DownloadWorker.O == null) {
                        val prefs =
                            context.getSharedPreferences("vn.hunghd.downloader.pref", Context.MODE_PRIVATE)
                        // A handle that was never saved defaults to 0L and is still passed to
                        // lookupCallbackInformation.
                        val callbackHandle =
                            prefs.getLong("callback_dispatcher_handle_key", 0L)
                        DownloadWorker.O = io.flutter.embedding.engine.a_2(worker.n, null, false)
                        val callbackInfo =
                            FlutterCallbackInformation.lookupCallbackInformation(
                                callbackHandle,
                            )
                        // DownloadWorker.O is already assigned at this point, so returning on a
                        // missing callback leaves it set with no callback run, and this worker
                        // gets no channel.
                        if (callbackInfo == null) {
                            worker.v("Fatal: failed to find callback")
                            return
                        }
                        val appBundlePath = EngineInjector.instance().loader.appInfo.bundlePath
                        val assets = worker.n.assets
                        DownloadWorker.O?.c?.executeCallback(
                            DartRunner.CallbackEntry(
                                assets,
                                appBundlePath,
                                callbackInfo,
                            ),
                        )
                    }
                }
                // Each worker builds its own CallChannel over the shared DownloadWorker.O, stores
                // it, and registers itself as its handler.
                val channel =
                    CallChannel(
                        DownloadWorker.O!!.c,
                        "vn.hunghd/downloader_background",
                    )
                worker.v = channel
                channel.setHandler(worker)
            }
        }
    }
}
