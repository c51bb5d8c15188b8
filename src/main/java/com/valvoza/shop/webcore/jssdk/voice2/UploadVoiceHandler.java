/*
 * Uploads a recorded voice file to the server when the page calls "uploadVoice" and answers with
 * the URL the server returns. handle reads localId and rejects empty values and paths outside the
 * recording directory. uploadFile then posts the file as the "upload_file" field, with the session
 * cookie, to baseUrl + "/common_h5/upload_file". The asynchronous UploadCallback answers through
 * the callback field: code 0 yields the "data" string as audioUrl, and any other code returns the
 * raw response body.
 */
package com.valvoza.shop.webcore.jssdk.voice2;

import android.content.Context;
import android.text.TextUtils;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.core.session.UserSession;
import com.valvoza.shop.webcore.core.utils.PreferenceStore;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.config.ServerConfig;
import com.valvoza.shop.webcore.jssdk.http.HttpClient;
import com.valvoza.shop.webcore.jssdk.http.UploadCallback;
import com.valvoza.shop.webcore.jssdk.util.ToastUtils;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVoiceHandler extends JsApiHandler {

    /**
     * Kept as a field so the upload callback can still reach it after handle returns; each handle
     * call replaces it, so overlapping uploads all answer the latest caller.
     */
    private CallBackFunction callback;

    public UploadVoiceHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {
        this.callback = callBack;
        try {
            JSONObject jsonObject = new JSONObject(jsonParams);
            String localId = jsonObject.optString("localId");
            // A missing key and an empty value are both caught here; on this path the page gets no
            // callback, unlike the invalid-path case below.
            if (TextUtils.isEmpty(localId)) {
                ToastUtils.show("未发现localId上传url", context);
                return;
            }
            if (!isRecordFile(localId)) {
                ToastUtils.show("localId无效", context);
                // A path outside the directory is rejected before any file is read, and the page
                // is told with the string result "invalid localId".
                callBack.onCallBack(buildStringResult("invalid localId"));
                return;
            }
            uploadFile(localId);
        } catch (JSONException e) {
            callBack.onCallBack(buildStringResult(e.getMessage()));
        }
    }

    /**
     * Accepts only paths whose canonical form lies under ROOT_DIR + "voice", so ".."
     * segments and symlinks cannot point outside it.
     */
    private boolean isRecordFile(String localId) {
        try {
            File base = new File(VoiceManager.ROOT_DIR + "voice").getAbsoluteFile();
            if (base == null) {
                return false;
            }
            String basePath = base.getCanonicalPath();
            // The trailing separator stops a sibling directory from passing the prefix test: with
            // base "/x/voice", the file "/x/voice2/a" would match "/x/voice" but not "/x/voice/".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            String filePath = new File(localId).getCanonicalPath();
            return filePath.startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private void uploadFile(String localId) {
        HashMap<String, Object> uploadFilePath = new HashMap<>(3);
        File file = new File(localId);
        uploadFilePath.put("upload_file", file);

        HashMap<String, String> headMap = new HashMap<>(2);
        // The cookie from the current UserSession is sent so the server can tie the upload to the
        // logged-in user.
        headMap.put("Cookie", UserSession.getInstance().getCookie());

        PreferenceStore.initialize(context.getApplicationContext(), "XIAO_E_SDK");
        String baseUrl = ServerConfig.getInstance().getBaseUrl();
        String strUrl = baseUrl + "/common_h5/upload_file";
        HttpClient.getInstance().upload(true, strUrl, uploadFilePath, headMap, new UploadCallback() {
            @Override
            public void onProgress(long progress, long total, String localFilePath) {
            }

            @Override
            public void onSuccess(File downLoadFile, String result) {
                // If no callback is stored, the server's reply is dropped.
                if (callback == null) {
                    return;
                }
                try {
                    // The body is parsed once for code and again for data; a non-JSON body or a
                    // missing "code" or "data" key throws and is answered with the exception
                    // message.
                    int code = new JSONObject(result).getInt("code");
                    if (code == 0) {
                        String data = new JSONObject(result).getString("data");
                        JSONObject object = new JSONObject();
                        object.put("action","上传录音完成");
                        object.put("audioUrl",data);
                        callback.onCallBack(buildJsonResult(object));
                    }else {
                        // For a code other than 0, the full response text goes to the page
                        // unchanged, so the page can read the server's own error fields.
                        callback.onCallBack(buildStringResult(result));
                    }

                } catch (JSONException e) {
                    callback.onCallBack(buildStringResult(e.getMessage()));
                }
            }

            @Override
            public void onError(String errorMsg) {
                callback.onCallBack(buildStringResult(errorMsg));
            }
        });
    }

    @Override
    public String getName() {
        return "uploadVoice";
    }
}
