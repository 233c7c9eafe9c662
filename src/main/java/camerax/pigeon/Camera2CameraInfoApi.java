/*
 * Turns a CameraInfo stored in the InstanceManager into its Camera2CameraInfo and returns that
 * object's identifier. getCamera2Info looks up the CameraInfo by id and derives the Camera2 view.
 * If the manager does not hold that view yet, it sends Dart a create message carrying the
 * identifier the manager reports. The view is then registered with addInstance.
 */
package camerax.pigeon;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraInfo;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Camera2 Metadata Api to query camera metadata from a {@link CameraInfo}. Returns a {@link
 * Camera2CameraInfo} to this end.
 */
public final class Camera2CameraInfoApi implements CameraApi.Camera2InfoApi {
    public final InstanceManager instanceManager;
    public final BinaryMessenger messenger;
    public final Camera2InfoHolder holder;

    public static final class Camera2InfoHolder {
    }

    public Camera2CameraInfoApi(
        final BinaryMessenger binaryMessenger, final InstanceManager instanceManager) {
        this.holder = new Camera2InfoHolder();
        this.instanceManager = instanceManager;
        this.messenger = binaryMessenger;
    }

    public Long getCamera2Info(final Long cameraInfoId) {
        final CameraInfo cameraInfo = (CameraInfo) instanceManager.getInstance(cameraInfoId);
        // An unknown cameraInfoId fails here with NullPointerException instead of later inside
        // Camera2CameraInfo.from.
        Objects.requireNonNull(cameraInfo);
    
        final Camera2CameraInfo camera2Info = Camera2CameraInfo.from(cameraInfo);
        final BinaryMessenger binaryMessenger = messenger;
        final InstanceManager instanceManager = this.instanceManager;
        final PigeonHelpers api = new PigeonHelpers(0);
        // The create message goes out only for an object the manager does not already contain, so
        // Dart is not told again about a registered instance.
        if (!instanceManager.containsInstance(camera2Info)) {
            Long identifier = instanceManager.getIdentifier(camera2Info);
            final BasicMessageChannel<Object> channel =
                new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.Camera2CameraInfoFlutterApi.create", new StandardMessageCodec(), null);
            channel.send(
                new ArrayList<Object>(Collections.singletonList(identifier)),
                (Object channelReply) -> api.reply(null));
        
        }
        // addInstance runs on both paths, so the returned identifier always comes from the
        // manager, whether or not a message was sent.
        return this.instanceManager.addInstance(camera2Info);
    }
}
