/*
 * HttpClient calls onProgress any number of times, then onSuccess or onError; filePath and file
 * are null when no File part was sent.
 */
package com.valvoza.shop.webcore.jssdk.http;

import java.io.File;

/**
 * The course of one upload of HttpClient: bytes sent so far, the server's answer, or the failure.
 */
public interface UploadCallback {

    void onProgress(long total, long current, String filePath);

    void onSuccess(File file, String response);

    void onError(String error);
}
