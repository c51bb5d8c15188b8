// Stand-in for Umeng's UmengNotifyClick: for the activity a vendor push channel opens on a
// notification click; reads the message JSON from the intent's "body" extra and hands it to
// onMessage as a UMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.android.agoo.common.AgooConstants;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {
    private static final String TAG = "UmengNotifyClick";

    public void onCreate(Activity activity, Intent intent) {
        handleIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra(AgooConstants.MESSAGE_BODY);
        if (TextUtils.isEmpty(body)) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            Log.e(TAG, "bad message body: " + body, e);
        }
    }

    public abstract void onMessage(UMessage msg);
}
