// Stand-in for CameraX's CameraState: holds the camera's state type and its error, if any.
package androidx.camera.core;

public class CameraState {
    private final Type type;
    private final StateError error;

    public CameraState(Type type, StateError error) {
        this.type = type;
        this.error = error;
    }

    public Type getType() {
        return type;
    }

    public StateError getError() {
        return error;
    }

    public enum Type { PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED }

    public static class StateError {
        private final int code;

        public StateError(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
