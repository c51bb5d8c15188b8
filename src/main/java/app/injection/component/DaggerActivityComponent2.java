/*
 * Connects every medical-case activity and fragment to a MedicalPresenter. The constructor asks
 * the static helper for one presenter provider, and each inject method calls its get() and passes
 * the result to the base activity or fragment injector. The helper gathers the repository manager,
 * error handler, app manager and application from the AppComponent, plus the view and a lazily
 * built RxPermissions. Components come from the Builder, whose several view setters all fill the
 * same field and whose build() needs both inputs.
 */
package app.injection.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import androidx.fragment.app.FragmentActivity;

import app.ui.medical.MedicalApi;
import app.ui.medical.MedicalModelFactory;
import app.ui.medical.MedicalPresenterFactory;
import app.ui.medical.MedicalView;

import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.activity.MedicalActiviteActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalActivityListActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalAddEffectActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalAddFuzhenActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalDetailActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalExampleActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalHomeActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalHonorActivity;
import com.app.hongxinglin.ui.medical.activity.MedicalRankActivity;
import com.app.hongxinglin.ui.medical.activity.SearchNameActivity;
import com.app.hongxinglin.ui.medical.fragment.MedicalActivityListFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalListFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalRankFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalRecordFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalWriteFourFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalWriteOneFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalWriteThreeFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalWriteTwoFragment;
import com.app.hongxinglin.ui.medical.fragment.MyMedicalFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * ActivityComponent2 for the medical-case screens: each injected screen gets a new
 * MedicalPresenter built on a MedicalModel and the screen itself as its MedicalView.
 */
public final class DaggerActivityComponent2 implements ActivityComponent2 {

    /**
     * Set once in the constructor and read by all nineteen inject methods; each injection makes
     * exactly one get() call.
     */
    public final Provider<MedicalPresenter> medicalPresenterProvider;

    public DaggerActivityComponent2(AppComponent appComponent, MedicalView view) {
        // Handing off to the static helper keeps the assembly usable without an instance of this
        // class.
        this.medicalPresenterProvider = medicalPresenter(appComponent, view);
    }

    /**
     * The presenter provider shared by the medical components.
     */
    static Provider<MedicalPresenter> medicalPresenter(AppComponent appComponent, MedicalView view) {
        // InstanceFactory returns this one view object on every get(), so every presenter made
        // from the returned provider shares the same view.
        Provider<MedicalView> viewProvider = InstanceFactory.create(view);
        // The model factory is built once per helper call and adapted to a Provider with ::get;
        // whatever its get() returns is what the presenter receives as its MedicalApi.
        Provider<MedicalApi> modelProvider = MedicalModelFactory.create(appComponent::repositoryManager)::get;
        // view.getActivity() and the FragmentActivity cast run only when this lambda is invoked,
        // not here; if the view's activity is not a FragmentActivity, the ClassCastException shows
        // up then.
        Provider<RxPermissions> rxPermissionsProvider = () -> new RxPermissions((FragmentActivity) view.getActivity());
        // Arguments follow MedicalPresenterFactory.create's parameter order: model, view, error
        // handler, app manager, application, permissions. The AppComponent method references are
        // read each time they are asked rather than captured now.
        return MedicalPresenterFactory.create(modelProvider, viewProvider, appComponent::rxErrorHandler, appComponent::appManager, appComponent::application, rxPermissionsProvider);
    }

    /**
     * builder() and getActivityComponentBuilder() are interchangeable: each returns a new, empty
     * Builder.
     */
    public static ActivityComponent2.Builder builder() {
        return new Builder();
    }

    public static ActivityComponent2.Builder getActivityComponentBuilder() {
        return new Builder();
    }

    @Override
    public void inject(MedicalActiviteActivity activity) {
        // Activities are filled through BaseActivity_MembersInjector, and the fragments further
        // down through BaseFragment_MembersInjector.
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalActivityListActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalAddEffectActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalAddFuzhenActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalDetailActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalExampleActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalHomeActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalHonorActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalRankActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(SearchNameActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalActivityListFragment fragment) {
        // Same pattern as the activities, one get() per fragment, passed to
        // BaseFragment_MembersInjector.
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalListFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalRankFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalRecordFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalWriteOneFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalWriteTwoFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalWriteThreeFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MedicalWriteFourFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MyMedicalFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalPresenterProvider.get());
    }

    /**
     * activity, fragment and medicalView are aliases of view, so callers may use whichever name
     * fits the screen being built.
     */
    public static final class Builder implements ActivityComponent2.Builder {
        public AppComponent appComponent;
        public MedicalView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected at once rather than at build().
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(MedicalView view) {
            // All four view setters end here, so the last one called wins: activity(a) followed by
            // fragment(f) leaves view equal to f. Null is rejected with a NullPointerException.
            this.view = checkNotNull(view);
            return this;
        }

        @Override
        public Builder activity(MedicalView view) {
            return view(view);
        }

        @Override
        public Builder fragment(MedicalView view) {
            return view(view);
        }

        @Override
        public Builder medicalView(MedicalView view) {
            return view(view);
        }

        @Override
        public ActivityComponent2 build() {
            // build() fails with IllegalStateException if appComponent or view was never set. A
            // missing AppComponent is reported first when both are absent.
            checkBuilderRequirement(appComponent, AppComponent.class);
            checkBuilderRequirement(view, MedicalView.class);
            return new DaggerActivityComponent2(appComponent, view);
        }
    }
}
