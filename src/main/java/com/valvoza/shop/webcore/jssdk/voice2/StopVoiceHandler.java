/*
 * Stops playback when the page calls "stopVoice" and answers with a JSON action result. While a
 * recording is running it returns without answering, like the other handlers that guard one mode
 * against the other.
 */
package com.valvoza.shop.webcore.jssdk.voice2;

import android.content.Context;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class StopVoiceHandler extends JsApiHandler {
    public StopVoiceHandler(Context context) {
        super(context);
    }

    private void stopPlaybackIfActive() {
        // stopPlayback is only called while something is playing; when nothing plays, the page
        // still receives the stop result.
        if (VoiceManager.getInstance(context).isPlaying()) {
            VoiceManager.getInstance(context).stopPlayback();
        }
    }

    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {
        try {
            //正在录音中播放不能停止
            if (VoiceManager.getInstance(context).isRecording()) {
                return;
            }
            stopPlaybackIfActive();
            JSONObject object = new JSONObject();
            object.put("action","停止播放");
            callBack.onCallBack(buildJsonResult(object));
        }catch (JSONException e) {
            callBack.onCallBack(buildStringResult(e.getMessage()));
        }
    }

    @Override
    public String getName() {
        return "stopVoice";
    }
}
