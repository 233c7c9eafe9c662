/*
 * Sends a serialized MeasurementBatch to the URL of an UploadRequest and reports whether the
 * device has a connected network. uploadBatch only validates and serializes on the calling worker
 * thread, then hands the network work to the scheduler as an UploadTask carrying the callback.
 */
package app.measurement.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploader extends ServiceComponent {
    public BatchUploader(ServiceContext serviceContext) {
        super(serviceContext);
    }

    public final void uploadBatch(String appId, UploadRequest uploadRequest, internal.MeasurementBatch batch, UploadResultCallback uploadResultCallback) {
        checkOnWorkerThread();
        checkInitialized();
        try {
            // Parsing through URI rejects syntax errors first; toURL then throws
            // IllegalArgumentException for a relative URI and MalformedURLException for an unknown
            // protocol, all caught below.
            URL url = new URI(uploadRequest.url).toURL();
            serviceContext.checkReady();
            byte[] payload = batch.toByteArray();
            TaskScheduler scheduler = this.context.scheduler;
            MeasurementContext.ensureInitialized(scheduler);
            Map headers = uploadRequest.headers;
            // A null header map becomes an empty map, so UploadTask never receives null headers.
            scheduler.post(new UploadTask(this, appId, url, payload, headers == null ? Collections.emptyMap() : headers, uploadResultCallback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            ServiceLogger logger = this.context.logger;
            MeasurementContext.ensureInitialized(logger);
            // On a bad URL the batch is dropped and only logged; the callback is not invoked, so
            // the caller gets no result for this batch.
            logger.errorLog.logValues(ServiceLogger.sanitize(appId), uploadRequest.url, "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            // A SecurityException, for instance when network-state permission is missing, is
            // swallowed and the method reports not connected.
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public final void onInitialize() {
    }
}
