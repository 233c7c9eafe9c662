/*
 * Queues topic operations with their task sources and drains them on the executor one at a time,
 * sending each as an RPC with scope "/topics/" plus the topic and completing its task from the
 * reply. A syncing flag under the instance lock keeps one drain running, and scheduling alone
 * starts none; startTopicsSyncIfNecessary must follow.
 */
package topics;

import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import rpc.MessagingRpc;
import rpc.SenderIds;

import taskapi.TaskUtil;

import tasks.Task;
import tasks.TaskSource;

/** Queues topic operations and runs them in order over the messaging RPC; each one's task completes with its call. */
public final class TopicsSubscriber {
    final MessagingRpc rpc;
    final Executor executor;
    final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    boolean syncing;

    public TopicsSubscriber(MessagingRpc rpc, Executor executor) {
        this.rpc = rpc;
        this.executor = executor;
    }

    public synchronized Task scheduleTopicOperation(TopicOperation operation) {
        TaskSource source = new TaskSource();
        queue.add(new Object[] {operation, source});
        return source.task;
    }

    public synchronized void startTopicsSyncIfNecessary() {
        if (!syncing && !queue.isEmpty()) {
            syncing = true;
            executor.execute(this::sync);
        }
    }

    void sync() {
        for (Object[] entry; (entry = next()) != null; ) {
            TopicOperation operation = (TopicOperation) entry[0];
            TaskSource source = (TaskSource) entry[1];
            Bundle extras = new Bundle();
            // An unsubscribe differs only by the "delete" extra; any other operation is sent as a
            // subscribe.
            if ("U".equals(operation.operation)) {
                extras.putString("delete", "1");
            }
            try {
                TaskUtil.await(rpc.extractResponse(rpc.startRpc(SenderIds.getDefaultSenderId(rpc.app), "/topics/" + operation.topic, extras)));
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        }
    }

    synchronized Object[] next() {
        Object[] entry = queue.poll();
        // Clearing syncing when the queue is empty, under the lock, lets the next start call
        // launch a new drain.
        syncing = entry != null;
        return entry;
    }
}
