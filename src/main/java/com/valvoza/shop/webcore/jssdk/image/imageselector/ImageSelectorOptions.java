/*
 * Holds the settings of one image pick, filled in through the nested Builder and read afterwards
 * as plain public fields. The Builder makes a single options object up front, and every setter
 * writes into it and returns the builder, so calls chain in any order. build() hands back that
 * same object rather than a copy, so a setter called after build() still changes it. Defaults are
 * nine images at most, single selection and an empty path list.
 */
package com.valvoza.shop.webcore.jssdk.image.imageselector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * How ImageSelector picks: how many images, one or several, where the copies go (a folder under
 * the app's external files), the request code of the result, and the picker screen's colours.
 */
public class ImageSelectorOptions implements Serializable {
    public ImageLoader imageLoader;
    public int statusBarColor;
    public int titleBgColor;
    public int titleTextColor;
    public int buttonTextColor;
    public int maxNum = 9;
    public ArrayList<String> pathList = new ArrayList<>();
    public String filePath = "";
    public boolean multiSelect;
    public int requestCode;

    public static class Builder {
        private final ImageSelectorOptions options = new ImageSelectorOptions();

        public Builder(ImageLoader imageLoader) {
            options.imageLoader = imageLoader;
        }

        public Builder statusBarColor(int color) {
            options.statusBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            options.titleBgColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            options.titleTextColor = color;
            return this;
        }

        public Builder buttonTextColor(int color) {
            options.buttonTextColor = color;
            return this;
        }

        public Builder maxNum(int maxNum) {
            options.maxNum = maxNum;
            return this;
        }

        /**
         * The images already chosen.
         */
        public Builder pathList(List<String> pathList) {
            // Copies the given list, so later changes to the caller's list don't reach the
            // options; a null list throws NullPointerException here, as the ArrayList constructor
            // requires.
            options.pathList = new ArrayList<>(pathList);
            return this;
        }

        public Builder filePath(String filePath) {
            options.filePath = filePath;
            return this;
        }

        /**
         * Only switches multiple selection on; a builder has no call that turns it back off.
         */
        public Builder multiSelect() {
            options.multiSelect = true;
            return this;
        }

        public Builder requestCode(int requestCode) {
            options.requestCode = requestCode;
            return this;
        }

        public ImageSelectorOptions build() {
            return options;
        }
    }
}
