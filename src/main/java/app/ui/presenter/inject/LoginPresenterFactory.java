/*
 * Stores six providers in final fields and combines their values into a LoginPresenter. Nothing
 * else is kept between calls, so get() may run any number of times, and each run constructs a
 * separate presenter. Whether the injected dependencies are shared is up to the supplied
 * providers.
 */
package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.UserApiService;
import app.api.page.LoginView;

import com.app.hongxinglin.ui.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new LoginPresenter on every get() call. The model and view go to the constructor, and
 * the error handler, AppManager, Application and RxPermissions are set afterwards.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  public final Provider<UserApiService> modelProvider;
  public final Provider<LoginView> repositoryProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<AppManager> appManagerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<RxPermissions> rxPermissionsProvider;

  public LoginPresenterFactory(Provider<UserApiService> modelProvider, Provider<LoginView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Forwards to the constructor without caching.
   */
  public static LoginPresenterFactory create(Provider<UserApiService> modelProvider, Provider<LoginView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new LoginPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider, rxPermissionsProvider);
  }

  @Override
  public LoginPresenter get(){
    // Both constructor values are fetched before construction, and the constructor runs while the
    // injected fields are still unset.
    LoginPresenter presenter = new LoginPresenter(modelProvider.get(), repositoryProvider.get());
    LoginPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
    LoginPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
    LoginPresenterInjector.setApplication(presenter, this.applicationProvider.get());
    // RxPermissions is set last; if any provider throws, get() propagates the exception and
    // returns nothing.
    LoginPresenterInjector.setRxPermissions(presenter, this.rxPermissionsProvider.get());
    return presenter;
  }
}
