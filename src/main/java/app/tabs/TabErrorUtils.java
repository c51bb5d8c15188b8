/*
 * Error display helper that NetErrorView.onError delegates to; it ignores both arguments.
 */
package app.tabs;

public final class TabErrorUtils {
	public static void showError(NetErrorView view, Throwable throwable) {

	}
}
