package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.UserApiService;
import app.api.page.LoginView;

import com.app.hongxinglin.ui.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import h.n.a.d.f_2;

import i.b.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new LoginPresenter on every get() call. The model and view go to the constructor, and
 * the error handler, f_2, Application and RxPermissions are set afterwards.
 */
public final class LoginPresenterFactory implements b<LoginPresenter> {
  public final a<UserApiService> modelProvider;
  public final a<LoginView> repositoryProvider;
  public final a<RxErrorHandler> errorHandlerProvider;
  public final a<f_2> appManagerProvider;
  public final a<Application> applicationProvider;
  public final a<RxPermissions> rxPermissionsProvider;

  public LoginPresenterFactory(a<UserApiService> modelProvider, a<LoginView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static LoginPresenterFactory create(a<UserApiService> modelProvider, a<LoginView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
    return new LoginPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider, rxPermissionsProvider);
  }

  /**
   * Field injection comes after construction, so these four fields are null inside the
   * constructor.
   */
  @Override
  public LoginPresenter get(){
    LoginPresenter presenter = new LoginPresenter(modelProvider.get(), repositoryProvider.get());
    LoginPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
    LoginPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
    LoginPresenterInjector.setApplication(presenter, this.applicationProvider.get());
    LoginPresenterInjector.setRxPermissions(presenter, this.rxPermissionsProvider.get());
    return presenter;
  }
}
