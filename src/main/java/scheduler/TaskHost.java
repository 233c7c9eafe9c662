package scheduler;

import common.TaskHandler;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A task handler whose processing runs on its executor. */
public class TaskHost extends TaskHandler {
    public final Executor executor;

    public TaskHost(Executor executor, Consumer<Object> consumer) {
        super(consumer);
        this.executor = executor;
    }
}
