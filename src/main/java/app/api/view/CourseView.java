package app.api.view;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import app.tabs.NetErrorView;

/**
 * A course screen that also receives network error callbacks.
 */
public interface CourseView extends NetErrorView {

    Activity getActivity();

    void onCollectionSuccess();

    void onSignUpSuc();

    void onGetCurrMaxDiscount(CurrMaxDiscount data);

    /**
     * Called to restart the countdown shown on the course page.
     */
    void resetCountDown();

    void forwardOrderConfirmPage();

    void onGetCurriculumDetail(CurriculumInfosBean data);

    void closeBindPhoneDialog();

}
