// Stand-in for Sentry's Flutter plugin; c records the Dart-side options map and the options it configured.
package io.sentry.flutter;

import io.sentry.android.core.SentryAndroidOptions;
import java.util.Map;

public final class SentryFlutterPlugin {
    public Map<?, ?> arguments;
    public SentryAndroidOptions options;

    public static void c(SentryFlutterPlugin plugin, Map<?, ?> arguments, SentryAndroidOptions options) {
        plugin.arguments = arguments;
        plugin.options = options;
    }
}
