package metrics;

import eventlog.DroppedEvent;

/** Client metrics of the transport log; Reason names the drop reasons they count. */
public final class LogMetrics {
    public static final class Reason {
        public static final DroppedEvent.Reason INVALID_PAYLOD = DroppedEvent.Reason.INVALID_PAYLOD;
    }
}
