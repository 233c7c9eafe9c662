/*
 * Carries the app's metadata to the measurement service as a Parcelable: 33 values in public final
 * fields, written into one object block where each value goes under its numeric id from IDS.
 * Reading back goes through AppMetadataCreator.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The app's metadata sent with each service call; a safe-parcel whose fields go by id. */
public final class AppMetadata implements Parcelable {
    public static final Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    /**
     * Ids written by writeToParcel, in the same order as its values array: IDS[i] tags values[i],
     * e.g. index 11 pairs id 14 with field14. Ids 1, 13, 17, 20 and 33 are not written.
     */
    private static final int[] IDS = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 18, 19, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 34, 35, 36, 37, 38};

    /**
     * Each field name carries the id it is written under; the fields are grouped by type, not by
     * id.
     */
    public final String field2, field3, field4, field5, field8, field12, field19, field24, field25, field26, field27, field31, field35, field36;
    public final long field6, field7, field11, field14, field22, field29, field34, field37;
    public final boolean field9, field10, field16, field18, field28;
    public final int field15, field30, field32, field38;
    public final Boolean field21;
    public final List<String> field23;

    public AppMetadata(String field2, String field3, String field4, String field5, long field6, long field7, String field8, boolean field9, boolean field10, long field11, String field12, long field14, int field15, boolean field16, boolean field18, String field19, Boolean field21, long field22, List<String> field23, String field24, String field25, String field26, String field27, boolean field28, long field29, int field30, String field31, int field32, long field34, String field35, String field36, long field37, int field38) {
        this.field2 = field2; this.field3 = field3; this.field4 = field4; this.field5 = field5;
        this.field6 = field6; this.field7 = field7; this.field8 = field8; this.field9 = field9;
        this.field10 = field10; this.field11 = field11; this.field12 = field12; this.field14 = field14;
        this.field15 = field15; this.field16 = field16; this.field18 = field18; this.field19 = field19;
        this.field21 = field21; this.field22 = field22; this.field23 = field23; this.field24 = field24;
        this.field25 = field25; this.field26 = field26; this.field27 = field27; this.field28 = field28;
        this.field29 = field29; this.field30 = field30; this.field31 = field31; this.field32 = field32;
        this.field34 = field34; this.field35 = field35; this.field36 = field36; this.field37 = field37;
        this.field38 = field38;
    }

    @Override
    public int describeContents() {
        // The content holds no file descriptors, so no flags are returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Primitives are boxed here; adding or moving a field means changing this array and IDS
        // together, or values land under the wrong ids.
        Object[] values = {field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38};
        // begin opens the object block and returns a mark that end needs to close it once every
        // field is written.
        int start = safeparcel.ParcelWriter.begin(p, safeparcel.ParcelReader.OBJECT_HEADER);
        for (int i = 0; i < IDS.length; i++) safeparcel.ParcelWriter.write(p, IDS[i], values[i]);
        safeparcel.ParcelWriter.end(p, start);
    }
}
