/*
 * Rebuilds an AppMetadata from a Parcel written in a tagged-field layout. validateObjectHeader
 * reads the object header and yields the end position. Each field then arrives as a header int
 * followed by its payload, and the loop dispatches on the field id until the cursor reaches that
 * end. Every local starts at the value used when its field is missing, so fields may come in any
 * order or not at all, and a repeated id simply overwrites, so the last one wins. The collected
 * values go positionally to the AppMetadata constructor.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end is the position just past this object; the loop stops there, so data that follows the
      // object in the same parcel is not consumed.
      int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
      String field2 = null;
      String field3 = null;
      String field4 = null;
      String field5 = null;
      String field8 = null;
      String field12 = null;
      // Unlike the other strings, fields 31, 25, 26 and 36 default to an empty string rather than
      // null when absent.
      String field31 = "";
      Boolean field21 = null;
      ArrayList<String> field23 = null;
      String field19 = null;
      String field24 = null;
      String field27 = null;
      String field25 = "";
      String field26 = "";
      String field35 = null;
      String field36 = "";
      long field6 = 0;
      long field7 = 0;
      long field29 = 0;
      long field34 = 0;
      long field37 = 0;
      long field14 = 0;
      long field22 = 0;
      // Field 11 defaults to Integer.MIN_VALUE widened to long, not zero, so an absent field 11
      // does not read as 0.
      long field11 = -2147483648L;
      // Fields 9 and 16 default to true and field 30 to 100; every other primitive here defaults
      // to zero or false.
      boolean field9 = true;
      boolean field10 = false;
      int field15 = 0;
      boolean field16 = true;
      boolean field18 = false;
      boolean field28 = false;
      int field30 = 100;
      int field32 = 0;
      int field38 = 0;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the low 16 bits of each header hold the field id
         switch ((char) header) {
            case 2:
               field2 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 3:
               field3 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 4:
               field4 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 5:
               field5 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 6:
               field6 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case 7:
               field7 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case 8:
               field8 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 9:
               field9 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case 10:
               field10 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case 11:
               field11 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case 12:
               field12 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 14:
               field14 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case 15:
               field15 = safeparcel.ParcelReader.readInt(parcel, header);
               break;
            case 16:
               field16 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case 18:
               field18 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case 19:
               field19 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 21:
               // Field 21 is a nullable Boolean: a zero-length payload means null; otherwise
               // checkSize compares the size against 4 bytes, the int is read, and any nonzero
               // value maps to true.
               int size = safeparcel.ParcelReader.readSize(parcel, header);
               if (size == 0) {
                  field21 = null;
               } else {
                  safeparcel.ParcelReader.checkSize(parcel, size, 4);
                  field21 = parcel.readInt() != 0;
               }
               break;
            case 22:
               field22 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case 23:
               int listSize = safeparcel.ParcelReader.readSize(parcel, header);
               // Remember where the list payload starts so the cursor can be placed at its
               // declared end afterwards.
               int dataPosition = parcel.dataPosition();
               if (listSize == 0) {
                  field23 = null;
               } else {
                  ArrayList<String> list = parcel.createStringArrayList();
                  // Jumps to start plus declared size, whatever createStringArrayList consumed,
                  // keeping the next header read aligned; a 40-byte field starting at 200 leaves
                  // the cursor at 240.
                  parcel.setDataPosition(dataPosition + listSize);
                  field23 = list;
               }
               break;
            case 24:
               field24 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 25:
               field25 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 26:
               field26 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 27:
               field27 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 28:
               field28 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case 29:
               field29 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case 30:
               field30 = safeparcel.ParcelReader.readInt(parcel, header);
               break;
            case 31:
               field31 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 32:
               field32 = safeparcel.ParcelReader.readInt(parcel, header);
               break;
            case 34:
               field34 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case 35:
               field35 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 36:
               field36 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case 37:
               field37 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case 38:
               field38 = safeparcel.ParcelReader.readInt(parcel, header);
               break;
            default:
               // Ids without a case, such as 1, 13, 17, 20 and 33, are skipped using the size in
               // their header, so a parcel with extra fields still parses.
               safeparcel.ParcelReader.skipUnknownField(parcel, header);
               break;
         }
      }
      // Checks that the loop finished exactly at end; a field whose payload ran past the declared
      // length leaves the cursor beyond it.
      safeparcel.ParcelReader.ensureAtEnd(parcel, end);
      // Arguments follow ascending field id and must match the AppMetadata constructor's parameter
      // order; swapping two values of the same type would compile but misassign them.
      return new AppMetadata(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AppMetadata[size];
   }
}
