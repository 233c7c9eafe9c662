package app.measurement.service;

import java.util.Map;

/** Told the outcome of an upload: HTTP status (0 if none), error, response body and headers. */
public interface UploadResultCallback {
    void onNetworkResult(String appId, int status, Throwable error, byte[] response, Map headers);
}
