/*
 * Starts a recording when the page calls "startRecord", after making sure storage and microphone
 * permissions are held. handle stores the callback and calls requestPermissions. If the
 * permissions are already granted, requestPermissions goes straight to notifyRecordingStarted;
 * otherwise it shows an explanation dialog whose positive button starts the PermissionManager
 * request. notifyRecordingStarted calls beginRecording, which stops any playback and records into
 * ROOT_DIR + "voice", and then answers the stored callback. The refusal and denial paths only show
 * toasts and never answer the page.
 */
package com.valvoza.shop.webcore.jssdk.voice2;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.util.ToastUtils;
import com.valvoza.shop.webcore.jssdk.util.permission.PermissionCallback;
import com.valvoza.shop.webcore.jssdk.util.permission.PermissionManager;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartRecordHandler extends JsApiHandler {
    /**
     * Holds the callback from the latest handle call so that the asynchronous permission result
     * can still answer it; each new call overwrites it, so the answer goes to the most recent
     * caller.
     */
    private CallBackFunction pendingCallback;

    public StartRecordHandler(Context context) {
        super(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {
        // This must be set before requestPermissions, because when permissions are already granted
        // the answer is sent through pendingCallback before handle returns.
        pendingCallback = callBack;

        requestPermissions();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void requestPermissions() {
        final String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        };
        // All three permissions must be held; if even one is missing, the explanation dialog is
        // shown.
        if (PermissionManager.hasPermissions(context, permissions)) {
            notifyRecordingStarted();
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("为保证录音成功，请允许使用手机的外部存储和麦克风权限")
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Refusing only closes the dialog, so the page gets no answer and no
                            // recording starts.
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            PermissionManager.with(context)
                                    .permissions(permissions)
                                    .callback(new PermissionCallback() {
                                        @Override
                                        public void onRequestResult(List<String> grantedList, boolean allGranted) {
                                            // allGranted is false when only some permissions were
                                            // granted; then there is just a toast and recording
                                            // does not start.
                                            if (allGranted) {
                                                notifyRecordingStarted();
                                            } else {
                                                ToastUtils.show("获取权限成功，部分权限未正常授予", context);
                                            }
                                        }

                                        @Override
                                        public void onRequestDenied(List<String> deniedList, boolean isNeverAskAgain) {
                                            // With never-ask-again set, the system prompt will not
                                            // appear again, so the user is sent to the app's
                                            // settings to grant the permissions by hand.
                                            if (isNeverAskAgain) {
                                                ToastUtils.show("被永久拒绝授权，请手动授予权限", context);
                                                PermissionManager.goToSettings(context, permissions);
                                            } else {
                                                ToastUtils.show("没有权限无法录音呦", context);
                                            }
                                        }
                                    });
                        }
                    })
                    .show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void notifyRecordingStarted() {
        // If no callback has been stored, it returns before beginRecording, so no recording starts
        // either.
        if (pendingCallback == null) {
            return;
        }
        // Recording starts before the answer is sent; if beginRecording returns early because a
        // recording is already running, the page still receives the start result.
        beginRecording();
        try {
            JSONObject object = new JSONObject();
            object.put("action", "开始录音");
            pendingCallback.onCallBack(buildJsonResult(object));
        } catch (JSONException e) {
            pendingCallback.onCallBack(buildStringResult(e.getMessage()));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void beginRecording() {
        if (VoiceManager.getInstance(context).isRecording()) {
            ToastUtils.show("您已在录音中", context);
            return;
        }

        // Stopping playback first keeps playing and recording apart, just as the other handlers
        // refuse to act on one while the other runs.
        stopPlaybackIfActive();

        ToastUtils.show("开始录音", context);
        // Recordings go under ROOT_DIR + "voice"; UploadVoiceHandler accepts only files inside
        // that directory.
        VoiceManager.getInstance(context).startRecording(VoiceManager.ROOT_DIR + "voice");
    }

    private void stopPlaybackIfActive() {
        if (VoiceManager.getInstance(context).isPlaying()) {
            VoiceManager.getInstance(context).stopPlayback();
        }
    }

    @Override
    public String getName() {
        return "startRecord";
    }
}
