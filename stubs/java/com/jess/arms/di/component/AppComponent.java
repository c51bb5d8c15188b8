// Stand-in for MVPArms' AppComponent: the app-wide objects screens' components are built from.
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Offers only four of the objects in MVPArms' AppComponent, which also hands out an OkHttpClient,
 * Gson, an image loader and cache objects.
 */
public interface AppComponent {

    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();
}
