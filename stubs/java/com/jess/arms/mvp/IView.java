// Stand-in for MVPArms' IView: the view side of a screen, with default loading, navigation and
// closing behaviour. The static forms hold the default bodies, for overrides that call them.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

public interface IView {

    default void showLoading() {

    }

    default void hideLoading() {

    }

    void showMessage(@NonNull String message);

    default void launchActivity(@NonNull Intent intent) {
        launchActivity(this, intent);
    }

    default void killMyself() {
        killMyself(this);
    }

    static void launchActivity(@NonNull IView view, @NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * A view that is an activity closes itself.
     */
    static void killMyself(@NonNull IView view) {
        if (view instanceof Activity) {
            ((Activity) view).finish();
        }
    }
}
