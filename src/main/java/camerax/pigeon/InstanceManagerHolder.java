package camerax.pigeon;

/**
 * Host API implementation that holds an InstanceManager.
 */
public final class InstanceManagerHolder implements CameraApi.InstanceHostApi{
    public final InstanceManager instanceManager;

    /**
     * Keeps only the given instance manager; no other state is held.
     */
    public InstanceManagerHolder(final InstanceManager instanceManager) {
        super();
        this.instanceManager = instanceManager;
    }
}
