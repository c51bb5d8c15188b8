/*
 * Builds the object graph for CollectInfoActivity and injects a presenter into it. The Builder
 * takes an ActivityHostB and an AppComponent, and build() validates both and constructs the
 * component. The constructor's initialize() then chains the providers, so that app-level services,
 * a DoubleCheck-cached model and a permissions helper built from ActivityHostB feed one cached
 * CollectInfoPresenter. injectCollectInfoActivity hands that presenter to the activity, and
 * repeated injections through the same component reuse it.
 */
package app.injection.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;
import com.app.hongxinglin.ui.model.CollectInfoModel;
import com.app.hongxinglin.ui.presenter.CollectInfoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.api.page.ActivityHostB;
import app.model.di.CollectInfoModelFactory;
import app.permission.di.PermissionsFactoryB;
import app.ui.presenter.inject.CollectInfoPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fields are public and mutable, and they stay null until the constructor's initialize() has run.
 */
public final class DaggerCollectInfoComponent implements CollectInfoComponent {
	
	public Provider<IRepositoryManager> dataManagerProvider;
	public Provider<CollectInfoModel> collectInfoModelProvider;
	/**
	 * Holds a Provider over the ActivityHostB from the builder. It feeds both the permissions
	 * factory and the presenter factory.
	 */
	public Provider<ActivityHostB> collectInfoModule;
	public Provider<RxErrorHandler> errorHandlerProvider;
	public Provider<AppManager> repositoryProvider;
	public Provider<Application> applicationProvider;
	public Provider<RxPermissions> rxPermissionsProvider;
	public Provider<CollectInfoPresenter> collectInfoPresenterProvider;
	
	public DaggerCollectInfoComponent(com.jess.arms.di.component.AppComponent appComponent,ActivityHostB module) {
		
		initialize(appComponent,module);
		
		
	}
	
	public static CollectInfoComponent.Builder builder() {
		return new Builder();
	}
	
	@Override
	public void injectCollectInfoActivity(CollectInfoActivity activity) {
		// The instance that populateCollectInfoActivity returns is not used here.
		populateCollectInfoActivity(activity);
	}
	
	

	// Wires the providers; model, permissions and presenter are scoped via DoubleCheck.
	public final void initialize(final com.jess.arms.di.component.AppComponent appComponent, final ActivityHostB module) {
		// Assignment order is required: every provider must exist before a later line passes it to
		// a factory, or that factory would hold null.
		this.dataManagerProvider = new DataManagerProvider(appComponent);
		this.collectInfoModelProvider = DoubleCheck.provider(CollectInfoModelFactory.create(dataManagerProvider));
		this.collectInfoModule = InstanceFactory.create(module);
		this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
		this.repositoryProvider = new RepositoryProvider(appComponent);
		this.applicationProvider = new ApplicationProvider(appComponent);
		this.rxPermissionsProvider = DoubleCheck.provider(PermissionsFactoryB.create(collectInfoModule));
		// The first get() builds the presenter from the six providers, and every later get()
		// returns that same object.
		this.collectInfoPresenterProvider = DoubleCheck.provider(CollectInfoPresenterFactory.create((Provider) collectInfoModelProvider, collectInfoModule, errorHandlerProvider, repositoryProvider, applicationProvider, rxPermissionsProvider));
	}
	
	public final CollectInfoActivity populateCollectInfoActivity(CollectInfoActivity instance) {
		// Sets the presenter on the activity through the activity setter BaseActivity_MembersInjector.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, collectInfoPresenterProvider.get());
		// Returns the same instance it received, now with the presenter set.
		return instance;
	}
	
	
	/**
	 * Builder
	 */
	public static final class Builder implements CollectInfoComponent.Builder {
		
		public ActivityHostB module;
		
		public com.jess.arms.di.component.AppComponent appComponent;
		
		@Override
		public Builder collectInfoModule(ActivityHostB module) {
			// A null argument fails here with a NullPointerException rather than later at build().
			this.module = checkNotNull(module);
			return this;
		}
		
		@Override
		public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}
		
		
		@Override
		public CollectInfoComponent build() {
			// Throws IllegalStateException if either setter was never called. Each build() creates
			// a new component with fresh cached bindings.
			checkBuilderRequirement(module, ActivityHostB.class);
			checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
			
			return new DaggerCollectInfoComponent(appComponent, module);
		}
	}
	/**
	 * ****************************************************************************
	 * *********************************** Provider ********************************
	 * *****************************************************************************
	 */
	public static class ApplicationProvider implements Provider<Application> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public Application get() {
			// Each nested provider in this class queries appComponent on every get(). A null
			// result becomes a NullPointerException carrying this message.
			return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
		}
	}
	
	public static class DataManagerProvider implements Provider<IRepositoryManager> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public DataManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public IRepositoryManager get() {
			return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
		}
	}
	
	public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public RxErrorHandler get() {
			return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
		}
	}
	
	public static class RepositoryProvider implements Provider<AppManager> {
		public final com.jess.arms.di.component.AppComponent appComponent;
		
		public RepositoryProvider(com.jess.arms.di.component.AppComponent appComponent) {
			this.appComponent = appComponent;
		}
		
		@Override
		public AppManager get() {
			return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
		}
	}
	
}
