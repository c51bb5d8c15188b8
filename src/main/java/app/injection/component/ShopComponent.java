/*
 * Wires a TeacherPresenter into the shop home, all-class and teacher screens from the app-level
 * AppComponent and one TeacherView. Builder2 collects both inputs and build() passes them to the
 * constructor. The constructor runs initialize once to link a chain of providers: the repository
 * feeds the TeacherModel factory, and that model, the view, the error handler, the AppManager and
 * the Application feed the TeacherPresenter factory. Each inject method then asks the presenter
 * provider for an instance and hands it to the screen through BaseActivity_MembersInjector. The
 * four nested provider classes fetch their object from the AppComponent on every get().
 */
package app.injection.component;

import android.app.Application;

import app.model.di.TeacherModelFactory;
import app.ui.presenter.inject.TeacherPresenterFactory;
import app.api.view.TeacherView;
import com.app.hongxinglin.ui.curriculum.activity.ShopAllClassActivity;
import com.app.hongxinglin.ui.curriculum.activity.ShopHomeActivity;
import com.app.hongxinglin.ui.curriculum.activity.TeacherActivity;
import com.app.hongxinglin.ui.model.TeacherModel;
import com.app.hongxinglin.ui.presenter.TeacherPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers sit in public mutable fields that initialize sets and the inject methods read, so
 * inject calls only work on an instance whose constructor has returned.
 */
public final class ShopComponent implements ShopComponent2 {
	/**
	 * Wrapped in DoubleCheck, so one TeacherModel per ShopComponent is created on first get() and
	 * reused after that.
	 */
	public javax.inject.Provider<TeacherModel> teacherModelProvider;
	public javax.inject.Provider<TeacherView> teacherModuleProvider;
	public javax.inject.Provider<Application> applicationProvider;
	public javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
	public javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryProvider;
	public javax.inject.Provider<com.jess.arms.integration.AppManager> serviceProvider;
	/**
	 * Read by all three inject methods; built last in initialize because it depends on every other
	 * provider field.
	 */
	public javax.inject.Provider<TeacherPresenter> teacherPresenterProvider;
	
	/**
	 * Does no wiring itself; everything happens in initialize, which uses only these two
	 * arguments.
	 */
	public ShopComponent(final com.jess.arms.di.component.AppComponent appComponent, final TeacherView teacherView) {
		initialize(appComponent, teacherView);
	}
	
	/**
	 * Returns a new Builder2 typed as Builder, so without a cast only the interface methods
	 * appComponent, module and build are visible.
	 */
	public static Builder builder() {
		return new Builder2();
	}
	
	/**
	 * Order matters: each create call receives the provider field's value at the moment of the
	 * call, so repositoryProvider must be set before the model factory and every input before the
	 * presenter factory; reordering would pass null providers. The raw Provider casts are why
	 * unchecked warnings are suppressed.
	 */
	@SuppressWarnings("unchecked")
	public final void initialize(final com.jess.arms.di.component.AppComponent appComponent, final TeacherView teacherViewParam) {
		this.repositoryProvider = new RepositoryProvider(appComponent);
		this.teacherModelProvider = dagger.internal.DoubleCheck.provider(TeacherModelFactory.create((javax.inject.Provider<com.jess.arms.integration.IRepositoryManager>) repositoryProvider));
		// InstanceFactory returns the TeacherView given to the builder on every get().
		this.teacherModuleProvider = (javax.inject.Provider<TeacherView>) dagger.internal.InstanceFactory.create(teacherViewParam);
		this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
		this.serviceProvider = new ServiceProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		// Receives the model, view, error handler, AppManager and Application providers in that
		// order; DoubleCheck memoizes the presenter it produces.
		this.teacherPresenterProvider = dagger.internal.DoubleCheck.provider(TeacherPresenterFactory.create((javax.inject.Provider) teacherModelProvider, teacherModuleProvider, errorHandlerProvider, serviceProvider, applicationProvider));
	}
	
	/**
	 * Interface entry point; it delegates to injectShopHome and discards the returned instance.
	 */
	@Override
	public void injectShopHomeActivity(final ShopHomeActivity arg0) {
		injectShopHome(arg0);
	}
	
	@Override
	public void injectShopAllClassActivity(final ShopAllClassActivity arg0) {
		injectShopAllClass(arg0);
	}
	
	@Override
	public void injectTeacherActivity(final TeacherActivity arg0) {
		injectTeacher(arg0);
	}
	
	/**
	 * All three inject methods read the same teacherPresenterProvider. Any sharing of presenter
	 * instances between screens depends on what DoubleCheck.provider returns, not on these methods.
	 */
	public final ShopAllClassActivity injectShopAllClass(final ShopAllClassActivity instance) {
		// The presenter is passed to the activity through the framework's
		// BaseActivity_MembersInjector; returning the instance only allows chaining.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, teacherPresenterProvider.get());
		return instance;
	}
	
	public final ShopHomeActivity injectShopHome(final ShopHomeActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, teacherPresenterProvider.get());
		return instance;
	}
	
	public final TeacherActivity injectTeacher(final TeacherActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, teacherPresenterProvider.get());
		return instance;
	}
	
	/**
	 * Setters overwrite the fields, so calling one twice keeps the last value given before
	 * build().
	 */
	public static final class Builder2 implements Builder {
		public com.jess.arms.di.component.AppComponent appComponent;
		
		public TeacherView module;
		
		/**
		 * Routes through setAppComponent so the null check applies, then returns this as a Builder
		 * for chaining.
		 */
		@Override
		public Builder appComponent(final com.jess.arms.di.component.AppComponent appComponentParam) {
			setAppComponent(appComponentParam);
			return this;
		}
		
		@Override
		public Builder module(final TeacherView moduleParam) {
			setModule(moduleParam);
			return this;
		}
		
		/**
		 * Throws IllegalStateException naming the missing class if either input was never set,
		 * checking the module first. Each call creates a new ShopComponent with its own providers.
		 */
		@Override
		public ShopComponent2 build() {
			dagger.internal.Preconditions.checkBuilderRequirement(module, TeacherView.class);
			dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
			return new ShopComponent(appComponent, module);
		}
		
		/**
		 * Each setter runs Preconditions.checkNotNull on its argument before storing it.
		 */
		public Builder2 setAppComponent(final com.jess.arms.di.component.AppComponent appComponentParam) {
			// A null argument throws NullPointerException here before the field is assigned, so a
			// value set earlier stays in place.
			dagger.internal.Preconditions.checkNotNull(appComponentParam);
			appComponent = appComponentParam;
			return this;
		}
		
		public Builder2 setModule(final TeacherView moduleParam) {
			dagger.internal.Preconditions.checkNotNull(moduleParam);
			module = moduleParam;
			return this;
		}
		
	}
	
	/**
	 * Adapts AppComponent.application() to a Provider; nothing is cached, so each get() asks the
	 * AppComponent again.
	 */
	public static class ApplicationProvider implements javax.inject.Provider<Application> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public ApplicationProvider(final com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public Application get() {
			Application application = appComponent.application();
			// A null from the AppComponent becomes a NullPointerException with this message
			// instead of reaching a factory.
			dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
			return application;
		}
	}
	
	/**
	 * Uncached like the other adapters: every get() calls appComponent.repositoryManager() and
	 * rejects null.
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
	 * Each get() fetches the handler from the AppComponent afresh and fails fast on null.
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
	 * Supplies the AppManager; each get() delegates to appComponent.appManager() and throws on a
	 * null result.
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
