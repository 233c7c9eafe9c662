package app.measurement.service;

import android.os.IInterface;

/** Binder the service calls back on about a consent config. */
public interface ConfigCallback extends IInterface {
}
