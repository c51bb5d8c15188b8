/*
 * Opens on a push notification click with a plain layout and hands the launching intent to a Umeng
 * click listener; when that listener delivers the message, PushMessageHandler processes it with
 * this activity, which then finishes.
 */
package com.app.hongxinglin.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.app.hongxinglin.R;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import lib.app.common.notify.PushMessageHandler;

public class MipushActivity extends Activity {


    public final UmengNotifyClick notifyClickListener = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            PushMessageHandler.handleMessage(msg, MipushActivity.this);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dead);
        Log.d("UmConfig", "MipushActivity === > onCreate");
        notifyClickListener.onCreate(this, getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("UmConfig", "MipushActivity === > onNewIntent");
        // Forwarding later intents lets a click that reaches the already running activity be
        // handled the same way.
        notifyClickListener.onNewIntent(intent);
    }
}
