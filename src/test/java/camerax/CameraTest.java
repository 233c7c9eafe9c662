/*
 * Robolectric tests for the camera plugin's bridges between Dart messages and CameraX objects.
 * Each test registers objects in an InstanceManager with reg, which numbers them from 1 in
 * argument order, then drives host apis either directly, by kind number through CallDispatcher or
 * CallbackDispatcher, or through runnables that forward to a target. Replies are read after idling
 * the main looper, and messages sent to Dart are captured by handlers on the test messenger.
 */
package camerax;

import static java.util.List.of;
import static org.junit.Assert.*;

import android.content.*;
import android.util.Size;
import android.view.*;
import androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher;
import androidx.camera.camera2.interop.*;
import androidx.camera.core.*;
import androidx.camera.core.impl.*;
import androidx.camera.core.processing.*;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.*;
import androidx.camera.video.internal.audio.*;
import androidx.camera.video.internal.encoder.*;
import androidx.lifecycle.l;
import app.bridge.*;
import app.dispatch.CallDispatcher;
import app.tasks.*;
import camerax.pigeon.*;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final dart.Messenger m = new dart.Messenger();
    final InstanceManager im = new InstanceManager();

    /**
     * Installs a handler for the named Dart api, with the pigeon prefix added, that records each
     * message and never replies; the returned list fills as host code sends.
     */
    List<Object> dart(String api) {
        List<Object> got = new ArrayList<>();
        m.setMessageHandler("dev.flutter.pigeon." + api, (msg, r) -> got.add(msg));
        return got;
    }

    /**
     * Ids follow argument order: the first object gets 1, the second 2, and so on; the numeric
     * arguments in the tests rely on this.
     */
    void reg(Object... xs) {
        long id = 1;
        for (Object x : xs) im.addInstance(id++, x);
    }

    /**
     * The arguments go in as a mutable ArrayList; the result is the first reply, read once the
     * looper is idle.
     */
    Object call(int kind, Object host, Object... args) {
        List<Object> r = new ArrayList<>();
        new CallDispatcher(kind, host).onMethodCall(new ArrayList<>(Arrays.asList(args)), r::add);
        return got(r);
    }

    /**
     * The looper is idled first so replies posted to the main thread arrive; with no reply, get(0)
     * throws IndexOutOfBoundsException.
     */
    Object got(List<Object> r) {
        Shadows.shadowOf(ctx.getMainLooper()).idle();
        return r.get(0);
    }

    Object send(int kind, Object host, Object... args) {
        List<Object> r = new ArrayList<>();
        new CallbackDispatcher(kind, host).onMessage(new ArrayList<>(Arrays.asList(args)), r::add);
        return got(r);
    }

    /**
     * A success reply is a one-element list holding the value.
     */
    static List<?> ok(Object v) {
        return Arrays.asList(v);
    }

    /**
     * Runs the forwarder built for target, then requires Calls.on(target) to list exactly the
     * given name.
     */
    static <T> void fwd(java.util.function.Function<T, Runnable> f, T target, String name) {
        f.apply(target).run();
        assertEquals(of(name), Calls.on(target));
    }

    @Test
    public void camera2Info() {
        var created = dart("Camera2CameraInfoFlutterApi.create");
        // The CameraInfo gets id 1, the argument of the calls below.
        reg(new CameraInfo(0));
        var api = new Camera2CameraInfoApi(m, im);
        Long id = api.getCamera2Info(1L);
        // Putting a value at id 0 after the call, then reading both ids back, shows the generated
        // id is not 0.
        im.addInstance(0L, "made by Dart");
        assertTrue(im.getInstance(id) instanceof Camera2CameraInfo);
        assertEquals("made by Dart", im.getInstance(0L));
        // A second call returns the same id, and created still holds one message, so no second
        // create is sent.
        assertEquals(id, api.getCamera2Info(1L));
        assertEquals(of(of(id)), created);
        // An unknown id 9 throws NullPointerException.
        assertThrows(NullPointerException.class, () -> api.getCamera2Info(9L));
    }

    @Test
    public void liveDataValue() {
        var zooms = dart("ZoomStateFlutterApi.create");
        var states = dart("CameraStateFlutterApi.create");
        var live = new l<>();
        reg(live);
        var req = new CameraApi.LiveDataRequest();
        req.type = 2;
        var api = new LiveDataStateApi(m, im);
        // While the live data has no value, the result is null and nothing is sent.
        assertNull(api.getLiveDataValue(1L, req));
        live.setValue(new ZoomState(1.5f, 4f));
        Long id = api.getLiveDataValue(1L, req);
        assertEquals(id, api.getLiveDataValue(1L, req));
        // Repeated calls keep one id and send one create; the float values 1.5f and 4f arrive as
        // 1.5 and 4.0.
        assertEquals(of(of(id, 1.5, 4.0)), zooms);
        req.type = 1;
        live.setValue(new CameraState(CameraState.Type.OPEN, new CameraState.StateError(3)));
        id = api.getLiveDataValue(1L, req);
        // Type 1 reads a camera state, sent as its type name and error code: [id, "OPEN", 3].
        assertEquals(of(of(id, "OPEN", 3)), states);
        assertThrows(NullPointerException.class, () -> api.getLiveDataValue(9L, req));
        req.type = 3;
        // Type 3 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> api.getLiveDataValue(1L, req));
    }

    @Test
    public void callDispatcher() {
        var control = new CameraControl();
        var back = new CameraInfo(1);
        var image = new ImageProxy();
        var preview = new Preview();
        var provider = new ProcessCameraProvider();
        provider.cameras.add(back);
        var recording = new Recording();
        recording.paused = true;
        var live = new l<>();
        var zoom = new ZoomState(1f, 2f);
        live.setValue(zoom);
        // Ids by position: control 1, back 2, front info 3, selector 4, image 5, live 6, preview
        // 7, provider 8, recording 9.
        reg(control, back, new CameraInfo(0), new CameraSelector(1), image, live, preview, provider, recording);
        var controls = new CameraControlHost(im);
        controls.getBinder().setContext(ctx);
        // Kind 12 sets zoom 2.5 on control 1 and replies [null].
        assertEquals(ok(null), call(12, controls, 1, 2.5));
        assertEquals(2.5, control.zoomRatio, 0);
        // From candidates 2 and 3, selector 4 keeps only 2, the info built with the same number 1
        // as the selector.
        assertEquals(ok(of(2L)), call(13, new CameraSelectorHost(im), 4, of(2, 3)));
        var watcher = new DeviceOrientationHost.OrientationWatcher(ctx);
        watcher.setReceiver(new android.appwidget.AppWidgetProvider());
        ctx.registerReceiver(watcher.getReceiver(), new IntentFilter("x"));
        var orientation = new DeviceOrientationHost();
        orientation.setOrientationWatcher(watcher);
        // Kind 14 unregisters the watcher's receiver and leaves it null.
        call(14, orientation);
        assertNull(watcher.getReceiver());
        call(15, new ImageProxyHost(im), 5);
        assertTrue(image.closed);
        var changed = dart("ObserverFlutterApi.onChanged");
        // The observer gets id 20 here, used in the observe call below.
        call(17, new ObserverHost(m, im), 20);
        var liveHost = new LiveDataHost(im);
        // A lifecycle owner must be set; the LiveDataHost without one below replies with
        // IllegalStateException.
        liveHost.setLifecycleOwner(() -> null);
        call(16, liveHost, 6, 20);
        // Live 6 already holds zoom, so observing it sends onChanged with [20, id of zoom] at
        // once.
        assertEquals(of(of(20L, im.getIdentifier(zoom))), changed);
        // Kind 18 on preview 7 replies with texture id 0 and installs a PreviewSurfaceProvider.
        assertEquals(ok(0L), call(18, new PreviewHost(im, new FlutterRenderer()), 7));
        assertTrue(preview.surfaceProvider instanceof PreviewSurfaceProvider);
        var host = new CameraProviderHost(im);
        // Kind 19 binds use cases [7] on provider 8 with selector 4; the camera's info must be
        // back, matching the kind 13 result.
        Long camera = (Long) ((List<?>) call(19, host, 8, 4, of(7))).get(0);
        assertSame(back, ((Camera) im.getInstance(camera)).getCameraInfo());
        // Unbind, bind anew.
        new DeferredActionRunner(99, host).run();
        assertTrue(provider.bound.isEmpty());
        new app.bridge.SwitchRunnable(10, host).run();
        // Afterwards bound holds exactly [preview], the use case from the kind 19 call.
        assertEquals(of(preview), provider.bound);
        // Kind 20 creates an object at id 21, which the VideoCapture at id 22 wraps.
        call(20, new InstanceCreatorHost(im), 21, 1, 2000, null);
        call(21, new RecordingHost(im), 9);
        // Kind 21 resumes recording 9, clearing paused.
        assertFalse(recording.paused);
        im.addInstance(22L, new VideoCapture<>(im.getInstance(21L)));
        // Kind 22 replies with 21, the id of the object the VideoCapture was built from.
        assertEquals(ok(21L), call(22, new VideoCaptureHost(im), 22));
        // Without setContext, kind 12 throws out of call itself instead of answering with an error
        // reply.
        assertThrows(IllegalStateException.class, () -> call(12, new CameraControlHost(im), 1, 1.0));
        // Error replies carry the exception's simple class name at index 1.
        assertEquals("IllegalStateException", ((List<?>) call(16, new LiveDataHost(im), 6, 20)).get(1));
        assertEquals("NullPointerException", ((List<?>) call(15, new ImageProxyHost(im), 99)).get(1));
    }

    @Test
    public void callbackDispatcher() {
        var control = new Camera2CameraControl();
        var options = new CaptureRequestOptions();
        var info = new CameraInfo(0);
        var analysis = new ImageAnalysis();
        analysis.analyzer = this;
        var recording = new Recording();
        var hd = new Size(1, 2);
        info.videoResolutions.put(2, hd);
        // Ids by position: control 1, options 2, camera 3, analysis 4, recording 5, info 6.
        reg(control, options, new Camera(info), analysis, recording, info);
        var holder = new ContextApiHolder.ContextHolder();
        holder.context = ctx;
        // Kind 9 applies options 2 to control 1, leaving control.options as [options].
        assertEquals(ok(null), send(9, new Camera2CameraControlHostApiImpl(im, holder), 1, 2));
        assertEquals(of(options), control.options);
        // Kind 11 on camera 3 replies 6, the id of that camera's info.
        assertEquals(ok(6L), send(11, new LookupHostApiImpl(im), 3));
        send(13, new ImageAnalysisHostApiImpl(im), 4);
        assertNull(analysis.analyzer);
        // Kind 16 registers a new provider and replies with its id.
        Object provider = ((List<?>) send(16, new ProcessCameraProviderHostApiImpl(im, ctx))).get(0);
        assertTrue(im.getInstance((Long) provider) instanceof ProcessCameraProvider);
        // Kind 17 on info 6 with argument 1 replies with hd.
        assertEquals(ok(hd), send(17, new EnumOptionHostApiImpl(im), 6, 1));
        send(18, new CloseableHostApiImpl(im), 5);
        assertTrue(recording.closed);
    }

    @Test
    public void replyHelpers() {
        List<Object> r = new ArrayList<>();
        new VoidFutureCallback(new ArrayListReplyCallback(new ArrayList<>(of("v")), r::add)).onSuccess("x");
        new VoidFutureCallback(new ArrayListReplyHandler(new ArrayList<>(), r::add)).onFailure(new Error("x"));
        // Success ignores "x" and puts null before the given list: ["v"] becomes [null, "v"].
        assertEquals(Arrays.asList(null, "v"), r.get(0));
        // Failure replies start with the error's toString, "java.lang.Error: x", then its simple
        // class name.
        assertEquals(of("java.lang.Error: x", "Error"), ((List<?>) r.get(1)).subList(0, 2));
    }

    @Test
    public void cameraXForwards() {
        // Each line builds one forwarder from a kind and a target; the recorded name shows which
        // target method that kind selects.
        fwd(t -> new x_2(t, 1, null), new Preview.SurfaceProvider() { }, "b");
        assertTrue(y_2.a(null).isIdentity());
        // Where the built object is driven by attachCompleter, a lambda wraps that call so fwd can
        // run it.
        fwd(t -> () -> new n0_2(t, 1, null).attachCompleter(null), new InternalImageProcessor(), "b");
        fwd(t -> new q0_2(t, 2, null), new AudioSource(), "a");
        fwd(t -> new v_2(t, null, null, 1), new InternalImageProcessor(), "a");
        fwd(t -> new DeferredActionRunner(6, t), new EncoderImpl(), "n");
        fwd(t -> new DeferredTaskRunner(1, t), new SurfaceRequest(), "e");
        fwd(t -> new DelegatingRunnable(3, t), new BufferedAudioStream(), "a");
        fwd(t -> new app.bridge.SwitchRunnable(4, t), new EncoderImpl(), "k");
        fwd(t -> new SwitchArgRunnable(t, 3, null), new LiveDataObservable(), "c");
        fwd(t -> new androidx.camera.core.impl.SwitchRunnable(t, 0, null), new ConstantObservable<>(), "a");
        fwd(t -> new OperationRunnable(t, 2, null), (Runnable) () -> { }, "a");
        fwd(t -> new ActionRunnable(t, 0, null), new Camera2CameraControl(), "c");
        fwd(t -> new BooleanActionRunnable(0, t, true), new Camera2CameraControl(), "g");
        fwd(t -> () -> new CallbackAdapter(t, 3, null).attachCompleter(null), new ProcessCameraProvider(), "c");
        fwd(t -> () -> new CallbackAdapter(t, 0, null).onOptionMatched(null), new CaptureRequestOptions.Builder(),
            "a");
        // One completer is reused by all three CallbackDispatcher forwards.
        var completer = new futures.CallbackToFutureAdapter.Completer();
        fwd(t -> () -> new CallbackDispatcher(2, t).attachCompleter(completer), new DeferrableSurface(), "c");
        var surface = new DeferrableSurface();
        new DeferredActionRunner(3, surface).run();
        // Kind 3 closes the surface, checked through its closed flag instead of a recorded call.
        assertTrue(surface.closed);
        fwd(t -> new x_2(t, 0, null), new ImageCapture.ImageCaptureRequest(), "b");
        fwd(t -> () -> new n0_2(t, 0, "tag").attachCompleter(null), new java.util.concurrent.atomic.AtomicReference<>(), "g");
        fwd(t -> new q0_2(t, 0, null), new consumers.ResultConsumer() { }, "a");
        fwd(t -> new q0_2(t, 1, null), new androidx.camera.core.imagecapture.TakePictureRequest(), "c");
        fwd(t -> new v_2(t, null, null, 0), new ImageCapture(), "d");
        fwd(t -> new DeferredActionRunner(1, t), new androidx.camera.core.imagecapture.TakePictureManager(), "b");
        fwd(t -> new DeferredActionRunner(2, t), new glprocessing.RenderQueue.Entry() { }, "a");
        fwd(t -> new DeferredActionRunner(4, t), new ProcessCameraProvider(), "e");
        fwd(t -> new DeferredActionRunner(5, t), new AudioStream.AudioStreamCallback() { }, "a");
        fwd(t -> new DeferredTaskRunner(2, t), new AudioSource(), "b");
        fwd(t -> new app.bridge.SwitchRunnable(1, t), new SurfaceEdge(), "c");
        fwd(t -> new app.bridge.SwitchRunnable(2, t), new AudioSource(), "i");
        fwd(t -> new app.bridge.SwitchRunnable(3, t), new BufferedAudioStream(), "e");
        fwd(t -> new SwitchArgRunnable(t, 1, new ImageReaderProxy.OnImageAvailableListener() { }), new MetadataImageReader(), "b");
        fwd(t -> new SwitchArgRunnable(t, 2, null), new SurfaceRequest.TransformationInfoListener() { }, "b");
        fwd(t -> new OperationRunnable(t, 0, null), new Camera2CameraControl(), "b");
        fwd(t -> new OperationRunnable(t, 1, "tag"), new DeferrableSurface(), "a");
        fwd(t -> new OperationRunnable(t, 3, null), new DefaultSurfaceProcessor(), "c");
        fwd(t -> new OperationRunnable(t, 4, null), new SurfaceProcessorWithExecutor(), "b");
        fwd(t -> () -> new CallbackAdapter(t, 1, ctx).attachCompleter(null), new CameraX(), "b");
        fwd(t -> () -> new CallbackAdapter(t, 2, "tag").attachCompleter(null), new java.util.concurrent.atomic.AtomicReference<>(), "f");
        fwd(t -> () -> new CallbackDispatcher(0, t).attachCompleter(completer),
            new androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart(), "a");
        fwd(t -> () -> new CallbackDispatcher(1, t).attachCompleter(completer), new Camera2CameraControl(), "f");
        int[] calls = {0};
        new DelegatingRunnable(1, (CameraStateRegistry.OnConfigureAvailableListener) () -> calls[0]++).run();
        new app.bridge.SwitchRunnable(5, (EncoderCallback) () -> calls[0]++).run();
        // Both targets are lambdas that count their own calls, so each runnable must call once,
        // giving 2.
        assertEquals(2, calls[0]);
        var request = new SurfaceRequest();
        new DelegatingRunnable(2, request).run();
        // Kind 2 marks the request as one that will not provide a surface.
        assertTrue(request.willNotProvide);

    }

    @Test
    public void androidViewUtils() {
        var icon = AndroidViewUtils.createIcon(android.net.Uri.parse("content://i"));
        // A content uri yields an icon of the adaptive-bitmap uri type.
        assertEquals(android.graphics.drawable.Icon.TYPE_URI_ADAPTIVE_BITMAP, icon.getType());
        var view = new View(ctx);
        boolean[] ended = {false};
        view.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(0) {
            public WindowInsets onProgress(WindowInsets i, List<WindowInsetsAnimation> r) { return i; }

            public void onEnd(WindowInsetsAnimation a) { ended[0] = true; }
        });
        AndroidViewUtils.clearInsetsCallback(view);
        view.dispatchWindowInsetsAnimationEnd(null);
        // After clearInsetsCallback, dispatching an animation end must not reach the removed
        // callback, so ended stays false.
        assertFalse(ended[0]);
    }
}
