package handles;

/** A handle whose reference a callback clears. */
public interface Handle {
}
