/*
 * Stores the app's settings, session data and search history in one private SharedPreferences
 * file, which is opened once from the application context when the class loads. Typed getters read
 * fixed keys with defaults. Every setter goes through the put helpers, which write through one
 * shared editor and commit at once. Some setters also pass the value to AnalyticsHolder. Token
 * entries carry a save time that is used for expiry. clearKeepingSettings wipes everything except
 * a few device-level settings.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.app.hongxinglin.app.tinker.HxlApplicationDelegate;
import com.app.hongxinglin.ui.model.entity.BindPhoneInfo;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class AppPrefs {
    public static AppPrefs instance = null;
    /**
     * Mode 0 is Context.MODE_PRIVATE. The file is opened during class initialisation, so the
     * application delegate must already hold a context when AppPrefs is first touched.
     */
    public static final SharedPreferences prefs = HxlApplicationDelegate.get().getAppContext().getSharedPreferences("com.app.hongxinglin", 0);
    /**
     * One editor is reused by every write, so the next commit writes pending edits from any method
     * together. clearKeepingSettings relies on this.
     */
    public final SharedPreferences.Editor editor = prefs.edit();

    /**
     * Created lazily on the first call, with no locking. All callers share this one instance and
     * therefore its editor.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    /**
     * Returns 0 when no time was saved, so the age check in getTokenKey and getTokenValue treats
     * the entry as expired.
     */
    public final long getTokenTime(String name) {
        return prefs.getLong(name + "_tokenTime", 0L);
    }

    public final void saveTokenTime(String name) {
        putLong(name + "_tokenTime", System.currentTimeMillis());
    }

    /**
     * Returns the stored flag and then stores false, so a guide shows once. A fresh install gives
     * true and every later call gives false, until the key is written again.
     */
    public boolean consumeHomeGuide() {
        boolean show = getBoolean("showHomeGuide", true);
        putBoolean("showHomeGuide", false);
        return show;
    }

    /**
     * Uses the same one-shot pattern as consumeHomeGuide, on its own key.
     */
    public boolean consumeStudyGuide() {
        boolean show = getBoolean("showStudyGuide", true);
        putBoolean("showStudyGuide", false);
        return show;
    }

    public String getApiBaseUrl() {
        return getString("apiBaseUrl", "");
    }

    public int getAppEnv() {
        return getInt("app_env", 1);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getDictCode() {
        return getString("dictCode", "");
    }

    public boolean isDistHighLine() {
        return getBoolean("distHighLine", true);
    }

    public String getFilepath() {
        return getString("filepath", "");
    }

    public String getH5Url() {
        return getString("h5Url", "");
    }

    public String getHuid() {
        return getString("huid", "");
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public int getLiveChannel() {
        return getInt("live_channel", 1);
    }

    public String getPhone() {
        return getString("phone", "");
    }

    public String getQuery() {
        return getString("query", "");
    }

    public String getQueryAnatomy() {
        return getString("query_anatomy", "");
    }

    /**
     * Type 0 reads the queryselect list. Any other value, not just 1, reads the zgfw list.
     */
    public String getQuerySelect(int type) {
        return getString(type == 0 ? "queryselect" : "zgfw", "");
    }

    public int getShowLiveTab() {
        return getInt("showLiveTab", 0);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public String getToken() {
        return getString("token", "");
    }

    // Stored token entries expire after five hours
    public String getTokenKey(String name) {
        // Example: a value saved at time T is still returned at T + 18000000 ms and reads as empty
        // at T + 18000001 ms. Only setTokenValue records the time, so the key expires with the
        // value of the same name.
        return System.currentTimeMillis() - getTokenTime(name) > 18000000L ? "" : prefs.getString(name + "_tokenKey", "");
    }

    public String getTokenValue(String name) {
        return System.currentTimeMillis() - getTokenTime(name) > 18000000L ? "" : prefs.getString(name + "_tokenValue", "");
    }

    public String getUpdateDesc() {
        return prefs.getString("updateDesc", "");
    }

    /**
     * Never returns null. Empty stored text and parse failures (which are logged) both fall back
     * to a new UserInfoBean. A missing entry parses "{}" into a bean with default fields.
     */
    public UserInfoBean getUserInfo() {
        UserInfoBean userInfoBean = null;
        try {
            String json = getString("userinfo", "{}");
            if (TextUtils.isEmpty(json)) {
                json = "{}";
            }
            userInfoBean = new Gson().fromJson(json, UserInfoBean.class);
        } catch (Exception e) {
            Log.e("SharedPres", "获取用户信息失败", e);
        }
        return userInfoBean == null ? new UserInfoBean() : userInfoBean;
    }

    public String getXiaoetAppId() {
        return getString("xiaoetAppId", "");
    }

    /**
     * commit writes synchronously and blocks the calling thread until the file is written. The
     * same holds for the other put helpers.
     */
    public void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }

    public void putInt(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public void putLong(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public void putString(String key, String value) {
        this.editor.putString(key, value).commit();
    }

    public void setApiBaseUrl(String url) {
        putString("apiBaseUrl", url);
    }

    public void setAppEnv(int env) {
        putInt("app_env", env);
    }

    public void setDictCode(String dictCode) {
        putString("dictCode", dictCode);
    }

    public void setDistHighLine(boolean distHighLine) {
        putBoolean("distHighLine", distHighLine);
    }

    public void setFilepath(String filepath) {
        putString("filepath", filepath);
        // Also passes the new path to AnalyticsHolder after saving. ShareHelper builds relative
        // image URLs from this value.
        AnalyticsHolder.INSTANCE.checkFilePath(filepath);
    }

    public void setH5Url(String url) {
        putString("h5Url", url);
    }

    public void setHuid(String huid) {
        putString("huid", huid);
        AnalyticsHolder.INSTANCE.checkHuid(huid);
    }

    public void setLiveChannel(int channel) {
        putInt("live_channel", channel);
    }

    public void setPhone(String phone) {
        putString("phone", phone);
    }

    /**
     * Keeps a comma-joined history under "query", with the newest entry last. The word "delete"
     * clears the whole list instead of being stored. A repeated query is removed and re-added so
     * it moves to the end: stored "a,b,c" plus "b" becomes "a,c,b".
     */
    public void saveQuery(String query) {
        if (query.equals("delete")) {
            putString("query", "");
            return;
        }
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        List<String> asList = Arrays.asList(getString("query", "").split(","));
        if (asList.contains(query)) {
            linkedHashSet.addAll(asList);
            linkedHashSet.remove(query);
        } else {
            linkedHashSet.addAll(asList);
        }
        linkedHashSet.add(query);
        StringBuilder sb = new StringBuilder();
        int count = 0;
        // Drops entries from the front, which holds the oldest, until 15 remain. With 15 stored,
        // adding a new 16th query removes the first one.
        while (linkedHashSet.size() > 15) {
            linkedHashSet.remove(linkedHashSet.iterator().next());
        }
        for (String entry : linkedHashSet) {
            // Keeps the last 15 entries in order, so once full, the oldest are dropped and the
            // newest stay.
            if (count >= 15) {
                break;
            }
            if (count > 0) {
                sb.append(",");
            }
            sb.append(entry);
            count++;
        }
        putString("query", sb.toString());
    }

    /**
     * Follows the same history rules as saveQuery under "query_anatomy". Here the trimming keeps
     * the last 15 through subList instead of removing from the front.
     */
    public void saveQueryAnatomy(String query) {
        if (query.equals("delete")) {
            putString("query_anatomy", "");
            return;
        }
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        List<String> asList = Arrays.asList(getString("query_anatomy", "").split(","));
        if (asList.contains(query)) {
            linkedHashSet.addAll(asList);
            linkedHashSet.remove(query);
        } else {
            linkedHashSet.addAll(asList);
        }
        linkedHashSet.add(query);
        List<String> list = new ArrayList<>(linkedHashSet);
        if (list.size() > 15) {
            list = list.subList(list.size() - 15, list.size());
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        putString("query_anatomy", sb.toString());
    }

    /**
     * Follows the same history rules as saveQuery, stored under "queryselect" for type 0 and
     * "zgfw" for any other type. "delete" clears only the chosen list.
     */
    public void saveQuerySelect(String query, int type) {
        if (query.equals("delete")) {
            putString(type == 0 ? "queryselect" : "zgfw", "");
            return;
        }
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        List<String> asList = Arrays.asList(getString(type == 0 ? "queryselect" : "zgfw", "").split(","));
        if (asList.contains(query)) {
            linkedHashSet.addAll(asList);
            linkedHashSet.remove(query);
        } else {
            linkedHashSet.addAll(asList);
        }
        linkedHashSet.add(query);
        StringBuilder sb = new StringBuilder();
        int count = 0;
        while (linkedHashSet.size() > 15) {
            linkedHashSet.remove(linkedHashSet.iterator().next());
        }
        for (String entry : linkedHashSet) {
            if (count >= 15) {
                break;
            }
            if (count > 0) {
                sb.append(",");
            }
            sb.append(entry);
            count++;
        }
        putString(type == 0 ? "queryselect" : "zgfw", sb.toString());
    }

    public void setShowLiveTab(int showLiveTab) {
        putInt("showLiveTab", showLiveTab);
    }

    public void setToken(String token) {
        putString("token", token);
        AnalyticsHolder.INSTANCE.checkAuthorization(token);
    }

    public void setTokenKey(String name, String tokenKey) {
        putString(name + "_tokenKey", tokenKey);
    }

    /**
     * Stamps the save time under name + "_tokenTime". This restarts the expiry window for both the
     * key and the value of this name.
     */
    public void setTokenValue(String name, String tokenValue) {
        putString(name + "_tokenValue", tokenValue);
        saveTokenTime(name);
    }

    public void setUpdateDesc(String updateDesc) {
        this.editor.putString("updateDesc", updateDesc).commit();
    }

    /**
     * Writes the JSON first. It then stores the token only when saveToken is set and the bean has
     * one, and the huid when it is non-empty. The phone is always written, empty when no phone is
     * bound, so an earlier phone is overwritten. Any exception silently ends the remaining steps,
     * and writes already committed stay.
     */
    public void saveUserInfo(UserInfoBean userInfoBean, boolean saveToken) {
        try {
            putString("userinfo", new Gson().toJson(userInfoBean));
            if (!TextUtils.isEmpty(userInfoBean.getToken()) && saveToken) {
                setToken(userInfoBean.getToken());
            }
            if (!TextUtils.isEmpty(userInfoBean.getHuid())) {
                setHuid(userInfoBean.getHuid());
            }
            BindPhoneInfo bindPhoneInfo = userInfoBean.getBindPhoneInfo();
            setPhone((bindPhoneInfo == null || TextUtils.isEmpty(bindPhoneInfo.getPhone())) ? "" : bindPhoneInfo.getPhone());
        } catch (Exception e) {
        }
    }

    public void setXiaoetAppId(String appId) {
        putString("xiaoetAppId", appId);
    }

    /**
     * Keeps the API base URL, environment, live channel, protocol consent, device token and both
     * guide flags. Everything else is removed, such as the token, user info, token entries and
     * search histories.
     */
    public void clearKeepingSettings() {
        String apiBaseUrl = getApiBaseUrl();
        int appEnv = getAppEnv();
        int liveChannel = getLiveChannel();
        boolean agreeProtocol = getBoolean("agreeProtocol", false);
        String deviceToken = getString("deviceToken", "");
        // The consume calls store false, but they return the flags as they were before clearing.
        // Those values are put back below, so a guide not yet shown stays pending.
        boolean zConsumeHomeGuide = consumeHomeGuide();
        boolean zConsumeStudyGuide = consumeStudyGuide();
        // On commit the editor applies clear before its puts, whatever the call order, so the
        // re-added values survive.
        this.editor.clear();
        this.editor.putBoolean("showStudyGuide", zConsumeStudyGuide);
        this.editor.putBoolean("showHomeGuide", zConsumeHomeGuide);
        this.editor.putBoolean("agreeProtocol", agreeProtocol);
        this.editor.putString("apiBaseUrl", apiBaseUrl);
        this.editor.putString("deviceToken", deviceToken);
        // These setters commit the shared editor, so the clear and the puts above are written at
        // this point. The final commit then has little or nothing pending.
        setLiveChannel(liveChannel);
        setAppEnv(appEnv);
        this.editor.commit();
    }
}
