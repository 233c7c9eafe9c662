/*
 * Reads only the image bounds first and returns early when there is nothing to change. Otherwise
 * it fits the size to maxWidth, then maxHeight, decodes the full bitmap, scales it and writes a
 * copy named scaled_ plus the original file name into outputDirectory, as PNG or JPEG.
 */
package imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Scales a picked image down to the requested bounds and re-encodes it with the given quality. */
public class ImageResizer {
    public final File outputDirectory;

    public ImageResizer(File outputDirectory) {
        this.outputDirectory = outputDirectory;
    }

    /** Gives the path itself when nothing is to change, the new file's path, or null on failure. */
    public String resizeImageIfNeeded(String path, Double maxWidth, Double maxHeight, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        double width = bounds.outWidth, height = bounds.outHeight;
        // Bounds of 0 or less mean the file could not be decoded.
        if (width <= 0 || height <= 0) return null;
        boolean scale = maxWidth != null && maxWidth < width || maxHeight != null && maxHeight < height;
        // With no bound exceeded and quality of 100 or more, the original file is used as it is.
        if (!scale && quality >= 100) return path;
        // Width is fitted first, then height, keeping the ratio. Example: 4000x3000 with maxWidth
        // 1000 and maxHeight 500 becomes 1000x750, then 666.67x500, rounded to 667x500.
        if (maxWidth != null && width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        if (maxHeight != null && height > maxHeight) {
            width = width * maxHeight / height;
            height = maxHeight;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        // Math.max(1, …) keeps a very thin image from rounding a side to 0.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) Math.round(width)),
                Math.max(1, (int) Math.round(height)), true);
        File out = new File(outputDirectory, "scaled_" + new File(path).getName());
        // Only a .png name keeps PNG, where quality has no effect; every other file is written as
        // JPEG.
        boolean png = path.toLowerCase().endsWith(".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getPath();
    }
}
