/*
 * Four static setters that each assign one dependency to an UriDispatchPresenter field, called by
 * UriDispatchPresenterFactory.get() after construction. The fields must be public for this package
 * to write them. Values are stored without any null check, so a later call replaces an earlier
 * value.
 */
package app.ui.presenter.inject;

import android.app.Application;

import com.app.hongxinglin.ui.presenter.UriDispatchPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UriDispatchPresenterInjector {

    public static void setAppManager(UriDispatchPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setApplication(UriDispatchPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setErrorHandler(UriDispatchPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setRxPermissions(UriDispatchPresenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
