package providers;

/** A provider made by a {@link ProviderFactory}. */
public interface Provider {
}
