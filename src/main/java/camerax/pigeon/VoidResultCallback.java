package camerax.pigeon;

/** A result callback of a call that gives Dart no value, only that it finished. */
public interface VoidResultCallback extends CameraApi.ResultCallback {
}
