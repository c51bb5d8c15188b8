package app.api.page;

import app.tabs.TabListView;

import com.jess.arms.mvp.IView;

/**
 * Adds no members; it only joins IView and TabListView.
 */
public interface SearchView2 extends  IView, TabListView {

}
