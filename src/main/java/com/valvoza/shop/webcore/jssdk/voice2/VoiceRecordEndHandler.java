/*
 * Pushes recording-finished events from VoiceManager to the page. The constructor registers a
 * RecordCallback on the shared VoiceManager, and handle does nothing. onRecordFinished always
 * shows a toast with the duration, length text and path. It calls the page-side "onVoiceRecordEnd"
 * handler only when isAuto is true; when isAuto is false, the page hears nothing from this
 * handler. Pause and error events only show toasts, and start, time and amplitude events are
 * ignored.
 */
package com.valvoza.shop.webcore.jssdk.voice2;

import android.content.Context;
import android.util.Log;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.core.bridge.WebViewJavascriptBridge;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.util.ToastUtils;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRecordEndHandler extends JsApiHandler {
    private final WebViewJavascriptBridge bridge;

    public VoiceRecordEndHandler(Context context, WebViewJavascriptBridge bridge) {
        super(context);
        this.bridge = bridge;
        registerListener();
    }

    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {
    }

    private void registerListener() {
        VoiceManager.getInstance(context).setRecordListener(new VoiceManager.RecordCallback() {
            @Override
            public void onRecordStarted(boolean started) {
            }

            @Override
            public void onTimeUpdate(long durationSec, String localId) {
            }

            @Override
            public void onAmplitude(int amplitude) {
            }

            @Override
            public void onRecordPaused() {
                ToastUtils.show("已暂停录音", context);
            }

            @Override
            public void onRecordFinished(boolean isAuto, long durationSec, String lengthText, String path) {
                StringBuilder info = new StringBuilder();
                info.append("已保存录音，");
                // Only this branch reaches the page; it sends the saved path as localId, which the
                // page can then pass to playVoice or uploadVoice.
                if (isAuto) {
                    info.append("超时一分钟自动保存\n");
                    try {
                        JSONObject object = new JSONObject();
                        object.put("action", "监听录音自动停止");
                        object.put("localId", path);

                        // The page's reply is only logged.
                        bridge.callHandler("onVoiceRecordEnd", buildJsonResult(object), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                Log.i("VALVOZA_LOG","OnVoiceRecordEndHandler success onCallBack: "+ data);
                            }
                        });
                    } catch (JSONException e) {
                        // If building the JSON fails, the page still receives the event, carrying
                        // the exception message.
                        bridge.callHandler("onVoiceRecordEnd", buildStringResult(e.getMessage()), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                Log.i("VALVOZA_LOG","OnVoiceRecordEndHandler fail onCallBack: "+ data);
                            }
                        });
                    }
                }
                // This part of the toast is added whether or not isAuto is set; for example,
                // durationSec 12 shows "length: 12, strLength: " followed by lengthText, and then
                // the path on a new line.
                info.append("length: ").append(durationSec)
                        .append(", strLength: ").append(lengthText)
                        .append("\n path: ").append(path);
                ToastUtils.show(info.toString(), context);
            }

            @Override
            public void onRecordError(int errorCode, String errorMessage) {
                ToastUtils.show(errorMessage, context);
            }
        });
    }

    @Override
    public String getName() {
        return "onVoiceRecordEnd";
    }
}
