/*
 * Static helpers for MassageView whose bodies are all empty, so none of them reaches a MassageView
 * callback. Their names follow those callbacks: showDataWithIndex matches onGetData(List, int) and
 * showDataPair matches onGetData(List, List).
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

public final class MassageViewHelper {

    public static void showData(MassageView view, Object cks) {
    }

    public static void showDataWithIndex(MassageView view, List riLiBeans, int i) {
    }

    /**
     * Both lists are raw, so the element types that the parameter names suggest are not enforced.
     */
    public static void showDataPair(MassageView view, List meridianBeans, List anatomyBeans) {
    }

    public static void showMassageDetail(MassageView view, MassageDetailBean massageDetailBean) {
    }

    public static void showPatientList(MassageView view, List patientInfoBeans) {
    }

    public static void showMeridianDetail(MassageView view, MeridianBean meridianBeans) {
    }

    public static void showMeridianList(MassageView view, List meridianBeans) {
    }

    public static void showVideoSign(MassageView view, VideoPSignBean videoPSignBean) {
    }

    public static void showRefreshXue(MassageView view, RefreshXueBean refreshXueBean) {
    }
}
