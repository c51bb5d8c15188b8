/*
 * Each default callback forwards to the ValvoZaLiveViewHelper method of matching name, passing
 * this view and its own arguments. Those helper bodies are empty, so a callback has an effect only
 * if a screen overrides it.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLoginBean;

import app.tabs.TabListView;

public interface ValvoZaLiveView extends com.jess.arms.mvp.IView, TabListView {

    default void onLoginSuccess(ValvoZaLoginBean valvoZaLoginBean) {
        ValvoZaLiveViewHelper.showLoginSuccess(this, valvoZaLoginBean);
    }

    default void onLoginFail() {
        ValvoZaLiveViewHelper.showLoginFailure(this);
    }

    default void onGetLiveDetail(ValvoZaLiveBean valvoZaLiveBean, int liveIndex) {
        ValvoZaLiveViewHelper.showLiveDetail(this, valvoZaLiveBean, liveIndex);
    }
}
