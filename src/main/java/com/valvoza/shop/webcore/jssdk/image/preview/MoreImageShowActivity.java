/*
 * Shows the image paths from the launching intent as full-screen pages of a ViewPager built in
 * code, with no layout file. The adapter makes one ImageView per page when the pager asks for it.
 * The single ImageLoader draws each image, and the adapter removes the view again when the pager
 * drops the page. A tap on any image finishes the activity.
 */
package com.valvoza.shop.webcore.jssdk.image.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvoza.shop.webcore.jssdk.image.imageselector.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen preview of the "images" extra, swiping between them, opened at "current_item"; a
 * tap closes it. ("onlyRead" previews offer no editing, which is all this screen does.)
 */
public class MoreImageShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        ImageLoader loader = new ImageLoader();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives zero pages rather than a crash, and instantiateItem is
                // then never called, so images.get below never sees null.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(MoreImageShowActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Every page closes the whole screen on a tap.
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                loader.displayImage(MoreImageShowActivity.this, images.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        // Set after the adapter is in place; ViewPager clamps an out-of-range index, so 5 with
        // three images opens the last one.
        pager.setCurrentItem(getIntent().getIntExtra("current_item", 0));
    }
}
