/*
 * Reads the current value of a LiveData object stored in the InstanceManager and announces it to
 * Dart as a CameraState or a ZoomState, depending on the request type. It then returns the
 * identifier under which the value is registered. A LiveData with no value yet returns null and
 * sends nothing.
 */
package camerax.pigeon;

import androidx.camera.core.CameraState;
import androidx.camera.core.ZoomState;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.Objects;

/** API to send the current value of a LiveData instance to Dart. */
public final class LiveDataStateApi implements CameraApi.LiveDataApi {

  public final BinaryMessenger messenger;
  public final InstanceManager instanceManager;

  public p1.e_2 observer;

  public LiveDataStateApi(
    final BinaryMessenger binaryMessenger, final InstanceManager instanceManager) {
    this.messenger = binaryMessenger;
    this.instanceManager = instanceManager;
  }

    public Long getLiveDataValue(final Long liveDataIdentifier, final CameraApi.LiveDataRequest request) {
        androidx.lifecycle.l liveData =
            (androidx.lifecycle.l) instanceManager.getInstance(liveDataIdentifier);
        Objects.requireNonNull(liveData);

        Object value = liveData.getValue();
        if (value == null) {
            return null;
        }

        Long valueIdentifier;
        // The request type is converted to its ordinal before dispatching.
        switch (a0.g_2.b(request.type)) {
            // Case 0 treats the value as a CameraState; a value of another class fails with
            // ClassCastException at the cast.
            case 0:
                new CameraStateFlutterApiWrapper(messenger, instanceManager).sendCameraState((CameraState) value, CameraStateFlutterApiWrapper.typeName(((CameraState) value).getType()), ((CameraState) value).getError(), 
                        (noop) -> { });
                valueIdentifier = instanceManager.addInstance(value);
                break;
            case 1:
                new ZoomStateFlutterApiWrapper(messenger, instanceManager).sendZoomState((ZoomState) value, 
                        new PigeonHelpers(2));
                // sendZoomState returns early for a value the manager already contains, so
                // repeated reads send no new create message, while addInstance still supplies the
                // returned identifier.
                valueIdentifier = instanceManager.addInstance(value);
                break;
            default:
                // Any request whose ordinal is neither 0 nor 1 ends the call with this exception,
                // after the value has been read but before anything is registered.
                throw new IllegalArgumentException("The type of LiveData whose value was requested is not supported.");
        }

        return valueIdentifier;
    }
}
