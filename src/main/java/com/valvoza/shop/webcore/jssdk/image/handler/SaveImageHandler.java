/*
 * Runs the "saveImage" bridge call once external storage permission is granted. A base64 PNG or
 * JPEG data string is decoded and written at once to a timestamped file under external storage.
 * Any other value is loaded and saved by a background task while a progress dialog shows. The
 * gallery is told about each new file. Success is sent right after either branch, so on the
 * download path it comes before the background save finishes.
 */
package com.valvoza.shop.webcore.jssdk.image.handler;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.app.hongxinglin.R;
import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.util.permission.PermissionManager;
import com.valvoza.shop.webcore.jssdk.util.permission.PermissionCallback;
import com.valvoza.shop.webcore.jssdk.util.ToastUtils;
import com.valvoza.shop.webcore.jssdk.image.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @suppress 保存图片
 */
public class SaveImageHandler extends JsApiHandler {

    private String params;
    private CallBackFunction callback;
    /**
     * Made once in the constructor and reused by every download; it is shown before the background
     * work and dismissed when it ends.
     */
    private final ProgressDialog progressDialog;

    public SaveImageHandler(Context context) {
        super(context);
        progressDialog = new ProgressDialog(context);
    }

    private void saveImageFile() {
        if (callback == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            String imageResource = jsonObject.getString("imagePath");
            // The marker may appear anywhere in the string, not only at its start.
            if (imageResource.contains("data:image/png;base64,") || imageResource.contains("data:image/jpeg;base64,")) {
                // Takes the part after the first comma, for example "data:image/png;base64,AAAA"
                // gives "AAAA". A string with no text after the comma throws
                // ArrayIndexOutOfBoundsException, which the catch below reports as a failure.
                byte[] decode = Base64.decode(imageResource.split(",")[1], Base64.DEFAULT);

                String pathUrl = Environment.getExternalStorageDirectory() +
                        "/shopSdk/image/" +
                        new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) +
                        ".png";;
                File file = new File(pathUrl);
                // Creates any missing folders under the image directory before the file is opened.
                if(!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(pathUrl);
                fos.write(decode);
                fos.flush();
                fos.close();

                ToastUtils.show("已保存到：" + pathUrl, context);
                // Tells the gallery about the new file so it appears there.
                ImageUtils.notifyGallery(context, pathUrl);
            } else {
                // Returns as soon as the background task is started; the outcome of the save is
                // shown only as a toast.
                downloadAndSave(imageResource);
            }

            JSONObject obj = new JSONObject();
            obj.put("action", "保存图片");
            callback.onCallBack(buildSuccessResult(obj));
        } catch (JSONException | IOException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            callback.onCallBack(buildFailureResult(e.getMessage()));
        }
    }

    @Override
    public void handle(String params, CallBackFunction callBack) {
        this.params = params;
        this.callback = callBack;
        requestPermissionAndSave();
    }

    @Override
    public String getApiName() {
        return "saveImage";
    }

    private void requestPermissionAndSave() {
        // Unless permission is already held, an explanation dialog comes first. Choosing negative
        // only closes it, with no bridge reply. Choosing positive starts the request: a full grant
        // saves, a partial grant shows a toast, and a permanent denial opens the permission
        // screen.
        final String[] permission = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"};
        if (PermissionManager.isGranted(context, permission)) {
            saveImageFile();
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("为保证图片保存成功，请允许使用手机的外部存储权限")
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionManager.with(context).permission(permission).request(new PermissionCallback() {
                                @Override
                                public void onGranted(List<String> list, boolean covered) {
                                    if (covered) {
                                        saveImageFile();
                                    } else {
                                        ToastUtils.show(context.getString(R.string.part_permission_tip), context);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> list, boolean never) {
                                    if (never) {
                                        ToastUtils.show("被永久拒绝授权，请手动授予权限", context);
                                        PermissionManager.startPermissionActivity(context, permission);
                                    } else {
                                        ToastUtils.show("没有权限无法保存图片呦", context);
                                    }
                                }
                            });
                        }
                    }).show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void downloadAndSave(final String urlStr) {
        // An empty value only shows a toast, yet saveImageFile still sends success after this
        // returns.
        if (TextUtils.isEmpty(urlStr)) {
            ToastUtils.show("无效的图片资源", context);
            return;
        }
        // 异步任务来执行网络请求和写入操作
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                progressDialog.setMessage("正在保存...");
                progressDialog.show();
            }

            @Override
            protected String doInBackground(Void... voids) {

                // The file path is worked out on the background thread, using the time the
                // download starts.
                String pathUrl = Environment.getExternalStorageDirectory() +
                        "/shopSdk/image/" +
                        new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) +
                        ".png";
                // Returns the path only when saveBitmap reports success; otherwise null is passed
                // to onPostExecute.
                if (ImageUtils.saveBitmap(ImageUtils.loadBitmap(context, urlStr), pathUrl)) {
                    return pathUrl;
                }
                return null;
            }

            @Override
            protected void onPostExecute(String pathUrl) {
                onSaveComplete(pathUrl);
            }

            // Runs on the main thread through onPostExecute. The dialog is always dismissed, but
            // only a non-null path gets a toast and a gallery update.
            protected void onSaveComplete(String imagePath) {
                progressDialog.dismiss();
                if (imagePath != null) {
                    ToastUtils.show("已保存到：" + imagePath, context);
                    ImageUtils.notifyGallery(context, imagePath);
                }
            }
        }.execute();
    }
}
