/*
 * Singleton that loads the app configuration JSON, applies it and caches it. load fetches from the
 * network when connected and otherwise reads the local copy. Both routes feed innerCallback.
 * innerCallback sets the API base URL, the H5 URL and the live-tab flag, forwards the raw text to
 * the caller, then writes it to the file AppConfigLocalLoader reads next time.
 */
package app.config.remote;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.hongxinglin.app.tinker.HxlApplicationDelegate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.adapter.AppPrefs;
import app.api.ApiConfig;
import app.api.network.AppUrlParser;
import app.config.ConfigCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 应用配置管理类
 */
public class ConfigManager {
    private AppConfigLocalLoader localLoader;
    private AppConfigRemoteLoader remoteLoader;
    /**
     * Last callback given to load. While it is null, innerCallback still applies and saves but
     * notifies no one.
     */
    private ConfigCallback callback;

    public static ConfigManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static ConfigManager instance = new ConfigManager();
    }

    private ConfigManager() {
        remoteLoader = new AppConfigRemoteLoader();
        localLoader = new AppConfigLocalLoader();
    }

    /**
     * 获取在配置文件中使用的环境名称
     */
    public String getApiKeyName() {
        // Env codes: 1 product, 2 test, 3 preview, 4 develop, and any other value falls back to
        // product. For example, env 3 makes applyAppConfig read appConfig.preview_api.
        int env = AppPrefs.getInstance().getAppEnv();
        switch (env) {
            case 1:
                return "product_api";
            case 3:
                return "preview_api";
            case 2:
                return "test_api";
            case 4:
                return "develop_api";
        }
        return "product_api";
    }

    /**
     * 获取在配置文件中使用的 WEB 地址名称
     */
    public String getUrlKeyName() {
        // Uses the same env mapping as getApiKeyName to choose the key read under h5Config.
        int env = AppPrefs.getInstance().getAppEnv();
        switch (env) {
            case 1:
                return "product_url";
            case 3:
                return "preview_url";
            case 2:
                return "test_url";
            case 4:
                return "develop_url";
        }
        return "product_url";
    }

    /**
     * 有网络时加载网络配置；否则使用本地的配置文件
     */
    public void load(@NonNull Context context, @NonNull ConfigCallback callback) {
        // Set before either loader runs, because the local loader calls back synchronously.
        this.callback = callback;
        if(remoteLoader.isNetworkAvailable(context)) {
            remoteLoader.fetch(context, innerCallback);
        } else if(localLoader.isAvailable(context)) {
            localLoader.load(context, innerCallback);
        }
    }

    public void refresh(Context context) {
        if(localLoader.isAvailable(context)) {
            // Goes through innerCallback, so the config is applied and saved again, and the result
            // reaches the callback stored by the last load.
            localLoader.load(context, innerCallback);
        }
    }

    public void refreshWith(Context context, ConfigCallback callback) {
        if(localLoader.isAvailable(context)) {
            // Bypasses innerCallback: the caller gets the raw text, and nothing is applied or
            // saved.
            localLoader.load(context, callback);
        }
    }

    public boolean isAvailable(Context context) {
        return true;
    }

    private final ConfigCallback innerCallback = new ConfigCallback() {
        @Override
        public void onSuccess(String result) {
            com.jess.arms.utils.LogUtils.debugInfo("ConfigManager", "configData: " + result);
            try {
                // Any exception after this point goes to onError and skips saving. That includes a
                // missing appConfig or h5Config object or key, or an exception thrown by the
                // caller's onSuccess. Settings applied before the failure stay applied.
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                applyAppConfig(jsonObject);
                applyH5Config(jsonObject);
                applyLiveTab(jsonObject);
                if (callback != null) {
                    callback.onSuccess(result);
                }
                // Runs last, so a copy is written only after every apply step and the caller's
                // onSuccess have returned normally.
                saveToCache(result);
            } catch (Exception e) {
                timber.log.Timber.tag("ConfigManager").e(e.getLocalizedMessage());
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }
        }

        @Override
        public void onError(String message) {
            if (callback != null) {
                callback.onError(message);
            }
        }
    };

    private void saveToCache(String data) {
        try {
            // Takes the application context from HxlApplicationDelegate because innerCallback
            // receives no Context.
            File file = new File(HxlApplicationDelegate.get().getAppContext().getCacheDir() + File.separator + AppConfigLocalLoader.fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            fileOutputStream.write(data.getBytes());
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            timber.log.Timber.tag("ConfigManager").e(e, "保存本地数据时文件未找到");
        } catch (IOException e) {
            timber.log.Timber.tag("ConfigManager").e(e, "保存本地数据时IO异常");
        }
    }

    /**
     * Rebuilds RetrofitUrlManager's URL parsing with a fresh AppUrlParser, sets the global domain,
     * then stores the domain in AppPrefs.
     */
    public void applyBaseUrl(String domainName) {
        RetrofitUrlManager.getInstance().setDebug(false);
        RetrofitUrlManager.getInstance().startAdvancedModel(ApiConfig.getAdvancedModel());
        //重新创建一个新的UrlParser对象
        AppUrlParser urlParser = new AppUrlParser();
        urlParser.init(RetrofitUrlManager.getInstance());
        RetrofitUrlManager.getInstance().setUrlParser(urlParser);
        RetrofitUrlManager.getInstance().setGlobalDomain(domainName);
        AppPrefs.getInstance().setApiBaseUrl(domainName);
    }

    private void applyAppConfig(JsonObject jsonObject) {
        JsonObject appConfig = jsonObject.getAsJsonObject("appConfig");
        String domainName = appConfig.get(getApiKeyName()).getAsString();
        if (!TextUtils.isEmpty(domainName)) {
            if (AppPrefs.getInstance().getAppEnv() == 1 && !domainName.startsWith("https")) {
                domainName = domainName.replace("http", "https");
            }
            applyBaseUrl(domainName);
        }

    }

    private void applyH5Config(JsonObject jsonObject) {
        JsonObject h5Config = jsonObject.getAsJsonObject("h5Config");
        String h5Url = h5Config.get(getUrlKeyName()).getAsString();
        if (!TextUtils.isEmpty(h5Url)) {
            if (AppPrefs.getInstance().getAppEnv() == 1 && !h5Url.startsWith("https")) {
                h5Url = h5Url.replace("http", "https");
            }
            AppPrefs.getInstance().setH5Url(h5Url);
        }
    }

    private void applyLiveTab(JsonObject jsonObject) {
        JsonObject h5Config = jsonObject.getAsJsonObject("appConfig");
        try {
            // Has its own catch, so a missing or non-numeric show_live_tab is logged without
            // aborting the caller or the save.
            int show_live_tab = h5Config.get("show_live_tab").getAsInt();
            AppPrefs.getInstance().setShowLiveTab(show_live_tab);
        } catch (Exception e) {
            timber.log.Timber.tag("ConfigManager").e(e.getLocalizedMessage());
        }
    }
}
