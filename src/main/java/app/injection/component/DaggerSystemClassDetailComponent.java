/*
 * Builder accepts the AppComponent and a CourseView, build() requires both, and the constructor
 * keeps a lambda that builds one SystemClassDetailPresenter each time it runs. Three activities
 * and ColumnHeaderFragment share this component, and each inject call runs the lambda once and
 * stores the presenter through the activity or fragment MembersInjector. The lambda captures the
 * view passed to the builder, which becomes the presenter's view and the source of its
 * RxPermissions.
 */
package app.injection.component;

import androidx.fragment.app.FragmentActivity;

import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity;
import com.app.hongxinglin.ui.curriculum.activity.SystemClassDetailActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnHeaderFragment;
import com.app.hongxinglin.ui.presenter.SystemClassDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.view.CourseView;
import app.model.di.SystemClassDetailModelFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * SystemClassDetailComponent: each injected screen gets a new SystemClassDetailPresenter built on
 * a SystemClassDetailModel and the screen itself as its CourseView.
 */
public final class DaggerSystemClassDetailComponent implements SystemClassDetailComponent {

	/**
	 * Shared by all four inject methods.
	 */
	public final Provider<SystemClassDetailPresenter> presenterProvider;

	public DaggerSystemClassDetailComponent(AppComponent appComponent, CourseView view) {
		// Created once; repositoryManager goes in as a method reference, so AppComponent is not
		// queried here.
		SystemClassDetailModelFactory modelFactory = SystemClassDetailModelFactory.create(appComponent::repositoryManager);
		this.presenterProvider = () -> {
			SystemClassDetailPresenter presenter = new SystemClassDetailPresenter(modelFactory.get(), view);
			presenter.errorHandler = appComponent.rxErrorHandler();
			presenter.application = appComponent.application();
			presenter.imageLoader = appComponent.appManager();
			// This is evaluated per presenter, so view.getActivity() must return a
			// FragmentActivity at that point or the cast throws ClassCastException.
			presenter.rxPermissions = new RxPermissions((FragmentActivity) view.getActivity());
			return presenter;
		};
	}

	public static SystemClassDetailComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void inject(CurriculumDetailActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void inject(SystemClassDetailActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void inject(ImgTxtContentActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void inject(ColumnHeaderFragment fragment) {
		// The fragment goes through BaseFragment_MembersInjector; the other three targets are
		// activities.
		BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
	}

	public static final class Builder implements SystemClassDetailComponent.Builder {
		public AppComponent appComponent;
		public CourseView view;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder view(CourseView view) {
			// Null is refused with NullPointerException, and a second call replaces the earlier
			// view.
			this.view = checkNotNull(view);
			return this;
		}

		@Override
		public SystemClassDetailComponent build() {
			// Throws IllegalStateException naming the type whose setter was not called.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(view, CourseView.class);
			return new DaggerSystemClassDetailComponent(appComponent, view);
		}
	}
}
