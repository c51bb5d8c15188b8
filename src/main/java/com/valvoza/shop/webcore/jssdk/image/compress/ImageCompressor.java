/*
 * Used as a builder: with, then load, optional ignoreBy and filter, and setCompressListener, all
 * before launch. launch calls onStart at once and runs compress on a new thread. The result file
 * or the IOException is then posted to the main thread.
 */
package com.valvoza.shop.webcore.jssdk.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks an image before upload: a file over the size limit (and accepted by the filter) is
 * scaled down to at most 1280 px on its longer side and saved as JPEG in the cache folder; any other
 * file is handed on unchanged. The work runs off the main thread.
 */
public final class ImageCompressor {
    /**
     * inSampleSize only takes powers of two, so the longer side can end up well under this limit.
     */
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File file;
    /**
     * The default is 100 KB.
     */
    private int ignoreKb = 100;
    private CompressFilter filter;
    private CompressListener listener;

    private ImageCompressor(Context context) {
        // The application context is kept, so the worker thread holds no activity.
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        this.file = file;
        return this;
    }

    /**
     * Files up to this size (in KB) are not compressed.
     */
    public ImageCompressor ignoreBy(int kb) {
        this.ignoreKb = kb;
        return this;
    }

    public ImageCompressor filter(CompressFilter filter) {
        this.filter = filter;
        return this;
    }

    public ImageCompressor setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        listener.onStart();
        new Thread(() -> {
            try {
                File result = compress();
                mainHandler.post(() -> listener.onSuccess(result));
            } catch (IOException e) {
                mainHandler.post(() -> listener.onError(e));
            }
        }).start();
    }

    private File compress() throws IOException {
        // For example, with ignoreKb 100 a file of 102400 bytes is returned unchanged, while one
        // of 102401 bytes is compressed.
        if (file.length() <= ignoreKb * 1024L || (filter != null && !filter.apply(file.getPath()))) {
            return file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This first pass reads only the width and height and decodes no pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For example, a 4000x3000 image gives 4000, 2000 and then 1000 for the longer side, so it
        // stops at a sample size of 4 and decodes at about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // decodeFile returns null for a file it cannot decode; the IOException then reaches
        // onError.
        if (bitmap == null) {
            throw new IOException("cannot read image " + file.getPath());
        }
        // A new timestamped file in the cache folder each time, so the source file is never
        // overwritten.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        // The bitmap's pixel memory is released once the JPEG is written.
        bitmap.recycle();
        return out;
    }
}
