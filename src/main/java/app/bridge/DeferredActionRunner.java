/*
 * Packs fourteen fixed actions behind one Runnable, cases 0 to 12 plus a default, so a single
 * object can be handed to an executor or handler. The kind chosen at construction selects the
 * action, and target is cast inside run to the type that action needs. A target of the wrong type
 * for its kind fails with a ClassCastException at the cast.
 */
package app.bridge;

import camerax.pigeon.CameraProviderHost;

import android.os.RemoteException;
import android.util.Log;

import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.encoder.EncoderImpl;

import checks.NullChecks;
import glprocessing.RenderQueue;
import messaging.ChannelQueue;
import persistence.InvalidationService;
import invalidation.InvalidationClient;
import persistence.SuspendedTask;
import invalidation.TableTracker;
import scheduling.TaskPump;
import sync.SyncController;
import work.QueuedTask;

/** Runs one of several fixed actions on its target, selected by kind. */
public final class DeferredActionRunner implements Runnable {

    /**
     * Read on every run, so one instance repeats the same action each time it is run.
     */
    public final int kind;

    /**
     * Its type is not checked at construction; a mismatch only shows when run reaches the cast for
     * this kind.
     */
    public final Object target;

    public DeferredActionRunner(
        int kind,
        Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                DrawnReporter.report((DrawnReporter) target);
                return;
            }
            case 1: {
                TakePictureManager.b((TakePictureManager) target);
                return;
            }
            case 2: {
                DefaultSurfaceProcessor.a((RenderQueue.Entry) target);
                return;
            }
            case 3: {
                ((DeferrableSurface) target).close();
                return;
            }
            case 4: {
                ProcessCameraProvider.e((ProcessCameraProvider) target);
                return;
            }
            case 5: {
                androidx.camera.video.internal.audio.SilentAudioStream.a(
                    ((AudioStream.AudioStreamCallback) target));
                return;
            }
            case 6: {
                EncoderImpl.n((EncoderImpl) target);
                return;
            }
            case 7: {
                // Registers the client's callback with the invalidation service under the client's
                // name, keeps the returned id in clientId, then adds the client's observer to its
                // table tracker; with no service set, nothing happens.
                InvalidationClient client = ((InvalidationClient) target);
                NullChecks.requireParameter("this$0", client);
                try {
                    InvalidationService service = client.service;
                    if (service != null) {
                        client.clientId = service.registerCallback(client.callback, client.name);
                        TableTracker invalidationTracker = client.tracker;
                        TableTracker.Observer observer = client.observer;
                        // An observer that was never set is reported as uninitialized instead of
                        // being passed to the tracker.
                        if (observer == null) {
                            NullChecks.throwUninitialized("observer");
                            throw null;
                        }
                        invalidationTracker.addObserver(observer);
                    }
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                return;
            }
            case 8: {
                SuspendedTask delegate = ((SuspendedTask) target);
                NullChecks.requireParameter("this$0", delegate);
                delegate.getClass();
                throw null;
            }
            case 9: {
                androidx.work.impl.background.systemalarm.c_2.c(
                    ((androidx.work.impl.background.systemalarm.c_2) target));
                return;
            }
            case 10: {
                SyncController controller = ((SyncController) target);
                // Deactivates the sync controller by passing false.
                controller.setActive(false);
                return;
            }
            case 11: {
                ChannelQueue.Item task = ((ChannelQueue.Item) target);
                task.process();
                return;
            }
            case 12: {
                TaskPump pump = ((TaskPump) target);
                // Runs queued tasks in order until the queue is empty or a blocker is set.
                while (!pump.pending.isEmpty() && pump.blocker == null) {
                    ((QueuedTask) pump.pending.get(0)).runnable.run();
                    pump.pending.remove(0);
                }
                return;
            }
            default: {
                // Any kind outside 0 to 12, including a negative one, lands here and disposes the
                // camera provider host.
                CameraProviderHost host = ((CameraProviderHost) target);
                host.dispose();
                return;
            }
        }
    }
}
