package app.api.page;

import app.tabs.TabListView;

import com.jess.arms.mvp.IView;

/**
 * Combines IView with TabListView and adds one callback for when a cancel succeeds.
 */
public interface CancelableView extends  IView, TabListView {
    void onCancelSuccess();
}
