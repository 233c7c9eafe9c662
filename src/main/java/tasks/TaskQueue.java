package tasks;

import java.util.concurrent.CountDownLatch;

/** A queue of waiting work: each entry is released by its signal. */
public final class TaskQueue {
    private TaskQueue() {
    }

    public static final class Entry {
        public final CountDownLatch released = new CountDownLatch(1);

        public void signal() {
            released.countDown();
        }
    }
}
