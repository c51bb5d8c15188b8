/*
 * Static helpers with no shared state. loadBitmap and saveBitmap report failure as null or false
 * instead of throwing. notifyGallery is meant to follow a successful saveBitmap, so the new file
 * shows in the gallery.
 */
package com.valvoza.shop.webcore.jssdk.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Image helpers of the SDK's image APIs: lists, loading (web or data URI), saving and telling the
 * gallery about a saved file.
 */
public final class ImageUtils {

    public static boolean isEmpty(List<?> list) {
        // A null list counts as empty.
        return list == null || list.isEmpty();
    }

    /**
     * The image addresses as an ArrayList, the form an Intent extra carries.
     */
    public static ArrayList<String> toImageList(List<String> images) {
        // A fresh copy, so later changes to the caller's list do not reach the intent.
        return new ArrayList<>(images);
    }

    /**
     * Loads an image from a "data:image/...;base64," URI or a web address; null when it cannot be
     * read. Blocks on the network: call it off the main thread.
     */
    public static Bitmap loadBitmap(Context context, String url) {
        if (url.startsWith("data:")) {
            try {
                // Only the text after the first comma is decoded; the media type before it is not
                // checked.
                byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not an image.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        // An address that cannot be parsed throws MalformedURLException, an IOException, so it
        // also gives null.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the bitmap as PNG to path (creating its folder); false when there is no bitmap or it
     * cannot be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // Fails only when the folder is missing and cannot be made; a path with no parent folder
        // is written as given.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect on the output.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static void notifyGallery(Context context, String path) {
        // The media scanner broadcast makes the system index the file so gallery apps list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
