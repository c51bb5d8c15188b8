/*
 * Static setters that place an AppManager, an Application and an RxErrorHandler into
 * TagListPresenter fields. The assignments are direct, so the fields must be public, and null is
 * stored without a check.
 */
package app.ui.presenter.inject;

import android.app.Application;

import com.app.hongxinglin.ui.presenter.TagListPresenter;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TagListPresenterInjector {

    public static void setAppManager(TagListPresenter instance, AppManager appManager) {
        // The AppManager is written to the field named imageLoader, so code reading the presenter
        // finds it under that name.
        instance.imageLoader = appManager;
    }

    public static void setApplication(TagListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setErrorHandler(TagListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
