/*
 * Builder collects the AppComponent and a MedicalView, and build() insists on both. The
 * constructor takes the presenter provider from DaggerActivityComponent2.medicalPresenter instead
 * of wiring it here. Both inject methods then take one presenter from that provider and set it on
 * the activity through BaseActivity_MembersInjector.
 */
package app.injection.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import app.ui.medical.MedicalView;

import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.activity.MedicalWriteActivity;
import com.app.hongxinglin.ui.medical.activity.MyMedicalActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

/**
 * MedicalComponent: the case-writing host and my-cases screens get a new MedicalPresenter on a
 * MedicalModel, with the screen as its MedicalView.
 */
public final class DaggerMedicalComponent implements MedicalComponent {

    /**
     * Assigned once in the constructor; both inject methods read it.
     */
    public final Provider<MedicalPresenter> medicalPresenterProvider;

    public DaggerMedicalComponent(AppComponent appComponent, MedicalView view) {
        // The wiring is shared with DaggerActivityComponent2, so a change to medicalPresenter
        // there also changes what these screens receive.
        this.medicalPresenterProvider = DaggerActivityComponent2.medicalPresenter(appComponent, view);
    }

    public static MedicalComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MedicalWriteActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    @Override
    public void inject(MyMedicalActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, medicalPresenterProvider.get());
    }

    public static final class Builder implements MedicalComponent.Builder {
        public AppComponent appComponent;
        public MedicalView view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(MedicalView view) {
            this.view = checkNotNull(view);
            return this;
        }

        @Override
        public MedicalComponent build() {
            // Throws IllegalStateException for a setter that was never called; the setters have
            // already rejected null with NullPointerException.
            checkBuilderRequirement(appComponent, AppComponent.class);
            checkBuilderRequirement(view, MedicalView.class);
            return new DaggerMedicalComponent(appComponent, view);
        }
    }
}
