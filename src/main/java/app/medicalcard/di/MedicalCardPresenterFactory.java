/*
 * Assembles a MedicalCardPresenter for Dagger in two stages. The constructor receives the
 * CardDataSource and CardListView. MedicalCardPresenterInjector then writes the error handler,
 * AppManager, Application and RxPermissions into fields of the built instance. The six providers
 * sit in public fields and are queried on every get(), so whether the presenter shares these
 * dependencies with other objects depends on how those providers are scoped.
 */
package app.medicalcard.di;

import android.app.Application;

import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalCardPresenterFactory implements Factory<MedicalCardPresenter> {
    public final Provider<CardDataSource> dataSource;
    public final Provider<CardListView> view;
    public final Provider<RxErrorHandler> errorHandler;
    public final Provider<AppManager> dataManager;
    public final Provider<Application> application;
    public final Provider<RxPermissions> rxPermissions;

    /**
     * Parameter order must match the create() call below. Both take the data source, view, error
     * handler, AppManager, Application and RxPermissions providers in that sequence.
     */
    public MedicalCardPresenterFactory(Provider<CardDataSource> dataSource, Provider<CardListView> view, Provider<RxErrorHandler> errorHandler, Provider<AppManager> dataManager,Provider<Application> application,Provider<RxPermissions> rxPermissions) {
        this.dataSource = dataSource;
        this.view = view;
        this.errorHandler = errorHandler;
        this.dataManager = dataManager;
        this.application = application;
        this.rxPermissions = rxPermissions;
    }

    public static MedicalCardPresenterFactory create(Provider<CardDataSource> dataSource, Provider<CardListView> view, Provider<RxErrorHandler> errorHandler, Provider<AppManager> dataManager,Provider<Application> application,Provider<RxPermissions> rxPermissions) {
        return new MedicalCardPresenterFactory(dataSource, view, errorHandler, dataManager,application,rxPermissions);
    }

    @Override
    public MedicalCardPresenter get() {
        // The presenter must exist before the injector calls, since each one assigns to a field of
        // this instance.
        MedicalCardPresenter presenter = new MedicalCardPresenter(dataSource.get(), view.get());
        MedicalCardPresenterInjector.injectErrorHandler(presenter, errorHandler.get());
        // The AppManager instance is stored in the presenter's loadingHelper field, not in a field named
        // after the data manager.
        MedicalCardPresenterInjector.injectDataManager(presenter, dataManager.get());
        MedicalCardPresenterInjector.injectApplication(presenter, application.get());
        MedicalCardPresenterInjector.injectRxPermissions(presenter, rxPermissions.get());
        return presenter;
    }
}
