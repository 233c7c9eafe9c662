package scheduling;

import transport.EventStore;
import transport.WorkScheduler;

/** At start, schedules an upload for each backend with events waiting (CallbackDispatcher.execute). */
public final class WorkInitializer {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public WorkInitializer(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
