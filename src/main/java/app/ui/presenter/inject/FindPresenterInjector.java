/*
 * Three static setters that write the error handler, AppManager and Application straight into
 * FindPresenter fields, called by FindPresenterFactory.get(). The fields must be public for this
 * package to reach them, and null arguments are stored unchanged.
 */
package app.ui.presenter.inject;

import android.app.Application;

import com.app.hongxinglin.ui.presenter.FindPresenter;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPresenterInjector {

    public static void setAppManager(FindPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setApplication(FindPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setErrorHandler(FindPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
