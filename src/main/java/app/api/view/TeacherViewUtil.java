package app.api.view;

import com.app.hongxinglin.ui.model.entity.TeacherBean;

import java.util.List;

/**
 * Static helpers taking a TeacherView for single data, teacher detail and paged lists; each body
 * is empty, so calls do nothing.
 */
public final class TeacherViewUtil {

    public static void showData(TeacherView instance, Object data) {
    }

    public static void showTeacherDetail(TeacherView instance, TeacherBean data) {
    }

    public static void showDataList(TeacherView instance, List list, int totalPages) {
    }
}
