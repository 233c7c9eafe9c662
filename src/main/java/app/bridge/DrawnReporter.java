package app.bridge;

/** Reports the activity fully drawn, until the activity is destroyed. */
public final class DrawnReporter implements HostActivity.DrawExecutor {

    public final HostActivity activity;

    public boolean released;

    public DrawnReporter(HostActivity activity) {
        this.activity = activity;
    }

    /** Called when the activity is destroyed: later reports do nothing. */
    public void release() {
        released = true;
    }

    /** Reports the activity fully drawn and runs the callbacks waiting for it. */
    public static void report(DrawnReporter reporter) {
        if (!reporter.released) {
            ActionQueue queue = reporter.activity.fullyDrawnReporter;
            queue.getCallback().invoke();
            queue.flush();
        }
    }
}
