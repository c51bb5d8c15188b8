/*
 * Injection contract for the medical-case activities and fragments, with one inject overload per
 * concrete class, so a screen must be listed here to receive its dependencies. Unlike
 * ActivityComponent, it declares no static builder method.
 */
package app.injection.component;

import app.ui.medical.MedicalView;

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

/**
 * The medical-case screens and fragments: each gets a MedicalPresenter built on a MedicalModel
 * with the screen itself as the MedicalView. The builder takes that view under any of the names
 * the screens use (activity, fragment, view, medicalView).
 */
public interface ActivityComponent2 {
    /**
     * The overload is chosen by the argument's static type at the call site, so a call through a
     * shared supertype compiles only if an overload matches that type.
     */
    void inject(MedicalActiviteActivity activity);

    void inject(MedicalActivityListActivity activity);

    void inject(MedicalAddEffectActivity activity);

    void inject(MedicalAddFuzhenActivity activity);

    void inject(MedicalDetailActivity activity);

    void inject(MedicalExampleActivity activity);

    void inject(MedicalHomeActivity activity);

    void inject(MedicalHonorActivity activity);

    void inject(MedicalRankActivity activity);

    void inject(SearchNameActivity activity);

    /**
     * Fragments are injected the same way as activities, from the same builder and MedicalView
     * input.
     */
    void inject(MedicalActivityListFragment fragment);

    void inject(MedicalListFragment fragment);

    void inject(MedicalRankFragment fragment);

    void inject(MedicalRecordFragment fragment);

    void inject(MedicalWriteOneFragment fragment);

    void inject(MedicalWriteTwoFragment fragment);

    void inject(MedicalWriteThreeFragment fragment);

    void inject(MedicalWriteFourFragment fragment);

    void inject(MyMedicalFragment fragment);

    interface Builder {
        /**
         * The builder collects the app component and one MedicalView before build.
         */
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(MedicalView view);

        /**
         * activity, fragment and medicalView all take the same MedicalView type as view, so each
         * screen can use whichever setter name it calls.
         */
        Builder activity(MedicalView view);

        Builder fragment(MedicalView view);

        Builder medicalView(MedicalView view);

        ActivityComponent2 build();
    }
}
