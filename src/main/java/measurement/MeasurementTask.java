package measurement;

/** Kind-dispatch measurement work; kind 0, the only one built, sets whether analytics collects. */
public final class MeasurementTask implements Runnable {
    final MeasurementClient client;
    final Object value;
    final int kind;

    public MeasurementTask(MeasurementClient client, Object value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.collectionEnabled = (Boolean) value;
    }
}
