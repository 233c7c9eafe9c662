package measurementsdk;

/** Resets analytics data: the app instance id is dropped, and a new one made when next asked. */
public final class ResetDataTask implements Runnable {
    final MeasurementClient client;

    public ResetDataTask(MeasurementClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.appInstanceId = null;
    }
}
