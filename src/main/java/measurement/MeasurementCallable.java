package measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.UUID;
import java.util.concurrent.Callable;

/** Kind-dispatch measurement query; kind 1, the only one built, gives the app instance id, made on first ask. */
public final class MeasurementCallable implements Callable<Object> {
    final int kind;
    final Object target;

    public MeasurementCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        MeasurementClient client = ((FirebaseAnalytics) target).a;
        if (client.appInstanceId == null) {
            client.appInstanceId = UUID.randomUUID().toString().replace("-", "");
        }
        return client.appInstanceId;
    }
}
