/*
 * A stateless singleton that activities call for their base context and to set their resources'
 * font scale.
 */
package lib.app.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.main.core.util.FontSizeManager;

/**
 * The locale and text size the activities run in. The app offers no language choice, so this is
 * the system locale: wrapContext hands the base context back and updateResources leaves the
 * resources' own (system) locale in place, but applies the text size picked in the font setting
 * (FontSizeManager's scale) to every activity's resources.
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
        // Works on a copy, so the live configuration changes only through updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        float scale = FontSizeManager.getScale(FontSizeManager.getInstance().getFontSizeLevel());
        // An equal scale is left alone, which spares a resource update. Example: with the system
        // at 1.0 and the setting's scale at 1.15, fontScale becomes 1.15.
        if (config.fontScale != scale) {
            config.fontScale = scale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
