package app.measurement.service;

/** A listener for network results; the same call as UploadResultCallback. */
public interface NetworkResultListener extends UploadResultCallback {
}
