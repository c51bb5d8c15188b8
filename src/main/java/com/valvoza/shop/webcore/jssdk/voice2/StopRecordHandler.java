/*
 * Stops an active recording when the page calls "stopRecord" and answers with the recording path
 * as localId, which the page can then pass to playVoice or uploadVoice. While playback is running,
 * it returns without answering.
 */
package com.valvoza.shop.webcore.jssdk.voice2;

import android.content.Context;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class StopRecordHandler extends JsApiHandler {
    public StopRecordHandler(Context context) {
        super(context);
    }

    private void stopRecordingIfActive() {
        // stopRecording is only called while recording; otherwise it is skipped and handle goes on
        // to build the answer.
        if (VoiceManager.getInstance(context).isRecording()) {
            VoiceManager.getInstance(context).stopRecording(false);
        }
    }

    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {
        try {
            //正在播放中录音不能停止
            if (VoiceManager.getInstance(context).isPlaying()) {
                return;
            }
            stopRecordingIfActive();

            JSONObject object = new JSONObject();
            object.put("action", "停止录音");
            // The path is read even if no recording was active, so localId is whatever
            // getRecordPath returns at that moment.
            object.put("localId",  VoiceManager.getInstance(context).getRecordPath());
            callBack.onCallBack(buildJsonResult(object));
        } catch (JSONException e) {
            callBack.onCallBack(buildStringResult(e.getMessage()));
        }
    }

    @Override
    public String getName() {
        return "stopRecord";
    }
}
