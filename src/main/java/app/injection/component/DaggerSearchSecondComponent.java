/*
 * Builder takes the AppComponent and a SearchView2 through searchSecondModule(), build() requires
 * both, and the constructor stores a lambda that builds a SearchPresenter per call.
 * injectSearchSecondActivity is the only target: it runs the lambda once and hands the presenter
 * to BaseActivity_MembersInjector.
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity;
import com.app.hongxinglin.ui.presenter.SearchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import app.api.page.SearchView2;
import app.model.di.SearchModelFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * SearchSecondComponent: the search screen gets a new SearchPresenter built on a SearchModel and
 * the screen itself as its SearchView2.
 */
public final class DaggerSearchSecondComponent implements SearchSecondComponent {

	public final Provider<SearchPresenter> searchPresenterProvider;

	public DaggerSearchSecondComponent(AppComponent appComponent, SearchView2 view) {
		// Created once per component; each presenter takes its model from this factory's get().
		SearchModelFactory modelFactory = SearchModelFactory.create(appComponent::repositoryManager);
		this.searchPresenterProvider = () -> {
			SearchPresenter presenter = new SearchPresenter(modelFactory.get(), view);
			// No RxPermissions is set here. The three fields are written after the constructor
			// returns, so the constructor cannot rely on them.
			presenter.errorHandler = appComponent.rxErrorHandler();
			presenter.application = appComponent.application();
			presenter.appManager = appComponent.appManager();
			return presenter;
		};
	}

	public static SearchSecondComponent.SearchSecondComponentBuilder builder() {
		return new Builder();
	}

	@Override
	public void injectSearchSecondActivity(SearchSecondActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, searchPresenterProvider.get());
	}

	public static final class Builder implements SearchSecondComponent.SearchSecondComponentBuilder {
		public AppComponent appComponent;
		/**
		 * Holds the view; build() passes it to the constructor as view.
		 */
		public SearchView2 module;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder searchSecondModule(SearchView2 module) {
			this.module = checkNotNull(module);
			return this;
		}

		@Override
		public SearchSecondComponent build() {
			// Throws IllegalStateException if either setter was skipped; null values were already
			// refused with NullPointerException.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(module, SearchView2.class);
			return new DaggerSearchSecondComponent(appComponent, module);
		}
	}
}
