/*
 * Releases the held login SDK when the observed lifecycle reaches ON_DESTROY, then drops both the
 * SDK and activity references; nothing happens unless the object is registered as an observer.
 */
package com.app.hongxinglin.umeng;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.core.sdk.LoginSdk;

public class UmengLoginDelegate implements LifecycleObserver {
    public Activity activity;
    public LoginSdk loginSdk;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        if (loginSdk != null) {
            loginSdk.release();
        }
        loginSdk = null;
        if (activity != null) {
            activity = null;
        }
    }
}
