/*
 * Wraps Glide so that every image load goes through one place. Some helpers take a ready URL;
 * local files go through a File; server paths are first joined to the API base URL from ApiConfig.
 * Avatars add a circle crop. The alias methods pass straight through, so changing loadImage or
 * loadAvatar changes every caller. The cache helper splits its work between the calling thread and
 * a new background thread.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.api.ApiConfig;

import java.io.File;

/**
 * Glide loads for the app's images: URLs, local files, server paths and round avatars.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so a load for a screen
        // that is gone is dropped.
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadIcon(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    /**
     * A picture picked from the device, by its file path.
     */
    public static void loadLocalImage(Context context, String path, ImageView imageView) {
        // Wrapping the path in a File makes Glide read from local storage instead of treating the
        // string as a URL.
        Glide.with(context).load(new File(path)).into(imageView);
    }

    /**
     * A static file of the server, by its path below the API base URL.
     */
    public static void loadPathImage(Context context, String path, ImageView imageView) {
        String baseUrl = ApiConfig.getBaseUrl();
        // Adds a slash only when the base lacks one: a base ending in "/api" plus "img/a.png"
        // gives "/api/img/a.png". The path is appended as given.
        loadImage(context, baseUrl.endsWith("/") ? baseUrl + path : baseUrl + "/" + path, imageView);
    }

    /**
     * A user's head picture, cropped to a circle.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // circleCrop is applied on the decoded image, so the view needs no round mask of its own.
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    /**
     * Empties Glide's memory cache now and its disk cache on a background thread.
     */
    public static void clearCache(Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so this method
        // should be called on the main thread.
        Glide.get(context).clearMemory();
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }
}
