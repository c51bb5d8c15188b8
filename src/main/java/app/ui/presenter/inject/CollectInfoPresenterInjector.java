/*
 * Static setters that each assign one value to a CollectInfoPresenter field, called by
 * CollectInfoPresenterFactory.get() after construction. They write the fields directly from
 * another package, so those fields must be public. No null check is made, so a null argument is
 * stored as is.
 */
package app.ui.presenter.inject;

import android.app.Application;

import com.app.hongxinglin.ui.presenter.CollectInfoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectInfoPresenterInjector {

    public static void setAppManager(CollectInfoPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setApplication(CollectInfoPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setErrorHandler(CollectInfoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setRxPermissions(CollectInfoPresenter instance, RxPermissions rxPermissions) {
        // The RxPermissions value lands in the field named permissions.
        instance.permissions = rxPermissions;
    }
}
