package camerax.pigeon;

/** Marks a callback that takes no further action. */
public interface CallbackHandler {
}
