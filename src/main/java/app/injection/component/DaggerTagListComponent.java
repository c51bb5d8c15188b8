/*
 * Builder takes the AppComponent and a CourseBaseView, build() requires both, and the constructor
 * keeps a lambda that assembles one TagListPresenter per call. TagListActivity and
 * LiveListActivity each trigger that lambda once when injected and receive their presenter through
 * BaseActivity_MembersInjector.
 */
package app.injection.component;

import com.app.hongxinglin.ui.curriculum.activity.LiveListActivity;
import com.app.hongxinglin.ui.curriculum.activity.TagListActivity;
import com.app.hongxinglin.ui.presenter.TagListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import app.api.view.CourseBaseView;
import app.model.di.TagListModelFactory;
import app.ui.presenter.inject.TagListPresenterInjector;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * TagListComponent: each injected list screen gets a new TagListPresenter built on a TagListModel
 * and the screen itself as its CourseBaseView.
 */
public final class DaggerTagListComponent implements TagListComponent {

	public final Provider<TagListPresenter> tagListPresenterProvider;

	public DaggerTagListComponent(AppComponent appComponent, CourseBaseView view) {
		// Made once per component and reused; the lambda calls its get() for each presenter's
		// model.
		TagListModelFactory modelFactory = TagListModelFactory.create(appComponent::repositoryManager);
		// Each call returns a separate presenter built from the captured view and AppComponent.
		this.tagListPresenterProvider = () -> {
			TagListPresenter presenter = new TagListPresenter(modelFactory.get(), view);
			// The presenter's dependencies are set through TagListPresenterInjector's static
			// setters after construction, so they are not available inside TagListPresenter's
			// constructor.
			TagListPresenterInjector.setErrorHandler(presenter, appComponent.rxErrorHandler());
			TagListPresenterInjector.setApplication(presenter, appComponent.application());
			TagListPresenterInjector.setAppManager(presenter, appComponent.appManager());
			return presenter;
		};
	}

	public static TagListComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void inject(TagListActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, tagListPresenterProvider.get());
	}

	@Override
	public void inject(LiveListActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, tagListPresenterProvider.get());
	}

	public static final class Builder implements TagListComponent.Builder {
		public AppComponent appComponent;
		public CourseBaseView view;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder view(CourseBaseView view) {
			this.view = checkNotNull(view);
			return this;
		}

		@Override
		public TagListComponent build() {
			// Throws IllegalStateException if appComponent() or view() was never called; null
			// arguments have already failed with NullPointerException.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(view, CourseBaseView.class);
			return new DaggerTagListComponent(appComponent, view);
		}
	}
}
