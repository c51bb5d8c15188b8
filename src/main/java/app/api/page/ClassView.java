package app.api.page;

import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;

import app.tabs.TabListView;

import java.util.List;

/**
 * Extends only TabListView and not IView, unlike most views here.
 */
public interface ClassView extends TabListView {
    void onGetAllClass(List<ClassifyDataBean> list);
}
