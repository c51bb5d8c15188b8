/*
 * A singleton that holds the selected shop ids, points the SDK's server config at that shop, and
 * moves share codes between the clipboard and LiveEvents. handleClipboard also starts recording:
 * its first call registers a permanent observer on onXiaoShare that collects shared lives into a
 * static list read by getLiveBeans. logout clears the session cookie, all WebView cookies and both
 * ids, which stay null until initSdk sets them again.
 */
package app.valvoza.sdk;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.app.hongxinglin.app.tinker.HxlApplicationDelegate;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.valvoza.shop.webcore.core.session.UserSession;
import com.valvoza.shop.webcore.jssdk.config.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import app.event.LiveEvents;
import app.event.StringEvent;

/**
 * The app's side of the live-class shop SDK: which shop (appId, sdkId) the SDK pages talk to, its
 * web session, the clipboard share codes and the lives shared to the app in this run.
 */
public final class ValvoZaManager {
    public static final ValvoZaManager INSTANCE = new ValvoZaManager();
    /**
     * Static and never cleared, so it spans the whole process and holds each live once.
     */
    private static final List<ValvoZaLiveBean> sharedLives = new ArrayList<>();
    /**
     * Set on the first recordShares call, so only one observer is ever registered.
     */
    private static boolean recordingShares;
    public String appId;
    public String sdkId;

    private ValvoZaManager() {
    }

    /**
     * The lives opened from share codes in this run, oldest first (listed in the test environment).
     */
    public static List<ValvoZaLiveBean> getLiveBeans() {
        // A copy, so callers can't change the recorded list, and later shares don't appear in a
        // list already handed out.
        return new ArrayList<>(sharedLives);
    }

    /**
     * Points the SDK at one shop: its pages and uploads go to that shop's host.
     */
    public void initSdk(String appId, String sdkId) {
        this.appId = appId;
        this.sdkId = sdkId;
        // The host is built from appId alone; sdkId is only stored.
        ServerConfig.getInstance().setBaseUrl("https://" + appId + ".h5.xiaoeknow.com");
    }

    /**
     * A share code on the clipboard (one word of at least 4 characters) is posted to
     * onClipBoardText once, then the clipboard is cleared.
     */
    public void handleClipboard() {
        recordShares();
        ClipboardManager clipboard = clipboard();
        ClipData clip = clipboard.getPrimaryClip();
        // An empty clipboard, no items, or a first item without text all return without touching
        // the clipboard.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        // A code is a single token of 4 or more characters after trimming, since the pattern
        // rejects any whitespace: "AB12cd" qualifies, while "abc" and "ab cd" do not.
        if (text.length() >= 4 && !text.matches(".*\\s.*")) {
            // Cleared before posting, so the same code is not picked up again on the next check.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            LiveEvents.onClipBoardText().post(new StringEvent(text));
        }
    }

    public void copyToClipboard(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Null or empty text leaves the clipboard unchanged.
            clipboard().setPrimaryClip(ClipData.newPlainText("share", text));
        }
    }

    /**
     * The page's login state changed: the session cookie is dropped until the new token is synced.
     */
    public void syncNotification() {
        UserSession.getInstance().setCookie(null);
    }

    /**
     * Ends the SDK session: session and web cookies go, and no shop is selected.
     */
    public void logout() {
        UserSession.getInstance().setCookie(null);
        // The null argument means no completion callback is wanted.
        CookieManager.getInstance().removeAllCookies(null);
        appId = null;
        sdkId = null;
    }

    /**
     * From the first clipboard check on, every live shared to the app is kept for getLiveBeans.
     */
    private static void recordShares() {
        if (!recordingShares) {
            recordingShares = true;
            LiveEvents.onXiaoShare().observeForever(event -> {
                // observeForever has no lifecycle owner, so this keeps running for the rest of the
                // process. Events without liveInfo are dropped, and contains uses
                // ValvoZaLiveBean's equals to skip repeats.
                if (event.liveInfo != null && !sharedLives.contains(event.liveInfo)) {
                    sharedLives.add(event.liveInfo);
                }
            });
        }
    }

    private ClipboardManager clipboard() {
        // Taken from the application context on each call, so it works without an activity.
        return (ClipboardManager) HxlApplicationDelegate.get().getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
