/*
 * Static init hook for a CourseBaseView; calling it has no effect.
 */
package app.api.view;

public final class CourseBaseHelper {

    public static void init(CourseBaseView instance) {
    }
}
