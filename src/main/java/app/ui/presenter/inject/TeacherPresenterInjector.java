/*
 * Three static setters that write an AppManager, an Application and an RxErrorHandler into
 * TeacherPresenter fields, used by TeacherPresenterFactory.get(). They must reach public fields
 * across packages, and they store null unchanged.
 */
package app.ui.presenter.inject;

import android.app.Application;

import com.app.hongxinglin.ui.presenter.TeacherPresenter;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeacherPresenterInjector {
    public static void setAppManager(TeacherPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void setApplication(TeacherPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setErrorHandler(TeacherPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
