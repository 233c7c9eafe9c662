package topics;

/** A queued topic change: operation "S" subscribes, "U" unsubscribes. */
public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
