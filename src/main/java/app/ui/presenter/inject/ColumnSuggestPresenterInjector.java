/*
 * Static setters that write one value each into ColumnSuggestPresenter fields, called by
 * ColumnSuggestPresenterFactory.get() after the constructor. The target fields must be public for
 * this package to assign them, and nothing checks for null.
 */
package app.ui.presenter.inject;

import android.app.Application;

import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ColumnSuggestPresenterInjector {

    /**
     * The AppManager is stored in the field named appConfig, not appManager.
     */
    public static void setAppManager(ColumnSuggestPresenter instance, AppManager appConfig) {
        instance.appConfig = appConfig;
    }

    public static void setApplication(ColumnSuggestPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setErrorHandler(ColumnSuggestPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setRxPermissions(ColumnSuggestPresenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
