package inject;

/** Provides an injected value. */
public interface ValueProvider {
}
