package urllauncher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import java.util.Map;

/** Url launcher host api: asks the PackageManager and starts view intents through the Context. */
public final class UrlLauncher implements kc.b_2 {
    public final Context context;

    public UrlLauncher(Context context) {
        this.context = context;
    }

    @Override
    public boolean canLaunchUrl(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(context.getPackageManager()) != null;
    }

    @Override
    public boolean launchUrl(String url, Map<String, String> headers) {
        return start(viewIntent(url, headers));
    }

    /** A custom tab (a view intent carrying a custom tabs session) when allowed and a browser offers them. */
    @Override
    public boolean openUrlInApp(String url, boolean allowCustomTab, Map<String, String> headers) {
        Intent intent = viewIntent(url, headers);
        if (allowCustomTab && supportsCustomTabs()) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
        return start(intent);
    }

    @Override
    public boolean supportsCustomTabs() {
        return !context.getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0).isEmpty();
    }

    private static Intent viewIntent(String url, Map<String, String> headers) {
        Bundle extra = new Bundle();
        headers.forEach(extra::putString);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Browser.EXTRA_HEADERS, extra);
    }

    /** False when no activity handles the intent. */
    private boolean start(Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
