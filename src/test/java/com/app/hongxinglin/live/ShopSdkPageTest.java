package com.app.hongxinglin.live;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.app.hongxinglin.AppTestBase;
import com.app.hongxinglin.ui.xiaoet.ValvoZaSdkActivity;
import com.app.hongxinglin.ui.xiaoet.fragment.ValvoZaLiveListFragment;
import com.google.gson.JsonElement;
import com.valvoza.shop.webcore.core.utils.PreferenceStore;
import com.valvoza.shop.webcore.jssdk.image.imageselector.ImageSelector;
import com.valvoza.shop.webcore.jssdk.image.imageselector.ImageSelectorOptions;
import com.valvoza.shop.webcore.jssdk.image.preview.MoreImageShowActivity;
import com.valvoza.shop.webcore.jssdk.voice.VoiceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs D8–D15: the live shop's SDK page (reached from the live tab as in B27) calls the SDK's
 * image APIs through its bridge; the test plays the page: ValvoZaBridge.callHandler(name, params,
 * callbackId), and reads the answer the app evaluates back (ValvoZaBridge.onCallback(id, result)).
 */
public class ShopSdkPageTest extends AppTestBase {

    /**
     * D8: chooseImage {count:2} opens the image selector for two; the images it hands back are sent to the
     * shop's upload path (the SDK's server setting points it at the stand-in), and the page gets their URLs.
     */
    @Test
    public void d8_chooseAndUploadImages() throws Exception {
        WebView web = sdkPage();
        ValvoZaSdkActivity sdk = (ValvoZaSdkActivity) web.getContext();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        call(web, "chooseImage", "{\"count\":2}", "i1");
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(sdk).getNextStartedActivityForResult();
        assertEquals(ImageSelector.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(2, ((ImageSelectorOptions) picker.intent.getSerializableExtra("options")).maxNum);

        // the selector's answer: the copies of the two images the user picked
        File dir = new File(sdk.getExternalFilesDir(null), "shopSdk/picture");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        ArrayList<String> paths = new ArrayList<>();
        HashSet<String> images = new HashSet<>();
        for (String name : new String[]{"1_0.jpg", "1_1.jpg"}) {
            byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) name.charAt(2), 0, 1, 2};
            Files.write(new File(dir, name).toPath(), image);
            paths.add(new File(dir, name).getPath());
            images.add(Arrays.toString(image));
        }
        Shadows.shadowOf(sdk).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitFor(() -> String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).contains("\"i1\""));
        JSONObject answer = answer(web, "i1");
        assertEquals(0, answer.getInt("code"));
        JSONArray urls = answer.getJSONArray("imgUrl");
        HashSet<String> served = new HashSet<>();
        for (int i = 0; i < urls.length(); i++) {
            assertTrue(urls.getString(i), urls.getString(i).startsWith("http://127.0.0.1:18080/common_h5/file?id="));
            served.add(Arrays.toString(download(urls.getString(i))));
        }
        assertEquals(images, served);
        for (JsonElement f : LiveTest.table("h5Files")) {
            assertEquals("H1001", f.getAsJsonObject().get("huid").getAsString());
        }
    }

    /**
     * D11–D14: record (start, pause, resume, stop → localId: the two segments joined whole), play it (onVoicePlayEnd
     * pushed when the player completes), upload it (the stand-in keeps it), clear it. The device's part: the
     * recorder writes its file at the path it was given (DeviceRecorder); the player's media is one of 1.5 s.
     */
    @Test
    @Config(shadows = DeviceRecorder.class)
    public void d11_d14_voiceRecordPlayUpload() throws Exception {
        WebView web = sdkPage();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        call(web, "startRecord", "{}", "r1");
        recordASecond();
        call(web, "pauseRecord", "{}", "p1");
        assertEquals("暂停录音", answer(web, "p1").getJSONObject("data").getString("action"));
        call(web, "startRecord", "{}", "r2");
        recordASecond();
        call(web, "stopRecord", "{}", "s1");
        String localId = answer(web, "s1").getJSONObject("data").getString("localId");
        File voice = new File(localId);
        assertEquals(new File(VoiceManager.ROOT_DIR + "voice").getAbsolutePath(), voice.getParent());
        byte[] joined = Arrays.copyOf(DeviceRecorder.SEGMENT, 2 * DeviceRecorder.SEGMENT.length);
        System.arraycopy(DeviceRecorder.SEGMENT, 0, joined, DeviceRecorder.SEGMENT.length, DeviceRecorder.SEGMENT.length);
        assertArrayEquals(joined, Files.readAllBytes(voice.toPath()));

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(localId), new ShadowMediaPlayer.MediaInfo(1500, 0));
        call(web, "playVoice", new JSONObject().put("localId", localId).toString(), "v1");
        assertEquals("开始播放", answer(web, "v1").getJSONObject("data").getString("action"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        JSONObject end = unquote(Shadows.shadowOf(web).getLastEvaluatedJavascript(), "ValvoZaBridge.receive(\"onVoicePlayEnd\",");
        assertEquals(localId, end.getJSONObject("data").getString("localId"));

        call(web, "uploadVoice", new JSONObject().put("localId", localId).toString(), "u1");
        waitFor(() -> String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).contains("\"u1\""));
        JSONObject uploaded = answer(web, "u1").getJSONObject("data");
        assertEquals("上传录音完成", uploaded.getString("action"));
        assertArrayEquals(joined, download(uploaded.getString("audioUrl")));

        call(web, "cleanAllVoice", "{}", "c1");
        assertEquals("清空录音", answer(web, "c1").getJSONObject("data").getString("action"));
        assertFalse(voice.exists());
    }

    /** The recorder runs a second (its ticks count whole seconds of the clock). */
    private static void recordASecond() throws InterruptedException {
        Thread.sleep(1100);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The device's recorder: on stop, the file it was given holds the recorded segment. */
    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        /** One ADTS frame: its 7-byte header (frame length 10) and 3 bytes of audio. */
        static final byte[] SEGMENT = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x5F, (byte) 0xFC, 'a', 'a', 'c'};

        @Implementation
        @Override
        protected void stop() {
            try {
                File file = new File(getOutputPath());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), SEGMENT);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            super.stop();
        }
    }

    /**
     * D15: the page's &lt;input type=file&gt; (the engine's part: it asks the page's chrome client, with the
     * input's chooser) opens the picker.
     */
    @Test
    public void d15_fileInputOpensPicker() throws Exception {
        WebView web = sdkPage();
        assertTrue(Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        }));
        Intent picker = Shadows.shadowOf((ValvoZaSdkActivity) web.getContext()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    /** D15: a payment app's link and a phone link followed by the page open in the app that handles them; the page stays. */
    @Test
    public void d15_payAndOtherAppLinksOpenOutside() throws Exception {
        WebView web = sdkPage();
        ValvoZaSdkActivity sdk = (ValvoZaSdkActivity) web.getContext();
        for (String link : new String[]{"weixin://wap/pay?prepayid=wx201", "tel:4001234567"}) {
            assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
            Intent out = Shadows.shadowOf(sdk).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(link, out.getDataString());
        }
        assertFalse(sdk.isFinishing());
    }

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
        // a data URL with nothing after the comma is refused, not a crash
        call(web, "saveImage", "{\"imagePath\":\"data:image/png;base64,\"}", "cb12");
        assertEquals(1, answer(web, "cb12").getInt("code"));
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
        // the SDK's server setting: its uploads go to the stand-in, not to the shop's host
        PreferenceStore.initialize(RuntimeEnvironment.getApplication(), "XIAO_E_SDK");
        PreferenceStore.putValue("valvoza_server_url", "http://127.0.0.1:18080");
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
        return unquote(Shadows.shadowOf(web).getLastEvaluatedJavascript(), "ValvoZaBridge.onCallback(" + JSONObject.quote(callbackId) + ",");
    }

    /** The JSON text passed (quoted) as the last argument of the script that starts with head. */
    static JSONObject unquote(String js, String head) throws Exception {
        assertNotNull(js);
        assertTrue(js, js.startsWith(head));
        String quoted = js.substring(head.length(), js.length() - 1);
        return new JSONObject(new JSONObject("{\"v\":" + quoted + "}").getString("v"));
    }

    static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
