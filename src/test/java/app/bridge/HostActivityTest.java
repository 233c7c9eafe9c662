/*
 * Robolectric tests that drive HostActivity through its lifecycle and check what it wires up:
 * channel answers from its engine, context and reporter release on destroy, a view store that
 * survives a configuration change, input cancelling on stop, back handling, deferred tasks and
 * fully drawn reporting. One helper sends a single message through the engine and requires exactly
 * one reply.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.view.View;

import androidx.lifecycle.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    /**
     * Replies are gathered by reply::add, and the size check runs right after send with no looper
     * idle, so a handler that answers later fails here instead of returning a stale value.
     */
    private static Object send(HostActivity activity, String channel, Object message) {
        List<Object> reply = new ArrayList<>();
        activity.engine.c.send(channel, message, reply::add);
        assertEquals(1, reply.size());
        return reply.get(0);
    }

    /** The launched activity answers on its path-provider and url-launcher channels. */
    @Test
    public void start() {
        // setup() takes the activity through create, start and resume before any check.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertEquals("app.bridge", activity.getPackageName());
        assertEquals(HostActivity.class.getName(),
            activity.getPackageManager().getLaunchIntentForPackage("app.bridge").getComponent().getClassName());
        // Setup must leave exactly three lifecycle observers, so adding or removing one in
        // HostActivity breaks this count.
        assertEquals(3, activity.observers.size());
        // The path provider replies with a one-element list holding the cache directory path.
        assertEquals(Collections.singletonList(activity.getCacheDir().getPath()),
            send(activity, "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", null));
        // The expected reply is [false]: no activity resolves a view intent for this url in the
        // test environment.
        assertEquals(Collections.singletonList(false),
            send(activity, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl",
                new ArrayList<>(List.of("https://example.com"))));
    }

    /** Destroy clears the context and reporter; the view store is handed on across a configuration change. */
    @Test
    public void destroy() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity first = controller.get();
        // A value stored in the first instance lets the test trace the view store across
        // recreation.
        first.getViewStore().put("model", 1);
        Configuration landscape = new Configuration(first.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The configuration change destroys first and builds a new instance; first's context and
        // reporter are released, yet its view store still holds the entry.
        controller.configurationChange(landscape);
        assertNull(first.contextHolder.current);
        assertTrue(first.drawnReporter.released);
        assertEquals(1, first.getViewStore().size());

        // controller.get() now returns the recreated instance, which must read the same value 1.
        HostActivity second = controller.get();
        assertEquals(1, second.getViewStore().get("model"));
        // Storing 2 makes the store non-empty, so the isEmpty check after a real destroy proves
        // the destroy cleared it.
        second.getViewStore().put("model", 2);
        controller.pause().stop().destroy();
        assertNull(second.contextHolder.current);
        assertTrue(second.getViewStore().isEmpty());
        assertTrue(second.drawnReporter.released);
    }

    /**
     * Counts onCancelPendingInputEvents calls; the super call keeps View's own handling in place.
     */
    static final class CancelRecorder extends View {
        int cancelled;

        CancelRecorder(Context context) {
            super(context);
        }

        @Override
        public void onCancelPendingInputEvents() {
            super.onCancelPendingInputEvents();
            cancelled++;
        }
    }

    /** Only ON_STOP cancels the pending input events of the decor view. */
    @Test
    public void stop() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        CancelRecorder view = new CancelRecorder(activity);
        // Placing the recorder under the decor view lets a cancel issued on the decor view reach
        // it.
        activity.setContentView(view);
        // An ON_PAUSE event delivered to a fresh canceller must leave the count at 0.
        new ActivityStopInputCanceller(activity).c(activity, h_2.a_2.ON_PAUSE);
        assertEquals(0, view.cancelled);
        // Taking the activity through pause and stop must cancel exactly once.
        controller.pause().stop();
        assertEquals(1, view.cancelled);
    }

    /** ON_CREATE hands the dispatcher the activity's invoker; back runs the activity's fallback. */
    @Test
    public void back() {
        // The activity is built without setup so its dispatcher can be changed before ON_CREATE.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        HostActivity activity = controller.get();
        // callbacksEnabled is set before setup, so it already holds when ON_CREATE hands over the
        // invoker.
        activity.backDispatcher.callbacksEnabled = true;
        controller.setup();
        assertSame(activity.getOnBackInvokedDispatcher(), activity.backDispatcher.invoker);
        assertTrue(activity.backDispatcher.registered);

        int[] runs = {0};
        // The forwarder runs its runnable once per onBackInvoked, taking runs from 0 to 1.
        new BackInvokedForwarder(() -> runs[0]++).onBackInvoked();
        assertEquals(1, runs[0]);

        assertFalse(activity.isFinishing());
        // With no other back handling, the dispatcher's callback runs the activity's fallback,
        // which finishes the activity.
        activity.backDispatcher.callback.onBackInvoked();
        assertTrue(activity.isFinishing());
    }

    /**
     * Counts onCreateOptionsMenu calls so a menu rebuild can be observed.
     */
    public static final class MenuActivity extends HostActivity {
        int menus;

        @Override
        public boolean onCreateOptionsMenu(android.view.Menu menu) {
            menus++;
            return true;
        }
    }

    /** The activity's deferred tasks. */
    @Test
    public void activityTasks() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The baseline is taken after setup, since setup may already have built the menu.
        int menus = activity.menus;
        new DelegatingRunnable(0, activity).run();
        // Idling the main looper runs any work the runnable queued before the count is checked.
        shadowMainLooper().idle();
        assertEquals(menus + 1, activity.menus);

        HostActivity.PendingRunnable pending = new HostActivity.PendingRunnable();
        int[] runs = {0};
        pending.task = () -> {
            if (runs[0]++ == 0) {
                throw new IllegalStateException("first run fails");
            }
        };
        // The first run throws; catching it lets the test check that the failed task stays
        // pending.
        try {
            new DeferredTaskRunner(0, pending).run();
        } catch (IllegalStateException expected) {
            // The task that threw stays pending.
        }
        assertTrue(pending.task != null);
        // Trace: the first run took runs to 1 and threw, this second run takes it to 2 and clears
        // task, and the third finds task null and runs nothing.
        new DeferredTaskRunner(0, pending).run();
        new DeferredTaskRunner(0, pending).run();
        assertEquals(2, runs[0]);
        assertNull(pending.task);

        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("gone");
        // For request code 7 the failure is recorded as a cancelled result whose intent has the
        // intent-sender request action and carries the same exception.
        new ResultDispatcher(7, 0, activity.resultRegistry, failure).run();
        Intent data = activity.resultRegistry.results.get(7).getResultData();
        assertEquals(Activity.RESULT_CANCELED, activity.resultRegistry.results.get(7).getResultCode());
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", data.getAction());
        assertSame(failure, data.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }

    /** Fully drawn reports flush the waiting actions once; a back dispatcher gets its observer. */
    @Test
    public void fullyDrawn() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        int[] runs = {0};
        // The pending action is a Kotlin function and so returns Unit.INSTANCE.
        activity.fullyDrawnReporter.getPending().add(() -> {
            runs[0]++;
            return Unit.INSTANCE;
        });
        // Running the reporter flushes it: the activity reports fully drawn and the pending action
        // runs once.
        new DeferredActionRunner(0, activity.drawnReporter).run();
        assertTrue(activity.fullyDrawnReporter.getFlushed());
        assertTrue(shadowOf(activity).getReportFullyDrawn());
        assertEquals(1, runs[0]);
        assertTrue(activity.fullyDrawnReporter.getPending().isEmpty());
        // A second flush finds the pending list empty, so runs stays 1.
        activity.fullyDrawnReporter.flush();
        assertEquals(1, runs[0]);

        BackDispatcher dispatcher = new BackDispatcher(() -> { });
        // This runnable adds a BackDispatcherAttacher as the last observer, holding the same
        // dispatcher.
        new SwitchArgRunnable(activity, 0, dispatcher).run();
        BackDispatcherAttacher attacher = (BackDispatcherAttacher) activity.observers.get(activity.observers.size() - 1);
        assertSame(dispatcher, attacher.dispatcher);
    }
}
