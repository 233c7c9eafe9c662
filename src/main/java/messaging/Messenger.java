package messaging;

import io.flutter.plugin.common.BinaryMessenger;

/** A binary messenger that also hands out task queues for its channels. */
public interface Messenger extends BinaryMessenger {
    Queue createQueue();

    /** A task queue; messages are delivered in process, so a queue only marks its channel's handler. */
    final class Queue {
    }
}
