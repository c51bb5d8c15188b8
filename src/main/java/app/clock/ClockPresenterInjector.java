/*
 * Static setters that write a dependency straight into a ClockPresenter field, one field per
 * method; ClockPresenterFactory calls them after construction.
 */
package app.clock;

import android.app.Application;

import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClockPresenterInjector {
	public static void injectErrorHandler(ClockPresenter clockPresenter, RxErrorHandler errorHandler) {
		// Overwrites any handler already set and has no null check, so passing null leaves the
		// field null.
		clockPresenter.errorHandler=errorHandler;
	}

	/**
	 * The appManager field takes the AppManager value.
	 */
	public static void injectAppManager(ClockPresenter clockPresenter, AppManager appManager) {
		clockPresenter.appManager=appManager;
	}

	public static void injectPermissions(ClockPresenter clockPresenter, RxPermissions permissions) {
		clockPresenter.rxPermissions=permissions;
	}

	public static void injectApplication(ClockPresenter clockPresenter, Application application) {
		clockPresenter.application=application;
	}
}
