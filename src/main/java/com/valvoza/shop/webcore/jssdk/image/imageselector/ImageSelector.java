/*
 * A short-lived activity. open starts it for a result under options.requestCode. onCreate reads
 * the options and opens the system picker once. onActivityResult copies the picked content into
 * app files, sets the result and finishes. The picker itself uses the private PICK code.
 */
package com.valvoza.shop.webcore.jssdk.image.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks images with the system picker and hands the caller their file paths: the picked images are
 * copied into the options' folder, and the caller's onActivityResult (with the options' request
 * code) gets them as the "select_result" string list, at most maxNum of them.
 */
public class ImageSelector extends Activity {
    /**
     * Only one request is ever started here, so onActivityResult does not check the code.
     */
    private static final int PICK = 1;
    private ImageSelectorOptions options;

    public static void open(Activity activity, ImageSelectorOptions options) {
        Intent intent = new Intent(activity, ImageSelector.class);
        // The options travel as a Serializable extra and are read back with getSerializableExtra.
        intent.putExtra("options", options);
        activity.startActivityForResult(intent, options.requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (ImageSelectorOptions) getIntent().getSerializableExtra("options");
        // 0 keeps the window's default status bar colour.
        if (options.statusBarColor != 0) {
            getWindow().setStatusBarColor(options.statusBarColor);
        }
        // Only on the first creation; after the activity is recreated the picker is already open,
        // so it is not launched twice.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.multiSelect);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // Multiple picks arrive as clip data, and a single pick as the data URI.
            ClipData clip = data.getClipData();
            if (clip != null) {
                // Stops once maxNum images are copied. For example, with 5 picked and maxNum 3,
                // the first 3 that copy are kept; a failed copy does not count, so a later image
                // can fill its place.
                for (int i = 0; i < clip.getItemCount() && paths.size() < options.maxNum; i++) {
                    copy(clip.getItemAt(i).getUri(), paths);
                }
            } else if (data.getData() != null) {
                copy(data.getData(), paths);
            }
        }
        // Nothing picked, or every copy failed: the caller sees a cancel.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        }
        finish();
    }

    private void copy(Uri uri, ArrayList<String> paths) {
        // The folder is under the app's external files folder, named by options.filePath.
        File dir = new File(getExternalFilesDir(null), options.filePath);
        // The time plus the current count keeps the files of one pick apart, giving names ending
        // "_0.jpg", "_1.jpg" and so on; the name is ".jpg" whatever the image's real format.
        File file = new File(dir, System.currentTimeMillis() + "_" + paths.size() + ".jpg");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The path is added only after the whole image has been copied.
            paths.add(file.getPath());
        } catch (IOException e) {
            // An image that cannot be read is left out of the result.
        }
    }
}
