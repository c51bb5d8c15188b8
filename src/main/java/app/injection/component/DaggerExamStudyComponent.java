/*
 * Wires exam, study-ranking, patient and massage-record screens to a StudyCorePresenter. The
 * constructor captures a model factory and the view in a lambda that, on each get(), builds a
 * presenter and fills in its error handler, app manager, application and RxPermissions. Ten
 * activities and four fragments are injected from that provider through the matching base
 * injector, while ExamFragment is left untouched. The Builder must get both the AppComponent and
 * the view before build().
 */
package app.injection.component;

import androidx.fragment.app.FragmentActivity;

import com.app.hongxinglin.ui.exam.activity.ExamCertificateActivity;
import com.app.hongxinglin.ui.exam.activity.ExamDetailActivity;
import com.app.hongxinglin.ui.exam.activity.ExamIntroduceActivity;
import com.app.hongxinglin.ui.exam.activity.ExamListActivity;
import com.app.hongxinglin.ui.exam.activity.ExamRankActivity;
import com.app.hongxinglin.ui.exam.activity.ExamResultActivity;
import com.app.hongxinglin.ui.exam.activity.MyExamActivity;
import com.app.hongxinglin.ui.exam.fragment.ExamFragment;
import com.app.hongxinglin.ui.exam.fragment.ExamListFragment;
import com.app.hongxinglin.ui.study.activity.StudyRankActivity;
import com.app.hongxinglin.ui.study.fragment.StudyClassFragment;
import com.app.hongxinglin.ui.study.fragment.StudyFragment;
import com.app.hongxinglin.ui.tool.fragment.MassageRecordFragment;
import com.app.hongxinglin.ui.user.activity.IllnessFilesListActivity;
import com.app.hongxinglin.ui.user.activity.PatientManagerActivity;
import com.app.hongxinglin.ui.presenter.StudyCorePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import app.api.page.ExamView;
import app.model.di.StudyCoreModelFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * ExamStudyComponent: each injected exam, study or patient screen gets a new StudyCorePresenter
 * built on a StudyCoreModel and the screen itself as its ExamView.
 */
public final class DaggerExamStudyComponent implements ExamStudyComponent {

	/**
	 * Each of the fourteen non-empty inject methods calls get() once and receives its own
	 * presenter.
	 */
	public final Provider<StudyCorePresenter> studyCorePresenterProvider;

	public DaggerExamStudyComponent(AppComponent appComponent, ExamView view) {
		// Created once per component and shared by every presenter it builds.
		StudyCoreModelFactory modelFactory = StudyCoreModelFactory.create(appComponent::repositoryManager);
		this.studyCorePresenterProvider = () -> {
			// The constructor runs first and the fields are set afterwards, so the
			// StudyCorePresenter constructor cannot use any of the four fields set below.
			StudyCorePresenter presenter = new StudyCorePresenter(modelFactory.get(), view);
			presenter.errorHandler = appComponent.rxErrorHandler();
			// The AppComponent's app manager is stored in the presenter's imageLoader field.
			presenter.imageLoader = appComponent.appManager();
			presenter.application = appComponent.application();
			// Unlike the lazily made RxPermissions in other components, this one is created at
			// injection time. view.getActivity() is called and cast to FragmentActivity while the
			// screen is being injected, so a view whose activity is not a FragmentActivity fails
			// with ClassCastException there.
			presenter.rxPermissions = new RxPermissions((FragmentActivity) view.getActivity());
			return presenter;
		};
	}

	public static ExamStudyComponent.Builder builder() {
		return new Builder();
	}

	@Override
	public void injectExamRankActivity(ExamRankActivity activity) {
		// Activities pass through BaseActivity_MembersInjector; the fragment methods below use
		// BaseFragment_MembersInjector.
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectExamIntroduceActivity(ExamIntroduceActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectExamCertificateActivity(ExamCertificateActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectStudyRankActivity(StudyRankActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectMyExamActivity(MyExamActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectExamResultActivity(ExamResultActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectIllnessFilesListActivity(IllnessFilesListActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectPatientManagerActivity(PatientManagerActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectExamListActivity(ExamListActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectExamDetailActivity(ExamDetailActivity activity) {
		BaseActivity_MembersInjector.injectMPresenter(activity, studyCorePresenterProvider.get());
	}

	@Override
	public void injectMassageRecordFragment(MassageRecordFragment fragment) {
		// Fragments get one presenter per get() call, like the activities above.
		BaseFragment_MembersInjector.injectMPresenter(fragment, studyCorePresenterProvider.get());
	}

	@Override
	public void injectExamListFragment(ExamListFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, studyCorePresenterProvider.get());
	}

	@Override
	public void injectStudyFragment(StudyFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, studyCorePresenterProvider.get());
	}

	@Override
	public void injectStudyClassFragment(StudyClassFragment fragment) {
		BaseFragment_MembersInjector.injectMPresenter(fragment, studyCorePresenterProvider.get());
	}

	/**
	 * A question page of ExamDetailActivity: it has no presenter of its own, the exam screen holds it.
	 */
	@Override
	public void injectExamFragment(ExamFragment fragment) {
	}

	public static final class Builder implements ExamStudyComponent.Builder {
		public AppComponent appComponent;
		/**
		 * Holds the ExamView set by examStudyModule(); build() passes it to the constructor.
		 */
		public ExamView module;

		@Override
		public Builder appComponent(AppComponent appComponent) {
			// Null is refused here with a NullPointerException rather than at build().
			this.appComponent = checkNotNull(appComponent);
			return this;
		}

		@Override
		public Builder examStudyModule(ExamView module) {
			this.module = checkNotNull(module);
			return this;
		}

		@Override
		public ExamStudyComponent build() {
			// Throws IllegalStateException if either setter was skipped; appComponent is checked
			// first.
			checkBuilderRequirement(appComponent, AppComponent.class);
			checkBuilderRequirement(module, ExamView.class);
			return new DaggerExamStudyComponent(appComponent, module);
		}
	}
}
