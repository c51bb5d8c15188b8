package app.main.common.mvp.contract;

import app.api.page.ActivityHostI;

/**
 * The user-centre screens driven by PersonPresenter.
 */
public interface PersonContract {

    /**
     * A user-centre screen: the callbacks of ActivityHostI it shows.
     */
    interface View extends ActivityHostI {
    }
}
