/*
 * Pushes end-of-playback events from VoiceManager to the page. The constructor registers a
 * PlayCallback on the shared VoiceManager, and handle does nothing, so events flow as soon as this
 * handler is created and the page never has to call it. When playback finishes, the callback calls
 * the page-side "onVoicePlayEnd" handler through the bridge with the finished localId. Pause and
 * error events only show toasts, and progress and duration events are ignored.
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

public class VoicePlayEndHandler extends JsApiHandler {
    /**
     * The bridge sends events into the page on its own, rather than answering a call from the
     * page.
     */
    private final WebViewJavascriptBridge bridge;

    public VoicePlayEndHandler(Context context, WebViewJavascriptBridge bridge) {
        super(context);
        this.bridge = bridge;
        // Because registration happens in the constructor, the bridge must already be set on the
        // line above before any playback event can arrive.
        registerListener();
    }

    @Override
    public void handle(String jsonParams, CallBackFunction callBack) {

    }

    private void registerListener() {
        VoiceManager.getInstance(context).setPlayListener(new VoiceManager.PlayCallback() {
            @Override
            public void onPlayProgress(long progressSec, String localId) {
            }

            @Override
            public void onDurationReady(long durationSec, String localId) {
            }

            @Override
            public void onPlayPaused() {
                ToastUtils.show("已暂停播放", context);
            }

            @Override
            public void onPlayFinished(String localId) {
                ToastUtils.show("已播放完毕，播放文件路径:\n" + localId, context);
                try {
                    JSONObject object = new JSONObject();
                    object.put("action", "监听语音播放完毕");
                    object.put("localId", localId);

                    // The page's reply to the event is only logged.
                    bridge.callHandler("onVoicePlayEnd", buildJsonResult(object), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.i("VALVOZA_LOG", "OnVoicePlayEndHandler success onCallBack: " + data);
                        }
                    });
                } catch (JSONException e) {
                    // If building the JSON fails, the page still receives the event, carrying the
                    // exception message instead of the localId.
                    bridge.callHandler("onVoicePlayEnd", buildStringResult(e.getMessage()), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            Log.i("VALVOZA_LOG", "OnVoicePlayEndHandler fail onCallBack: " + data);
                        }
                    });
                }
            }

            @Override
            public void onPlayError(int errorCode, String errorMessage) {
                ToastUtils.show(errorMessage, context);
            }
        });
    }

    @Override
    public String getName() {
        return "onVoicePlayEnd";
    }
}
