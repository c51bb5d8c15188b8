/*
 * Declares the injection entry points for the medical-card screens, one inject per concrete screen
 * type. The builder collects the AppComponent and the screen's CardListView, then build returns
 * the component whose inject fills in that screen. The fragment and activity setters take the same
 * CardListView type, so a caller uses whichever name matches its host.
 */
package app.injection.component;

import app.medicalcard.di.CardListView;

import com.app.hongxinglin.ui.medicalcard.activity.MedicalCardDetailActivity;
import com.app.hongxinglin.ui.medicalcard.activity.MyMedicalCardActivity;
import com.app.hongxinglin.ui.medicalcard.fragment.MyMedicalCardFragment;

/**
 * The medical-card screens and their list fragment: each gets a MedicalCardPresenter on a
 * MedicalCardModel with the screen itself as the CardListView (given as fragment or activity).
 */
public interface FragmentComponent {
    void inject(MyMedicalCardFragment fragment);

    void inject(MyMedicalCardActivity activity);

    void inject(MedicalCardDetailActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder fragment(CardListView view);

        Builder activity(CardListView view);

        FragmentComponent build();
    }
}
