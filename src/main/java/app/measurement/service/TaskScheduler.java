package app.measurement.service;

import android.os.Handler;
import android.os.Looper;

/** Runs the service's tasks one after another on the worker looper. */
public final class TaskScheduler extends ServiceComponent {
    final Looper looper;
    private final Handler handler;

    TaskScheduler(MeasurementContext context, Looper worker) {
        super(context);
        looper = worker;
        handler = new Handler(worker);
    }

    public void post(Runnable task) {
        checkInitialized();
        handler.post(task);
    }
}
