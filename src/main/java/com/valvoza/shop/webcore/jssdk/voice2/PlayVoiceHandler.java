/*
 * Starts playback of the file named by the page's localId when the page calls "playVoice", then
 * answers with a JSON action result. If jsonParams is not valid JSON or lacks a string localId, a
 * JSONException is thrown, and the page gets its message as a string result.
 */
package com.valvoza.shop.webcore.jssdk.voice2;

import android.content.Context;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.util.ToastUtils;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayVoiceHandler extends JsApiHandler {
    public PlayVoiceHandler(Context context) {
        super(context);
    }

    /**
     * While recording, this only shows a toast and returns; since it returns nothing, handle still
     * answers the page with the playback-started result.
     */
    private void startPlayback(String localId) {
        //正在录音中不能播放
        if (VoiceManager.getInstance(context).isRecording()) {
            ToastUtils.show("您在录音中，暂不能播放",context);
            return;
        }
        ToastUtils.show("开始播放",context);
        VoiceManager.getInstance(context).startPlaying(localId);
    }

    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {
        try {
            JSONObject jsonObject = new JSONObject(jsonParams);
            String localId = jsonObject.getString("localId");
            startPlayback(localId);
            JSONObject resultObj = new JSONObject();
            resultObj.put("action", "开始播放");
            callBack.onCallBack(buildJsonResult(resultObj));
        } catch (JSONException e) {
            callBack.onCallBack(buildStringResult(e.getMessage()));
        }
    }

    @Override
    public String getName() {
        return "playVoice";
    }
}
