package app.api.page;

import java.util.List;

/**
 * Both methods are empty, so no ClassView is updated.
 */
public final class MainViewHelper {

    public static void showClassifies(ClassView view, List list) {

    }

    public static void showClassifyNames(ClassView view, List list) {

    }
}
