/*
 * Checks Sentry-related classes by running small wrapper runnables and adapters whose integer kind
 * picks the call made on the target, then asserting on the target's state, on files, or on log
 * output. The scope cache test points the cache directory at a temporary folder and reads the JSON
 * files back from its .scope-cache subfolder after each write. Null values are expected to delete
 * the file. Other tests use ShadowLog for logged messages and idle the main looper for work posted
 * there. One test swaps a field reached by reflection and restores it afterwards, and seen records
 * forwarded values in order.
 */
package sentry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher;
import androidx.camera.core.n0_2;
import androidx.camera.core.q0_2;
import app.bridge.*;
import app.tasks.*;
import camerax.pigeon.PigeonHelpers;
import integrations.IntegrationRegistry;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.replay.*;
import io.sentry.cache.h_2;
import io.sentry.flutter.*;
import io.sentry.hints.*;
import io.sentry.protocol.*;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import monitoring.*;
import org.json.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import reporting.*;

@RunWith(RobolectricTestRunner.class)
public class SentryTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final List<Object> seen = new ArrayList<>();

    /**
     * Files live in a .scope-cache subfolder under the cache's a directory.
     */
    private static File file(h_2 cache, String name) {
        return new File(cache.a, ".scope-cache/" + name);
    }

    private static String read(h_2 cache, String name) throws Exception {
        return new String(Files.readAllBytes(file(cache, name).toPath()), "UTF-8");
    }

    @Test
    public void scopeCacheWritesJsonFilesAndDeletesOnNull() throws Exception {
        v_2 options = new v_2();
        // Using the TemporaryFolder rule means every written file is removed after the test.
        options.cacheDirPath = tmp.getRoot().getPath();
        h_2 cache = new h_2(options);
        new SwitchArgRunnable(cache, 18, Map.of("env", "prod")).run();
        assertEquals("prod", new JSONObject(read(cache, "tags.json")).getString("env"));
        new q0_2(cache, 15, Map.of("n", 3, "l", List.of("a"))).run();
        JSONObject extras = new JSONObject(read(cache, "extras.json"));
        assertEquals(3, extras.getInt("n"));
        assertEquals("a", extras.getJSONArray("l").getString(0));
        // A string value is stored as a JSON string literal, with its quotes, and a null value
        // removes the file.
        new q0_2(cache, 3, "checkout").run();
        assertEquals("\"checkout\"", read(cache, "transaction.json"));
        new q0_2(cache, 3, null).run();
        assertFalse(file(cache, "transaction.json").exists());
        // The test expects o to be written as "id" and n as "email" in user.json.
        b0_2 user = new b0_2();
        user.o = "42";
        user.n = "a@b.c";
        new OperationRunnable(cache, 14, user).run();
        JSONObject u = new JSONObject(read(cache, "user.json"));
        assertEquals("42", u.getString("id"));
        assertEquals("a@b.c", u.getString("email"));
        new OperationRunnable(cache, 14, null).run();
        assertFalse(file(cache, "user.json").exists());
        new ActionRunnable(cache, 1, List.of(Map.of("message", "hi"))).run();
        assertEquals("hi", new JSONArray(read(cache, "breadcrumbs.json")).getJSONObject(0).getString("message"));
        new androidx.camera.core.impl.SwitchRunnable(cache, 1, new r_2("abc")).run();
        assertEquals("\"abc\"", read(cache, "replay.json"));
        new androidx.camera.core.impl.SwitchRunnable(cache, 1, null).run();
        assertFalse(file(cache, "replay.json").exists());
    }

    @Test
    public void shutdownHookIsAddedRegisteredAndRemoved() {
        Runtime runtime = Runtime.getRuntime();
        ShutdownHookIntegration hook = new ShutdownHookIntegration(runtime);
        new SwitchArgRunnable(hook, 15, new v_2()).run();
        assertTrue(IntegrationRegistry.names.contains("ShutdownHook"));
        assertEquals("ShutdownHookIntegration installed.", ShadowLog.getLogsForTag("Sentry").get(0).msg);
        // A successful removal proves the first install added hook.o to the runtime. The test then
        // installs again so that kind 10 has a hook to remove.
        assertTrue(runtime.removeShutdownHook(hook.o));
        new SwitchArgRunnable(hook, 15, new v_2()).run();
        new DelegatingRunnable(10, hook).run();
        // After kind 10 the hook is already gone, so removing it again returns false.
        assertFalse(runtime.removeShutdownHook(hook.o));
    }

    @Test
    public void flushTimeoutLogsWarning() {
        CallbackDispatcher dispatcher = new CallbackDispatcher(0, new EnvelopeSender(new v_2()));
        // A flush that reports true logs nothing; only the false case should add the timeout
        // warning.
        dispatcher.accept((Flushable) () -> true);
        assertTrue(ShadowLog.getLogsForTag("Sentry").isEmpty());
        dispatcher.accept((Flushable) () -> false);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Sentry").get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("Timed out waiting for envelope submission.", item.msg);
    }

    @Test
    public void integrationForwards() throws Exception {
        v_2 options = new v_2();
        TempSensorBreadcrumbsIntegration sensors = new TempSensorBreadcrumbsIntegration();
        // While r is true the run must not store the options; once it is false they are kept.
        sensors.r = true;
        new SwitchArgRunnable(sensors, 16, options).run();
        assertNull(sensors.options);
        sensors.r = false;
        new SwitchArgRunnable(sensors, 16, options).run();
        assertSame(options, sensors.options);

        io.sentry.android.ndk.c_2 ndk = new io.sentry.android.ndk.c_2();
        new SwitchArgRunnable(ndk, 17, "k").run();
        assertEquals(List.of("k"), ndk.b.aCalls);
        b0_2 user = new b0_2();
        user.o = "1";
        user.n = "e";
        user.r = "ip";
        user.p = "name";
        // User fields are expected in the order o, n, r, p, and a null user clears the stored
        // array.
        new OperationRunnable(ndk, 13, user).run();
        assertArrayEquals(new String[] {"1", "e", "ip", "name"}, ndk.b.user);
        new OperationRunnable(ndk, 13, null).run();
        assertNull(ndk.b.user);

        a_2 gate = new a_2();
        // Starting from true, the run is expected to store the supplier's 77 in u and reset v to
        // false.
        gate.v.set(true);
        new OperationRunnable(gate, 12, (io.sentry.transport.e_2) () -> 77L).run();
        assertEquals(77L, gate.u);
        assertFalse(gate.v.get());

        AppLifecycleIntegration app = new AppLifecycleIntegration();
        EventHub hub = new EventHub() {};
        new q0_2(app, 13, hub).run();
        assertSame(hub, app.hub);

        io.sentry.android.core.performance.c_2 metrics = new io.sentry.android.core.performance.c_2();
        metrics.u = new ActiveTask() {
            public boolean isRunning() { return true; }
            public void close() { seen.add("closed"); }
        };
        android.app.Application application = RuntimeEnvironment.getApplication();
        // The run sets o immediately. Closing the task, clearing u and resetting o happen only
        // after the main looper is idled.
        new q0_2(metrics, 14, application).run();
        assertTrue(metrics.o);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("closed"), seen);
        assertNull(metrics.u);
        assertFalse(metrics.o);

        TraceSpan span = new TraceSpan() {};
        ActivityLifecycleIntegration activities = new ActivityLifecycleIntegration(seen::add);
        new androidx.camera.core.v_2(activities, span, null, 7).run();
        assertArrayEquals(new Object[] {span, null}, activities.spans);
        Activity activity = new Activity();
        new ActionRunnable(new b_2(activities), 12, activity).run();
        assertSame(activity, seen.get(1));
        new ActionRunnable(new d_2(options), 11, (ClosableExecutor) seen::add).run();
        new androidx.camera.core.impl.SwitchRunnable((FlushTarget) seen::add, 11, options).run();
        // Entries 2 and 3 of seen are the values the two options-based runs hand to their targets.
        assertEquals(List.of(2000L, 15000L), seen.subList(2, 4));

        // Reflection reaches a list field on a global object. The original value is saved so it
        // can be put back and no other test sees the swap.
        Field views = w_2.c_4.getValue();
        Object global = w_2.b_4.getValue();
        Object before = views.get(global);
        p_2 spy = new p_2();
        spy.n.set(true);
        new app.bridge.SwitchRunnable(12, spy).run();
        // While n is true, the run leaves the field untouched.
        assertSame(before, views.get(global));
        spy.n.set(false);
        new app.bridge.SwitchRunnable(12, spy).run();
        View view = new View(application);
        ((List<View>) views.get(global)).add(view);
        // Restores the original list once the view has been added, so later code sees the field
        // unchanged.
        views.set(global, before);
        assertEquals(List.of(view), spy.o);

        SentryFlutterReplayRecorder recorder = new SentryFlutterReplayRecorder();
        new app.bridge.SwitchRunnable(6, recorder).run();
        new DelegatingRunnable(11, recorder).run();
        // Kind 6 and then kind 11 are expected to record "c" and then "a" on the recorder.
        assertEquals(List.of("c", "a"), recorder.calls);
        new DeferredTaskRunner(10, options).run();
        assertTrue(f0_2.calls.contains(options));

        e_2 scope = new e_2();
        TraceTransaction transaction = new TraceTransaction() {};
        new n0_2(null, 0, transaction).configure(scope);
        assertSame(transaction, scope.transaction);
        File cached = new File("envelope");
        k_2 hint = new k_2() {};
        // processFile must receive the adapter's file along with the hint passed to accept.
        new n0_2(new FileProcessor() {
            protected void processFile(File file, k_2 h) { seen.add(file); seen.add(h); }
        }, 0, cached).accept(hint);
        assertEquals(List.of(cached, hint), seen.subList(4, 6));

        scope.k = "a";
        scope.w = "b";
        AtomicReference<Object> first = new AtomicReference<>(), second = new AtomicReference<>();
        // The adapter copies scope.k into first and scope.w into second.
        new CallbackAdapter(first, 0, second).j(scope);
        assertEquals(List.of("a", "b"), List.of(first.get(), second.get()));
        io.sentry.transport.c_2.b_2 sender = new io.sentry.transport.c_2.b_2();
        io.sentry.transport.n_2 result = new io.sentry.transport.n_2();
        n_2 sendHint = new n_2() {};
        new CallbackAdapter(sender, 0, result).accept(sendHint);
        assertEquals(List.of(result, sendHint), sender.results);
        SentryFlutterPlugin plugin = new SentryFlutterPlugin();
        SentryAndroidOptions androidOptions = new SentryAndroidOptions();
        new CallbackAdapter(plugin, 0, Map.of("dsn", "x")).configureOptions(androidOptions);
        assertEquals(Map.of("dsn", "x"), plugin.arguments);
        assertSame(androidOptions, plugin.options);

        assertTrue(new PigeonPathProviderSetup(0).e() instanceof v_2);
        PigeonHelpers helpers = new PigeonHelpers();
        assertTrue(helpers.e() instanceof io.sentry.metrics.d_2);
        // The test expects j to leave the scope's K() result and its transaction both null.
        helpers.j(scope);
        assertNull(scope.K());
        assertNull(scope.transaction);
    }
}
