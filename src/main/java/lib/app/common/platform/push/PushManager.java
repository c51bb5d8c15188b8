/*
 * A singleton holding the push agent. init gets the agent and registers, and the answer comes back
 * later through the callback. The token is written only on success; a failure only logs, so the
 * pref keeps whatever token it held before.
 */
package lib.app.common.platform.push;

import android.app.Application;
import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import app.adapter.AppPrefs;

/**
 * Registers the app with the Umeng push service and keeps the device token it hands back in the
 * "deviceToken" pref (the login request sends it to the server).
 */
public final class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();
    private PushAgent pushAgent;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        try {
            pushAgent = PushAgent.getInstance(application);
            pushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    // Each successful registration overwrites the stored token.
                    AppPrefs.getInstance().putString("deviceToken", deviceToken);
                }

                @Override
                public void onFailure(String code, String message) {
                    Log.w(TAG, "push register failed: " + code + " " + message);
                }
            });
        } catch (LinkageError e) {
            // The push service's common SDK is not part of this build: the app runs without push.
            Log.w(TAG, "push service unavailable", e);
        }
    }

    public void release() {
        // Only drops the reference held here; a later init fetches the agent again.
        pushAgent = null;
    }
}
