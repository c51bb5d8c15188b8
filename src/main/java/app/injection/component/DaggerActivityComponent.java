/*
 * Wires the curriculum, discussion, player and feedback screens to a presenter. The constructor
 * builds one presenter provider from the AppComponent's repository manager, error handler, app
 * manager and application, plus the given view. Every inject method pulls from that same provider
 * and hands the result to the base activity or fragment injector. The component must be made
 * through the Builder, which needs both inputs before build() calls the constructor.
 */
package app.injection.component;

import androidx.fragment.app.FragmentActivity;

import com.app.hongxinglin.ui.curriculum.activity.AllDiscussActivity;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumIntroduceActivity;
import com.app.hongxinglin.ui.curriculum.activity.DiscussActivity;
import com.app.hongxinglin.ui.curriculum.activity.TcPlayerActivity;
import com.app.hongxinglin.ui.curriculum.activity.UserFeedbackActivity;
import com.app.hongxinglin.ui.curriculum.activity.VideoContentActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnListFragment;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnSuggestFragment;
import com.app.hongxinglin.ui.curriculum.fragment.DiscussListFragment;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.CoursePlayView;
import app.model.di.ColumnSuggestModelFactory;
import app.ui.presenter.inject.ColumnSuggestPresenterFactory;
import dagger.internal.InstanceFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * ActivityComponent and CurriculumComponent: each injected screen gets a new ColumnSuggestPresenter
 * built on a ColumnSuggestModel and the screen itself as its CoursePlayView.
 */
public final class DaggerActivityComponent implements ActivityComponent, CurriculumComponent {

	/**
	 * Built once in the constructor; all ten inject methods call its get(), one call per injected
	 * screen.
	 */
	public final Provider<ColumnSuggestPresenter> presenterProvider;

	public DaggerActivityComponent(AppComponent appComponent, CoursePlayView view) {
		// The lambda puts off view.getActivity() and the FragmentActivity cast until a presenter
		// asks for RxPermissions. A view whose activity is not a FragmentActivity therefore fails
		// with ClassCastException at that moment, not when the component is built.
		Provider<RxPermissions> rxPermissionsProvider = () -> new RxPermissions((FragmentActivity) view.getActivity());
		// The method references read the AppComponent each time they are asked rather than
		// capturing values now, and ::get adapts the model factory to a Provider. The view is
		// wrapped in InstanceFactory so every presenter receives this same view object.
		this.presenterProvider = ColumnSuggestPresenterFactory.create(ColumnSuggestModelFactory.create(appComponent::repositoryManager)::get,
				InstanceFactory.create(view), appComponent::rxErrorHandler, appComponent::appManager, appComponent::application, rxPermissionsProvider);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public void inject(AllDiscussActivity activity) {
		// Activities go through BaseActivity_MembersInjector and the fragments below through
		// BaseFragment_MembersInjector; otherwise the body is the same for every screen type.
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void inject(DiscussActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void inject(CurriculumIntroduceActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void inject(TcPlayerActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void inject(UserFeedbackActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void inject(VideoContentActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void inject(ColumnListFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
	}

	@Override
	public void injectColumnMyEvaluateActivity(ColumnMyEvaluateActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
	}

	@Override
	public void injectColumnSuggestFragment(ColumnSuggestFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
	}

	@Override
	public void injectDiscussListFragment(DiscussListFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
	}

	/**
	 * One class implements all three builder interfaces, so any of them can be used to get a
	 * DaggerActivityComponent.
	 */
	public static final class Builder implements ActivityComponent.Builder, ActivityComponent.CurriculumComponentBuilder, CurriculumComponent.Builder {
		public AppComponent appComponent;
		public CoursePlayView view;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			// checkNotNull rejects null at once with a NullPointerException, so a bad argument is
			// reported at the setter rather than at build().
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder view(CoursePlayView view) {
			this.view = checkNotNull(view);
			return this;
		}

		@Override
		public DaggerActivityComponent build() {
			// Both setters must have been called; if either field is still null,
			// checkBuilderRequirement throws IllegalStateException naming the missing type and no
			// component is created.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(view, CoursePlayView.class);
			return new DaggerActivityComponent(appComponent, view);
		}
	}
}
