/*
 * Turns the channel name into a number and measures the cache folder recursively for display.
 */
package app.adapter;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The channel as a number (the splash screen checks it) and the size of the app's cache (the
 * settings screen shows it).
 */
public class AppInfoUtils {

    /**
     * The channel read by ChannelUtils; a channel name that is not a number gives 0.
     */
    public static int getChannelCode(Context context) {
        try {
            // A null or non-numeric channel makes parseInt throw NumberFormatException, so both
            // cases give 0.
            return Integer.parseInt(ChannelUtils.getChannel(context));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Size of the app's cache folder, where Glide keeps its disk cache, e.g. "1.20 MB".
     */
    public static String getCacheSize(Context context) {
        return Formatter.formatFileSize(context, sizeOf(context.getCacheDir()));
    }

    /**
     * Recurses through directories. listFiles returns null for a plain file, which then counts its
     * own length; a directory adds up its children and counts nothing for itself.
     */
    public static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
