/*
 * collectTitles ignores its source and returns null, never a list.
 */
package app.tabs;

import java.util.List;

public final class TabDataUtils {
	public static List collectTitles(TabDataSource data) {

		return null;
	}
}
