/*
 * Base for parcel types whose whole content is one Bundle: writeToParcel writes it, and the
 * creator built by creator reads it back and passes it to the subclass constructor.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/** A parcelable whose content is one bundle; base of the service's plain parcel types. */
public abstract class BundleParcel implements Parcelable {
    public final Bundle data;

    protected BundleParcel(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeBundle(data);
    }

    /**
     * Subclasses pass their Bundle constructor and array constructor, e.g. AppInstanceInfo::new
     * and AppInstanceInfo[]::new.
     */
    static <T> Creator<T> creator(Function<Bundle, T> make, IntFunction<T[]> array) {
        return new Creator<>() {
            @Override
            public T createFromParcel(Parcel p) {
                // Reads with the class loader held by internal.ParcelHelper, mirroring
                // writeBundle.
                return make.apply(p.readBundle(internal.ParcelHelper.classLoader));
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
