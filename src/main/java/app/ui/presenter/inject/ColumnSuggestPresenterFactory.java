package app.ui.presenter.inject;

import android.app.Application;

import app.api.page.CommonApiService;
import app.api.page.CoursePlayView;

import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import h.n.a.d.f_2;

import i.b.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ColumnSuggestPresenter on every get() call. The f_2 provider is named
 * appConfigProvider here, but it still goes through setAppManager.
 */
public final class ColumnSuggestPresenterFactory implements b<ColumnSuggestPresenter> {
    public final a<CommonApiService> modelProvider;
    public final a<CoursePlayView> repositoryProvider;
    public final a<RxErrorHandler> errorHandlerProvider;
    public final a<f_2> appConfigProvider;
    public final a<Application> applicationProvider;
    public final a<RxPermissions> rxPermissionsProvider;

    public ColumnSuggestPresenterFactory(a<CommonApiService> modelProvider, a<CoursePlayView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appConfigProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appConfigProvider = appConfigProvider;
        this.applicationProvider = applicationProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    public static ColumnSuggestPresenterFactory create(a<CommonApiService> modelProvider, a<CoursePlayView> repositoryProvider, a<RxErrorHandler> errorHandlerProvider, a<f_2> appConfigProvider, a<Application> applicationProvider, a<RxPermissions> rxPermissionsProvider) {
        return new ColumnSuggestPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, appConfigProvider, applicationProvider, rxPermissionsProvider);
    }

    /**
     * The constructor gets only the model and view, so the four injected fields are null while it
     * runs. Each provider is read once per call.
     */
    @Override
    public ColumnSuggestPresenter get() {
        ColumnSuggestPresenter presenter = new ColumnSuggestPresenter(modelProvider.get(), repositoryProvider.get());
        ColumnSuggestPresenterInjector.setErrorHandler(presenter, this.errorHandlerProvider.get());
        ColumnSuggestPresenterInjector.setAppManager(presenter, this.appConfigProvider.get());
        ColumnSuggestPresenterInjector.setApplication(presenter, this.applicationProvider.get());
        ColumnSuggestPresenterInjector.setRxPermissions(presenter, this.rxPermissionsProvider.get());
        return presenter;
    }
}
