/*
 * Starts the real launcher activity against a StubServer on port 18080 and records each screen it
 * reaches as printed texts and a PNG; nothing is asserted. The flow is launch, settle, and show
 * the splash with its latest dialog. If a dialog shows, it presses agree, then builds and shows
 * whatever activity was started. The class config fixes the screen at 360x640 dp and xhdpi, and
 * NATIVE graphics mode makes draw() produce real pixels.
 */
package com.app.hongxinglin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The app's start (README): the launcher activity from the manifest, with the server stand-in on
 * this machine. Prints the texts of each screen that shows and saves it as target/screen-N.png:
 * the splash screen with its privacy dialog, then, after "agree", the next screen.
 * Run: mvn -q test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        // A bind failure is not caught here, so another listener on 18080 fails the run.
        StubServer server = StubServer.start(18080);
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            // The launcher intent comes from the manifest, so the run follows whatever activity
            // the manifest declares.
            Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window, so the decor view is laid out and has a size to draw.
            Activity activity = Robolectric.buildActivity(cls, launch).setup().visible().get();
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            show(1, activity, dialog);
            // No dialog, or one that has already closed, ends the run after the first screen.
            if (dialog != null && dialog.isShowing()) {
                View agree = dialog.findViewById(R.id.btn_agree_continue);
                agree.performClick();
                settle();
                Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity nextActivity = Robolectric.buildActivity(nextCls, next).setup().visible().get();
                    settle();
                    show(2, nextActivity, null);
                }
            }
        } finally {
            // Stopped in finally, so a failure midway does not leave the port bound for later
            // runs.
            server.stop();
        }
    }

    private static void settle() throws InterruptedException {
        // 20 rounds of 50 ms, about a second, then a final idle.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(int n, Activity activity, Dialog dialog) throws Exception {
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root);
        // The bitmap takes the decor view's laid-out size; at 360x640 dp and xhdpi (2x) that is
        // 720x1280 pixels.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dv = dialog.getWindow().getDecorView();
            System.out.println("-- dialog");
            dump(dv);
            // The dialog has its own window, so it is drawn by hand: first a dim layer at alpha
            // 110 of 255, then the dialog's decor view centred on the activity. Example: a 600 px
            // wide dialog on a 720 px root is shifted right by 60 px.
            canvas.drawARGB(110, 0, 0, 0);
            canvas.save();
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        // The path is relative, so a target folder must exist in the working directory or
        // FileOutputStream throws.
        try (FileOutputStream os = new FileOutputStream("target/screen-" + n + ".png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    private static void dump(View v) {
        // Views that are not VISIBLE, and everything under them, are skipped, so only visible
        // texts are printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i));
            }
        }
    }
}
