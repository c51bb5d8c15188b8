package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.SimpleStringApi;
import app.api.page.SortLinkView;

import com.app.hongxinglin.ui.presenter.UriDispatchPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import h.n.a.d.f_2;

import i.b.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new UriDispatchPresenter on every get() call. The model and view go to the constructor,
 * and the error handler, f_2, Application and RxPermissions are set afterwards.
 */
public final class UriDispatchPresenterFactory implements b<UriDispatchPresenter> {
    public final a<SimpleStringApi> modelProvider;
    public final a<SortLinkView> repositoryProvider;
    public final a<RxErrorHandler> errorHandlerProvider;
    public final a<f_2> appManagerProvider;
    public final a<Application> applicationProvider;
    public final a<RxPermissions> rxPermissionsProvider;

    public UriDispatchPresenterFactory(a<SimpleStringApi> modelProvider, a<SortLinkView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static UriDispatchPresenterFactory create(a<SimpleStringApi> modelProvider, a<SortLinkView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appManagerProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
        return new UriDispatchPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider, rxPermissionsProvider);
    }

    /**
     * Field injection happens after construction, so the constructor must not read these four
     * fields.
     */
    @Override
    public UriDispatchPresenter get() {
        UriDispatchPresenter presenter = new UriDispatchPresenter(modelProvider.get(), repositoryProvider.get());
        UriDispatchPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        UriDispatchPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
        UriDispatchPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        UriDispatchPresenterInjector.setRxPermissions(presenter, this.rxPermissionsProvider.get());
        return presenter;
    }
}
