package app.medicalcard.di;

import app.tabs.TabListView;

import java.util.List;

/**
 * View contract for the medical card list, which also takes on the tab list view contract.
 */
public interface CardListView extends h.n.a.e.d_2, TabListView {

    /**
     * Receives a loaded page of entities. The flag tells the view how to apply them.
     */
    void onLoadList(List entities, int flag);
}
