package listeners;

/** Told each new state of a tracker. */
public interface StateListener {
    void onStateChanged(Object state);
}
