// Stand-in for Firebase Analytics' entry object: a is its measurement client, b() the executor its calls run on.
package com.google.firebase.analytics;

import java.util.concurrent.Executor;

import measurementsdk.MeasurementClient;

public final class FirebaseAnalytics {
    public final MeasurementClient a;

    public FirebaseAnalytics(MeasurementClient a) {
        this.a = a;
    }

    public Executor b() {
        return a.executor;
    }
}
