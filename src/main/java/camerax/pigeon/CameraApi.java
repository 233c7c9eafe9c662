package camerax.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;

/** The camera plugin's Pigeon glue: host API types, result callbacks, error lists and Flutter APIs. */
public interface CameraApi {
    /** An error reply: [exception, its class name, cause and stack trace]. */
    static ArrayList<Object> wrapError(Throwable t) {
        return pigeon.PigeonUtils.wrapError(t);
    }

    interface ResultCallback {
        void success(Object result);

        void error(Throwable t);
    }

    /** Sends messages to Dart on "dev.flutter.pigeon." channels. */
    class FlutterApi {
        public final BinaryMessenger messenger;

        public FlutterApi(BinaryMessenger messenger) {
            this.messenger = messenger;
        }

        /** Sends args as a list on the channel of api; Dart's answer is passed on as done's argument. */
        void send(String api, BasicMessageChannel.Reply done, Object... args) {
            new BasicMessageChannel<>(messenger, "dev.flutter.pigeon." + api, new StandardMessageCodec(), null)
                .send(new ArrayList<>(Arrays.asList(args)), done);
        }

        public interface Reply<T> {
            void reply(T reply);
        }
    }

    /** Tells Dart's observer of a LiveData its new value. */
    final class ObserverFlutterApi extends FlutterApi {
        public ObserverFlutterApi(BinaryMessenger messenger) {
            super(messenger);
        }

        public void onChanged(Long identifier, Long valueIdentifier, Reply<Void> callback) {
            send("ObserverFlutterApi.onChanged", r -> callback.reply(null), identifier, valueIdentifier);
        }

        public interface Reply<T> {
            void reply(T reply);
        }
    }

    final class MessengerFlutterApi extends FlutterApi {
        public MessengerFlutterApi(BinaryMessenger messenger) {
            super(messenger);
        }
    }

    interface Camera2InfoApi {
        Long getCamera2Info(Long cameraInfoId);
    }

    interface LiveDataApi {
        Long getLiveDataValue(Long liveDataIdentifier, LiveDataRequest request);
    }

    /** Which value a LiveData holds: 1 camera state, 2 zoom state. */
    final class LiveDataRequest {
        public int type;
    }

    interface InstanceHostApi {
    }

    interface ContextProvider {
    }
}
