package app.measurement.service;

import android.os.IInterface;

/** Binder the service calls back on about a sent event bundle. */
public interface EventCallback extends IInterface {
}
