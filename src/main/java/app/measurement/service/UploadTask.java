/*
 * POSTs a byte payload with its headers to one URL, then passes status, error, response and header
 * fields to the callback once the connection is closed.
 */
package app.measurement.service;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** Run on the uploader's worker: POSTs a batch to its URL, then tells the callback the outcome. */
public final class UploadTask implements Runnable {
    private final String appId;
    private final URL url;
    private final byte[] payload;
    private final Map<String, String> headers;
    private final UploadResultCallback callback;

    public UploadTask(BatchUploader uploader, String appId, URL url, byte[] payload, Map<String, String> headers, UploadResultCallback callback) {
        this.appId = appId;
        this.url = url;
        this.payload = payload;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Defaults the callback sees for any step not reached: status 0, with null response and
        // fields.
        int status = 0;
        IOException error = null;
        byte[] response = null;
        Map<String, List<String>> fields = null;
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) url.openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            for (Map.Entry<String, String> h : headers.entrySet()) c.addRequestProperty(h.getKey(), h.getValue());
            // The fixed length is set before getOutputStream opens the body stream, as
            // HttpURLConnection requires.
            c.setFixedLengthStreamingMode(payload.length);
            c.getOutputStream().write(payload);
            status = c.getResponseCode();
            fields = c.getHeaderFields();
            // For a 4xx or 5xx status getInputStream throws, so the callback gets that status and
            // the header fields with a null response and the error.
            response = c.getInputStream().readAllBytes();
        } catch (IOException e) {
            error = e;
        } finally {
            if (c != null) c.disconnect();
        }
        callback.onNetworkResult(appId, status, error, response, fields);
    }
}
