/*
 * Callbacks for the massage and meridian screens, all with empty defaults. onGetData has three
 * overloads: one takes an Object, one a list with an int, and one two lists. The compile-time
 * argument types decide which overload runs.
 */
package app.api.page;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;

import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

import app.tabs.NetErrorView;
import app.tabs.TabListView;

public interface MassageView extends NetErrorView, TabListView {

    default void onGetData(Object obj) {
    }

    default void onGetData(List list, int type) {
    }

    default void onRefreshXue(RefreshXueBean refreshXueBean) {
    }

    default void onGetData(List list1, List list2) {
    }

    default void onGetVideoPSign(VideoPSignBean videoPSignBean) {
    }

    default void onGetMassageDetail(MassageDetailBean massageDetailBean) {
    }

    default void onGetMeridianListSuc(List<MeridianBean> meridianBeans) {
    }

    default void onGetMedicalPatient(List<PatientInfoBean> patientInfoBeans) {
    }

    default void onGetMeridianAcupointDetailSuc(MeridianBean meridianBeans) {
    }

    /**
     * This default returns null for the tab-list adapter, so any code that takes the adapter from
     * a screen that doesn't override it gets null.
     */
    @Override
    default MultiTypeAdapter provideAdapter() {
        return null;
    }

    @Override
    default void onLoadList(List list) {
    }

    /**
     * Errors are dropped by default, so a screen that must report failures has to override this
     * method.
     */
    @Override
    default void onError(Throwable throwable) {
    }
}
