package providers;

import android.content.Context;

/** The provider made when nothing else is asked for: it keeps its context and settings. */
public final class DefaultProvider implements Provider {
    public final Context context;
    public final ProviderConfig config;

    public DefaultProvider(Context context, ProviderConfig config) {
        this.context = context;
        this.config = config;
    }
}
