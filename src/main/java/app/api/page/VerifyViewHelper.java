/*
 * Static helpers for a VerifyView. Every body is empty, so the start and stop countdown calls keep
 * no timer state.
 */
package app.api.page;

import java.util.List;
import java.util.Map;

public final class VerifyViewHelper {

    public static void showVerifyCodes(VerifyView view, List codes, List names, Map counts) {

    }

    public static void startCountDown(VerifyView view) {

    }

    public static void stopCountDown(VerifyView view) {

    }
}
