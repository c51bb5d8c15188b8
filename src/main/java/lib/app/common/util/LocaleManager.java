package lib.app.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * The locale the activities run in. The app offers no language choice, so this is the system
 * locale: wrapContext hands the base context back and updateResources leaves the resources' own
 * (system) locale in place.
 */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public Context wrapContext(Context base) {
        return base;
    }

    public void updateResources(Resources resources) {
    }
}
