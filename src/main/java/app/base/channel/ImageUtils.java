package app.base.channel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload.
 */
public final class ImageUtils {

    private static final int MIN_QUALITY = 10;

    private ImageUtils() {
    }

    /**
     * Rewrites the image at {@code path} in place as a JPEG that fits in maxWidth x maxHeight px
     * (either orientation, aspect ratio kept, camera rotation applied) and, lowering the quality
     * step by step, stays within maxKb kilobytes where possible. Returns {@code path}; a missing or
     * unreadable file is left as it is.
     */
    public static String compressImage(String path, int maxWidth, int maxHeight, int maxKb) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        int degrees = readRotation(path);
        boolean rotated = degrees == 90 || degrees == 270;
        int srcWidth = rotated ? bounds.outHeight : bounds.outWidth;
        int srcHeight = rotated ? bounds.outWidth : bounds.outHeight;
        // The limits apply to the short and the long side, so 480x720 also admits 720x480.
        int limitShort = Math.min(maxWidth, maxHeight);
        int limitLong = Math.max(maxWidth, maxHeight);
        float scale = Math.min(1f, Math.min(limitShort / (float) Math.min(srcWidth, srcHeight),
                limitLong / (float) Math.max(srcWidth, srcHeight)));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= bounds.outWidth * scale
                && bounds.outHeight / (options.inSampleSize * 2) >= bounds.outHeight * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int targetWidth = Math.max(1, Math.round(bounds.outWidth * scale));
        int targetHeight = Math.max(1, Math.round(bounds.outHeight * scale));
        Matrix matrix = new Matrix();
        matrix.postScale(targetWidth / (float) bitmap.getWidth(), targetHeight / (float) bitmap.getHeight());
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        result.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > MIN_QUALITY) {
            quality -= 10;
            out.reset();
            result.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        result.recycle();
        // Written beside the original first, so a failed write never leaves a truncated photo.
        File target = new File(path);
        File temp = new File(path + ".tmp");
        try (FileOutputStream fos = new FileOutputStream(temp)) {
            out.writeTo(fos);
        } catch (IOException e) {
            LogUtils.logInfo("ImageUtils", "compress write failed: " + e.getMessage());
            temp.delete();
            return path;
        }
        if (!temp.renameTo(target)) {
            temp.delete();
        }
        return path;
    }

    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
