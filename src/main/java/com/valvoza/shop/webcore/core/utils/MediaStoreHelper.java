/*
 * Maps a file-scheme image Uri from an Intent to its content Uri in the external images media
 * store, and adds a file path to that store as a JPEG image row. The lookup queries by the decoded
 * filesystem path and falls back to the Intent's own Uri when no row matches.
 */
package com.valvoza.shop.webcore.core.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 媒体库相关辅助类
 */
public class MediaStoreHelper {

    /**
     * 将 file 类型的图片 Uri 转换为媒体库中的 content Uri
     */
    public static Uri resolveMediaUri(Intent intent, Context context) {
        Uri uri = intent.getData();
        String type = intent.getType();
        //是不是图片
        if (null != uri && null != type && uri.getScheme().equals("file") && type.contains("image/")) {
            // The encoded path keeps percent escapes, such as a space written as %20, so it is
            // decoded below to match the stored DATA path.
            String path = uri.getEncodedPath();
            if (path != null) {
                //对Uri编码的路径解码
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=?")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                // Stays 0 when the query returns no rows; with several rows the loop keeps the
                // last row's id.
                int value = 0;
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    value = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    cur.moveToNext();
                }
                //如果没有value值则不进行解析
                if (value != 0) {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + value);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        // Unchanged when the Intent isn't a file-scheme image or no media row matched.
        return uri;
    }

    /**
     * 写入图片到系统相册
     */
    public static void insertImageToGallery(String path, Context context) {
        insertImageToGallery(new File(path), context);
    }

    /**
     * 写入到系统相册
     */
    public static void insertImageToGallery(File file, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // The MIME type is always set to image/jpeg, whatever the file's actual format.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
