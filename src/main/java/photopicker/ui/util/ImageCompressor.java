package photopicker.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.base.channel.ImageUtils;

/**
 * Writes smaller or cropped copies of picked photos; the user's own files are never changed.
 */
public final class ImageCompressor {

    /**
     * Copies {@code src} to {@code dst} and shrinks the copy to fit maxWidth x maxHeight px and
     * about maxKb kilobytes. Returns dst, or src when the copy cannot be written.
     */
    public static String compress(String src, String dst, int maxWidth, int maxHeight, int maxKb) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return src;
        }
        return ImageUtils.compressImage(dst, maxWidth, maxHeight, maxKb);
    }

    /**
     * Writes the centred square of {@code src} to {@code dst} as a JPEG. Returns dst, or src when
     * the image cannot be read or the copy written.
     */
    public static String cropSquare(String src, String dst) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            return src;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size);
        try (FileOutputStream out = new FileOutputStream(dst)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return dst;
        } catch (IOException e) {
            return src;
        }
    }
}
