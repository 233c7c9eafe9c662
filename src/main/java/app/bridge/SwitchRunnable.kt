/*
 * Runs one of several argument-free deferred calls: kind selects a branch, and target is cast to
 * the type that branch needs, failing at run time if the types do not match. Kind 6 has no branch
 * of its own, so it and any other unlisted value reach the else branch, which casts target to
 * SentryFlutterReplayRecorder.
 */
package app.bridge

import android.content.Context
import android.util.Log
import android.view.View
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.camera.video.internal.encoder.EncoderCallback
import androidx.camera.video.internal.encoder.EncoderImpl
import camerax.pigeon.CameraProviderHost
import dart.Messenger
import files.FileCleaner
import io.sentry.flutter.SentryFlutterReplayRecorder
import java.io.File
import java.util.ArrayList
import profile.ProfileExecutor
import scheduler.TaskHost
import tasks.ResultSource

/**
 * Runnable that performs one of several deferred calls on [target], chosen by [kind].
 */
class SwitchRunnable(
    val kind: Int,
    val target: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Only two failures are swallowed, each matched by its exact message text: the
            // after-onSaveInstanceState state error and the null FragmentHostCallback handler. Any
            // other exception, or a change in either message, is rethrown.
            0 ->
                try {
                    HostActivity.onBackPressedFallback(target as HostActivity)
                } catch (e: IllegalStateException) {
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message !=
                        "Attempt to invoke virtual method 'android.os.Handler android.app." +
                        "FragmentHostCallback.getHandler()' on a null object reference"
                    ) {
                        throw e
                    }
                }
            1 -> SurfaceEdge.c(target as SurfaceEdge)
            2 -> AudioSource.i(target as AudioSource)
            3 -> BufferedAudioStream.e(target as BufferedAudioStream)
            4 -> EncoderImpl.k(target as EncoderImpl)
            5 -> (target as EncoderCallback).onEncodeStart()
            7 ->
                androidx.profileinstaller.c_2.b(
                    target as Context,
                    ProfileExecutor(0),
                    androidx.profileinstaller.c_2.a,
                    false,
                )
            8 -> {
                val host = target as TaskHost
                // The host's work is not done inline; a CallbackDispatcher built with kind 5 is
                // queued on the host's executor.
                host.executor.execute(
                    androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(5, host),
                )
            }
            9 -> (target as Messenger.QueuedTask).dispatch()
            10 -> (target as CameraProviderHost).refresh()
            // Completes the source with a null result, ignoring any value it might otherwise
            // carry.
            11 -> (target as ResultSource<Any?>).setResult(null)
            12 -> {
                val spy = target as io.sentry.android.replay.p_2
                // The root list is replaced only while the spy's atomic flag reads false.
                if (!spy.n.get()) {
                    val viewsTransform = io.sentry.android.replay.o_2(spy)
                    // Replaces the window manager's root view list through reflection.
                    try {
                        val wm = io.sentry.android.replay.w_2.b_4.value
                        if (wm != null) {
                            val mViews = io.sentry.android.replay.w_2.c_4.value
                            if (mViews != null) {
                                // The current root list is passed through viewsTransform and the
                                // result is written back. If either reflected value is null
                                // nothing changes, and any throwable is logged as a warning and
                                // dropped.
                                val views = mViews.get(wm) as ArrayList<View>
                                mViews.set(wm, viewsTransform.invoke(views))
                            }
                        }
                    } catch (e: Throwable) {
                        Log.w("WindowManagerSpy", e)
                    }
                }
            }
            13 -> FileCleaner.remove(target as File)
            else -> SentryFlutterReplayRecorder.c(target as SentryFlutterReplayRecorder)
        }
    }
}
