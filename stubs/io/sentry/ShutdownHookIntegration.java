// Stand-in for Sentry's shutdown-hook integration: the runtime and the hook thread it adds there.
package io.sentry;

public final class ShutdownHookIntegration {
    public final Runtime n;
    public final Thread o = new Thread();

    public ShutdownHookIntegration(Runtime n) {
        this.n = n;
    }
}
