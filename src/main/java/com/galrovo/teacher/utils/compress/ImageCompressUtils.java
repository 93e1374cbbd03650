/*
 * Compresses a list of images on one background thread: each file is downsampled by a power-of-two
 * factor, turned upright from its EXIF orientation and written as JPEG into a "compress" folder
 * under the app cache. The listener gets onStart on the calling thread, then either onSuccess with
 * the output paths in input order or onError, both posted to the main thread through mainHandler.
 * The listener is read only when the result is delivered, so replacing it mid-run changes who is
 * told.
 */
package com.galrovo.teacher.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：按比例缩小到长边不超过 MAX_SIDE，再以 JPEG 质量 QUALITY 保存到缓存目录
 */
public class ImageCompressUtils {

    private static final String TAG = "ImageCompressUtils";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageOnCompressListener listener;

    public void setOnCompressListener(ImageOnCompressListener listener) {
        this.listener = listener;
    }

    /**
     * 在子线程中依次压缩图片，完成后在主线程回调 onSuccess(List)，任一张失败回调 onError()
     */
    public void compressImages(Context context, final List<String> paths) {
        final File dir = new File(context.getCacheDir(), "compress");
        if (listener != null) {
            // onStart runs synchronously on the caller's thread, before the worker starts.
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> result = new ArrayList<>();
                try {
                    // A folder that cannot be created is turned into an IOException, so it takes
                    // the same onError path as a bad image.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    for (int i = 0; i < paths.size(); i++) {
                        // The index keeps file names distinct within one batch even when the
                        // timestamp is the same.
                        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + i + ".jpg");
                        compress(paths.get(i), out);
                        result.add(out.getAbsolutePath());
                    }
                } catch (IOException e) {
                    Log.e(TAG, "compress failed", e);
                    post(null);
                    return;
                }
                post(result);
            }
        }).start();
    }

    private void post(final List<String> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // A null result is the failure signal from the worker.
                if (result == null) {
                    listener.onError();
                } else {
                    listener.onSuccess(result);
                }
            }
        });
    }

    private static void compress(String path, File out) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass decodes only the header to get the dimensions without allocating pixels;
        // a file that is not an image leaves them non-positive.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sampleSize = 1;
        // The sample size doubles while halving once more still leaves the long side at or above
        // MAX_SIDE: for 4000×3000, 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 = 1000 stops, so the
        // decode is 2000×1500. A 1000-px image keeps 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("decode failed: " + path);
        }
        // Rotation happens after downsampling, so the matrix works on the smaller bitmap.
        bitmap = rotate(bitmap, getDegree(path));
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("encode failed: " + path);
            }
        } finally {
            // Recycled in finally, so the pixels are released even when writing fails.
            bitmap.recycle();
        }
    }

    /**
     * 拍照图片的旋转角度
     */
    private static int getDegree(String path) {
        try {
            // Only the three pure rotations are handled; flipped orientations and a missing or
            // unreadable tag give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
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

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return the same instance, so the source is recycled only when a new
        // bitmap was made, leaving the caller exactly one bitmap to own.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
