package app.api.page;

import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;

import app.tabs.TabListView;

import java.util.List;

/**
 * Extends only TabListView and not IView, unlike most views here.
 * A screen overrides the callbacks it shows; the others do nothing.
 */
public interface ClassView extends TabListView {
    default void onGetAllClass(List<ClassifyDataBean> list) {
    }
}
