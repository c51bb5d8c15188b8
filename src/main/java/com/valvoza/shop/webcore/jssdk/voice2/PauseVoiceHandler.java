/*
 * Pauses playback when the page calls "pauseVoice", in the same way PauseRecordHandler pauses
 * recording. While a recording is running it returns without answering. Otherwise it pauses if
 * something is playing and reports a JSON action result.
 */
package com.valvoza.shop.webcore.jssdk.voice2;

import android.content.Context;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PauseVoiceHandler extends JsApiHandler {
    public PauseVoiceHandler(Context context) {
        super(context);
    }

    private void pausePlaybackIfActive() {
        // pausePlaying is only called while something is playing; when nothing plays, the page
        // still receives the pause result.
        if (VoiceManager.getInstance(context).isPlaying()) {
            VoiceManager.getInstance(context).pausePlaying();
        }
    }

    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {
        try {
            //正在录音中播放不能暂停
            if (VoiceManager.getInstance(context).isRecording()) {
                return;
            }
            pausePlaybackIfActive();
            JSONObject object = new JSONObject();
            object.put("action","暂停播放");
            callBack.onCallBack(buildJsonResult(object));
        }catch (JSONException e) {
            callBack.onCallBack(buildStringResult(e.getMessage()));
        }
    }

    @Override
    public String getName() {
        return "pauseVoice";
    }
}
