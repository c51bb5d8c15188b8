package com.app.hongxinglin.live;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.ui.xiaoet.ValvoZaSdkActivity;
import com.app.hongxinglin.ui.xiaoet.fragment.ValvoZaLiveListFragment;
import com.valvoza.shop.webcore.jssdk.image.preview.MoreImageShowActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs D9, D10 and the D11/D13/D14 rules: the live shop's SDK page (reached from the live tab as in B27) calls the SDK's
 * image APIs through its bridge; the test plays the page: ValvoZaBridge.callHandler(name, params,
 * callbackId), and reads the answer the app evaluates back (ValvoZaBridge.onCallback(id, result)).
 */
public class ShopSdkPageTest extends AppTestBase {

    /** D9: previewImage opens the viewer at the current image and answers code 0. */
    @Test
    public void d9_previewImages() throws Exception {
        WebView web = sdkPage();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        call(web, "previewImage", "{\"urls\":[\"http://127.0.0.1:18080/files/a.png\",\"http://127.0.0.1:18080/files/b.png\"],\"current\":\"http://127.0.0.1:18080/files/b.png\"}", "cb9");
        Intent viewer = LiveTest.waitStarted(MoreImageShowActivity.class);
        assertEquals(1, viewer.getIntExtra("current_item", -1));
        assertEquals(0, answer(web, "cb9").getInt("code"));
    }

    /** D10: saveImage writes a page's image (data URL) under the SDK folder and tells where; without "imagePath" it answers code 1. */
    @Test
    public void d10_saveImageToGallery() throws Exception {
        WebView web = sdkPage();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        call(web, "saveImage", "{\"imagePath\":\"data:image/png;base64," + android.util.Base64.encodeToString(png, android.util.Base64.NO_WRAP) + "\"}", "cb10");
        assertEquals(0, answer(web, "cb10").getInt("code"));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已保存到："));
        File saved = new File(toast.substring("已保存到：".length()));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "shopSdk/image"), saved.getParentFile());
        assertArrayEquals(png, Files.readAllBytes(saved.toPath()));

        call(web, "saveImage", "{}", "cb11");
        assertEquals(1, answer(web, "cb11").getInt("code"));
    }

    /**
     * D11/D13/D14 rules: a recording stopped before a second is counted is refused ("录音时间太短");
     * clearing is refused while recording and done after; an upload outside the SDK folder is refused.
     */
    @Test
    public void d11_d13_d14_voiceRules() throws Exception {
        WebView web = sdkPage();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        call(web, "startRecord", "{}", "r1");
        assertEquals(0, answer(web, "r1").getInt("code"));
        assertEquals("开始录音", ShadowToast.getTextOfLatestToast());

        call(web, "cleanAllVoice", "{}", "c1");
        assertEquals("您正在录音，暂不能清空", ShadowToast.getTextOfLatestToast());
        assertTrue(Shadows.shadowOf(web).getLastEvaluatedJavascript().contains("\"r1\""));

        call(web, "stopRecord", "{}", "s1");
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());

        call(web, "cleanAllVoice", "{}", "c2");
        assertEquals(0, answer(web, "c2").getInt("code"));
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());

        // D13: a localId outside the SDK's folder is not uploaded
        call(web, "uploadVoice", "{\"localId\":\"" + Environment.getExternalStorageDirectory() + "/shopSdk/../other/a.aac\"}", "u1");
        assertEquals("localId无效", ShadowToast.getTextOfLatestToast());
        JSONObject refused = answer(web, "u1");
        assertEquals(1, refused.getInt("code"));
        assertEquals("invalid localId", refused.getString("msg"));
    }

    /** The SDK page of the first live on the live tab, logged in (job B27's way there). */
    static WebView sdkPage() throws Exception {
        signIn("token-zhang", "H1001");
        ValvoZaLiveListFragment tab = LiveTest.liveTab(LiveTest.startMain());
        tab.recyclerView.getChildAt(0).performClick();
        ValvoZaSdkActivity sdk = (ValvoZaSdkActivity) open(LiveTest.waitStarted(ValvoZaSdkActivity.class));
        waitFor(() -> sdk.web != null);
        assertNotNull(sdk.web);
        return LiveTest.webView(sdk);
    }

    /** The page's part: an API call through the bridge. */
    static void call(WebView web, String name, String params, String callbackId) throws Exception {
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("ValvoZaBridge");
        java.lang.reflect.Method m = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, name, params, callbackId);
        settle();
    }

    /** The result the app handed back to the page for the call. */
    static JSONObject answer(WebView web, String callbackId) throws Exception {
        String js = Shadows.shadowOf(web).getLastEvaluatedJavascript();
        String head = "ValvoZaBridge.onCallback(" + JSONObject.quote(callbackId) + ",";
        assertNotNull(js);
        assertTrue(js, js.startsWith(head));
        String quoted = js.substring(head.length(), js.length() - 1);
        return new JSONObject(new JSONObject("{\"v\":" + quoted + "}").getString("v"));
    }
}
