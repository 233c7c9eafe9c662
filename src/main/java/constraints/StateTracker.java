package constraints;

/** Tracks the current state of one work constraint. */
public class StateTracker {
    public volatile Object currentState;
}
