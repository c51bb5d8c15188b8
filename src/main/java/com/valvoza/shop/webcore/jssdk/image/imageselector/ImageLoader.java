/*
 * Serializable so an instance can be put in an Intent extra; Glide loads the picture
 * asynchronously and ties the request to the given context's lifecycle.
 */
package com.valvoza.shop.webcore.jssdk.image.imageselector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.Serializable;

/**
 * Shows a picture (a local path or a web address) in an image view for the image screens.
 */
public class ImageLoader implements Serializable {

    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
