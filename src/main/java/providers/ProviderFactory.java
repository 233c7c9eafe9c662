package providers;

import android.content.Context;

/** Makes the provider for a context and its settings. */
public interface ProviderFactory {
    Provider createFactory(Context context, ProviderConfig config);
}
