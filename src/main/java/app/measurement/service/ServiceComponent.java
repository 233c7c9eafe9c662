/*
 * Base of the service's parts: a part built with a ServiceContext registers itself so that start
 * initializes it, and every part must be initialized before checkInitialized passes.
 */
package app.measurement.service;

import android.os.Looper;

/** A part of the measurement service, usable once initialized; runs on the worker thread. */
public abstract class ServiceComponent {
    public final ServiceContext serviceContext;
    public final MeasurementContext context;
    boolean initialized;

    protected ServiceComponent(ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
        this.context = serviceContext.context;
        serviceContext.components.add(this);
    }

    /**
     * Used by the logger and scheduler: no service context and no registration, so their owner
     * must call initialize.
     */
    ServiceComponent(MeasurementContext context) {
        this.serviceContext = null;
        this.context = context;
    }

    public final void initialize() {
        // The flag is set only after onInitialize returns, so an onInitialize that throws leaves
        // the part uninitialized.
        onInitialize();
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    public final void checkOnWorkerThread() {
        if (Looper.myLooper() != context.scheduler.looper) throw new IllegalStateException("Call expected from worker thread");
    }

    public void onInitialize() {
    }
}
