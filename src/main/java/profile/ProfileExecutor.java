package profile;

import java.util.concurrent.Executor;

/** Executor for profile installation; kind 0 runs each command at once on the calling thread. */
public final class ProfileExecutor implements Executor {
    public final int kind;

    public ProfileExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
