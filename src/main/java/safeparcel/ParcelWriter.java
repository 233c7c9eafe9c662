/*
 * Writes each value as a field with a long header, the id with 0xFFFF in the high bits followed by
 * a size int, and patches that size in once the value is written.
 */
package safeparcel;

import android.os.Parcel;

import java.util.List;

/** Writes safe-parcel fields in the long header form; a null value is a field of size 0. */
public final class ParcelWriter {

    public static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void end(Parcel p, int start) {
        int end = p.dataPosition();
        // start - 4 is the size placeholder that begin wrote; for a long value, end - start comes
        // to 8.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void write(Parcel p, int id, Object v) {
        int start = begin(p, id);
        if (v instanceof String s) p.writeString(s);
        else if (v instanceof Long l) p.writeLong(l);
        else if (v instanceof Integer i) p.writeInt(i);
        else if (v instanceof Boolean b) p.writeInt(b ? 1 : 0);
        else if (v != null) p.writeStringList((List<String>) v);
        end(p, start);
    }
}
