package work;

import futures.SettableResult;

/** Runs one work item; resultFuture is its outcome. */
public final class WorkRunner {
    public final SettableResult<Object> resultFuture = new SettableResult<>();
}
