/*
 * Keeps six providers in final fields and combines them into an UriDispatchPresenter whenever
 * get() runs. The SimpleStringApi and SortLinkView values go into the constructor. The other four
 * values pass through UriDispatchPresenterInjector into fields. The factory has no mutable state,
 * so calls are independent, and whether they share dependencies is decided by the supplied
 * providers.
 */
package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.SimpleStringApi;
import app.api.page.SortLinkView;

import com.app.hongxinglin.ui.presenter.UriDispatchPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new UriDispatchPresenter on every get() call. The model and view go to the constructor,
 * and the error handler, AppManager, Application and RxPermissions are set afterwards.
 */
public final class UriDispatchPresenterFactory implements Factory<UriDispatchPresenter> {
    public final Provider<SimpleStringApi> modelProvider;
    public final Provider<SortLinkView> repositoryProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<RxPermissions> rxPermissionsProvider;

    public UriDispatchPresenterFactory(Provider<SimpleStringApi> modelProvider, Provider<SortLinkView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    /**
     * Static forwarder to the constructor with no caching; its parameter order matches the
     * constructor's.
     */
    public static UriDispatchPresenterFactory create(Provider<SimpleStringApi> modelProvider, Provider<SortLinkView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        return new UriDispatchPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider, rxPermissionsProvider);
    }

    @Override
    public UriDispatchPresenter get() {
        // Construction comes first, so the constructor runs with the four injected fields still
        // unset.
        UriDispatchPresenter presenter = new UriDispatchPresenter(modelProvider.get(), repositoryProvider.get());
        UriDispatchPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        UriDispatchPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
        UriDispatchPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        // Setters run in the order error handler, AppManager, Application, RxPermissions. A
        // throwing provider aborts get(), and no presenter is returned.
        UriDispatchPresenterInjector.setRxPermissions(presenter, this.rxPermissionsProvider.get());
        return presenter;
    }
}
