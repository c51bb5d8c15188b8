// Stand-in for the Tencent UGC upload demo's UgcUploadTool: while registered for a context, a lost network
// connection stops the running uploads, so their publishers report the failure instead of waiting.
package com.tencent.ugcupload.videoupload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class UgcUploadTool {
    private static final Map<Context, BroadcastReceiver> RECEIVERS = new WeakHashMap<>();

    private UgcUploadTool() {
    }

    public static void registerReceiver(Context context) {
        if (RECEIVERS.containsKey(context)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                    TXUGCPublish.cancelAll();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        RECEIVERS.put(context, receiver);
    }

    public static void unRegisterReceiver(Context context) {
        BroadcastReceiver receiver = RECEIVERS.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
