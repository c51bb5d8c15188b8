package app.api.page;

import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLoginBean;

import app.tabs.TabListView;

/**
 * Live screen callbacks for login results and live details.
 */
public interface ValvoZaLiveView extends com.jess.arms.mvp.IView, TabListView {

    void onLoginSuccess(ValvoZaLoginBean valvoZaLoginBean);

    void onLoginFail();

    /**
     * liveIndex says which list entry the details belong to.
     */
    void onGetLiveDetail(ValvoZaLiveBean valvoZaLiveBean, int liveIndex);
}
