package camerax.pigeon;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Holds the instance manager and a Flutter API bound to the given messenger.
 */
public final class MessengerApiWrapper {
	public final InstanceManager instanceManager;
	public CameraApi.MessengerFlutterApi api;

	public MessengerApiWrapper(final BinaryMessenger binaryMessenger, InstanceManager instanceManager) {
		super();

		this.instanceManager = instanceManager;
		// Each wrapper creates its own Flutter API bound to the given messenger; the field is not
		// final.
		this.api = new CameraApi.MessengerFlutterApi(binaryMessenger);
	}
}
