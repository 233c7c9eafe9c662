/*
 * Drives the path provider and URL launcher message channels through an in-memory messenger under
 * Robolectric, and checks each reply against the application's own directories and the shadow
 * package manager. A setUp call installs handlers for one channel prefix, and the send helper
 * posts an argument list and captures the single reply. Installing again on the same messenger
 * replaces the earlier handlers, which lets one test switch between hosts. Successful replies are
 * one-element lists. Failures are lists whose second item is the exception's simple class name,
 * and a null API yields a null reply.
 */
package plugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Browser;

import app.bridge.PigeonPathProviderSetup;
import camerax.pigeon.PigeonHelpers;
import dart.Messenger;
import paths.PathProviderHost;
import urllauncher.UrlLauncher;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PathProviderUrlLauncherTest {
    /**
     * Channel prefixes; each call appends the method name, so a typo only shows up as an
     * unanswered channel.
     */
    private static final String P = "dev.flutter.pigeon.path_provider_android.PathProviderApi.";
    private static final String U = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Messenger messenger = new Messenger();

    /**
     * The reply is read as soon as send returns, so this relies on handlers replying
     * synchronously. The "none" marker survives only if no reply arrives, which keeps it distinct
     * from the null reply expected once an API is cleared.
     */
    private Object send(String channel, Object... args) {
        Object[] out = {"none"};
        messenger.send(channel, new ArrayList<>(Arrays.asList(args)), r -> out[0] = r);
        return out[0];
    }

    /**
     * Keeps the directory order the context returns, so it can be compared element by element with
     * the list reply.
     */
    private static List<String> paths(File... dirs) {
        return Arrays.stream(dirs).map(File::getPath).toList();
    }

    @Test
    public void pathChannelsAnswerFromTheContextDirs() {
        PigeonPathProviderSetup.setUpPathProviderApi(messenger, new PathProviderHost(app));
        String cache = app.getCacheDir().getPath();
        assertEquals(List.of(cache), send(P + "getTemporaryPath"));
        assertEquals(List.of(app.getFilesDir().getPath()), send(P + "getApplicationSupportPath"));
        // The documents path is expected to come from getDir("flutter", 0), not from the files
        // directory used for application support.
        assertEquals(List.of(app.getDir("flutter", 0).getPath()), send(P + "getApplicationDocumentsPath"));
        assertEquals(List.of(cache), send(P + "getApplicationCachePath"));
        assertEquals(List.of(app.getExternalFilesDir(null).getPath()), send(P + "getExternalStoragePath"));
        // A list-valued answer is itself wrapped in the one-element reply list, hence the list
        // inside a list.
        assertEquals(List.of(paths(app.getExternalCacheDirs())), send(P + "getExternalCachePaths"));
        assertEquals(List.of(paths(app.getExternalFilesDirs("Music"))), send(P + "getExternalStoragePaths", "Music"));
    }

    @Test
    public void pathFallbackErrorsAndNullApi() {
        // A context whose getFilesDir returns null forces the fallback path, which is built as the
        // application's dataDir plus "/files".
        Context noFilesDir = new ContextWrapper(app) {
            @Override
            public File getFilesDir() {
                return null;
            }
        };
        PigeonPathProviderSetup.setUpPathProviderApi(messenger, new PathProviderHost(noFilesDir));
        assertEquals(List.of(app.getApplicationInfo().dataDir + "/files"), send(P + "getApplicationSupportPath"));

        // With a null context the host's first context call throws, and the reply reports
        // "NullPointerException" at index 1 instead of a path.
        PigeonPathProviderSetup.setUpPathProviderApi(messenger, new PathProviderHost(null));
        assertEquals("NullPointerException", ((List<?>) send(P + "getTemporaryPath")).get(1));

        // Clearing the API leaves the channel answering with null.
        PigeonPathProviderSetup.setUpPathProviderApi(messenger, null);
        assertNull(send(P + "getTemporaryPath"));
    }

    @Test
    public void urlLauncherChannels() {
        // As HostActivity joins it: view intents start from an activity.
        PigeonHelpers.setUpUrlLauncherApi(messenger, new UrlLauncher(Robolectric.buildActivity(Activity.class).setup().get()));
        String url = "https://example.com/a";
        // The package manager needs a ResolveInfo registered for exactly this VIEW intent and URI
        // before canLaunchUrl reports true.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.name = "b";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
        assertEquals(List.of(true), send(U + "canLaunchUrl", url));

        // The header map is expected on the started intent as a Bundle under
        // Browser.EXTRA_HEADERS, keyed the same way.
        assertEquals(List.of(true), send(U + "launchUrl", url, Map.of("k", "v")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(url), started.getData());
        assertEquals("v", started.getBundleExtra(Browser.EXTRA_HEADERS).getString("k"));
        // Null headers make launchUrl throw, so the reply carries the exception class name rather
        // than a boolean.
        assertEquals("NullPointerException", ((List<?>) send(U + "launchUrl", url, null)).get(1));

        String session = "android.support.customtabs.extra.SESSION", s = "android.support.customtabs.action.CustomTabsService";
        // With no custom tabs service registered, support is false, yet openUrlInApp still
        // succeeds with a plain intent that has no session extra.
        assertEquals(List.of(false), send(U + "supportsCustomTabs"));
        assertEquals(List.of(true), send(U + "openUrlInApp", url, true, Map.of()));
        assertFalse(shadowOf(app).getNextStartedActivity().hasExtra(session));
        ComponentName tabs = new ComponentName("browser", "Tabs");
        // Registering a service with the custom tabs action filter flips support to true, and the
        // next in-app launch carries the session extra.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(app.getPackageManager()).addIntentFilterForService(tabs, new IntentFilter(s));
        assertEquals(List.of(true), send(U + "supportsCustomTabs"));
        assertEquals(List.of(true), send(U + "openUrlInApp", url, true, Map.of()));
        assertTrue(shadowOf(app).getNextStartedActivity().hasExtra(session));

        // The void call replies with a single null, and the test expects the first broadcast to
        // carry the action "close action".
        assertEquals(Arrays.asList((Object) null), send(U + "closeWebView"));
        assertEquals("close action", shadowOf(app).getBroadcastIntents().get(0).getAction());

        PigeonHelpers.setUpUrlLauncherApi(messenger, null);
        assertNull(send(U + "canLaunchUrl", url));
    }
}
