package app.api.page;

import android.app.Activity;

import app.tabs.TabListView;

/**
 * Login screen callbacks on top of d_2 and tab-list behaviour.
 */
public interface LoginView extends h.n.a.e.d_2, TabListView {

    @Override
    Activity getActivity();

    /**
     * requestType tells which request produced the data.
     */
    void onGetData(Object data, int requestType);

    void onLoginSuccess();
}
