/*
 * Builds its screen in code: a black FrameLayout with a centred VideoView and a delete label
 * pinned to the top end corner. The only result it sets is RESULT_OK from the label, and it sets
 * it with no data intent. Leaving any other way keeps the Activity default of RESULT_CANCELED,
 * which the caller can read as "keep the video".
 */
package com.app.hongxinglin.ui.clock.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.adapter.DensityUtils;

/**
 * Plays the check-in's chosen video (extra "uri"); "删除视频" closes with RESULT_OK so the caller
 * drops the video.
 */
public class VideoPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        // The height wraps the video and the gravity centres it, so the video keeps its own aspect
        // ratio inside the black root.
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView delete = new TextView(this);
        delete.setText("删除视频");
        delete.setTextColor(Color.WHITE);
        // Converts 16dp to pixels once and pads the label on all sides, which enlarges its touch
        // area beyond the text.
        int p = DensityUtils.dp2px(16);
        delete.setPadding(p, p, p, p);
        root.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The listener is attached after setContentView, but a click cannot arrive before the view
        // is shown, so this order does not matter.
        setContentView(root);
        delete.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        String uri = getIntent().getStringExtra("uri");
        // Without the extra nothing plays, but the delete label still works.
        if (uri != null) {
            // The MediaController gives the user play, pause and seek controls; start() begins
            // playback at once without waiting for a tap.
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(uri));
            videoView.start();
        }
    }
}
