package hostapi;

import java.util.ArrayList;

import pigeon.PigeonUtils;

/** The messages of a generated host api whose handler answers with a result or error map. */
public final class Messages {
    private Messages() {
    }

    public static ArrayList<Object> wrapError(Throwable error) {
        return PigeonUtils.wrapError(error);
    }

    public interface HostApi {
        void handle(Message message);
    }

    /** A message from Dart. */
    public static final class Message {
        public final Object payload;

        public Message(Object payload) {
            this.payload = payload;
        }
    }
}
