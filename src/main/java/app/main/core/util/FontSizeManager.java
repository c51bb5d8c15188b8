/*
 * Maps a stored text size level to a scale factor and reads or writes that level in AppPrefs under
 * one key. getScale is static and needs no instance; the level accessors go through the single
 * INSTANCE.
 */
package app.main.core.util;

import app.adapter.AppPrefs;

/**
 * The app's text size setting: five levels (0 small, 1 normal, 2 large, 3 x-large, 4 xx-large),
 * kept in the prefs; each level is a scale of the normal text size.
 */
public final class FontSizeManager {
    private static final FontSizeManager INSTANCE = new FontSizeManager();
    /**
     * Indexed by level: for example, level 3 gives 1.2, and level 7 or -1 falls back to 1.0 in
     * getScale.
     */
    private static final float[] SCALES = {0.9f, 1.0f, 1.1f, 1.2f, 1.3f};

    private FontSizeManager() {
    }

    public static FontSizeManager getInstance() {
        return INSTANCE;
    }

    /**
     * An unknown level reads as normal size.
     */
    public static float getScale(int level) {
        return level >= 0 && level < SCALES.length ? SCALES[level] : 1.0f;
    }

    public int getFontSizeLevel() {
        // Until a level has been saved, this returns 1, the normal size.
        return AppPrefs.getInstance().getInt("fontSizeLevel", 1);
    }

    public void setFontSizeLevel(int level) {
        // Stored as given, with no range check; getScale later turns an out-of-range level into
        // 1.0.
        AppPrefs.getInstance().putInt("fontSizeLevel", level);
    }
}
