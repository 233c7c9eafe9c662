package strictmode;

/** A fragment strict-mode violation; thrown under PENALTY_DEATH. */
public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
