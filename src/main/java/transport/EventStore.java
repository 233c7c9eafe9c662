/*
 * Keeps waiting events per backend and dropped-event counts per source and reason, with each
 * method synchronized on the instance.
 */
package transport;

import eventlog.DroppedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The transport's store: events waiting per backend, and counts of dropped events per log source and reason. */
public class EventStore {
    public final Map<String, List<Object>> pending = new LinkedHashMap<>();
    public final Map<String, Long> dropped = new HashMap<>();

    public synchronized void recordDropped(int count, DroppedEvent.Reason reason, String logSource) {
        // The key joins source and reason, so drops of 3 and then 2 for the same source and reason
        // add up to 5.
        dropped.merge(logSource + "/" + reason, (long) count, Long::sum);
    }

    public synchronized void resetMetrics() {
        dropped.clear();
    }

    /** The backends that have events waiting. */
    public synchronized List<String> loadActiveContexts() {
        List<String> active = new ArrayList<>();
        // The LinkedHashMap keeps backends in insertion order, so active contexts come back in
        // that order.
        pending.forEach((backend, events) -> {
            if (!events.isEmpty()) {
                active.add(backend);
            }
        });
        return active;
    }

    public synchronized void markSucceeded(Iterable<?> events) {
        for (Object event : events) {
            // An event is removed from every backend's list, but only its first occurrence in
            // each.
            pending.values().forEach(list -> list.remove(event));
        }
    }

    public interface CursorFunction {
        Object apply(Object cursor);
    }
}
