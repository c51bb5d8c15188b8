/*
 * Static setters that assign four dependencies straight to fields of an already built
 * MedicalCardPresenter. MedicalCardPresenterFactory.get() calls them after construction.
 */
package app.medicalcard.di;

import android.app.Application;

import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalCardPresenterInjector {

    /**
     * Each setter is a plain field assignment with no null check, and it overwrites any earlier
     * value.
     */
    public static void injectErrorHandler(MedicalCardPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    /**
     * Stores the AppManager value in loadingHelper. Renaming either side must keep this mapping.
     */
    public static void injectDataManager(MedicalCardPresenter instance, AppManager dataManager) {
        instance.loadingHelper = dataManager;
    }

    public static void injectApplication(MedicalCardPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * Each setter writes a different field, so none depends on the others having run.
     */
    public static void injectRxPermissions(MedicalCardPresenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
