package scheduling;

import common.WorkToken;

/** Schedules work runs by token; its launcher starts and stops them. */
public final class TokenScheduler {
    public final Launcher launcher;

    public TokenScheduler(Launcher launcher) {
        this.launcher = launcher;
    }

    public interface Launcher {
        void stopWork(WorkToken token, int reason);
    }
}
