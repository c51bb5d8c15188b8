/*
 * Dagger factory for ClockPresenter. Each get call builds a fresh presenter from the API and view
 * providers, then fills four more fields through ClockPresenterInjector. No provider is asked for
 * a value until get runs, so creating the factory resolves nothing.
 */
package app.clock;

import android.app.Application;

import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClockPresenterFactory implements Factory<ClockPresenter> {
	public final Provider<ClockApi> clockApiProvider;
	public final Provider<ClockView> clockViewProvider;
	public final Provider<RxErrorHandler> errorHandlerProvider;
	public final Provider<AppManager> appDataProvider;
	public final Provider<Application> applicationProvider;
	public final Provider<RxPermissions> permissionsProvider;

	public ClockPresenterFactory(Provider<ClockApi> clockApiProvider, Provider<ClockView> clockViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appDataProvider, Provider<Application> applicationProvider, Provider<RxPermissions> permissionsProvider) {
		this.clockApiProvider = clockApiProvider;
		this.clockViewProvider = clockViewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.appDataProvider = appDataProvider;
		this.applicationProvider = applicationProvider;
		this.permissionsProvider = permissionsProvider;
	}

	@Override
	public ClockPresenter get(){
		// Only the API and view go through the constructor. The error handler, app manager,
		// application and permissions are set after it returns, so those fields are still unset
		// while the constructor runs.
		ClockPresenter presenter = new ClockPresenter(clockApiProvider.get(), clockViewProvider.get());
		// The four setters each write a separate field, so their order here does not change the
		// result.
		ClockPresenterInjector.injectErrorHandler(presenter,errorHandlerProvider.get());
		ClockPresenterInjector.injectAppManager(presenter,appDataProvider.get());
		ClockPresenterInjector.injectApplication(presenter,applicationProvider.get());
		ClockPresenterInjector.injectPermissions(presenter,permissionsProvider.get());
		return presenter;
	}

	/**
	 * Static entry that only passes its six providers on to the constructor, in the same order.
	 */
	public static ClockPresenterFactory create(Provider<ClockApi> clockApiProvider, Provider<ClockView> clockViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> appDataProvider, Provider<Application> applicationProvider, Provider<RxPermissions> permissionsProvider) {
		return new ClockPresenterFactory(clockApiProvider, clockViewProvider, errorHandlerProvider, appDataProvider, applicationProvider, permissionsProvider);
	}
}
