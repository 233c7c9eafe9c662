// Stand-in for Sentry Flutter's replay recorder; records which of its static steps ran on it.
package io.sentry.flutter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SentryFlutterReplayRecorder {
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public static void a(SentryFlutterReplayRecorder recorder) {
        recorder.calls.add("a");
    }

    public static void c(SentryFlutterReplayRecorder recorder) {
        recorder.calls.add("c");
    }
}
