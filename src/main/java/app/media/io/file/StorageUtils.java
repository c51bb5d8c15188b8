/*
 * Returns a per-app directory for files of the given type, falling back to internal storage and
 * creating the directory, parents included, when it is absent.
 */
package app.media.io.file;

import android.content.Context;

import java.io.File;

/**
 * The app's own storage folder: the external files dir of the given type when mounted, else the
 * internal files dir.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static File getStorageDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        // getExternalFilesDir returns null when shared storage is unavailable; a null type then
        // means the files dir itself, any other type a subfolder named after it.
        if (dir == null) {
            dir = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
