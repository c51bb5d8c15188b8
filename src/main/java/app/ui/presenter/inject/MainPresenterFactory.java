package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.CloseDialogView;
import app.api.page.StudyApiService;

import com.app.hongxinglin.ui.presenter.MainPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import h.n.a.d.f_2;

import i.b.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MainPresenter on every get() call. The model and view go to the constructor, and
 * the error handler, f_2, Application and RxPermissions are set afterwards.
 */
public final class MainPresenterFactory implements b<MainPresenter> {
    public final a<StudyApiService> modelProvider;
    public final a<CloseDialogView> repositoryProvider;
    public final a<RxErrorHandler> errorHandlerProvider;
    public final a<f_2> appManagerProvider;
    public final a<Application> applicationProvider;
    public final a<RxPermissions> rxPermissionsProvider;

    public MainPresenterFactory(a<StudyApiService> modelProvider, a<CloseDialogView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static MainPresenterFactory create(a<StudyApiService> modelProvider, a<CloseDialogView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
        return new MainPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider, rxPermissionsProvider);
    }

    /**
     * The constructor must not use the four fields set below, because they are still null while it
     * runs.
     */
    @Override
    public MainPresenter get() {
        MainPresenter presenter = new MainPresenter(modelProvider.get(), repositoryProvider.get());
        MainPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        MainPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
        MainPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        MainPresenterInjector.setRxPermissions(presenter, this.rxPermissionsProvider.get());
        return presenter;
    }
}
