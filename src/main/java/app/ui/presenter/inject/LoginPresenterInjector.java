/*
 * Four static setters, each assigning one dependency to a LoginPresenter field, called by
 * LoginPresenterFactory.get() right after construction. Because they assign directly from this
 * package, those fields must be public. No value is checked for null.
 */
package app.ui.presenter.inject;

import android.app.Application;

import com.app.hongxinglin.ui.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterInjector {

  public static void setAppManager(LoginPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setApplication(LoginPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setRxPermissions(LoginPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
