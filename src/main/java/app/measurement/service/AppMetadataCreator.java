package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
      String field2 = null;
      String field3 = null;
      String field4 = null;
      String field5 = null;
      String field8 = null;
      String field12 = null;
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
      long field11 = -2147483648L;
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
            case '\u0002':
               field2 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u0003':
               field3 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u0004':
               field4 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u0005':
               field5 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u0006':
               field6 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case '\u0007':
               field7 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case '\b':
               field8 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\t':
               field9 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case '\n':
               field10 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case '\u000b':
               field11 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case '\f':
               field12 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u000e':
               field14 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case '\u000f':
               field15 = safeparcel.ParcelReader.readInt(parcel, header);
               break;
            case '\u0010':
               field16 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case '\u0012':
               field18 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case '\u0013':
               field19 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u0015':
               int size = safeparcel.ParcelReader.readSize(parcel, header);
               if (size == 0) {
                  field21 = null;
               } else {
                  safeparcel.ParcelReader.checkSize(parcel, size, 4);
                  field21 = parcel.readInt() != 0;
               }
               break;
            case '\u0016':
               field22 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case '\u0017':
               int listSize = safeparcel.ParcelReader.readSize(parcel, header);
               int dataPosition = parcel.dataPosition();
               if (listSize == 0) {
                  field23 = null;
               } else {
                  ArrayList<String> list = parcel.createStringArrayList();
                  parcel.setDataPosition(dataPosition + listSize);
                  field23 = list;
               }
               break;
            case '\u0018':
               field24 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u0019':
               field25 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u001a':
               field26 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u001b':
               field27 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '\u001c':
               field28 = safeparcel.ParcelReader.readBoolean(parcel, header);
               break;
            case '\u001d':
               field29 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case '\u001e':
               field30 = safeparcel.ParcelReader.readInt(parcel, header);
               break;
            case '\u001f':
               field31 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case ' ':
               field32 = safeparcel.ParcelReader.readInt(parcel, header);
               break;
            case '\"':
               field34 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case '#':
               field35 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '$':
               field36 = safeparcel.ParcelReader.createString(parcel, header);
               break;
            case '%':
               field37 = safeparcel.ParcelReader.readLong(parcel, header);
               break;
            case '&':
               field38 = safeparcel.ParcelReader.readInt(parcel, header);
               break;
            default:
               safeparcel.ParcelReader.skipUnknownField(parcel, header);
               break;
         }
      }
      safeparcel.ParcelReader.ensureAtEnd(parcel, end);
      return new AppMetadata(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36, field37, field38);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AppMetadata[size];
   }
}
