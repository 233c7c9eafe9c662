package common;

import java.util.function.Consumer;

/** Hands values to its consumer; a value waiting to be handled is kept in pendingValue. */
public class TaskHandler {
    private final Consumer<Object> consumer;
    public volatile Object pendingValue;

    public TaskHandler(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    public void process(Object value) {
        consumer.accept(value);
    }
}
