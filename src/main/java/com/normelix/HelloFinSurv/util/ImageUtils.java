package com.normelix.HelloFinSurv.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image files of the capture screens: where they are made, and how they are scaled down before
 * upload.
 */
public class ImageUtils {

    /** Longest side, in pixels, that resizeImage leaves an image with. */
    private static final int MAX_IMAGE_SIDE = 1024;
    /** JPEG quality resizeImage writes with. */
    private static final int JPEG_QUALITY = 80;

    /**
     * The largest power-of-two sample size that keeps the decoded image at least the requested
     * width and height; 1 when the image is not larger than that.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** A new empty JPEG file in the app's picture folder. */
    public static File createImageFile(Context context) throws IOException {
        return createImageFile(context, "");
    }

    /** A new empty JPEG file in the app's picture folder, its name marked with the suffix (e.g. "_SELFIE"). */
    public static File createImageFile(Context context, String suffix) throws IOException {
        String prefix = "JPEG_" + timeStamp() + (suffix != null ? suffix : "") + "_";
        return File.createTempFile(prefix, ".jpg", getImageDir(context));
    }

    /** A file, not yet created, for the next camera image in the app's picture folder. */
    public static File getFileForImage(Context context) {
        return new File(getImageDir(context), "IMG_" + timeStamp() + "_" + System.nanoTime() + ".jpg");
    }

    /**
     * Scales the image at the uri down in place so that its longer side is at most 1024 pixels,
     * turned upright from its EXIF orientation, and written back as JPEG. Returns false when the
     * image can't be read or written; the file is then left as it was.
     */
    public static boolean resizeImage(Uri uri, Context context) {
        if (uri == null || context == null) {
            return false;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            if (boundsStream == null) {
                return false;
            }
            try {
                BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                boundsStream.close();
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return false;
            }

            options.inSampleSize = calculateInSampleSize(options, MAX_IMAGE_SIDE, MAX_IMAGE_SIDE);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            InputStream imageStream = context.getContentResolver().openInputStream(uri);
            if (imageStream == null) {
                return false;
            }
            try {
                bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            } finally {
                imageStream.close();
            }
            if (bitmap == null) {
                return false;
            }

            Matrix matrix = new Matrix();
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longest > MAX_IMAGE_SIDE) {
                float scale = (float) MAX_IMAGE_SIDE / longest;
                matrix.postScale(scale, scale);
            }
            int rotation = exifRotation(uri);
            if (rotation != 0) {
                matrix.postRotate(rotation);
            }
            if (!matrix.isIdentity()) {
                Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                if (transformed != bitmap) {
                    bitmap.recycle();
                    bitmap = transformed;
                }
            }

            OutputStream out = context.getContentResolver().openOutputStream(uri, "w");
            if (out == null) {
                bitmap.recycle();
                return false;
            }
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
                out.flush();
            } finally {
                out.close();
                bitmap.recycle();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Logger.e(ImageUtils.class.getSimpleName(), "resizeImage failed: " + e);
            return false;
        }
    }

    /** Degrees to turn a file image upright, from its EXIF orientation; 0 for other uris. */
    private static int exifRotation(Uri uri) {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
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

    private static File getImageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String timeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
