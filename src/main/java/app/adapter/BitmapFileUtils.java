/*
 * Compresses a bitmap to JPEG at quality 90 in the cache folder and hands back the file's path for
 * later use.
 */
package app.adapter;

import android.graphics.Bitmap;

import com.app.hongxinglin.app.tinker.HxlApplicationDelegate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as JPEG files in the app's cache folder.
 */
public final class BitmapFileUtils {

    private BitmapFileUtils() {
    }

    /**
     * Writes the bitmap to cache/&lt;name&gt;.jpg, replacing an older file of that name, and returns
     * the file's path; null if the file cannot be written.
     */
    public static String saveBitmap(String name, Bitmap bitmap) {
        // The name is used as given, so saving twice under one name overwrites the first file.
        File file = new File(HxlApplicationDelegate.get().getAppContext().getCacheDir(), name + ".jpg");
        // Try-with-resources closes the stream on both the success and the failure path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
