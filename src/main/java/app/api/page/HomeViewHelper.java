/*
 * Static helpers for the home screen, each taking a CloseDialogView. Only showAdverResult touches
 * the view: it passes view.getActivity() to the AdverDialog it builds. The other methods return at
 * once.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.AdverResultBean;
import com.app.hongxinglin.ui.model.entity.BannerInfo;
import com.app.hongxinglin.ui.model.entity.LiveDataBean;
import com.app.hongxinglin.ui.model.entity.MainRecomendBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.SnapeClassBean;
import com.app.hongxinglin.ui.model.entity.UserNearCurrInfoBean;

/**
 * Only showAdverResult acts (it shows the pop-up advert); the other methods are empty.
 */
public final class HomeViewHelper {

    public static void showLiveData(CloseDialogView view, LiveDataBean liveBean) {
    }

    public static void showRecommend(CloseDialogView view, MainRecomendBean mainRecomendBean) {
    }

    public static void showMedicalCard(CloseDialogView view, MedicalCardBean medicalCardBean) {
    }

    public static void showEmpty(CloseDialogView view) {
    }

    public static void showSnapClass(CloseDialogView view, SnapeClassBean snapeClassBean) {
    }

    public static void showNearCurrInfo(CloseDialogView view, UserNearCurrInfoBean snapeClassBean) {
    }

    public static void showAdverResult(CloseDialogView view, AdverResultBean adverResultBean) {
        // Both checks matter. A null result, or a result whose adverInfo is null, shows no dialog,
        // and the field read never runs on a null reference.
        if (adverResultBean != null && adverResultBean.adverInfo != null) {
            // A new AdverDialog is built and shown on every call that passes the check. Nothing
            // here keeps a reference to an earlier dialog or dismisses it.
            new com.app.hongxinglin.ui.adver.AdverDialog(view.getActivity(), adverResultBean.adverInfo).show();
        }
    }

    public static void showBanner(CloseDialogView view, BannerInfo bannerInfos) {
    }

    public static void showError(CloseDialogView view, Throwable e) {
    }

    public static void showToggle(CloseDialogView view, Boolean flag) {
    }

    public static void refreshHome(CloseDialogView view) {
    }
}
