package app.api.page;

import app.tabs.TabListView;

import core.mvp.BaseView;

/**
 * Adds no members; it only joins BaseView and TabListView.
 */
public interface SearchView2 extends  BaseView, TabListView {

}
