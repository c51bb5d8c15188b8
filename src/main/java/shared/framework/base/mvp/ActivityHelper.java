/*
 * Static helpers that IView implementations call from their own killMyself and launchActivity
 * overrides.
 */
package shared.framework.base.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

/**
 * The default bodies of IView.killMyself() and IView.launchActivity(Intent), for the screens whose
 * overrides of those two methods call them.
 */
public class ActivityHelper {

    /**
     * A view that is an activity closes itself; any other view is left as it is.
     */
    public static void killMyself(@NonNull IView view) {
        // A view that is not an Activity, such as a fragment, gets no call at all.
        if (view instanceof Activity) {
            ((Activity) view).finish();
        }
    }

    public static void launchActivity(@NonNull IView view, @NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }
}
