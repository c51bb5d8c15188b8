/*
 * Keeps six providers in final fields and combines their values into a MainPresenter. The
 * StudyApiService and CloseDialogView values reach the constructor, and the other four reach
 * presenter fields through MainPresenterInjector. The factory has no mutable state, so repeated
 * get() calls are independent and each constructs its own presenter.
 */
package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.CloseDialogView;
import app.api.page.StudyApiService;

import com.app.hongxinglin.ui.presenter.MainPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MainPresenter on every get() call. The model and view go to the constructor, and
 * the error handler, AppManager, Application and RxPermissions are set afterwards.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
    public final Provider<StudyApiService> modelProvider;
    public final Provider<CloseDialogView> repositoryProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<RxPermissions> rxPermissionsProvider;

    public MainPresenterFactory(Provider<StudyApiService> modelProvider, Provider<CloseDialogView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    /**
     * Only forwards to the constructor; no instance is reused.
     */
    public static MainPresenterFactory create(Provider<StudyApiService> modelProvider, Provider<CloseDialogView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        return new MainPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider, rxPermissionsProvider);
    }

    @Override
    public MainPresenter get() {
        // The constructor runs before the four setters, so it cannot depend on the injected
        // fields.
        MainPresenter presenter = new MainPresenter(modelProvider.get(), repositoryProvider.get());
        MainPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        MainPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
        MainPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        // The four values are fetched in this order; a provider that throws stops get() before the
        // presenter is returned.
        MainPresenterInjector.setRxPermissions(presenter, this.rxPermissionsProvider.get());
        return presenter;
    }
}
