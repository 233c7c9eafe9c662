/*
 * Robolectric tests of Room invalidation, WorkManager workers, fragment effects, futures and
 * executors, temp-file cleanup and AES-GCM, mostly driven through shared runnable classes whose
 * integer kind selects the action. Each runnable is run synchronously, so every side effect has
 * happened by the next line. Side effects are collected in the shared log list, and several tests
 * assert its entire contents at the end, so the order of the steps matters.
 */
package jetpack;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import android.os.Process;
import android.view.View;
import android.widget.*;
import androidx.camera.core.*;
import androidx.work.*;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.bridge.*;
import app.tasks.*;
import concurrent.*;
import executors.*;
import futures.*;
import invalidation.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import jobs.PendingJob;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import work.*;

@RunWith(RobolectricTestRunner.class)
public class JetpackTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Collects side effects within one test in order; each test gets a fresh instance.
     */
    private final List<Object> log = new ArrayList<>();

    @Test
    public void room() {
        var tracker = new TableTracker();
        var client = new InvalidationClient("db", tracker);
        client.service = new persistence.InvalidationService() {
            public int registerCallback(Callback callback, String name) throws RemoteException {
                // A negative client id makes registration throw RemoteException, so the test can
                // exercise the failure path by setting clientId to -1.
                if (client.clientId < 0) {
                    throw new RemoteException();
                }
                log.add(name);
                return 7;
            }

            public void broadcastInvalidation(int clientId, String[] tables) {
                log.add(tables);
            }
        };
        client.observer = client.new Observer("users");
        // Kind 7 registers the callback under the database name "db" and stores the id 7 that the
        // service returns.
        new DeferredActionRunner(7, client).run();
        assertEquals(7, client.clientId);
        tracker.addObserver(new TableTracker.Observer("Users", "pets") {
            public void onInvalidated(Set<String> tables) {
                log.add(tables);
            }
        });
        client.callback.onInvalidation(new String[] {"users"});
        // The remote name "users" reaches the observer as its own spelling "Users", so table names
        // are matched case-insensitively. No tables array was logged, so a remote invalidation is
        // not broadcast back to the service.
        assertEquals(List.of("db", Set.of("Users")), log);
        client.clientId = -1;
        new DeferredActionRunner(7, client).run();
        // The RemoteException is caught and logged once under the tag "ROOM" instead of escaping
        // run.
        assertEquals(1, ShadowLog.getLogsForTag("ROOM").size());
        var cause = new Exception();
        // apply wraps the given cause in a DatabaseOpenException and throws it.
        assertSame(cause, assertThrows(v4.DatabaseOpenException.class, () -> new PigeonPathProviderSetup(0).apply(cause)).getCause());
    }

    @Test
    public void workManager() throws Exception {
        var job = new PendingJob(() -> null);
        var worker = new CoroutineWorker(job);
        // The worker's s is cancelled before kind 5 runs, and the job then records a
        // CancellationException as its cause.
        worker.s.cancel(true);
        new DeferredTaskRunner(5, worker).run();
        assertTrue(job.cause instanceof CancellationException);
        var token = new common.WorkToken("w");
        // Kind 3 hands the token to the scheduler's callback together with 3; this is the first
        // log entry checked further down.
        impl(new scheduling.TokenScheduler((t, r) -> log.add(List.of(t, r))), 3, token);
        var fg = new workutils.ForegroundRunnable(new d_2());
        var info = new SettableResult<>();
        var info2 = new SettableResult<>();
        impl(fg, 4, info);
        fg.worker.foregroundInfo.set("info");
        fg.future.cancel(true);
        impl(fg, 4, info2);
        // The == check works because both sides are the same interned string literal. The first
        // request receives "info" once the worker sets it, while the one made after the future was
        // cancelled ends cancelled.
        assertTrue(info.get() == "info" && info2.isCancelled());
        var inner = new SettableResult<d_2.a_2>();
        var live = new ConstraintTrackingWorker();
        var halt = new ConstraintTrackingWorker();
        halt.t = true;
        impl(live, 5, inner);
        impl(halt, 5, inner);
        // With t set, halt.u resolves at once to a d_2.a_2.b_2 value; live.u stays pending until
        // inner completes.
        assertTrue(halt.u.get() instanceof d_2.a_2.b_2 && !live.u.isDone());
        inner.set(null);
        assertTrue(live.u.isDone());
        var runner = new WorkRunner();
        var obs = new async.ObservableFuture<>();
        runner.resultFuture.cancel(true);
        new q0_2(runner, 5, obs).run();
        // Cancelling the runner's result future cancels the observed future passed to kind 5.
        assertTrue(obs.isCancelled());
        var tracker = new constraints.StateTracker();
        tracker.currentState = "on";
        // Kind 6 gives the tracker's current state to each listener, which appends "on" twice.
        new q0_2(List.<listeners.StateListener>of(log::add, log::add), 6, tracker).run();
        assertEquals(List.of(List.of(token, 3), "on", "on"), log);
        var queued = new ArrayList<Runnable>();
        var task = new ScheduledTask();
        var boom = new RuntimeException();
        new v_2(new DelegatingExecutor(queued::add), (Runnable) () -> {
            throw boom;
        }, new ScheduledTask.Resolver(task), 2).run();
        // The executor only queues the task, so the failure reaches task.failure only when the
        // queued runnable is run by hand.
        queued.get(0).run();
        assertSame(boom, task.failure);
    }

    /**
     * Runs the androidx.camera SwitchRunnable with the given target, kind and argument on the
     * calling thread.
     */
    private static void impl(Object target, int kind, Object argument) {
        new androidx.camera.core.impl.SwitchRunnable(target, kind, argument).run();
    }

    @Test
    public void fragments() {
        var op = new fragment.EffectsController.Operation(0, null);
        var op2 = new fragments.EffectsController.Operation();
        var fx = new fragment.DefaultEffectsController.TransitionEffect();
        var fx2 = new fragments.TransitionEffects.TransitionEffect();
        op.effects.add(fx);
        op2.effects.add(fx2);
        new SwitchArgRunnable(op, 4, fx).run();
        new q0_2(op2, 4, fx2).run();
        // In both effects controllers, running kind 4 with the operation's only effect marks that
        // operation complete.
        assertTrue(op.isComplete && op2.isComplete);
        var pv = new strictmode.PolicyViolation("v");
        // Kind 5 rethrows the violation and also logs it under "FragmentStrictMode".
        assertSame(pv, assertThrows(RuntimeException.class, new SwitchArgRunnable("F", 5, pv)::run));
        assertSame(pv, ShadowLog.getLogsForTag("FragmentStrictMode").get(0).throwable);
        var box = new FrameLayout(ctx);
        var ctl = new fragment.EffectsController(box);
        var f = new fragment.Fragment();
        f.mView = new View(ctx);
        var gone = new fragment.EffectsController.StateOperation(View.GONE, f);
        var removed = new fragment.EffectsController.StateOperation(effects.StateApplier.REMOVED, f);
        new ActionRunnable(ctl, 2, gone).run();
        // While the operation is not in pendingOperations, running it leaves the view unattached.
        assertNull(f.mView.getParent());
        ctl.pendingOperations.addAll(List.of(gone, removed));
        new ActionRunnable(ctl, 2, gone).run();
        // Once queued, the GONE operation attaches the view to the container with GONE visibility,
        // and the REMOVED operation detaches it again.
        assertTrue(f.mView.getParent() == box && f.mView.getVisibility() == View.GONE);
        new ActionRunnable(ctl, 2, removed).run();
        assertNull(f.mView.getParent());
    }

    @Test
    public void concurrency() throws Exception {
        var ok = new ResultFuture.FutureCompleter();
        var bad = new ResultFuture.FutureCompleter();
        new ActionRunnable((Callable<Object>) () -> 5, 4, ok).run();
        new ActionRunnable((Callable<Object>) () -> {
            throw new IOException();
        }, 4, bad).run();
        // The IOException thrown by the callable surfaces as the cause of the ExecutionException
        // from get.
        assertTrue(assertThrows(ExecutionException.class, bad.owner::get).getCause() instanceof IOException);
        var step = new sequencing.SequencedStep(() -> log.add("step"));
        var seq = new sequencing.StepSequencer(() -> log.add("changed"));
        // Kind 7 runs the step, which logs "step", and then the change callback, which logs
        // "changed"; the step becomes seq.current.
        new ActionRunnable(seq, 7, step).run();
        var pump = new scheduling.TaskPump();
        int[] runs = {0};
        pump.pending.addAll(List.of(new QueuedTask(() -> log.add("a")), new QueuedTask(() -> {
            if (runs[0]++ == 0) {
                throw new IllegalStateException();
            }
            pump.blocker = "stop";
        }), new QueuedTask(null)));
        // "a" runs and the second task throws on its first run, so the exception escapes the pump.
        // "a" is logged only once overall, so it does not run again. On the next pump the second
        // task succeeds and sets blocker, which stops the pump with the third task still pending.
        assertThrows(IllegalStateException.class, new DeferredActionRunner(12, pump)::run);
        new DeferredActionRunner(12, pump).run();
        assertEquals(1, pump.pending.size());
        var dp = new components.DeferredProvider();
        var value = new inject.ValueProvider() { };
        var handed = new ArrayList<>();
        dp.pendingHandler = handed::add;
        new SwitchArgRunnable(dp, 8, value).run();
        // Setting the delegate passes the value to the waiting handler and clears it; a second set
        // fails with IllegalStateException, and a set with no handler waiting still stores the
        // delegate.
        assertTrue(dp.delegate == value && dp.pendingHandler == null);
        assertEquals(List.of(value), handed);
        assertThrows(IllegalStateException.class, new SwitchArgRunnable(dp, 8, value)::run);
        var unawaited = new components.DeferredProvider();
        new SwitchArgRunnable(unawaited, 8, value).run();
        assertSame(value, unawaited.delegate);
        var lazy = new PendingJob(() -> "done");
        new SwitchArgRunnable(lazy, 10, null).run();
        var host = new scheduler.TaskHost(Runnable::run, log::add);
        host.pendingValue = "pending";
        new SwitchRunnable(8, host).run();
        var job = new PendingJob(() -> "v");
        var killed = new PendingJob(() -> "x");
        var done = new FutureAdapter.Completer();
        var cut = new FutureAdapter.Completer();
        // attachCompleter returns the tag given to the adapter; done receives "v" once the job
        // starts, and kind 6 on the other job cancels cut.
        assertEquals("tag", new CallbackAdapter(job, 0, "tag").attachCompleter(done));
        new CallbackAdapter(killed, 0, null).attachCompleter(cut);
        job.start();
        new DelegatingRunnable(6, killed).run();
        assertTrue(cut.owner.isCancelled());
        assertEquals(List.of(5, "done", "v", step), List.of(ok.owner.get(), lazy.result, done.owner.get(), seq.current));
        new OperationRunnable(new ThreadSettings(10, StrictMode.ThreadPolicy.LAX), 8,
            (Runnable) () -> log.add(Process.getThreadPriority(Process.myTid()))).run();
        assertEquals(List.of("step", "changed", "a", "pending", 10), log);
        var filter = new app.dispatch.CallDispatcher(0, new Class<?>[] {TextView.class, FrameLayout.class});
        assertTrue(filter.isInstanceOfAny(new Button(ctx)));
        // A Button is a TextView, so it matches; a plain View and null match none of the classes.
        assertFalse(filter.isInstanceOfAny(new View(ctx)) || filter.isInstanceOfAny(null));
        // The numbers must come back as an Integer 1 and a Double 2.5, because List equality
        // compares boxed types.
        assertEquals(List.of(1, 2.5), List.of(read("1"), read("2.5")));
        assertThrows(NumberFormatException.class, () -> read("x"));
    }

    /**
     * Parses one value from the text through the reader handed to n0_2.
     */
    private static Object read(String text) {
        return new n0_2(null, 0, new reporting.ValueStreamReader(text)).readValue();
    }

    /** The forwards that hand a call to a handler, queue, future or store. */
    @Test
    public void forwards() throws Exception {
        var alarms = new androidx.work.impl.background.systemalarm.c_2();
        new DeferredTaskRunner(6, alarms).run();
        new DeferredActionRunner(9, alarms).run();
        // Kinds 6 and 9 record "b" and "c" in that order.
        assertEquals(List.of("b", "c"), alarms.calls);
        var loop = new dispatch.MessageLoop.LoopHandler(Looper.getMainLooper());
        new DelegatingRunnable(7, loop).run();
        // Kind 7 posts a message with what 1 to the main-looper handler without running it.
        assertTrue(loop.hasMessages(1));
        var entry = new tasks.TaskQueue.Entry();
        new DelegatingRunnable(8, entry).run();
        // Kind 8 counts the entry's latch down to zero.
        assertEquals(0, entry.released.getCount());
        var sink = new ResultSink();
        new DelegatingRunnable(9, sink).run();
        assertTrue(sink.isDone() && sink.get() == null);
        var sync = new sync.SyncController();
        new DeferredActionRunner(10, sync).run();
        assertFalse(sync.active);
        new DeferredActionRunner(11, new messaging.ChannelQueue.Item(log::add, "item")).run();
        var views = new io.flutter.plugin.platform.q_2();
        new DeferredTaskRunner(7, views).run();
        assertEquals(List.of(false), views.e);
        // The handler replies with the message plus "!", and the reply goes to the log.
        new SwitchRunnable(9, new dart.Messenger.QueuedTask((m, r) -> r.reply(m + "!"), "msg", log::add)).run();
        var source = new tasks.ResultSource<Object>();
        new SwitchRunnable(11, source).run();
        assertTrue(source.task.isSuccessful());
        var flags = new flags.FlagStore();
        new BooleanActionRunnable(1, flags, true).run();
        assertTrue(flags.enabled);
        // The font callback is given null, which is the last log entry.
        new OperationRunnable((fonts.FontRequests.Callback) log::add, 5, null).run();
        var config = android.view.ViewConfiguration.get(ctx);
        // get returns the scaled minimum fling velocity read from the configuration.
        assertEquals(config.getScaledMinimumFlingVelocity(), new app.dispatch.CallDispatcher(0, config).get());
        assertEquals(Arrays.asList("item", "msg!", null), log);
    }

    @Test
    public void profileAndWindow() throws Exception {
        new DelegatingRunnable(4, ctx).run();
        // The work runs off the calling thread, so the recorded call is polled with a timeout.
        // Index 1 must be a ProfileExecutor, and index 4 a thread other than the test thread.
        var call = androidx.profileinstaller.c_2.calls.poll(10, TimeUnit.SECONDS);
        assertTrue(call[1] instanceof profile.ProfileExecutor && call[4] != Thread.currentThread());
        var info = new layout.LayoutInfo();
        // Kind 6 forwards the layout info unchanged to the consumer.
        new SwitchArgRunnable(new androidx.window.layout.adapter.sidecar.b_2.b_3(log::add), 6, info).run();
        assertEquals(List.of(info), log);
    }

    @Test
    public void files() throws Exception {
        var dir = java.nio.file.Files.createTempDirectory("j6").toFile();
        long now = System.currentTimeMillis();
        tempfiles.TempFiles.startTime = now;
        var fresh = new File(dir, "fresh");
        var old = new File(dir, "old");
        fresh.createNewFile();
        old.mkdir();
        new File(old, "f").createNewFile();
        // fresh is 240000 ms (4 minutes) old and old is 360000 ms (6 minutes) old; kind 9 keeps
        // the first and deletes the second along with its contents.
        fresh.setLastModified(now - 240_000);
        old.setLastModified(now - 360_000);
        new DeferredTaskRunner(9, dir).run();
        assertArrayEquals(new String[] {"fresh"}, dir.list());
        // Kind 13 deletes the whole directory, files included.
        new SwitchRunnable(13, dir).run();
        assertFalse(dir.exists());
    }

    @Test
    public void aesGcm() throws Exception {
        var cipher = new crypto.AesGcmCipher(ctx, new crypto.KeyManager());
        for (var text : List.of("", "secret value")) {
            byte[] input = text.getBytes();
            byte[] sealed = cipher.encrypt(input);
            // The sealed output is 12 + n + 16 bytes, which fits a 12-byte GCM nonce and a 16-byte
            // tag around ciphertext of the same length as the input. That gives 28 bytes for the
            // empty string and 40 for the 12-byte "secret value".
            assertEquals(12 + input.length + 16, sealed.length);
            assertArrayEquals(input, cipher.decrypt(sealed));
        }
    }

    @Test
    public void lineSeparatorProbe() {
        assertEquals(0, support.probe.LineSeparatorProbe.value);
    }
}
