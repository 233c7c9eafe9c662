package camerax.pigeon;

import androidx.camera.core.CameraState;
import io.flutter.plugin.common.BinaryMessenger;

/** Creates the Dart instance of a CameraState. */
public final class CameraStateFlutterApiWrapper extends CameraApi.FlutterApi {
    public final InstanceManager instanceManager;

    public CameraStateFlutterApiWrapper(BinaryMessenger binaryMessenger, InstanceManager instanceManager) {
        super(binaryMessenger);
        this.instanceManager = instanceManager;
    }

    public static String typeName(CameraState.Type type) {
        return type.name();
    }

    /** Sends [identifier, type, error code or null] unless Dart already knows the state. */
    public void sendCameraState(CameraState state, String type, CameraState.StateError error, Reply<Void> callback) {
        if (instanceManager.containsInstance(state)) {
            return;
        }
        send("CameraStateFlutterApi.create", r -> callback.reply(null), instanceManager.getIdentifier(state), type,
            error == null ? null : error.getCode());
    }
}
