/*
 * Checks CommWebActivity against Robolectric's shadow WebView: the URL it loads, the back and
 * share buttons, the chrome client's file chooser and custom-view callbacks, and the web view
 * client's renderer crash. The tests play the page by pushing history entries or by calling the
 * clients the activity installed. They read results through the activity's binding, re-reading
 * binding.webView after a crash because the view is replaced. The full-screen video test keeps a
 * fixed order: show the view, idle 500 ms for the delayed toolbar hide, deliver a landscape
 * configuration, then hide the view and deliver a portrait one.
 */
package com.app.hongxinglin.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.dialog.ShareDialog;
import com.app.hongxinglin.ui.webview.CommWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Jobs A45/D1-D4: a web page in the app (opened with the extras its opener, the link dispatcher,
 * passes).
 */
public class WebPageTest extends AppTestBase {

    /** A45/D1: the page loads with the user's keys appended (a key already there is kept), back walks the history, share shares the page. */
    @Test
    public void a45_webPageLoadsWithUserKeysAndShares() throws Exception {
        signIn("token-zhang", "H1001");
        CommWebActivity web = (CommWebActivity) open(new Intent(RuntimeEnvironment.getApplication(), CommWebActivity.class)
                .putExtra("url", "http://127.0.0.1:18080/h5/specialDetails?code=C2001&huid=H9")
                .putExtra("openBackForward", true)
                .putExtra("showShare", true));
        // The shadow records the last URL passed to loadUrl, which is the given link plus the keys
        // the activity adds.
        String loaded = Shadows.shadowOf(web.binding.webView).getLastLoadedUrl();
        // The prefix check shows the given query stays first and in place, with the added keys
        // following after an "&".
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:18080/h5/specialDetails?code=C2001&huid=H9&"));
        assertTrue(loaded, loaded.contains("userOrigin=app") && loaded.contains("userToken=token-zhang"));
        // Because the link already has huid=H9, the signed-in user's own huid must not be appended
        // as a second value.
        assertFalse(loaded, loaded.contains("huid=H1001"));

        // a link followed inside the page; back returns to the first page, then leaves
        Shadows.shadowOf(web.binding.webView).pushEntryToHistory(loaded);
        Shadows.shadowOf(web.binding.webView).pushEntryToHistory("http://127.0.0.1:18080/h5/teacher?id=1");
        web.binding.backButton.performClick();
        assertFalse(web.isFinishing());
        // The shadow counts goBack calls; exactly one proves a single back press moved the page
        // once.
        assertEquals(1, Shadows.shadowOf(web.binding.webView).getGoBackInvocations());

        web.binding.shareButton.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        // The share dialog gets the URL as loaded, added keys included.
        assertEquals(loaded, ((ShareDialog) share).shareUrl);
        share.dismiss();

        web.binding.backButton.performClick();
        // With the shadow history now down to one entry, back can no longer go back, so the screen
        // finishes.
        assertTrue(web.isFinishing());
    }

    /** D3/D4: a page's file input starts the image picker and gets the picked file; a crashed renderer is replaced and the page reloaded. */
    @Test
    public void d3_d4_fileChooserAndRendererCrash() throws Exception {
        signIn("token-zhang", "H1001");
        CommWebActivity web = (CommWebActivity) open(new Intent(RuntimeEnvironment.getApplication(), CommWebActivity.class)
                .putExtra("url", "http://127.0.0.1:18080/h5/upload"));
        // The original view is kept because the crash step swaps binding.webView for a new one.
        WebView view = web.binding.webView;
        // A one-slot array lets the lambda store the callback's result; a null in the slot later
        // means the page was answered with null.
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> picked[0] = uris;
        // The params argument is null, so the chooser must be built without it.
        Shadows.shadowOf(view).getWebChromeClient().onShowFileChooser(view, callback, null);
        // The chooser is started for a result on the activity, so it is read from the activity's
        // shadow, not the application's.
        Intent chooser = Shadows.shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        Uri image = Uri.parse("content://media/external/images/1");
        // The picked Uri arrives as the result's data and must come back to the page as the first
        // element of the array.
        Shadows.shadowOf(web).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);
        // a cancelled chooser still answers the page, with null
        Shadows.shadowOf(view).getWebChromeClient().onShowFileChooser(view, callback, null);
        Shadows.shadowOf(web).receiveResult(Shadows.shadowOf(web).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
        assertNull(picked[0]);

        // The crash detail is passed as null.
        Shadows.shadowOf(view).getWebViewClient().onRenderProcessGone(view, null);
        assertNotSame(view, web.binding.webView);
        // The link had no query, so the reload's added keys start after "?".
        assertTrue(Shadows.shadowOf(web.binding.webView).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/h5/upload?"));
    }

    /**
     * D2: the page's video view (the page's part played through the chrome client) is shown full
     * screen in the page's layout, landscape, the toolbar hidden after 500 ms; the landscape
     * configuration sets the full-screen flag; a second video is refused; leaving removes the view,
     * tells the page, shows the toolbar again with the web view's margin as before and returns to
     * portrait, whose configuration clears the flag.
     */
    @Test
    public void d2_fullScreenVideo() throws Exception {
        signIn("token-zhang", "H1001");
        CommWebActivity web = (CommWebActivity) open(new Intent(RuntimeEnvironment.getApplication(), CommWebActivity.class)
                .putExtra("url", "http://127.0.0.1:18080/h5/videoDetails?code=C2001"));
        WebChromeClient chrome = Shadows.shadowOf(web.binding.webView).getWebChromeClient();
        // A bare View stands in for the page's video. Each callback flags its own slot: slot 0 for
        // the first video, slot 1 for the refused second one.
        View video = new View(web);
        boolean[] hidden = new boolean[2];
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(web.binding.contentLayout, video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        // The margin is read before the delayed hide runs, so it can be compared after leaving
        // full screen.
        int margin = ((ViewGroup.MarginLayoutParams) web.binding.webView.getLayoutParams()).topMargin;
        assertTrue(margin > 0);
        // Idling the main looper 500 ms runs the delayed toolbar hide, which also zeroes the web
        // view's top margin.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, web.findViewById(R.id.tool_bar).getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) web.binding.webView.getLayoutParams()).topMargin);
        // Robolectric does not rotate on setRequestedOrientation, so the changed configuration is
        // delivered by hand.
        web.onConfigurationChanged(turned(web, Configuration.ORIENTATION_LANDSCAPE));
        assertTrue((web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // A second show while one is up must be answered at once through its own callback, leaving
        // the first video's callback uncalled.
        chrome.onShowCustomView(new View(web), () -> hidden[1] = true);
        assertTrue(hidden[1]);
        assertFalse(hidden[0]);

        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
        assertEquals(View.VISIBLE, web.findViewById(R.id.tool_bar).getVisibility());
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) web.binding.webView.getLayoutParams()).topMargin);
        // The portrait configuration must clear the full-screen flag set by the landscape one.
        web.onConfigurationChanged(turned(web, Configuration.ORIENTATION_PORTRAIT));
        assertEquals(0, web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertFalse(web.isFinishing());
    }

    /** The configuration the system hands the screen once it has turned. */
    private static Configuration turned(CommWebActivity web, int orientation) {
        // The current configuration is copied so that only the orientation differs from what the
        // screen already has.
        Configuration config = new Configuration(web.getResources().getConfiguration());
        config.orientation = orientation;
        return config;
    }
}
