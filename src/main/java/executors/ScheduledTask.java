package executors;

/** A task run on a delegate executor; a failure of its runnable is recorded on it. */
public class ScheduledTask {
    public volatile Exception failure;

    public void setFailure(Exception failure) {
        this.failure = failure;
    }

    /** What completes a scheduled task. */
    public interface Completion {
    }

    public static final class Resolver implements Completion {
        public final ScheduledTask task;

        public Resolver(ScheduledTask task) {
            this.task = task;
        }
    }
}
