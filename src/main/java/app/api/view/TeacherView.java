package app.api.view;

import com.app.hongxinglin.ui.model.entity.TeacherBean;

import java.util.List;

import app.tabs.NetErrorView;

/**
 * Two onGetData overloads: one for a single object, one for a page of items.
 * A screen overrides the callbacks it shows; the others do nothing.
 */
public interface TeacherView extends NetErrorView {

    default void onGetTeacherDetail(TeacherBean data) {
    }

    default void onGetData(Object data) {
    }

    default void onGetData(List list, int countData) {
    }

}
