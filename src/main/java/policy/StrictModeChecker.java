package policy;

/** Fragment strict mode: the policy in force. */
public final class StrictModeChecker {
    public static final Policy defaultPolicy = new Policy();

    private StrictModeChecker() {
    }

    public static final class Policy {
    }
}
