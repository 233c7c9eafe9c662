package providers;

/** The settings a provider is made with. */
public class ProviderConfig {
}
