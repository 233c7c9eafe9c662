package app.measurement.service;

import java.util.ArrayList;
import java.util.List;

/** The service side: owns its components and is ready once it has started them. */
public final class ServiceContext {
    public final MeasurementContext context;
    final List<ServiceComponent> components = new ArrayList<>();
    private boolean ready;

    public ServiceContext(MeasurementContext context) {
        this.context = context;
    }

    public void start() {
        for (ServiceComponent c : components) c.initialize();
        ready = true;
    }

    public void checkReady() {
        if (!ready) throw new IllegalStateException("Service not started");
    }
}
