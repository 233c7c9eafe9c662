package dispatch;

import payload.Payload;

/** Takes payloads forwarded to it; a payload may be null. */
public interface Dispatcher {
    void dispatch(Payload payload);
}
