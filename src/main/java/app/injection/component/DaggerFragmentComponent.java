/*
 * Builder collects an AppComponent and one CardListView, build() rejects a missing either, and the
 * constructor turns them into a single presenter provider. Every inject method then asks that
 * provider once and hands the result to the framework's MembersInjector for the screen's presenter
 * field. The view, the AppComponent and the provider are shared by all three inject targets, so
 * one component serves whichever screen was passed in as the view.
 */
package app.injection.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.medicalcard.di.CardDataSource;
import app.medicalcard.di.CardListView;
import app.medicalcard.di.MedicalCardModelFactory;
import app.medicalcard.di.MedicalCardPresenterFactory;

import com.app.hongxinglin.ui.medicalcard.MedicalCardPresenter;
import com.app.hongxinglin.ui.medicalcard.activity.MedicalCardDetailActivity;
import com.app.hongxinglin.ui.medicalcard.activity.MyMedicalCardActivity;
import com.app.hongxinglin.ui.medicalcard.fragment.MyMedicalCardFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * FragmentComponent for the medical-card screens: each injected screen gets a new
 * MedicalCardPresenter built on a MedicalCardModel and the screen itself as its CardListView.
 */
public final class DaggerFragmentComponent implements FragmentComponent {

    /**
     * Set once in the constructor and read by every inject method, with one get() per injection.
     */
    public final Provider<MedicalCardPresenter> medicalCardPresenterProvider;

    /**
     * AppComponent is not queried here: the method references and the lambda defer
     * repositoryManager(), rxErrorHandler() and the rest until they are invoked.
     */
    public DaggerFragmentComponent(AppComponent appComponent, CardListView view) {
        Provider<CardListView> viewProvider = InstanceFactory.create(view);
        Provider<CardDataSource> modelProvider = MedicalCardModelFactory.create(appComponent::repositoryManager)::get;
        // The view must be a Fragment or a FragmentActivity. A Fragment supplies its host through
        // requireActivity(), which throws if the fragment is not attached when this runs. Any
        // other view is cast to Activity and then to FragmentActivity, so a view of another type
        // fails with ClassCastException.
        Provider<RxPermissions> rxPermissionsProvider = () -> new RxPermissions(view instanceof Fragment
                ? ((Fragment) view).requireActivity() : (FragmentActivity) (Activity) view);
        this.medicalCardPresenterProvider = MedicalCardPresenterFactory.create(modelProvider, viewProvider, appComponent::rxErrorHandler, appComponent::appManager, appComponent::application, rxPermissionsProvider);
    }

    public static FragmentComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MyMedicalCardFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, medicalCardPresenterProvider.get());
    }

    @Override
    public void inject(MyMedicalCardActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalCardPresenterProvider.get());
    }

    @Override
    public void inject(MedicalCardDetailActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalCardPresenterProvider.get());
    }

    public static final class Builder implements FragmentComponent.Builder {
        public AppComponent appComponent;
        public CardListView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder fragment(CardListView view) {
            this.view = checkNotNull(view);
            return this;
        }

        /**
         * Writes the same field as fragment(), so the last of the two calls wins and null is
         * rejected either way.
         */
        @Override
        public Builder activity(CardListView view) {
            return fragment(view);
        }

        @Override
        public FragmentComponent build() {
            // Both checks throw IllegalStateException naming the missing type when its setter was
            // never called.
            checkBuilderRequirement(appComponent, AppComponent.class);
            checkBuilderRequirement(view, CardListView.class);
            return new DaggerFragmentComponent(appComponent, view);
        }
    }
}
