package app.bridge;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.h_2;
import androidx.lifecycle.j_2;

import camerax.pigeon.PigeonHelpers;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import owners.LifecycleSource;
import paths.PathProviderHost;
import results.ResultRegistry;
import urllauncher.UrlLauncher;

/**
 * The app's activity: tells its lifecycle observers each event and serves the path-provider and
 * url-launcher channels on the messenger of its Flutter engine.
 */
public class HostActivity extends Activity implements LifecycleSource {

    public final h_2 lifecycle = new h_2(this);

    public final List<j_2> observers = lifecycle.observers;

    public final ContextHolder contextHolder = new ContextHolder();

    public final DrawnReporter drawnReporter = new DrawnReporter(this);

    public final ActionQueue fullyDrawnReporter = new ActionQueue(drawnReporter, () -> {
        reportFullyDrawn();
        return Unit.INSTANCE;
    });

    public final BackDispatcher backDispatcher = new BackDispatcher(new SwitchRunnable(0, this));

    public final ResultRegistryImpl resultRegistry = new ResultRegistryImpl();

    private HashMap<String, Object> viewStore = new HashMap<>();

    public io.flutter.embedding.engine.a_2 engine;

    @Override
    public h_2 getLifecycle() {
        return lifecycle;
    }

    public HashMap<String, Object> getViewStore() {
        return viewStore;
    }

    /** Hands the view store to the activity recreated after a configuration change. */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewStore;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        contextHolder.current = this;
        Object keptViewStore = getLastNonConfigurationInstance();
        if (keptViewStore != null) {
            viewStore = (HashMap<String, Object>) keptViewStore;
        }
        // The application context the Firebase plugins read, as their attach sets it.
        appcontext.ContextHolder.context = getApplicationContext();
        observers.add(new ActivityDestroyCleanup(this));
        observers.add(new ActivityStopInputCanceller(this));
        new SwitchArgRunnable(this, 0, backDispatcher).run();
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(h_2.a_2.ON_CREATE);
        engine = new io.flutter.embedding.engine.a_2(this, null, false);
        PigeonPathProviderSetup.setUpPathProviderApi(engine.c, new PathProviderHost(this));
        PigeonHelpers.setUpUrlLauncherApi(engine.c, new UrlLauncher(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(h_2.a_2.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(h_2.a_2.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(h_2.a_2.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(h_2.a_2.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(h_2.a_2.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /** The back fallback: the platform's own back handling. */
    public static void onBackPressedFallback(HostActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /** Holds the context while the activity is created. */
    public static final class ContextHolder {
        public Context current;
    }

    /** The executor that fully-drawn reports run on. */
    public interface DrawExecutor {
    }

    /** A task waiting for the next frame; it stays until it has run. */
    public static final class PendingRunnable {
        public Runnable task;
    }

    /** Keeps each result under its request code. */
    public static final class ResultRegistryImpl implements ResultRegistry {
        public final HashMap<Integer, Instrumentation.ActivityResult> results = new HashMap<>();

        @Override
        public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
            results.put(requestCode, new Instrumentation.ActivityResult(resultCode, data));
            return true;
        }
    }

    /** Finds the platform back dispatcher of an activity. */
    public static final class BackApi {
        public static final BackApi INSTANCE = new BackApi();

        public OnBackInvokedDispatcher dispatcherOf(Activity activity) {
            return activity.getOnBackInvokedDispatcher();
        }
    }
}
