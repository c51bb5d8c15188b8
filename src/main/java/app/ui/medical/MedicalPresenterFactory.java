package app.ui.medical;

import android.app.Application;

import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import h.n.a.d.f_2;

import i.b.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates the presenter with constructor arguments, then sets four fields. Every provider is read
 * on each get().
 */
public final class MedicalPresenterFactory implements b<MedicalPresenter> {
  public final a<RxErrorHandler> errorHandlerProvider;

  public final a<f_2> dataProvider;

  public final a<Application> applicationProvider;

  public final a<RxPermissions> permissionsProvider;

  public final a<MedicalApi> medicalApiProvider;

  public final a<MedicalView> viewProvider;

  public MedicalPresenterFactory(
      a<MedicalApi> medicalApiProvider,
      a<MedicalView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<f_2> dataProvider,
      a<Application> applicationProvider,
      a<RxPermissions> permissionsProvider) {
    this.medicalApiProvider = medicalApiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataProvider = dataProvider;
    this.applicationProvider = applicationProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public MedicalPresenter get() {
    // Only the api and view go through the constructor; the rest are set after it.
    MedicalPresenter result =
        new MedicalPresenter(medicalApiProvider.get(), viewProvider.get());
    // The four fields are set only after the constructor returns, so the constructor cannot use
    // them.
    MedicalPresenterInjector.setErrorHandler(result, errorHandlerProvider.get());
    MedicalPresenterInjector.setDataManager(result, dataProvider.get());
    MedicalPresenterInjector.setApplication(result, applicationProvider.get());
    MedicalPresenterInjector.setRxPermissions(result, permissionsProvider.get());
    return result;
  }

  /**
   * Argument order matches the constructor: api, view, error handler, data, application,
   * permissions.
   */
  public static MedicalPresenterFactory create(
      a<MedicalApi> medicalApiProvider,
      a<MedicalView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<f_2> dataProvider,
      a<Application> applicationProvider,
      a<RxPermissions> permissionsProvider) {
    return new MedicalPresenterFactory(
        medicalApiProvider,
        viewProvider,
        errorHandlerProvider,
        dataProvider,
        applicationProvider,
        permissionsProvider);
  }
}
