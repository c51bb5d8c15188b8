/*
 * Turns one tapped push message into one started activity. TextUtils.isEmpty treats null and ""
 * alike, so an empty "url" extra falls back to msg.url, and an empty msg.url falls back to the
 * main screen.
 */
package lib.app.common.notify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;
import com.umeng.message.entity.UMessage;

/**
 * Opens what a tapped push notification points at: its link ("url" extra, else the message url)
 * goes through UriDispatchActivity; a message without a link opens the main screen.
 */
public final class PushMessageHandler {

    public static void handleMessage(UMessage msg, Activity activity) {
        // msg.extra is checked for null before its key is read, so a message without extras goes
        // straight to msg.url.
        String url = msg.extra != null ? msg.extra.get("url") : null;
        if (TextUtils.isEmpty(url)) {
            url = msg.url;
        }
        Intent intent;
        if (TextUtils.isEmpty(url)) {
            intent = new Intent(activity, MainActivity.class);
        } else {
            intent = new Intent(activity, UriDispatchActivity.class);
            intent.putExtra("url", url);
        }
        activity.startActivity(intent);
    }
}
