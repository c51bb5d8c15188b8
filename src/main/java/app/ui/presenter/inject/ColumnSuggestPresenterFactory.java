/*
 * Assembles a ColumnSuggestPresenter from six providers kept in final fields. get() passes the
 * CommonApiService and CoursePlayView values to the constructor, then gives the error handler,
 * AppManager, Application and RxPermissions values to ColumnSuggestPresenterInjector, which stores
 * each in a field. The factory holds no other state, so it can be called repeatedly. Each call
 * constructs a fresh presenter, while the dependencies are whatever the providers return.
 */
package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.CommonApiService;
import app.api.page.CoursePlayView;

import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ColumnSuggestPresenter on every get() call. The AppManager provider is named
 * appConfigProvider here, but it still goes through setAppManager.
 */
public final class ColumnSuggestPresenterFactory implements Factory<ColumnSuggestPresenter> {
    public final Provider<CommonApiService> modelProvider;
    public final Provider<CoursePlayView> repositoryProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    /**
     * Its value ends up in the presenter's appConfig field.
     */
    public final Provider<AppManager> appConfigProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<RxPermissions> rxPermissionsProvider;

    public ColumnSuggestPresenterFactory(Provider<CommonApiService> modelProvider, Provider<CoursePlayView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appConfigProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appConfigProvider = appConfigProvider;
        this.applicationProvider = applicationProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    /**
     * Only forwards to the constructor; each call makes a new factory and nothing is shared
     * between them.
     */
    public static ColumnSuggestPresenterFactory create(Provider<CommonApiService> modelProvider, Provider<CoursePlayView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appConfigProvider, Provider<Application> applicationProvider, Provider<RxPermissions> rxPermissionsProvider) {
        return new ColumnSuggestPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appConfigProvider, applicationProvider, rxPermissionsProvider);
    }

    @Override
    public ColumnSuggestPresenter get() {
        // The constructor receives these two values first, so it runs before any field below is
        // set and cannot rely on them.
        ColumnSuggestPresenter presenter = new ColumnSuggestPresenter(modelProvider.get(), repositoryProvider.get());
        ColumnSuggestPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        ColumnSuggestPresenterInjector.setAppManager(presenter, this.appConfigProvider.get());
        ColumnSuggestPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        // If any provider throws, the exception leaves get() and the partly filled presenter is
        // never returned.
        ColumnSuggestPresenterInjector.setRxPermissions(presenter, this.rxPermissionsProvider.get());
        return presenter;
    }
}
