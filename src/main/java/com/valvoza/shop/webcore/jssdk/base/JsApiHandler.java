/*
 * Subclasses implement handle and name themselves by overriding getName, whose value getApiName
 * returns; the base getName gives null. The build methods produce the JSON text handed to the
 * callback. buildJsonResult and buildStringResult only forward to the success and failure
 * builders, so their output is identical to those.
 */
package com.valvoza.shop.webcore.jssdk.base;

import android.content.Context;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JS API the SDK pages may call (chooseImage, startRecord, ...): handle gets the call's JSON
 * parameters and answers through the callback with a result built here
 * ({"code":0,"data":...} on success, {"code":1,"msg":...} on failure).
 */
public abstract class JsApiHandler {
    /**
     * The context is kept for subclasses, which use it for their screens and files.
     */
    protected Context context;

    public JsApiHandler(Context context) {
        this.context = context;
    }

    public abstract void handle(String params, CallBackFunction callBack);

    /**
     * The name the page calls the API by.
     */
    public String getApiName() {
        return getName();
    }

    /**
     * The API name, for handlers that give it under this name.
     */
    public String getName() {
        return null;
    }

    public String buildSuccessResult(JSONObject data) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", 0);
            // For example, data {"id":5} gives {"code":0,"data":{"id":5}}; with null data, put
            // leaves out the "data" key, giving {"code":0}.
            result.put("data", data);
        } catch (JSONException ignored) {
            // put only fails for a null key or a non-finite number.
        }
        return result.toString();
    }

    public String buildFailureResult(String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", 1);
            // A null message likewise leaves out "msg", giving {"code":1}.
            result.put("msg", message);
        } catch (JSONException ignored) {
            // put only fails for a null key or a non-finite number.
        }
        return result.toString();
    }

    public String buildJsonResult(JSONObject data) {
        return buildSuccessResult(data);
    }

    public String buildStringResult(String message) {
        return buildFailureResult(message);
    }
}
