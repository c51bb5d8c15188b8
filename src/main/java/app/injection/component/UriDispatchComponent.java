/*
 * Wires a UriDispatchPresenter into UriDispatchActivity from the app-level AppComponent and one
 * SortLinkView. Builder2 gathers both inputs and build() passes them to the constructor, whose
 * initialize links the providers once. The repository feeds the UriDispatchModel factory, and the
 * view feeds both the presenter and an RxPermissions factory. The presenter factory then takes
 * model, view, error handler, AppManager, Application and permissions providers. The nested
 * adapter classes fetch their objects from the AppComponent on every get(), with no caching.
 */
package app.injection.component;

import android.app.Application;

import app.model.di.UriDispatchModelFactory;
import app.api.page.SortLinkView;
import app.ui.presenter.inject.UriDispatchPresenterFactory;
import app.permission.di.PermissionsFactoryL;
import com.app.hongxinglin.ui.model.UriDispatchModel;
import com.app.hongxinglin.ui.presenter.UriDispatchPresenter;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Provider fields are public and mutable; initialize fills them and injectUriDispatchActivity2
 * reads the presenter provider, so injection only works after construction.
 */
public final class UriDispatchComponent implements UriDispatchComponent2 {
	public javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryProvider;
	/**
	 * Wraps the SortLinkView given to the builder; it is read by both the permissions and the
	 * presenter factories.
	 */
	public javax.inject.Provider<SortLinkView> uriModuleProvider;
	public javax.inject.Provider<Application> applicationProvider;
	/**
	 * Built from the view provider, not the AppComponent, so its RxPermissions is tied to the
	 * SortLinkView this component received.
	 */
	public javax.inject.Provider<RxPermissions> permissionsProvider;
	public javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
	public javax.inject.Provider<UriDispatchModel> uriDispatchModelProvider;
	public javax.inject.Provider<com.jess.arms.integration.AppManager> serviceProvider;
	public javax.inject.Provider<UriDispatchPresenter> uriDispatchPresenterProvider;
	
	/**
	 * Only delegates to initialize; no field is set directly here.
	 */
	public UriDispatchComponent(final com.jess.arms.di.component.AppComponent appComponent, final SortLinkView sortLinkView) {
		initialize(appComponent, sortLinkView);
	}
	
	/**
	 * Returns a new Builder2 typed as Builder, so callers see just appComponent, module and build.
	 */
	public static Builder builder() {
		return new Builder2();
	}
	
	/**
	 * Each create call receives the provider field's value at that moment, so the sequence is
	 * required: repository before model, view before permissions, and all six inputs before the
	 * presenter. Moving a line earlier would hand a null provider to a factory. The casts on lines
	 * below are unchecked, hence the suppression.
	 */
	@SuppressWarnings("unchecked")
	public final void initialize(final com.jess.arms.di.component.AppComponent appComponent, final SortLinkView sortLinkViewParam) {
		this.repositoryProvider = new RepositoryProvider(appComponent);
		this.uriDispatchModelProvider = dagger.internal.DoubleCheck.provider(UriDispatchModelFactory.create((javax.inject.Provider<com.jess.arms.integration.IRepositoryManager>) repositoryProvider));
		// InstanceFactory returns the same SortLinkView on every get().
		this.uriModuleProvider = (javax.inject.Provider<SortLinkView>) dagger.internal.InstanceFactory.create(sortLinkViewParam);
		this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.serviceProvider = new ServiceProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// DoubleCheck memoizes the RxPermissions, so one instance is made per component on first
		// use.
		this.permissionsProvider = (javax.inject.Provider<RxPermissions>) dagger.internal.DoubleCheck.provider(PermissionsFactoryL.create(uriModuleProvider));
		// Must run last: it reads six provider fields, including the permissions provider assigned
		// on the line above.
		this.uriDispatchPresenterProvider = dagger.internal.DoubleCheck.provider(UriDispatchPresenterFactory.create((javax.inject.Provider) uriDispatchModelProvider, uriModuleProvider, errorHandlerProvider, serviceProvider, applicationProvider, permissionsProvider));
	}
	
	/**
	 * Interface entry point; delegates to injectUriDispatchActivity2 and ignores its return value.
	 */
	@Override
	public void injectUriDispatchActivity(final UriDispatchActivity arg0) {
		injectUriDispatchActivity2(arg0);
	}
	
	public final UriDispatchActivity injectUriDispatchActivity2(final UriDispatchActivity instance) {
		// Hands the presenter to the activity through the framework's BaseActivity_MembersInjector
		// and returns the same instance.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, uriDispatchPresenterProvider.get());
		return instance;
	}
	
	/**
	 * Holds the two builder inputs; calling a setter again replaces the earlier value.
	 */
	public static final class Builder2 implements Builder {
		public com.jess.arms.di.component.AppComponent appComponent;
		
		public SortLinkView module;
		
		@Override
		public Builder appComponent(final com.jess.arms.di.component.AppComponent appComponentParam) {
			setAppComponent(appComponentParam);
			return this;
		}
		
		/**
		 * Goes through setModule so a null view is rejected with NullPointerException before
		 * storing.
		 */
		@Override
		public Builder module(final SortLinkView moduleParam) {
			setModule(moduleParam);
			return this;
		}
		
		/**
		 * Throws IllegalStateException naming the missing class if the view or the AppComponent
		 * was never set. A successful call builds a fresh component with fresh providers.
		 */
		@Override
		public UriDispatchComponent2 build() {
			dagger.internal.Preconditions.checkBuilderRequirement(module, SortLinkView.class);
			dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
			return new UriDispatchComponent(appComponent, module);
		}
		
		public Builder2 setAppComponent(final com.jess.arms.di.component.AppComponent appComponentParam) {
			dagger.internal.Preconditions.checkNotNull(appComponentParam);
			appComponent = appComponentParam;
			return this;
		}
		
		/**
		 * Rejects null before assignment, leaving any earlier view in place.
		 */
		public Builder2 setModule(final SortLinkView moduleParam) {
			dagger.internal.Preconditions.checkNotNull(moduleParam);
			module = moduleParam;
			return this;
		}
		
	}
	
	/**
	 * Each get() calls appComponent.application() and converts a null result into a
	 * NullPointerException with this message.
	 */
	public static class ApplicationProvider implements javax.inject.Provider<Application> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public ApplicationProvider(final com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public Application get() {
			Application application = appComponent.application();
			dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
			return application;
		}
	}
	
	/**
	 * Feeds the model factory; every get() asks the AppComponent again for the repository manager.
	 */
	public static class RepositoryProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public RepositoryProvider(final com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public com.jess.arms.integration.IRepositoryManager get() {
			com.jess.arms.integration.IRepositoryManager repository = appComponent.repositoryManager();
			dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
			return repository;
		}
	}
	
	/**
	 * No caching: each get() fetches the handler from the AppComponent and rejects null.
	 */
	public static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public RxErrorHandlerProvider(final com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public RxErrorHandler get() {
			RxErrorHandler handler = appComponent.rxErrorHandler();
			dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
			return handler;
		}
	}
	
	/**
	 * Each get() delegates to appComponent.appManager() and throws if it returns null.
	 */
	public static class ServiceProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public ServiceProvider(final com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public com.jess.arms.integration.AppManager get() {
			com.jess.arms.integration.AppManager service = appComponent.appManager();
			dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable component method");
			return service;
		}
	}
}
