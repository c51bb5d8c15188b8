/*
 * Runs the "chooseImage" bridge call. handle reads a maximum count, checks storage permission and
 * opens a multi-select image picker. The hosting Activity then passes the picker result to
 * onActivityResult, which compresses each chosen file and uploads the compressed copy. The
 * callback stored by handle is used by the compression and upload listeners, so handle must run
 * before onActivityResult. The static selectedPaths list sets how many uploads to wait for, and
 * uploadedUrls gathers the returned URLs until both sizes match; then one result holding every URL
 * is sent and both lists are cleared.
 */
package com.valvoza.shop.webcore.jssdk.image.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.core.utils.PreferenceStore;
import com.valvoza.shop.webcore.core.session.UserSession;
import com.valvoza.shop.webcore.jssdk.config.ServerConfig;
import com.valvoza.shop.webcore.jssdk.http.HttpClient;
import com.valvoza.shop.webcore.jssdk.http.UploadCallback;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.util.permission.PermissionManager;
import com.valvoza.shop.webcore.jssdk.util.permission.PermissionCallback;
import com.valvoza.shop.webcore.jssdk.util.ToastUtils;
import com.valvoza.shop.webcore.jssdk.image.compress.CompressFilter;
import com.valvoza.shop.webcore.jssdk.image.compress.ImageCompressor;
import com.valvoza.shop.webcore.jssdk.image.compress.CompressListener;
import com.valvoza.shop.webcore.jssdk.image.ImageUtils;
import com.valvoza.shop.webcore.jssdk.image.imageselector.ImageLoader;
import com.valvoza.shop.webcore.jssdk.image.imageselector.ImageSelectorOptions;
import com.valvoza.shop.webcore.jssdk.image.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @suppress 选择图片并上传
 */
public class ChooseImageHandler extends JsApiHandler {

    /**
     * Static, so every instance shares it; it is passed to the picker as its path list and its
     * size is the number of successful uploads to wait for.
     */
    public static List<String> selectedPaths = new ArrayList<>();
    /**
     * Holds URLs from successful upload responses, in the order those responses arrive.
     */
    public List<String> uploadedUrls = new ArrayList<>();
    /**
     * Set by handle; while it is still null, a successful upload is dropped without any reply.
     */
    private CallBackFunction callback;

    public ChooseImageHandler(Context context) {
        super(context);
    }

    /**
     * Clears the last selection so the picker opens with nothing preselected; count becomes the
     * picker's maximum number of images.
     */
    private void openPicker(int count) {
        if (ChooseImageHandler.selectedPaths.size() > 0) {
            ChooseImageHandler.selectedPaths.clear();
        }
        ImageSelectorOptions options = new ImageSelectorOptions.Builder(new ImageLoader())
                .statusBarColor(context.getResources().getColor(R.color.transparent))
                .titleBgColor(context.getResources().getColor(R.color.white))
                .titleTextColor(context.getResources().getColor(R.color.title_color))
                .buttonTextColor(context.getResources().getColor(R.color.title_color))
                .maxNum(count)
                .pathList(ChooseImageHandler.selectedPaths)
                .filePath("/shopSdk/picture")
                .multiSelect()
                .requestCode(1002)
                .build();
        // The context must be an Activity for this cast to work; request code 1002 labels the
        // result that onActivityResult later reads.
        ImageSelector.open((Activity) context, options);
    }

    private void uploadFile(final String filePath) {
        // An empty path returns without a reply, so that image never counts toward the total being
        // waited for.
        if (filePath.isEmpty()) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>(3);
        // The file goes in the multipart field "upload_file"; the cookie header sends the current
        // session with it.
        param.put("upload_file", new File(filePath));

        HashMap<String, String> header = new HashMap<>(2);
        header.put("Cookie", UserSession.getInstance().getCookie());
        header.put("User-Agent", "ValvoZaApp");
        PreferenceStore.initialize(context.getApplicationContext(), "XIAO_E_SDK");
        String url = ServerConfig.getInstance().getBaseUrl() + "/common_h5/upload_file";
        HttpClient.getInstance().upload(true, url, param, header, new UploadCallback() {
            @Override
            public void onProgress(long total, long current, String filePath) {

            }

            @Override
            public void onSuccess(File file, String response) {
                if (callback == null) {
                    return;
                }
                try {
                    // Response code 0 means the upload worked and "data" holds the file URL. For
                    // example, with 3 images selected, the first two successes bring uploadedUrls
                    // to sizes 1 and 2, and the third reaches 3 == 3 and sends
                    // {"code":0,"imgUrl":[...]}.
                    if (new JSONObject(response).getInt("code") == 0) {
                        String fileUrl = new JSONObject(response).getString("data");
                        uploadedUrls.add(fileUrl);
                        // 所有已选图片都上传完成后才回调
                        if (uploadedUrls.size() == selectedPaths.size()) {
                            JSONObject obj = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < uploadedUrls.size(); i++) {
                                jsonArray.put(uploadedUrls.get(i));
                            }
                            obj.put("code", 0);
                            obj.put("imgUrl", jsonArray);
                            callback.onCallBack(obj.toString());
                            // Clearing both lists resets the count, so the next batch starts from
                            // zero.
                            uploadedUrls.clear();
                            selectedPaths.clear();
                        }
                    } else {
                        // A non-zero code sends a failure with the raw response body for this one
                        // image.
                        callback.onCallBack(buildFailureResult(response));
                    }
                } catch (JSONException e) {
                    // A response body that is not valid JSON, or has no "code" or "data", ends up
                    // here.
                    callback.onCallBack(buildFailureResult(e.getMessage()));
                }
            }

            @Override
            public void onError(String error) {
                callback.onCallBack(buildFailureResult(error));
            }
        });
    }

    @Override
    public void handle(String params, CallBackFunction callBack) {
        callback = callBack;
        // Uses 9 when params is not JSON or has no integer "count".
        int count = 9;
        try {
            JSONObject jsonObject = new JSONObject(params);
            count = jsonObject.getInt("count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestPermissionAndPick(count);
    }

    @Override
    public String getApiName() {
        return "chooseImage";
    }

    /**
     * If permission is already held, the picker opens at once. A full grant (covered true) also
     * opens it; a partial grant only shows a toast. A permanent denial shows a toast and opens the
     * permission screen; a plain denial only shows a toast.
     */
    private void requestPermissionAndPick(int count) {
        String[] permission = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"};
        if (PermissionManager.isGranted(context, permission)) {
            openPicker(count);
        } else {
            PermissionManager.with(context).permission(permission).request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> list, boolean covered) {
                    if (covered) {
                        openPicker(count);
                    } else {
                        ToastUtils.show("获取权限成功，部分权限未正常授予", context);
                    }
                }

                @Override
                public void onDenied(List<String> list, boolean never) {
                    if (never) {
                        ToastUtils.show("被永久拒绝授权，请手动授予权限", context);
                        PermissionManager.startPermissionActivity(context, permission);
                    } else {
                        ToastUtils.show("没有权限无法选择图片呦", context);
                    }
                }
            });
        }
    }

    /**
     * Null data or an empty "select_result" list returns without a reply. Otherwise the old
     * selection and uploaded URLs are replaced before any compression starts, so the count check
     * in uploadFile sees the new batch.
     */
    public void onActivityResult(@Nullable Intent data) {
        if (data == null) {
            return;
        }
        ArrayList<String> mResultPaths = data.getStringArrayListExtra("select_result");
        if (!ImageUtils.isEmpty(mResultPaths)) {
            selectedPaths.clear();
            uploadedUrls.clear();
            selectedPaths.addAll(mResultPaths);

            ToastUtils.show("已选图片路径：\n" + selectedPaths.toString(), context);
            for (String path : selectedPaths) {
                compressImage(path);
            }
        }
    }

    /**
     * The filter returns false for empty names and for names ending in ".gif" in any letter case;
     * the success listener uploads whatever file the compressor hands back.
     */
    private void compressImage(String path) {
        ImageCompressor.with(context)
                .load(new File(path))
                .ignoreBy(100)
                .filter(new CompressFilter() {
                    @Override
                    public boolean apply(String s) {
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // A null result means no upload, so that image is never counted.
                        if (file != null) {
                            uploadFile(file.getPath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression errors are reported only once a callback exists.
                        if (callback != null) {
                            callback.onCallBack(buildFailureResult(e.getMessage()));
                        }
                    }
                })
                .launch();
    }
}
