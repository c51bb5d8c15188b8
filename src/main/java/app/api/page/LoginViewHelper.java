/*
 * All three bodies are empty, so LoginView's default callbacks that forward here do nothing.
 */
package app.api.page;

public final class LoginViewHelper {

    public static void showLoginSuccess(LoginView view) {
    }

    public static void showData(LoginView view, Object data, int request) {
    }

    public static void hideLoginLoading(LoginView view) {
    }
}
