package errors;

/** Takes the error a plugin reports. */
public interface ErrorListener {
    void sendEvent(ErrorCode event);
}
