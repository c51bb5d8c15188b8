/*
 * Keeps one process-wide registry of host-supplied callbacks for image choosing, image upload,
 * media choosing, permission prompts and SSL error handling, and declares those callback
 * interfaces. Web components fetch a callback through getInstance() and its getters, pass their
 * own result callback, and get back paths, uploaded URLs or confirm and cancel decisions. Each
 * getter returns null until its matching setter has been called.
 */
package com.valvoza.shop.webcore.core.utils;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览器扩展
 */
public class ValvoZaWebExtensions {
    /**
     * 插件库单例
     */
    private static final ValvoZaWebExtensions _this = new ValvoZaWebExtensions();

    /**
     * 回调 ssl 处理接口
     */
    private SslErrorCallback mSslErrorCallback;
    /**
     * 权限提示回调
     */
    private PermissionNotice mPermissionNotice;
    /**
     * 选择图片接口
     */
    private ImageChooser mImageChooser;
    /**
     * 上传图片接口
     */
    private ImageUploader mImageUploader;
    /**
     * 选择媒体资源文件接口
     */
    private MediaChooser mMediaChooser;

    /**
     * 获取扩展库单例
     */
    public static ValvoZaWebExtensions getInstance() {
        // Created eagerly when the class loads, so every caller shares the same registered
        // callbacks.
        return _this;
    }

    /**
     * 获取选择图片回调接口
     */
    public ImageChooser getImageChooser() {
        // Null until setImageChooser is called, so callers must check before use.
        return mImageChooser;
    }

    /**
     * 获取上传图片回调接口
     */
    public ImageUploader getImageUploader() {
        return mImageUploader;
    }

    /**
     * 获取选择媒体资源文件回调接口
     */
    public MediaChooser getMediaChooser() {
        return mMediaChooser;
    }

    /**
     * 获取权限提示回调接口
     */
    public PermissionNotice getPermissionNotice() {
        return mPermissionNotice;
    }

    /**
     * 获取 ssl 检查处理回调接口
     */
    public SslErrorCallback getSslErrorCallback() {
        return mSslErrorCallback;
    }

    /**
     * 设置选择图片回调接口
     */
    public void setImageChooser(ImageChooser chooser) {
        // Each setter replaces the previous callback; passing null clears it.
        mImageChooser = chooser;
    }

    /**
     * 设置上传图片回调接口
     */
    public void setImageUploader(ImageUploader uploader) {
        mImageUploader = uploader;
    }

    /**
     * 设置选择媒体资源文件回调接口
     */
    public void setMediaChooser(MediaChooser chooser) {
        mMediaChooser = chooser;
    }

    /**
     * 设置权限提示回调接口
     */
    public void setPermissionNotice(PermissionNotice notice) {
        mPermissionNotice = notice;
    }

    /**
     * 设置 ssl 检查处理回调接口
     */
    public void setmSslErrorCallback(SslErrorCallback callback) {
        // Registers the one handler that receives SSL errors from both the platform WebView and
        // the X5 WebView.
        this.mSslErrorCallback = callback;
    }

    /**
     * ssl 错误人工复校回调
     */
    public interface SslErrorCallback {
        /**
         * android webView 接收到 ssl 错误回调
         */
        void onReceivedAndroidSslError(SslErrorHandler handler, SslError error);

        /**
         * x5 webView 接收到 ssl 错误回调
         */
        void onReceivedX5SslError(com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error);
    }


    /**
     * 选择图片回调
     */
    public interface ImageChooser {
        /**
         * 选择图片
         *
         * @param maxSelDizeable 最大可选数量
         * @param callback       选择结果回调
         */
        void chooseImages(int maxSelDizeable, ImageChooseResultCallback callback);
    }

    /**
     * 选择图片结果回调
     */
    public interface ImageChooseResultCallback {
        /**
         * 选择结果
         *
         * @param filePaths 图片文件列表
         */
        void onResult(ArrayList<String> filePaths);
    }

    /**
     * Uploads one local file per call and reports the remote URL or an error message through
     * ImageUploaderCallback.
     */
    public interface ImageUploader {
        /**
         * 上传图片
         *
         * @param tag      业务场景标记
         * @param filePath 待上传图片地址路径
         * @param callback 上传回调
         */
        void upload(String tag, String filePath, ImageUploaderCallback callback);
    }

    public interface MediaChooser {
        /**
         * Media type codes for chooseMedia's first argument: 0 means all types, then audio, video
         * and image.
         */
        int MEDIA_TYPE_ALL = 0x00;
        int MEDIA_TYPE_AUDIO = 0x01;
        int MEDIA_TYPE_VIDEO = 0x02;
        int MEDIA_TYPE_IMAGE = 0x03;

        void chooseMedia(int mediaType, int maxSelDizeable, MediaChooseCallback callback);

        /**
         * Declares no methods of its own.
         */
        interface MediaChooseCallback {

        }
    }

    /**
     * onSuccess receives the uploaded file's URL, and onFailure receives a message.
     */
    public interface ImageUploaderCallback {
        /**
         * 上传成功
         */
        void onSuccess(String fileUrl);

        /**
         * 上传失败
         */
        void onFailure(String msg);
    }

    /**
     * 权限提示
     */
    public interface PermissionNotice {
        /**
         * Lets the host explain the listed permissions to the user first, then continue or stop
         * through onConfirm or onCancel.
         */
        void noticePermission(List<String> permissions, PermissionNoticeCallback callback);
    }

    /**
     * 权限提示回调
     */
    public interface PermissionNoticeCallback {
        /**
         * 确定
         */
        void onConfirm();

        /**
         * 取消
         */
        void onCancel();
    }
}
