package app.api.page;

import android.app.Activity;

import app.tabs.TabListView;

/**
 * Login screen callbacks on top of IView and tab-list behaviour.
 */
public interface LoginView extends com.jess.arms.mvp.IView, TabListView {

    @Override
    Activity getActivity();

    /**
     * requestType tells which request produced the data.
     */
    default void onGetData(Object data, int requestType) {
        LoginViewHelper.showData(this, data, requestType);
    }

    default void onLoginSuccess() {
        LoginViewHelper.showLoginSuccess(this);
    }
}
