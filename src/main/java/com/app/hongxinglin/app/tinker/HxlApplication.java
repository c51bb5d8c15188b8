/*
 * Forwards the Android lifecycle to the single HxlApplicationDelegate: attachBaseContext hands it
 * this Application, onCreate then lets it start up, and getAppComponent returns its lazily built
 * component.
 */
package com.app.hongxinglin.app.tinker;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

/**
 * The Application: hands its work to HxlApplicationDelegate, which keeps the app context and the
 * AppComponent that the screens' setupActivityComponent receive.
 */
public class HxlApplication extends Application implements App {

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the delegate already holds the Application
        // when its onCreate runs.
        super.attachBaseContext(base);
        HxlApplicationDelegate.get().attach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HxlApplicationDelegate.get().onCreate();
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return HxlApplicationDelegate.get().getAppComponent();
    }
}
