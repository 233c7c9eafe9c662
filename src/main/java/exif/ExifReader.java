package exif;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

/** Reads an image's EXIF block: its orientation as degrees, and the tags a compressed copy keeps. */
public class ExifReader {
    private static final String[] KEPT = {ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE,
        ExifInterface.TAG_MODEL, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
        ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF};
    public final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        exif = new ExifInterface(path);
    }

    public ExifReader(InputStream stream) throws IOException {
        exif = new ExifInterface(stream);
    }

    public int rotationDegrees() {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /** Copies the kept tags (not the orientation, which the pixels already carry) into a JPEG file. */
    public void copyTo(String jpegPath) throws IOException {
        ExifInterface target = new ExifInterface(jpegPath);
        for (String tag : KEPT) {
            String value = exif.getAttribute(tag);
            if (value != null) target.setAttribute(tag, value);
        }
        target.saveAttributes();
    }
}
