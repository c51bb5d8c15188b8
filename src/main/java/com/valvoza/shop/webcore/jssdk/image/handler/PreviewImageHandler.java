/*
 * Runs the "previewImage" bridge call. handle stores the JSON params and callback and parses them
 * right away. previewImages reads the "urls" array and the "current" entry, opens the full-screen
 * viewer at the matching position, and then reports success.
 */
package com.valvoza.shop.webcore.jssdk.image.handler;

import android.content.Context;
import android.content.Intent;

import com.valvoza.shop.webcore.core.bridge.CallBackFunction;
import com.valvoza.shop.webcore.jssdk.base.JsApiHandler;
import com.valvoza.shop.webcore.jssdk.image.ImageUtils;
import com.valvoza.shop.webcore.jssdk.image.preview.MoreImageShowActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @suppress 预览图片
 */
public class PreviewImageHandler extends JsApiHandler {

    private String params;
    private CallBackFunction callback;

    public PreviewImageHandler(Context context) {
        super(context);
    }

    private void previewImages() {
        if (callback == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            JSONArray jsonArray = jsonObject.getJSONArray("urls");
            List<String> urlList = new ArrayList<>();
            // Copies the JSON array into a list, in order, so indexOf can find the current URL.
            for (int i = 0; i < jsonArray.length(); i++) {
                urlList.add(jsonArray.getString(i));
            }
            String currentUrl = jsonObject.getString("current");
            // With urls [a, b, c] and current "b", the viewer opens at index 1; a current value
            // not in the list opens it at 0. A missing "current" throws and sends a failure with
            // no preview.
            if (urlList.contains(currentUrl)) {
                startPreview(urlList, urlList.indexOf(currentUrl));
            } else {
                startPreview(urlList, 0);
            }
            JSONObject obj = new JSONObject();
            obj.put("action", "预览图片");
            // Success is sent as soon as the viewer Activity is started, not when the user closes
            // it.
            callback.onCallBack(buildSuccessResult(obj));
        } catch (JSONException e) {
            callback.onCallBack(buildFailureResult(e.getMessage()));
        }
    }

    @Override
    public void handle(String params, CallBackFunction callBack) {
        this.params = params;
        this.callback = callBack;
        previewImages();
    }

    private void startPreview(List<String> images, int index) {
        if (images == null) {
            images = new ArrayList<>(3);
        }
        Intent intent = new Intent(context, MoreImageShowActivity.class);
        intent.putExtra("images", ImageUtils.toImageList(images));
        intent.putExtra("current_item", index);
        // The viewer is opened in read-only mode with the chosen start item.
        intent.putExtra("onlyRead", true);
        context.startActivity(intent);
    }

    @Override
    public String getApiName() {
        return "previewImage";
    }
}
