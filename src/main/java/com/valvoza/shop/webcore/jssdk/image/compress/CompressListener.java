/*
 * onStart runs on the thread that calls launch; onSuccess or onError is posted to the main thread
 * afterwards.
 */
package com.valvoza.shop.webcore.jssdk.image.compress;

import java.io.File;

/**
 * The course of one compression of ImageCompressor (called on the main thread).
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
