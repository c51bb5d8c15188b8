/*
 * Builds a CollectInfoPresenter from six providers kept in final fields. get() passes the
 * CollectionDetailApi and ActivityHostB values to the presenter's constructor. It then hands the
 * error handler, AppManager, Application and RxPermissions to CollectInfoPresenterInjector, which
 * writes each one into a field of the new presenter. Each get() call runs the constructor again,
 * so every caller receives a separate presenter. Whether the six dependencies are shared depends
 * on how the supplied providers behave.
 */
package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.ActivityHostB;
import app.api.page.CollectionDetailApi;

import com.app.hongxinglin.ui.presenter.CollectInfoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectInfoPresenterFactory implements Factory<CollectInfoPresenter> {
    /**
     * Its value is the first constructor argument; repositoryProvider's value is the second.
     */
    public final Provider<CollectionDetailApi> modelProvider;
    public final Provider<ActivityHostB> repositoryProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<RxPermissions> rxPermissionsProvider;

    public CollectInfoPresenterFactory(Provider<CollectionDetailApi> modelProvider, Provider<ActivityHostB> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    /**
     * Only forwards to the constructor and keeps no cache, so two calls give two independent
     * factories.
     */
    public static CollectInfoPresenterFactory create(Provider<CollectionDetailApi> modelProvider, Provider<ActivityHostB> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        return new CollectInfoPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appManagerProvider, applicationProvider, rxPermissionsProvider);
    }

    @Override
    public CollectInfoPresenter get() {
        // Both constructor arguments are fetched first; if either provider throws, no presenter is
        // built and no later provider is asked.
        CollectInfoPresenter presenter = new CollectInfoPresenter(modelProvider.get(), repositoryProvider.get());
        // The four setters run only after the constructor returns, so the constructor cannot rely
        // on these fields. Values are fetched in this order: error handler, AppManager,
        // Application, RxPermissions.
        CollectInfoPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        CollectInfoPresenterInjector.setAppManager(presenter, this.appManagerProvider.get());
        CollectInfoPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        CollectInfoPresenterInjector.setRxPermissions(presenter, this.rxPermissionsProvider.get());
        return presenter;
    }
}
