/*
 * Supplies presenters to two activities and the live-list fragment from the app-level AppComponent
 * and one ValvoZaLiveView. No provider holds a presenter here; instead createPresenter builds one
 * by hand for each screen. It combines the DoubleCheck-cached XiaoetSdkModel with the stored view
 * through ValvoZaSdkPresenterFactory.create, then passes the result to injectPresenter, which sets
 * an RxErrorHandler fetched from the AppComponent. initialize wires only the repository and model
 * providers. Both constructor fields and initialize must be in place before any inject method
 * runs.
 */
package app.injection.component;

import app.model.di.XiaoetSdkModelFactory;
import app.api.page.ValvoZaLiveView;
import app.ui.presenter.inject.ValvoZaSdkPresenterFactory;
import app.ui.presenter.inject.ValvoZaSdkPresenterInjector;
import com.app.hongxinglin.ui.model.XiaoetSdkModel;
import com.app.hongxinglin.ui.presenter.ValvoZaSdkPresenter;
import com.app.hongxinglin.ui.xiaoet.ValvoZaLiveLiseMoreActivity;
import com.app.hongxinglin.ui.xiaoet.ValvoZaSdkActivity;
import com.app.hongxinglin.ui.xiaoet.fragment.ValvoZaLiveListFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XiaoetComponent implements XiaoetComponent2 {
	/**
	 * Stored because injectPresenter reads rxErrorHandler() from it each time a presenter is
	 * built.
	 */
	public final com.jess.arms.di.component.AppComponent appComponent;
	
	/**
	 * The view passed to every presenter that createPresenter builds.
	 */
	public final ValvoZaLiveView xiaoetModule;
	public javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryProvider;
	/**
	 * DoubleCheck-wrapped, so all presenters built by one component share the model created on its
	 * first get().
	 */
	public javax.inject.Provider<XiaoetSdkModel> xiaoetSdkModelProvider;
	
	/**
	 * Sets both fields before calling initialize; initialize itself uses only its arguments.
	 */
	public XiaoetComponent(final com.jess.arms.di.component.AppComponent appComponent, final ValvoZaLiveView xiaoetModule) {
		this.xiaoetModule = xiaoetModule;
		this.appComponent = appComponent;
		initialize(appComponent, xiaoetModule);
	}
	
	public static Builder builder() {
		return new Builder2();
	}
	
	/**
	 * ValvoZaSdkPresenterFactory.create is called on every call. Its error handler is then set
	 * through injectPresenter.
	 */
	public final ValvoZaSdkPresenter createPresenter() {
		// Depends on xiaoetSdkModelProvider, which stays null until initialize has run.
		return injectPresenter(ValvoZaSdkPresenterFactory.create(xiaoetSdkModelProvider.get(), xiaoetModule));
	}
	
	@Override
	public void injectValvoZaSdkActivity(final ValvoZaSdkActivity activity) {
		injectValvoZaSdkActivity2(activity);
	}
	
	@Override
	public void injectValvoZaLiveLiseMoreActivity(final ValvoZaLiveLiseMoreActivity arg0) {
		injectValvoZaLiveLiseMore(arg0);
	}
	
	/**
	 * Only the model chain is built here; the repository provider must be assigned before the
	 * model factory receives it, or the factory would get null.
	 */
	@SuppressWarnings("unchecked")
	public final void initialize(final com.jess.arms.di.component.AppComponent appComponent, final ValvoZaLiveView xiaoetModuleParam) {
		this.repositoryProvider = new RepositoryProvider(appComponent);
		this.xiaoetSdkModelProvider = dagger.internal.DoubleCheck.provider(XiaoetSdkModelFactory.create((javax.inject.Provider<com.jess.arms.integration.IRepositoryManager>) repositoryProvider));
	}
	
	@Override
	public void injectValvoZaLiveListFragment(final ValvoZaLiveListFragment arg0) {
		injectValvoZaLiveListFragment2(arg0);
	}
	
	public final ValvoZaSdkActivity injectValvoZaSdkActivity2(final ValvoZaSdkActivity instance) {
		// Each injected screen gets the result of its own createPresenter call, so two screens do
		// not share one presenter through this class.
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
		return instance;
	}
	
	public final ValvoZaLiveLiseMoreActivity injectValvoZaLiveLiseMore(final ValvoZaLiveLiseMoreActivity instance) {
		com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, createPresenter());
		return instance;
	}
	
	public final ValvoZaLiveListFragment injectValvoZaLiveListFragment2(final ValvoZaLiveListFragment instance) {
		// The fragment goes through BaseFragment_MembersInjector.injectMPresenter, while the activities go through BaseActivity_MembersInjector.injectMPresenter.
		com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, createPresenter());
		return instance;
	}
	
	/**
	 * The handler is looked up on every call; a null handler throws NullPointerException before
	 * setErrorHandler runs.
	 */
	public final ValvoZaSdkPresenter injectPresenter(final ValvoZaSdkPresenter instance) {
		RxErrorHandler handler = appComponent.rxErrorHandler();
		dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
		ValvoZaSdkPresenterInjector.setErrorHandler(instance, handler);
		return instance;
	}
	
	/**
	 * Mirrors the other builders here: setters store the inputs and build() checks both before
	 * constructing.
	 */
	public static final class Builder2 implements Builder {
		public com.jess.arms.di.component.AppComponent appComponent;
		
		public ValvoZaLiveView module;
		
		@Override
		public Builder appComponent(final com.jess.arms.di.component.AppComponent appComponentParam) {
			setAppComponent(appComponentParam);
			return this;
		}
		
		@Override
		public Builder module(final ValvoZaLiveView moduleParam) {
			setModule(moduleParam);
			return this;
		}
		
		/**
		 * Throws IllegalStateException naming the missing class if the view or the AppComponent is
		 * unset, checking the view first.
		 */
		@Override
		public XiaoetComponent2 build() {
			dagger.internal.Preconditions.checkBuilderRequirement(module, ValvoZaLiveView.class);
			dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
			return new XiaoetComponent(appComponent, module);
		}
		
		public Builder2 setAppComponent(final com.jess.arms.di.component.AppComponent appComponentParam) {
			dagger.internal.Preconditions.checkNotNull(appComponentParam);
			appComponent = appComponentParam;
			return this;
		}
		
		/**
		 * Rejects a null view with NullPointerException before the field changes.
		 */
		public Builder2 setModule(final ValvoZaLiveView moduleParam) {
			dagger.internal.Preconditions.checkNotNull(moduleParam);
			module = moduleParam;
			return this;
		}
		
	}
	
	/**
	 * Feeds the model factory; each get() calls appComponent.repositoryManager() again and throws
	 * on null.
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
}
