/*
 * Course base screen type that adds nothing to the TabListView callbacks it extends.
 */
package app.api.view;

import app.tabs.TabListView;

public interface CourseBaseView extends TabListView {

}
