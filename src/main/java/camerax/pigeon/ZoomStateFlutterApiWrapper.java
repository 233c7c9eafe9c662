package camerax.pigeon;

import androidx.camera.core.ZoomState;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Class for handling creation of Dart instance of ZoomState.
 */
public final class ZoomStateFlutterApiWrapper extends CameraApi.FlutterApi {
    public final InstanceManager instanceManager;

    public ZoomStateFlutterApiWrapper(
      	final BinaryMessenger binaryMessenger,
        InstanceManager instanceManager) {
        super(binaryMessenger);
        this.instanceManager = instanceManager;
    }

    /**
     * Sends {@code zoomState} with its identifier and zoom ratios to Dart unless it is already
     * known, then calls {@code callback} once Dart replies.
     */
    public void sendZoomState(ZoomState zoomState, Reply<Void> callback) {
        // If the instance manager already holds zoomState, nothing is sent and callback is never
        // called.
        if (instanceManager.containsInstance(zoomState)) {
            return;
        }
    
        Float minZoomRatio = zoomState.getMinZoomRatio();
        Float maxZoomRatio = zoomState.getMaxZoomRatio();
    
        Long zoomStateIdentifier = instanceManager.getIdentifier(zoomState);
        // Unboxing throws NullPointerException if a ratio is null; a value such as 1.5f widens
        // exactly to 1.5.
        final Double minZoom = minZoomRatio.doubleValue();
        final Double maxZoom = maxZoomRatio.doubleValue();
    
        final BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
              	messenger,
                "dev.flutter.pigeon.ZoomStateFlutterApi.create", new StandardMessageCodec(), null);
        // The message is [identifier, minZoom, maxZoom] in that order; the reply payload is
        // ignored and callback always gets null.
        channel.send(
            new ArrayList<Object>(Arrays.asList(zoomStateIdentifier, minZoom, maxZoom)),
            (Object channelReply) -> callback.reply(null));
    }
}
