package app.api.view;

import com.app.hongxinglin.ui.model.entity.TeacherBean;

import java.util.List;

import app.tabs.NetErrorView;

/**
 * Two onGetData overloads: one for a single object, one for a page of items.
 */
public interface TeacherView extends NetErrorView {

    void onGetTeacherDetail(TeacherBean data);

    void onGetData(Object data);

    void onGetData(List list, int countData);

}
