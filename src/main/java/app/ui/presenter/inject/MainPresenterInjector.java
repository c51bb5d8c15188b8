/*
 * Static setters that write AppManager, Application, RxErrorHandler and RxPermissions directly
 * into a MainPresenter's fields. Each setter assigns one field with no checks, so a null argument
 * is stored as null. None depends on another, so they can be called in any order.
 */
package app.ui.presenter.inject;

import android.app.Application;

import com.app.hongxinglin.ui.presenter.MainPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of MainPresenter that are not passed to its constructor.
 */
public final class MainPresenterInjector {

  public static void setAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setRxPermissions(MainPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
