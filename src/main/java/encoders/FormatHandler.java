package encoders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import exif.ExifReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** Decodes an image file and encodes it in one format, scaled down towards a minimum box and rotated. */
public class FormatHandler {
    public final Bitmap.CompressFormat format;

    public FormatHandler(Bitmap.CompressFormat format) {
        this.format = format;
    }

    /**
     * The image keeps its ratio and shrinks until one side meets the box (never enlarged). An
     * out-of-memory decode retries up to retryCount times with a doubled sample size.
     */
    public void compress(Context context, String path, OutputStream out, int minWidth, int minHeight,
            int quality, int rotate, boolean keepExif, int inSampleSize, int retryCount) throws IOException {
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            if (retryCount <= 0) throw e;
            compress(context, path, out, minWidth, minHeight, quality, rotate, keepExif, inSampleSize * 2, retryCount - 1);
            return;
        }
        if (bitmap == null) throw new IOException("Cannot decode " + path);
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        float scale = Math.max(1f, Math.min(width / (float) minWidth, height / (float) minHeight));
        Matrix matrix = new Matrix();
        matrix.postScale(1 / scale, 1 / scale);
        matrix.postRotate(rotate);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!keepExif || format != Bitmap.CompressFormat.JPEG) {
            result.compress(format, quality, out);
            return;
        }
        File temp = File.createTempFile("compress", ".jpg", context.getCacheDir());
        try {
            try (FileOutputStream stream = new FileOutputStream(temp)) {
                result.compress(format, quality, stream);
            }
            new ExifReader(path).copyTo(temp.getPath());
            out.write(Files.readAllBytes(temp.toPath()));
        } finally {
            temp.delete();
        }
    }
}
