/*
 * Supplies a camera capture intent in place of the parent's createVideoIntent result; nothing else
 * in the parent is overridden.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * Records a video with the camera for a check-in; the result is handled like a video picked from
 * the gallery.
 */
public class VideoCameraActivity extends VideoAlbumActivity {

    @Override
    public Intent createVideoIntent() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is given in seconds, so this asks the capture app to stop recording
        // at one minute.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        return intent;
    }
}
