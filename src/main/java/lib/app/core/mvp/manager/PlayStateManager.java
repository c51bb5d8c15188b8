/*
 * A singleton with one synchronized map keyed by the screen's class name. All instances of the
 * same activity class share one entry, and the latest record wins.
 */
package lib.app.core.mvp.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, per playing screen, whether its player was last paused, so a screen can tell whether
 * the user stopped the video himself.
 */
public final class PlayStateManager {
    private static final PlayStateManager INSTANCE = new PlayStateManager();

    private final Map<String, Boolean> paused = new HashMap<>();

    private PlayStateManager() {
    }

    public static PlayStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void record(Context screen, boolean isPaused) {
        // Keyed by class name, not instance, so a second copy of the same screen overwrites the
        // first one's state.
        paused.put(screen.getClass().getName(), isPaused);
    }
}
