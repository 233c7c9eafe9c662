/*
 * Exercises many plugin classes through small wrapper objects built from an integer kind and a
 * target, checking what each one delivers. The test class is every reply and sink interface at
 * once. Each success and error callback appends to the shared got list, so assertions compare got,
 * or a slice of it, in delivery order. Errors are recorded as "code:message". The image helper
 * writes a real JPEG with an EXIF orientation tag, which the picker and compress tests read back
 * to check sizes and rotation.
 */
package plugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;
import static camerax.pigeon.PigeonHelpers.*;
import static app.bridge.PigeonPathProviderSetup.*;

import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher;
import androidx.camera.core.impl.SwitchRunnable;
import androidx.camera.core.q0_2;
import androidx.camera.core.v_2;
import app.bridge.*;
import app.dispatch.CallDispatcher;
import app.tasks.*;
import channels.CallChannel;
import compress.CompressTask;
import imagepicker.*;
import imagepicker.ImagePickerDelegate.*;
import io.flutter.view.FlutterCallbackInformation;
import java.io.*;
import java.util.*;
import maps.*;
import maps.Messages.*;
import maps.TileFetcher.TileRequest;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import pigeon.GeneratedApi;
import vn.hunghd.flutterdownloader.DownloadWorker;

@RunWith(RobolectricTestRunner.class)
public class PluginTest implements channel.MethodBridge.Reply, Result, messages.EventStream.Sink,
        io.flutter.plugin.common.EventChannel.EventSink, GeneratedApi.ValueResult, GeneratedApi.VoidResult {
    Context ctx = RuntimeEnvironment.getApplication();
    List<Object> got = new ArrayList<>();

    /**
     * Several overloads exist because each implemented interface declares its own success shape,
     * and all of them funnel into got.
     */
    public void success(Object r) { got.add(r); }
    public void success(List<String> r) { got.add(r); }
    public void success(GeneratedApi.ResultData r) { got.add(r); }
    /**
     * Void success is recorded as "ok" so it stays visible in ordered comparisons.
     */
    public void success() { got.add("ok"); }
    public void error(String c, String m, Object d) { got.add(c + ":" + m); }
    public void error(String c, String m) { got.add(c + ":" + m); }
    /**
     * Expects a GeneratedApi.ApiError so that the code field can be read and joined with the
     * message.
     */
    public void error(Throwable e) { got.add(((GeneratedApi.ApiError) e).code + ":" + e.getMessage()); }
    public void notImplemented() {}
    public void endOfStream() {}

    /**
     * Writes a 40x20 ARGB bitmap as JPEG quality 90 to i.jpg in the cache, then tags it with EXIF
     * orientation 6. Each call overwrites the same file.
     */
    File image() throws IOException {
        File f = new File(ctx.getCacheDir(), "i.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(f.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        return f;
    }

    static String dims(Bitmap m) {
        return m.getWidth() + "x" + m.getHeight();
    }

    @Test
    public void imagePicker() throws IOException {
        var delegate = new ImagePickerDelegate(new ImageResizer(ctx.getCacheDir()));
        File picked = image();
        // Options with max width 10, no max height and quality 80 scale the 40x20 image by 10/40
        // to 10x5. The test also expects the picked source file to be deleted afterwards.
        delegate.pendingCallState = new PendingCallState(new ImageOptions(10.0, null, 80L), this);
        new CallbackDispatcher(0, delegate).onPathReady(picked.getPath());
        assertEquals("10x5", dims(BitmapFactory.decodeFile(((List<?>) got.get(0)).get(0).toString())));
        assertFalse(picked.exists());
        var source = new picker.PickerResultHandler(delegate);
        // Three results: OK with a data URI gives a list holding that URI, OK without data gives
        // the no_valid_video_uri error, and a cancel code of 0 gives an empty list.
        for (Object[] c : new Object[][] {{-1, new Intent().setData(Uri.parse("content://v/1"))}, {-1, new Intent()}, {0, null}}) {
            // A fresh pending call state per case gives each dispatch its own call to answer.
            delegate.pendingCallState = new PendingCallState(null, this);
            new ResultDispatcher((Integer) c[0], 1, source, c[1]).run();
        }
        assertEquals(List.of(List.of("content://v/1"), "no_valid_video_uri:Cannot find the selected video.", List.of()), got.subList(1, 4));
    }

    @Test
    public void imageCompress() throws IOException {
        String src = image().getPath(), dest = ctx.getCacheDir() + "/o.jpg";
        // Each row supplies the source path, the value placed at index 7 of the argument list, and
        // the output path. The last row points to a directory that does not exist.
        for (Object[] a : new Object[][] {{src, 0, dest}, {src, 2, dest}, {src, 0, "/none/o.jpg"}}) {
            // Arguments are positional, so their order must match what CompressTask reads.
            Object args = asList(a[0], 20, 10, 90, a[2], 0, true, a[1], false, 0, 0);
            new SwitchArgRunnable(new CompressTask(new CallChannel.Call("f", args), this), 7, ctx).run();
        }
        Object args = asList(src, 20, 10, 90, 180, true, 1, false, 1, 0);
        // Runs the byte-returning variant on the same source. Its argument list is one item
        // shorter and uses a different positional layout.
        new SwitchRunnable(new CompressTask(new CallChannel.Call("b", args), this), 6, ctx).run();
        // Runs anything posted to the main looper so that all four replies are in got before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first file call answers with the destination path; the other two rows answer
        // null.
        assertEquals(asList(dest, null, null), got.subList(0, 3));
        // The 40x20 source reads back as 20x40, so orientation 6 was applied as a rotation while
        // compressing.
        assertEquals("20x40", dims(BitmapFactory.decodeFile(dest)));
        byte[] out = (byte[]) got.get(3);
        assertEquals("20x40", dims(BitmapFactory.decodeByteArray(out, 0, out.length)));
    }

    @Test
    public void keyEvents() throws Exception {
        Object route = new androidx.camera.core.impl.j_2(0, (keyboard.KeyEventRouter.Route.Callback) got::add);
        // A JSON reply with handled true yields true, while a null reply and an empty object both
        // yield false.
        for (Object reply : new Object[] {new JSONObject("{\"handled\":true}"), null, new JSONObject("{}")}) {
            new CallDispatcher(9, route).handleReply(reply);
        }
        assertEquals(List.of(true, false, false), got);
    }

    @Test
    public void downloader() {
        // O is static and shared across workers, so it is reset to keep earlier runs from leaking
        // in.
        DownloadWorker.O = null;
        DownloadWorker lost = new DownloadWorker(ctx), a = new DownloadWorker(ctx), b = new DownloadWorker(ctx);
        new SwitchArgRunnable(lost, 19, ctx).run();
        // With no callback handle stored, the worker leaves v null and logs a fatal message under
        // the DownloadWorker tag.
        assertNull(lost.v);
        assertEquals("Fatal: failed to find callback", ShadowLog.getLogsForTag("DownloadWorker").get(0).msg);
        DownloadWorker.O = null;
        // Stores handle 7 and registers callback information for 7, so the next worker's lookup
        // succeeds.
        ctx.getSharedPreferences("vn.hunghd.downloader.pref", 0).edit().putLong("callback_dispatcher_handle_key", 7).commit();
        FlutterCallbackInformation.registered.put(7L, new FlutterCallbackInformation("cb"));
        new SwitchArgRunnable(a, 19, ctx).run();
        var engine = DownloadWorker.O.c;
        new SwitchArgRunnable(b, 19, ctx).run();
        // A second worker reuses the engine held in the static O but gets its own v.
        assertSame(engine, DownloadWorker.O.c);
        assertEquals("cb", engine.executed.get(0).callback.callbackName);
        assertNotSame(a.v, b.v);
        var host = new hosts.DownloadListenerHost();
        host.channel = a.v;
        engine.setMessageHandler(a.v.name, (m, r) -> got.add(((CallChannel.Call) m).arguments));
        host.queue.addAll(List.of(1, 2));
        // Queued items are expected to reach the channel handler in insertion order.
        new DeferredTaskRunner(8, host).run();
        assertEquals(List.of(1, 2), got);
    }

    @Test
    public void mapsTiles() {
        var messenger = new dart.Messenger();
        // The channel name ends with the suffix m1 given to MapsCallbackApi, so the handler must
        // use the same suffix.
        String name = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile.m1";
        Tile tile = new Tile(1, 1, new byte[1]);
        messenger.setMessageHandler(name, (m, r) -> { got.add(m); r.reply(List.of(tile)); });
        var request = new TileRequest(new TileFetcher(new MapsCallbackApi(messenger, "m1"), "o1"), 3);
        TilePoint point = new TilePoint(1, 2);
        new SwitchArgRunnable(request, 14, point).run();
        // The request sends the overlay id, the point and the int 3, which arrives as the long 3L.
        assertEquals(asList("o1", point, 3L), got.get(0));
        assertSame(tile, request.tile);
        got.clear();
        // Each reply shape goes to a kind 7 adapter and then a kind 6 adapter. An error triple
        // gives "c:m" for both, a list holding null gives null-error for kind 7 and "ok" for kind
        // 6, and a non-list gives the channel error for both.
        for (Object r : new Object[] {asList("c", "m", "d"), asList((Object) null), "x"}) {
            new CallbackAdapter(this, 7, name).onResult(r);
            new CallbackAdapter(this, 6, name).onResult(r);
        }
        String lost = "channel-error:Unable to establish connection on channel: '" + name + "'.";
        assertEquals(List.of("c:m", "c:m", "null-error:Flutter api returned null value for non-null return value.", "ok",
                lost, lost), got);
    }

    @Test
    public void geolocator() {
        var location = new Location("gps");
        location.setLatitude(50.5);
        location.setSpeed(2f);
        new CallbackDispatcher(0, this).onPositionChanged(location);
        Map<?, ?> map = (Map<?, ?>) got.get(0);
        // The float speed 2f arrives as the double 2.0. Altitude was never set and maps to null.
        assertEquals(asList(50.5, 2.0, null), asList(map.get("latitude"), map.get("speed"), map.get("altitude")));
    }

    @Test
    public void pluginForwards() {
        Object intent = new Intent(), event = new events.PlayerEvent("a", 1), batch = new ArrayList<>();
        new OperationRunnable(this, 6, "r").run();
        // A null target adds nothing to got, so "skipped" never appears in the expected list.
        new OperationRunnable(null, 6, "skipped").run();
        new SwitchRunnable((dispatch.Dispatcher) got::add, 7, null).run();
        new q0_2(new events.EventDispatcher(got::add), 9, "m").run();
        new ActionRunnable(new events.EventBridge.Forwarder(got::add), 6, "e").run();
        new SwitchArgRunnable((intents.IntentHandler) got::add, 9, intent).run();
        new SwitchArgRunnable((players.PlayerController) got::add, 11, event).run();
        new SwitchArgRunnable((channels.EventStream.Listener) got::add, 12, batch).run();
        new CallDispatcher(0, this).sendEvent(errors.ErrorCode.PERMISSION_DENIED);
        assertEquals(asList("r", null, "m", "e", intent, event, batch,
                "PERMISSION_DENIED:" + errors.ErrorCode.PERMISSION_DENIED.description()), got);
        got.clear();
        List<Runnable> queued = new ArrayList<>();
        // The database is given queued::add as its executor, so work is held until the test runs
        // the queue, which is why got stays empty until then.
        var db = new database.Database(SQLiteDatabase.create(null), queued::add);
        String[] calls = {"execute", "CREATE TABLE t(a INT)", "insert", "INSERT INTO t VALUES(?)", "query",
            "SELECT a FROM t WHERE a=?", "query", "SELECT * FROM x"};
        // Walks the calls array in name and SQL pairs. Only the first statement gets empty
        // arguments; the rest bind 4.
        for (int i = 0; i < 8; i += 2) {
            Object args = Map.of("sql", calls[i + 1], "arguments", i == 0 ? List.of() : List.of(4));
            new v_2(new channel.MethodInvocation(calls[i], args), this, db, 3).run();
        }
        assertTrue(got.isEmpty());
        queued.forEach(Runnable::run);
        // The queued results arrive in order: execute replies null, insert replies row id 1, the
        // select returns rows [[4]], and the missing table reply starts with sqlite_error.
        assertEquals(asList(null, 1L), got.subList(0, 2));
        assertEquals(List.of(List.of(4L)), ((Map<?, ?>) got.get(2)).get("rows"));
        assertTrue(got.get(3).toString().startsWith("sqlite_error:no such table"));
        var task = new executors.ScheduledTask();
        var failure = new RuntimeException();
        // A runnable that throws must have its exception stored on the task through the resolver
        // rather than propagating.
        new q0_2((Runnable) () -> { throw failure; }, 7, new executors.ScheduledTask.Resolver(task)).run();
        assertSame(failure, task.failure);
    }

    @Test
    public void helpers() {
        StringBuilder b = new StringBuilder("a");
        // appendAndToString mutates b to "abc", and concat3 then reads that new value, giving
        // "abcd".
        assertEquals(List.of("TextInputType.number", "REALTIME", "null", 11, "abc", "abcd", 12, "item3", -1),
                List.of(textInputTypeName(5), sourceName(2), uploadResultName(9), _values()[10], appendAndToString(b, "b", "c"),
                        concat3(b.toString(), "d", ""), scaleAndOffset(10, 3, 4, 5), appendIndex("item", 3),
                        new PigeonPathProviderSetup(0).onCancelled(null)));
        assertTrue(loadServices().next() instanceof rd.b_2);
    }
}
