/*
 * Declares one inject method per case screen, plus a builder that takes the AppComponent and the
 * screen's MedicalView before build returns the component.
 */
package app.injection.component;

import app.ui.medical.MedicalView;

import com.app.hongxinglin.ui.medical.activity.MedicalWriteActivity;
import com.app.hongxinglin.ui.medical.activity.MyMedicalActivity;

/**
 * The case-writing host screen and the my-cases screen, each with a MedicalPresenter on the screen
 * itself as the MedicalView.
 */
public interface MedicalComponent {
    void inject(MedicalWriteActivity activity);

    void inject(MyMedicalActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(MedicalView view);

        MedicalComponent build();
    }
}
