// Stand-in for FlutterFire core's plugin base: the shared pool plugin work runs on.
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlutterFirebasePlugin {
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
