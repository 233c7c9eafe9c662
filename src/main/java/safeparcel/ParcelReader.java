package safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Reads safe-parcel fields: a header int holds the field id in its low 16 bits and the size in its
 * high 16 bits, or, when those are 0xFFFF, in the next int. A string of size 0 is null.
 */
public final class ParcelReader {

    /** The field id that marks an object header. */
    public static final int OBJECT_HEADER = 0x4F45;

    public static int readSize(Parcel p, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }

    /** Reads an object header and returns where the object ends. */
    public static int validateObjectHeader(Parcel p) {
        int header = p.readInt();
        if ((header & 0xFFFF) != OBJECT_HEADER) throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        int size = readSize(p, header);
        int start = p.dataPosition(), end = start + size;
        if (size < 0 || end > p.dataSize()) throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    public static void checkSize(Parcel p, int size, int expected) {
        if (size != expected) throw new BadParcelableException("Expected size " + expected + " got " + size + " at " + p.dataPosition());
    }

    public static int readInt(Parcel p, int header) {
        checkSize(p, readSize(p, header), 4);
        return p.readInt();
    }

    public static boolean readBoolean(Parcel p, int header) {
        return readInt(p, header) != 0;
    }

    public static long readLong(Parcel p, int header) {
        checkSize(p, readSize(p, header), 8);
        return p.readLong();
    }

    public static String createString(Parcel p, int header) {
        int size = readSize(p, header), pos = p.dataPosition();
        if (size == 0) return null;
        String s = p.readString();
        p.setDataPosition(pos + size);
        return s;
    }

    public static void skipUnknownField(Parcel p, int header) {
        int size = readSize(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel p, int end) {
        if (p.dataPosition() != end) throw new BadParcelableException("Overread allowed size end=" + end);
    }
}
