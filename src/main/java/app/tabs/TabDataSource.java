/*
 * Supplies the custom tab views, title strings and fragments for a set of tabs.
 */
package app.tabs;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface TabDataSource {
	List<CustomTab> provideCustomTabs();

	List<String> provideTitles();

	List<Fragment> provideFrags();
}
