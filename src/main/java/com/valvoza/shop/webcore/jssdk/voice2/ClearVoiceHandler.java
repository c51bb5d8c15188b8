/*
 * Clears VoiceManager's recording cache when the page calls "cleanAllVoice", but refuses while a
 * recording is running. On success it shows a toast and answers the page with a JSON result that
 * carries an action label. If building that JSON throws, the page gets the exception message as a
 * string result instead.
 */
package com.valvoza.shop.webcore.jssdk.voice2;

import android.content.Context;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.util.ToastUtils;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearVoiceHandler extends JsApiHandler {
    public ClearVoiceHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {
        try {
            //正在录音中，不能清空
            if (VoiceManager.getInstance(context).isRecording()) {
                ToastUtils.show("您正在录音，暂不能清空",context);
                return;
            }

            //删除语音文件
            VoiceManager.getInstance(context).clearRecordCache();
            ToastUtils.show("已清空", context);
            JSONObject object = new JSONObject();
            object.put("action","清空录音");
            callBack.onCallBack(buildJsonResult(object));
        }catch (JSONException e) {
            callBack.onCallBack(buildStringResult(e.getMessage()));
        }
    }

    @Override
    public String getName() {
        return "cleanAllVoice";
    }
}
