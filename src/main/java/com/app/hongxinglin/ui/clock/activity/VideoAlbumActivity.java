/*
 * Runs a gallery pick for one video and never shows content of its own: onCreate opens the picker,
 * and onActivityResult turns the chosen URI into a readable file path and a cover image, posts
 * both, and always finishes. videoPath prefers the media store's path and falls back to copying
 * the stream into the cache, and coverOf grabs a frame from that path, so the posted bean may
 * carry a null cover.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.hongxinglin.ui.model.entity.VideoInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.adapter.BitmapFileUtils;
import app.event.LiveEvents;
import app.event.TrimVideoEvent;

/**
 * Picks a video from the gallery for a check-in: the video's file path and a cover made from its
 * first frame are posted as a TrimVideoEvent, then the screen closes.
 */
public class VideoAlbumActivity extends AppCompatActivity {
    public static final int REQUEST_VIDEO = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after the activity is recreated the picker is already open and
        // its result still arrives here.
        if (savedInstanceState == null) {
            startActivityForResult(createVideoIntent(), REQUEST_VIDEO);
        }
    }

    public Intent createVideoIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling, another request code or an empty result skips posting, but the screen still
        // closes below.
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = videoPath(data.getData());
            if (path == null) {
                Toast.makeText(this, "无法读取该视频", Toast.LENGTH_SHORT).show();
            } else {
                LiveEvents.onTrimVideoSuc().post(new TrimVideoEvent(new VideoInfoBean(path, coverOf(path))));
            }
        }
        finish();
    }

    /**
     * The file path of a picked video: its media-store path when it has one, else a copy in the
     * cache folder.
     */
    public String videoPath(Uri uri) {
        // A file URI already names the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A stored path is used only if this app can read it; otherwise the stream copy
                // below is made.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no media-store row: copy the stream below
        }
        // The time-stamped name keeps each pick in its own cache file, e.g. clock_video_ followed
        // by the current milliseconds and .mp4.
        File copy = new File(getCacheDir(), "clock_video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Saves the video's first frame and returns its path, or null when no frame can be read.
     */
    public static String coverOf(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Time 0, in microseconds, asks for the frame at the start of the video.
            Bitmap frame = retriever.getFrameAtTime(0);
            return frame == null ? null : BitmapFileUtils.saveBitmap("small_video", frame);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // release runs in finally so the retriever is freed whether or not a frame was read;
            // its own failure is swallowed.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
