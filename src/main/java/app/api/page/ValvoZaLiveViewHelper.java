/*
 * The view comes first in each signature, followed by the callback's arguments unchanged, such as
 * the liveIndex from onGetLiveDetail. No ValvoZaLiveView default calls hideLoginDialog.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLoginBean;

/**
 * Empty methods. ValvoZaLiveView gets no callbacks through them.
 */
public final class ValvoZaLiveViewHelper {

    public static void showLiveDetail(ValvoZaLiveView view, ValvoZaLiveBean valvoZaLiveBean, int liveIndex) {
    }

    public static void showLoginFailure(ValvoZaLiveView view) {
    }

    public static void showLoginSuccess(ValvoZaLiveView view, ValvoZaLoginBean valvoZaLoginBean) {
    }

    public static void hideLoginDialog(ValvoZaLiveView view) {
    }
}
