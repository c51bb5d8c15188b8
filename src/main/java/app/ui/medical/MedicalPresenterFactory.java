/*
 * Dagger factory that builds a MedicalPresenter from its api and view providers, then uses
 * MedicalPresenterInjector to fill four fields: error handler, app manager, application and
 * permissions. Every get pulls values from all six providers and returns a new presenter.
 */
package app.ui.medical;

import android.app.Application;

import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalPresenterFactory implements Factory<MedicalPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<AppManager> dataProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<RxPermissions> permissionsProvider;

  public final Provider<MedicalApi> medicalApiProvider;

  public final Provider<MedicalView> viewProvider;

  /**
   * The parameter order differs from the field declaration order, and the assignments match by
   * name, not by position.
   */
  public MedicalPresenterFactory(
      Provider<MedicalApi> medicalApiProvider,
      Provider<MedicalView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataProvider,
      Provider<Application> applicationProvider,
      Provider<RxPermissions> permissionsProvider) {
    this.medicalApiProvider = medicalApiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataProvider = dataProvider;
    this.applicationProvider = applicationProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public MedicalPresenter get() {
    // Only api and view go to the constructor; the other four are set after construction, so the
    // presenter's constructor body cannot use them yet.
    MedicalPresenter result =
        new MedicalPresenter(medicalApiProvider.get(), viewProvider.get());
    // The four setters write independent fields, so their order among themselves does not matter,
    // but all must run before the presenter is returned.
    MedicalPresenterInjector.setErrorHandler(result, errorHandlerProvider.get());
    MedicalPresenterInjector.setDataManager(result, dataProvider.get());
    MedicalPresenterInjector.setApplication(result, applicationProvider.get());
    MedicalPresenterInjector.setRxPermissions(result, permissionsProvider.get());
    return result;
  }

  /**
   * Static entry point mirroring the constructor, with the same parameter order.
   */
  public static MedicalPresenterFactory create(
      Provider<MedicalApi> medicalApiProvider,
      Provider<MedicalView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> dataProvider,
      Provider<Application> applicationProvider,
      Provider<RxPermissions> permissionsProvider) {
    return new MedicalPresenterFactory(
        medicalApiProvider,
        viewProvider,
        errorHandlerProvider,
        dataProvider,
        applicationProvider,
        permissionsProvider);
  }
}
