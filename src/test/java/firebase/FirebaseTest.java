/*
 * Robolectric tests that drive Firebase messaging, analytics, remote config and datatransport code
 * through dispatcher runnables, where an integer kind picks the action each one performs. Every
 * runnable is run synchronously with run(), and its result is read back from a completion source.
 * Failures are returned as values by out, so a single assertEquals or instanceof can check both
 * successful results and exceptions. setUp clears static singletons first, because that state
 * would otherwise carry over from one test to the next.
 */
package firebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsPlugin;
import android.app.*;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.*;
import androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher;
import androidx.camera.core.*;
import androidx.camera.core.impl.SwitchRunnable;
import app.AppInstance;
import app.bridge.*;
import app.dispatch.CallDispatcher;
import app.tasks.*;
import appcontext.ContextHolder;
import appcore.NamedApp;
import background.BackgroundState;
import camerax.pigeon.PigeonHelpers;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.internal.b_2;
import firebaseplugin.FirebasePluginHost;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingReceiver;
import java.util.*;
import java.util.concurrent.*;
import messaging.*;
import notifications.*;
import remote.PushMessage;
import tasks.*;
import transport.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {
    final Application ctx = RuntimeEnvironment.getApplication();
    /**
     * Records every request bundle that the messaging test's service lambda receives, in arrival
     * order, so later assertions can pick one out by index.
     */
    final List<Bundle> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // Registered app instances, the static fields n and m of FirebaseMessaging and the held
        // context all outlive a single test in the same JVM, so they are reset here.
        NamedApp.INSTANCES.clear();
        FirebaseMessaging.n = null;
        FirebaseMessaging.m = null;
        ContextHolder.context = null;
    }

    /**
     * Awaits the task and returns its value; on failure it returns the cause instead of throwing,
     * unwrapping one extra level when the cause is itself an ExecutionException, so a nested
     * failure surfaces as the exception that started it.
     */
    static Object out(PendingResult<?> task) throws Exception {
        try {
            return task.await();
        } catch (ExecutionException e) {
            return e.getCause() instanceof ExecutionException ? e.getCause().getCause() : e.getCause();
        }
    }

    /**
     * act, op, q and sw differ only in which runnable class and which completion source they pair;
     * each runs the runnable on the calling thread before reading the task.
     */
    static Object act(Object target, int kind) throws Exception {
        taskapi.TaskSource t = new taskapi.TaskSource();
        new ActionRunnable(target, kind, t).run();
        return out(t.task);
    }

    static Object op(Object target, int kind) throws Exception {
        taskapi.TaskSource t = new taskapi.TaskSource();
        new OperationRunnable(target, kind, t).run();
        return out(t.task);
    }

    static Object q(Object target, int kind) throws Exception {
        TaskSource t = new TaskSource();
        new q0_2(target, kind, t).run();
        return out(t.task);
    }

    static Object sw(Object target, int kind) throws Exception {
        CompletionSource<Object> t = new CompletionSource<>();
        new SwitchRunnable(target, kind, t).run();
        return out(t.task);
    }

    /**
     * Runs kind 13 with no target and returns only the token string from the TokenResponse.
     */
    static String token() throws Exception {
        ResultSource<Object> t = new ResultSource<>();
        new SwitchArgRunnable(null, 13, t).run();
        return ((TokenResponse) out(t.task)).token;
    }

    /**
     * Takes alternating keys and values, e.g. map("a", 1, "b", 2) gives {a=1, b=2}; an odd-length
     * argument list fails on kv[i + 1].
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void messaging() throws Exception {
        AppInstance app = new AppInstance(ctx, "[DEFAULT]", "42");
        FirebaseMessaging fm = FirebaseMessaging.d();
        // Replies with key "error" when the sender is "bad", else "token"; the value is "t" plus
        // the number of calls so far, so the first request yields "t1".
        fm.d.service = b -> {
            calls.add(b);
            Bundle r = new Bundle();
            r.putString("bad".equals(b.getString("sender")) ? "error" : "token", "t" + calls.size());
            return r;
        };
        assertEquals("t1", token());
        // A second "t1" shows the token was not requested again, since a new request would have
        // produced "t2".
        assertEquals("t1", token());
        assertNull(act(fm, 5));
        assertTrue(FirebaseMessaging.m.a.getAll().isEmpty());
        // Kind 9 on this instance fails with a NullPointerException, while the same kind on the
        // instance below completes and deletes its token.
        assertTrue(op(fm, 9) instanceof NullPointerException);
        List<String> iid = new ArrayList<>();
        // Replaces the static field n with an instance backed by a token provider that answers
        // "iid" and records each deleteToken call.
        FirebaseMessaging.n = new FirebaseMessaging(app, new instanceid.TokenProvider() {
            public PendingResult<?> requestToken() { return AsyncResults.completed("iid"); }
            public void deleteToken() { iid.add("deleted"); }
        });
        assertEquals("iid", token());
        op(FirebaseMessaging.n, 9);
        assertEquals(List.of("deleted"), iid);
        // The service builds the error message from calls.size(), so "t3" shows this was the third
        // bundle it received.
        assertEquals("t3", ((Exception) op(new rpc.TokenRequest(fm.d, "bad"), 10)).getMessage());
        assertTrue(sw(new PluginHandler(), 8) instanceof PluginHandler.Constants);
        // A map with a "to" entry completes with null and is sent as the "message" extra of the
        // first broadcast; an empty map fails with IllegalArgumentException instead.
        assertNull(sw(map("to", "x"), 9));
        assertEquals("x", ((Map) shadowOf(ctx).getBroadcastIntents().get(0).getSerializableExtra("message")).get("to"));
        assertTrue(sw(map(), 9) instanceof IllegalArgumentException);
        assertNull(out(new CallbackDispatcher(0, "news").then(new topics.TopicsSubscriber(fm.d, Runnable::run))));
        // The topic request is the fourth recorded bundle; it carries the topic under "scope" with
        // the "/topics/" prefix and a "delete" flag of "1".
        assertEquals("/topics/news", calls.get(3).getString("scope"));
        assertEquals("1", calls.get(3).getString("delete"));
        // For the default app, kind 11 reports the auto-init flag held in f.d, and flipping that
        // flag changes the reported value; an app with another name gets an empty map.
        assertEquals(map("AUTO_INIT_ENABLED", true), q(app, 11));
        FirebaseMessaging.d().f.d = false;
        assertEquals(map("AUTO_INIT_ENABLED", false), q(app, 11));
        assertEquals(map(), q(new AppInstance(ctx, "other", "1"), 11));
        var mp = new MessagingPlugin();
        mp.initialMessage = new PushMessage(map("messageId", "m0"));
        mp.initialNotification = map("title", "hi");
        // The start sets the application context that the plugins read.
        mp.activity = Robolectric.buildActivity(HostActivity.class, new Intent().putExtra("message_id", "m1")).setup().get();
        FlutterFirebaseMessagingReceiver.a.put("m1", new PushMessage(map("messageId", "m1")));
        // The first call merges initialMessage with initialNotification under "notification". The
        // second finds message id "m1" in the activity intent and looks it up in the receiver's
        // static map. The third returns null, so each source is handed out only once.
        assertEquals(map("messageId", "m0", "notification", map("title", "hi")), q(mp, 12));
        assertEquals(map("messageId", "m1"), q(mp, 12));
        assertNull(q(mp, 12));
        var pp = new PermissionPlugin();
        pp.activity = mp.activity;
        taskapi.TaskSource t = new taskapi.TaskSource();
        // Started without awaiting, so the permission request is left open; its request code is
        // 240.
        new ActionRunnable(pp, 10, t).run();
        assertEquals(240, shadowOf(mp.activity).getLastRequestedPermission().requestCode);
        // A second request while the first is still open fails with "already running".
        assertTrue(((Exception) act(pp, 10)).getMessage().contains("already running"));
        pp.permissions.onRequestPermissionsResult(240, null, new int[] {-1});
        // A result of -1 for code 240 resolves the first task with status 0; once
        // POST_NOTIFICATIONS is granted, a new request answers status 1 straight away.
        assertEquals(map("authorizationStatus", 0), out(t.task));
        shadowOf(ctx).grantPermissions("android.permission.POST_NOTIFICATIONS");
        assertEquals(map("authorizationStatus", 1), act(pp, 10));
    }

    @Test
    public void coreAnalyticsRemoteConfig() throws Exception {
        var client = new measurementsdk.MeasurementClient();
        var plugin = new AnalyticsPlugin(new FirebaseAnalytics(client));
        Object id = act(plugin, 8);
        assertNull(op(plugin, 11));
        // Kind 11 completes with null, and afterwards kind 8 yields a different id than before.
        assertNotEquals(id, act(plugin, 8));
        TaskSource s = new TaskSource();
        new v_2(plugin, map("enabled", false), s, 4).run();
        // Waits for an empty task submitted to the client executor, giving the change queued there
        // by kind 4 a chance to run before collectionEnabled is checked.
        client.executor.submit(() -> { }).get();
        assertEquals(false, client.collectionEnabled);
        new v_2(plugin, map(), s = new TaskSource(), 4).run();
        // Without an "enabled" entry, kind 4 fails with a NullPointerException.
        assertTrue(out(s.task) instanceof NullPointerException);
        var app = new AppInstance(ctx, "a", "1");
        List<Boolean> told = new ArrayList<>();
        app.backgroundListeners.add(told::add);
        BackgroundState.INSTANCE.inBackground.set(true);
        // Three calls with true, true and false reach the listener only as true then false, so a
        // repeated value is not reported again.
        for (var on : List.of(true, true, false)) new v_2("a", on, new TaskSource(), 5).run();
        assertEquals(List.of(true, false), told);
        assertNull(act("a", 9));
        // The first kind 9 call on app name "a" completes with null; a second one on the same name
        // fails with IllegalStateException.
        assertTrue(act("a", 9) instanceof IllegalStateException);
        assertEquals("busy", ((Exception) q((maintenance.CleanupTask) () -> { throw new Exception("busy"); }, 10)).getMessage());
        var host = new FirebasePluginHost();
        host.plugins.add(() -> told.add(null));
        var replies = new LinkedBlockingQueue<Object>();
        // The reply may arrive on another thread, so it is collected through a blocking queue and
        // polled with a timeout; the reply is a list holding a single null.
        new CallDispatcher(23, host).onMethodCall(new ArrayList<>(), replies::add);
        assertEquals(Arrays.asList((Object) null), replies.poll(5, TimeUnit.SECONDS));
        // The third entry is the null added by the registered plugin, which shows the dispatcher
        // invoked it.
        assertEquals(3, told.size());
        var fetched = new b_2.a_2();
        assertSame(fetched, new CallDispatcher(0, fetched).fetchConfig(null).getResult());
        var handler = new b_2();
        var task = new PendingTask();
        new n0_2(handler, 0, map()).then(task);
        // The handler records the request id as a long, followed by the task and the argument map,
        // in that order.
        assertArrayEquals(new Object[] {0L, task, map()}, handler.requests.get(0));
        var setup = new PigeonPathProviderSetup(0);
        assertEquals("", setup.getInstallerName(ctx));
        ctx.getPackageManager().setInstallerPackageName(ctx.getPackageName(), "store app/1");
        // With no installer set the name is empty; otherwise the space and the slash in "store
        // app/1" each become "_".
        assertEquals("store_app_1", setup.getInstallerName(ctx));
        assertSame(ctx, ((providers.DefaultProvider) setup.createFactory(ctx, null)).context);
    }

    @Test
    public void datatransport() throws Exception {
        var store = new EventStore();
        // Each row pairs a count in column "n" with a source name in column "s".
        var rows = new MatrixCursor(new String[] {"n", "s"});
        rows.addRow(List.of(3, "a"));
        rows.addRow(List.of(2, "b"));
        new CallDispatcher(0, store).apply(rows);
        new CallbackAdapter(new upload.Uploader(store), 0, map("a", 4)).reportErrors();
        // Cursor rows become "<source>/MESSAGE_TOO_OLD" entries with long counts, e.g. row (3,
        // "a") gives 3L. The reported map adds "a/INVALID_PAYLOD" with 4L.
        assertEquals(Map.of("a/MESSAGE_TOO_OLD", 3L, "b/MESSAGE_TOO_OLD", 2L, "a/INVALID_PAYLOD", 4L), store.dropped);
        new CallDispatcher(0, new uploads.UploadRunner(store)).dispose();
        // Disposing the upload runner leaves the dropped-event map empty.
        assertTrue(store.dropped.isEmpty());
        var intent = WakefulIntents.start(ctx, new Intent());
        var lock = ShadowPowerManager.getLatestWakeLock();
        new CallDispatcher(0, intent).onIntent(new tasks.AsyncResult());
        // onIntent releases the wake lock that start acquired for the intent.
        assertFalse(lock.isHeld());
        // Only checks that clearing with a null outcome returns without throwing.
        new CallDispatcher(0, new handles.Handle() { }).clearReference(new results.Outcome(null));
        store.pending.put("cct", new ArrayList<>(List.of("e1")));
            new CallbackDispatcher(0, new scheduling.WorkInitializer(store, new WorkScheduler(ctx))).execute();
        var jobs = ctx.getSystemService(JobScheduler.class).getAllPendingJobs();
        // A pending event for backend "cct" makes the initializer schedule a job whose extras name
        // that backend.
        assertEquals("cct", jobs.get(0).getExtras().getString("backendName"));
            new n0_2(new upload.EventUploader(store), 0, List.of("e1")).execute();
        assertTrue(store.loadActiveContexts().isEmpty());
        var service = Robolectric.setupService(JobInfoSchedulerService.class);
        new OperationRunnable(service, 7, null).run();
        // Kind 7 with no completion source still marks the scheduled job as finished.
        assertTrue(shadowOf(service).getIsJobFinished());
        var container = new a9.w_2() { };
        new PigeonHelpers().g(container);
        assertTrue(TransportRegistrar.requests.contains(container));
    }
}
