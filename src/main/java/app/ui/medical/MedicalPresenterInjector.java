/*
 * Static setters that write the error handler, app manager, application and permissions straight
 * into a MedicalPresenter's fields, so those fields must be accessible from this package.
 * MedicalPresenterFactory calls them right after construction.
 */
package app.ui.medical;

import android.app.Application;

import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalPresenterInjector {
  public static void setErrorHandler(MedicalPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setDataManager(MedicalPresenter instance,
      AppManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void setApplication(MedicalPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void setRxPermissions(MedicalPresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
