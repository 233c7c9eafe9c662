// Stand-in for the coroutine bridge that completes a future when its job ends.
package v1;

import futures.FutureAdapter;

import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

import jobs.PendingJob;

public final class CompletionForwarder implements Consumer<Throwable> {
    private final FutureAdapter.Completer completer;
    private final PendingJob job;

    public CompletionForwarder(FutureAdapter.Completer completer, PendingJob job) {
        this.completer = completer;
        this.job = job;
    }

    @Override
    public void accept(Throwable cause) {
        if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else if (cause != null) {
            completer.setException(cause);
        } else {
            completer.set(job.result);
        }
    }
}
