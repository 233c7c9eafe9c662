package common;

/** Work run under the event store's guard. */
public interface CriticalSection {
    Object execute();
}
