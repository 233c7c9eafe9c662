package app.measurement.service;

import java.util.Map;

/** Where a batch goes and the headers it goes with. */
public final class UploadRequest {
    public final String url;
    public final Map<String, String> headers;

    public UploadRequest(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
