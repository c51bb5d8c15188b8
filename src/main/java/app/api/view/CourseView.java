package app.api.view;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import app.tabs.NetErrorView;

/**
 * A course screen that also receives network error callbacks.
 * A screen overrides the callbacks it shows; the others do nothing.
 */
public interface CourseView extends NetErrorView {

    Activity getActivity();

    default void onCollectionSuccess() {
    }

    default void onSignUpSuc() {
    }

    default void onGetCurrMaxDiscount(CurrMaxDiscount data) {
    }

    /**
     * Called to restart the countdown shown on the course page.
     */
    default void resetCountDown() {
    }

    default void forwardOrderConfirmPage() {
    }

    default void onGetCurriculumDetail(CurriculumInfosBean data) {
    }

    default void closeBindPhoneDialog() {
    }

}
