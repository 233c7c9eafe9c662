/*
 * Pairs writers and readers for parcel fields that may be null; a reader must take fields in the
 * same order the writer put them.
 */
package internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads nullable parcelables and binder interfaces: a 0/1 flag, then the object. */
public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    public static void writeParcelable(Parcel p, Parcelable value) {
        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            value.writeToParcel(p, 0);
        }
    }

    public static void writeStrongInterface(Parcel p, IInterface value) {
        p.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static Object createParcelable(Parcel p, Parcelable.Creator<?> creator) {
        // A 0 flag, written for a null value, yields null without calling the creator.
        return p.readInt() == 0 ? null : creator.createFromParcel(p);
    }
}
