// Stand-in for Flutter's EventChannel: only its sink, through which a plugin streams events to Dart.
package io.flutter.plugin.common;

public class EventChannel {
    public interface EventSink {
        void success(Object event);

        void error(String code, String message, Object details);

        void endOfStream();
    }
}
