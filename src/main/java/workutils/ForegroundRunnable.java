package workutils;

import androidx.work.d_2;

import futures.SettableResult;

/** Brings a worker to the foreground; future is this step's own result. */
public final class ForegroundRunnable {
    public final SettableResult<Object> future = new SettableResult<>();
    public final d_2 worker;

    public ForegroundRunnable(d_2 worker) {
        this.worker = worker;
    }
}
