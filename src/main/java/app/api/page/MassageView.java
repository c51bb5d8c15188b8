package app.api.page;

import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

import app.tabs.NetErrorView;
import app.tabs.TabListView;

/**
 * Massage screen callbacks. onGetData is overloaded three ways, so arguments must pick the
 * intended one.
 */
public interface MassageView extends NetErrorView, TabListView {

    void onGetData(Object obj);

    /**
     * The int tells which kind of data the list holds.
     */
    void onGetData(List list, int type);

    void onRefreshXue(RefreshXueBean refreshXueBean);

    /**
     * Paired lists, told apart from the (List, int) overload by the type of the second argument.
     */
    void onGetData(List list1, List list2);

    void onGetVideoPSign(VideoPSignBean videoPSignBean);

    void onGetMassageDetail(MassageDetailBean massageDetailBean);

    void onGetMeridianListSuc(List<MeridianBean> meridianBeans);

    void onGetMedicalPatient(List<PatientInfoBean> patientInfoBeans);

    void onGetMeridianAcupointDetailSuc(MeridianBean meridianBeans);
}
