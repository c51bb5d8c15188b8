/*
 * Shows a message as a short toast in the given context; Toast needs a thread with a looper,
 * normally the main thread.
 */
package com.valvoza.shop.webcore.jssdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the SDK's JS APIs.
 */
public final class ToastUtils {

    public static void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
