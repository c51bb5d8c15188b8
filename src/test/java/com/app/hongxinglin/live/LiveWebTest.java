/*
 * Runs a course live from start to end. After signing in and opening the main screen, it starts
 * LiveWebActivity with a map under the "param" extra and checks the query of the URL the WebView
 * last loaded. It then hands the web client a request for the H5 home, wrapped in a back link.
 * That request is expected to close the live screen, start MainActivity and add one row to the
 * server's studyRecords table, which is read through LiveTest.table.
 */
package com.app.hongxinglin.live;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.ui.live.LiveWebActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.URLEncoder;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job D6: a course live in LiveWebActivity, opened with the "param" extra its opener
 * (CourseNavigator.openLive, job B17) passes; the live page's request for the H5 home plays the
 * page's part.
 */
public class LiveWebTest extends AppTestBase {

    /** D6: the jump URL carries the room, sign and contentType 4; the H5 home closes it, brings the main screen up and reports the study record. */
    @Test
    public void d6_courseLiveInWebPage() throws Exception {
        signIn("token-zhang", "H1001");
        LiveTest.startMain();
        HashMap<String, Object> param = new HashMap<>();
        param.put("room_id", "20013");
        param.put("sign", "sign-20013-H1001");
        param.put("userOrigin", "app");
        param.put("isLive", true);
        param.put("contentName", "第三讲 藏象（直播中）");
        param.put("curriculumCode", "C2001");
        param.put("contentCode", "K2001-3");
        param.put("userToken", "token-zhang");
        // The map travels as a Serializable HashMap extra. contentType is not put in it, so the
        // assertion of contentType 4 below expects the activity to add that value itself.
        LiveWebActivity live = (LiveWebActivity) open(new Intent(RuntimeEnvironment.getApplication(), LiveWebActivity.class).putExtra("param", param));
        WebView web = live.binding.webView;
        Uri url = Uri.parse(Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(url.toString(), url.getPath().endsWith("/jump"));
        assertEquals("20013", url.getQueryParameter("room_id"));
        assertEquals("sign-20013-H1001", url.getQueryParameter("sign"));
        assertEquals("4", url.getQueryParameter("contentType"));
        assertEquals("K2001-3", url.getQueryParameter("contentCode"));

        // The row count is taken before the interception, so the new record is the one at index
        // before, even when earlier runs left rows in the table.
        int before = LiveTest.table("studyRecords").size();
        // The home address is percent-encoded into the p parameter, so its colon and slashes stay
        // inside one query value. The client method is called directly, as the engine would call
        // it for a page request.
        String home = "http://127.0.0.1:18080/h5/back?" + "p=" + URLEncoder.encode("https://127.0.0.1:18080/h5//home");
        live.getWebClient().shouldInterceptRequest(web, home);
        assertTrue(live.isFinishing());
        Intent main = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The record is written asynchronously, so the test waits for the table to grow instead of
        // asserting at once.
        waitFor(() -> LiveTest.table("studyRecords").size() > before);
        JsonObject record = LiveTest.table("studyRecords").get(before).getAsJsonObject();
        assertEquals("K2001-3", record.get("contentCode").getAsString());
        assertEquals("C2001", record.get("curriculumCode").getAsString());
    }
}
