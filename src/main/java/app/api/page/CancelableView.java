package app.api.page;

import app.tabs.TabListView;

import core.mvp.BaseView;

/**
 * Combines BaseView with TabListView and adds one callback for when a cancel succeeds.
 */
public interface CancelableView extends  BaseView, TabListView {
    void onCancelSuccess();
}
