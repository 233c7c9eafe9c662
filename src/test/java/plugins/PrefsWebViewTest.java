/*
 * Checks the shared preferences plugin and the WebView host and flutter-facing APIs by calling
 * message dispatchers with an integer kind, a target and an argument list. Two helpers wrap the
 * two dispatcher types and capture the single reply. Success replies are lists, and a single null
 * marks a void call. Failures are lists with the exception's simple class name at index 1. The
 * last test installs recording handlers on an in-memory messenger to check that proxy callbacks
 * reach the expected channels with the expected arguments.
 */
package plugins;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.webkit.*;

import androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher;
import app.dispatch.CallDispatcher;
import preferences.SharedPreferencesPlugin;
import webview.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsWebViewTest {
    /**
     * The reply shape every void host call is expected to produce.
     */
    private static final List<Object> OK = Arrays.asList((Object) null);
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both helpers assume the dispatcher replies synchronously. "none" remains only if no reply is
     * made.
     */
    private static Object reply(int kind, Object target, Object... args) {
        Object[] out = {"none"};
        new CallbackDispatcher(kind, target).onMessage(new ArrayList<>(Arrays.asList(args)), r -> out[0] = r);
        return out[0];
    }

    private static Object respond(int kind, Object target, Object... args) {
        Object[] out = {"none"};
        new CallDispatcher(kind, target).onMethodCall(new ArrayList<>(Arrays.asList(args)), r -> out[0] = r);
        return out[0];
    }

    @Test
    public void listStoredUnderKeyWithPrefix() {
        SharedPreferencesPlugin plugin = new SharedPreferencesPlugin(app);
        assertEquals(List.of(true), reply(21, plugin, "k", List.of("a", "b")));
        // The list is stored as a fixed encoded prefix followed by its JSON text, under the
        // caller's key.
        assertEquals("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu[\"a\",\"b\"]", plugin.preferences.getString("k", null));
        // A target of the wrong type makes the dispatcher's cast fail, and the failure comes back
        // as a reply instead of being thrown.
        assertEquals("ClassCastException", ((List<?>) reply(21, "not a plugin", "k", List.of())).get(1));
    }

    @Test
    public void webViewHostCalls() {
        var manager = new PigeonInstanceManager();
        // Both maps are seeded so the test can check that kind 23 empties them together.
        manager.identifiers.put("x", 1L);
        manager.strongInstances.put(1L, "x");
        assertEquals(OK, reply(23, manager));
        assertTrue(manager.identifiers.isEmpty() && manager.strongInstances.isEmpty());

        WebView webView = new WebView(app);
        assertEquals(OK, reply(24, null, CookieManager.getInstance(), webView, true));
        assertTrue(((List<?>) reply(25, null, new FlutterAssetManager(app.getAssets()), "none")).get(0) instanceof List);

        View view = new View(app);
        // The scroll offsets 3 and 4 are expected back unchanged as the point's x and y.
        view.scrollTo(3, 4);
        WebViewPoint point = (WebViewPoint) ((List<?>) reply(26, null, view)).get(0);
        assertEquals(List.of(3, 4), List.of(point.x, point.y));

        var chrome = new WebChromeClientProxyApi.WebChromeClientImpl();
        assertEquals(OK, reply(27, null, chrome, true));
        assertTrue(chrome.returnValue);

        var plain = new WebViewClientProxyApi.WebViewClientImpl();
        var compat = new WebViewClientProxyApi.WebViewClientCompatImpl();
        assertEquals(OK, reply(28, null, plain, true));
        assertEquals(OK, reply(28, null, compat, true));
        assertTrue(plain.returnValueForShouldOverrideUrlLoading && compat.returnValueForShouldOverrideUrlLoading);
        // Plain and compat client implementations accept the flag, while a stock WebViewClient
        // yields an IllegalStateException reply.
        assertEquals("IllegalStateException", ((List<?>) reply(28, null, new WebViewClient(), true)).get(1));

        // One flag per side effect that is otherwise invisible: the custom view callback and the
        // storage wipe.
        boolean[] done = new boolean[2];
        assertEquals(OK, respond(26, new CustomViewCallbackHost(), (WebChromeClient.CustomViewCallback) () -> done[0] = true));
        var client = new ChromeClientHost.ChromeClient();
        assertEquals(OK, respond(27, new ChromeClientHost(), client, true));
        assertEquals(OK, respond(28, new WebStorageHost(), new WebStorage() {
            @Override
            public void deleteAllData() {
                done[1] = true;
            }
        }));
        assertTrue(done[0] && client.enabled && done[1]);
    }

    @Test
    public void webViewMessagesReachDart() {
        dart.Messenger messenger = new dart.Messenger();
        List<Object> sent = new ArrayList<>();
        String w = "dev.flutter.pigeon.webview_flutter_android.";
        for (String name : List.of(w + "JavaScriptChannel.postMessage", w + "WebViewClient.requestLoading")) {
            // Each handler records the channel name and the message, then replies with an empty
            // list so the caller's send completes.
            messenger.setMessageHandler(name, (message, r) -> {
                sent.add(name);
                sent.add(message);
                r.reply(List.of());
            });
        }
        ProxyRegistrar registrar = new ProxyRegistrar(messenger);
        JsChannel channel = new JsChannel(new JsChannelApi(registrar));
        new androidx.camera.core.impl.SwitchRunnable(channel, 10, "hi").run();
        ClientBridge.Client client = new ClientBridge.Client(new ClientBridge(registrar));
        WebView webView = new WebView(app);
        new androidx.camera.core.v_2(client, webView, null, 6).run();
        // Arrays.asList is used because the request message contains a null, which List.of
        // rejects.
        assertEquals(List.of(w + "JavaScriptChannel.postMessage", List.of(channel, "hi"),
                w + "WebViewClient.requestLoading", Arrays.asList(client, webView, null)), sent);
    }
}
