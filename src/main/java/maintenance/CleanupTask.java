package maintenance;

/** Work a plugin does to drop its state when Firebase core is set up again. */
public interface CleanupTask {
    void cleanUp() throws Exception;
}
