/*
 * View contract that joins Jess Arms IView and TabListView, and adds a list callback that carries
 * a flag.
 */
package app.medicalcard.di;

import app.tabs.TabListView;

import java.util.List;

public interface CardListView extends com.jess.arms.mvp.IView, TabListView {

    void onLoadList(List entities, int flag);
}
