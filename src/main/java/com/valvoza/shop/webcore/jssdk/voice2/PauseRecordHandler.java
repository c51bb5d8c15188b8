/*
 * Pauses an active recording when the page calls "pauseRecord". Recording and playback state both
 * come from the shared VoiceManager instance. While playback is running, the handler does nothing
 * and sends no answer to the page.
 */
package com.valvoza.shop.webcore.jssdk.voice2;

import android.content.Context;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PauseRecordHandler extends JsApiHandler {
    public PauseRecordHandler(Context context) {
        super(context);
    }

    private void pauseRecordingIfActive() {
        // Checking isRecording first means pauseRecording is only called on a live recording; when
        // nothing is recording, handle still reports the pause action to the page.
        if (VoiceManager.getInstance(context).isRecording()) {
            VoiceManager.getInstance(context).pauseRecording();
        }
    }

    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {
        try {
            //正在播放中录音不能暂停
            if (VoiceManager.getInstance(context).isPlaying()) {
                return;
            }
            pauseRecordingIfActive();
            JSONObject object = new JSONObject();
            object.put("action", "暂停录音");
            callBack.onCallBack(buildJsonResult(object));
        } catch (JSONException e) {
            callBack.onCallBack(buildStringResult(e.getMessage()));
        }
    }

    @Override
    public String getName() {
        return "pauseRecord";
    }
}
