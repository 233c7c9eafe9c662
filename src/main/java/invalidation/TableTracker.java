package invalidation;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Room's invalidation tracker: the observers of table changes, each in its wrapper. */
public class TableTracker {
    private final Map<Observer, ObserverWrapper> map = new LinkedHashMap<>();
    /** Live view of the observers; callers iterate it under its own monitor. */
    public final Set<Map.Entry<Observer, ObserverWrapper>> observers = map.entrySet();

    public void addObserver(Observer observer) {
        synchronized (observers) {
            map.putIfAbsent(observer, new ObserverWrapper(observer));
        }
    }

    /** Observes the named tables. */
    public abstract static class Observer {
        public final String[] tables;

        public Observer(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    public static final class ObserverWrapper {
        final Observer observer;

        ObserverWrapper(Observer observer) {
            this.observer = observer;
        }

        /** Tells the observer which of its tables are among the given ones (names match ignoring case). */
        public void notifyTables(String[] tables) {
            Set<String> given = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            given.addAll(Arrays.asList(tables));
            Set<String> hit = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (String t : observer.tables) {
                if (given.contains(t)) {
                    hit.add(t);
                }
            }
            if (!hit.isEmpty()) {
                observer.onInvalidated(hit);
            }
        }
    }
}
