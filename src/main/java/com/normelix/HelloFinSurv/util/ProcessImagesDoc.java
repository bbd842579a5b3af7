package com.normelix.HelloFinSurv.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prepares a picked or captured document for upload: copies it into a private temp file, refusing
 * files larger than the configured limit. Images are scaled down and written as JPEG; PDFs are
 * copied as they are. Runs file I/O on the calling thread.
 */
public class ProcessImagesDoc {

    /** Longest side, in pixels, of an image written for upload. */
    private static final int MAX_IMAGE_SIDE = 1024;
    /** JPEG quality of an image written for upload. */
    private static final int JPEG_QUALITY = 80;

    /** A new empty file in the app's cache folder to hold the processed document. */
    public File getTempFile(Context context) {
        try {
            return File.createTempFile("DOC_" + System.currentTimeMillis() + "_", ".tmp", context.getCacheDir());
        } catch (IOException e) {
            return new File(context.getCacheDir(), "DOC_" + System.nanoTime() + ".tmp");
        }
    }

    /**
     * Reads the image a picker returned (data's uri) or the camera wrote (captureUri when
     * isCapturePhoto), scales it down and writes it as JPEG to destinationPath. Returns the written
     * bitmap, or null when the result is not RESULT_OK, no image is there, it is larger than
     * maxFileSizeMB megabytes, or it can't be decoded or written.
     */
    public Bitmap getImageFromResult(Context context, int resultCode, Intent data, String destinationPath,
                                     int maxFileSizeMB, boolean isCapturePhoto, Uri captureUri) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        Uri source = isCapturePhoto ? captureUri : (data != null ? data.getData() : null);
        if (source == null) {
            return null;
        }
        try {
            if (sizeOf(context, source) > maxBytes(maxFileSizeMB)) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream bounds = context.getContentResolver().openInputStream(source)) {
                if (bounds == null) {
                    return null;
                }
                BitmapFactory.decodeStream(bounds, null, options);
            }
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, MAX_IMAGE_SIDE, MAX_IMAGE_SIDE);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                if (in == null) {
                    return null;
                }
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longest > MAX_IMAGE_SIDE) {
                float scale = (float) MAX_IMAGE_SIDE / longest;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            try (OutputStream out = new FileOutputStream(destinationPath)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    return null;
                }
            }
            return bitmap;
        } catch (IOException | RuntimeException e) {
            Logger.e(ProcessImagesDoc.class.getSimpleName(), "getImageFromResult failed: " + e);
            return null;
        }
    }

    /**
     * Copies the document a picker returned (data's uri) to destinationPath. Returns the copy, or
     * null when the result is not RESULT_OK, no document is there, it is larger than maxFileSizeMB
     * megabytes or it can't be copied (no partial copy is left behind).
     */
    public File getPdfFromResult(Context context, int resultCode, Intent data, String destinationPath,
                                 int maxFileSizeMB) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        File destination = new File(destinationPath);
        long limit = maxBytes(maxFileSizeMB);
        long copied = 0;
        try (InputStream in = context.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(destination)) {
            if (in == null) {
                destination.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                copied += read;
                if (copied > limit) {
                    break;
                }
                out.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            Logger.e(ProcessImagesDoc.class.getSimpleName(), "getPdfFromResult failed: " + e);
            destination.delete();
            return null;
        }
        if (copied > limit || copied == 0) {
            destination.delete();
            return null;
        }
        return destination;
    }

    private static long maxBytes(int maxFileSizeMB) {
        return maxFileSizeMB * 1024L * 1024L;
    }

    private static long sizeOf(Context context, Uri uri) throws IOException {
        long size = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                size += read;
            }
        }
        return size;
    }
}
