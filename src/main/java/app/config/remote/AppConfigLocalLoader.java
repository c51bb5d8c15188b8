/*
 * Reads the app configuration JSON from the cache directory when a saved copy exists there, and
 * otherwise from the bundled asset of the same name. It delivers the text through onSuccess on the
 * calling thread. Lines are joined without separators. Any IOException yields an empty string,
 * which still arrives as success rather than through onError.
 */
package app.config.remote;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.ConfigCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class AppConfigLocalLoader {
    /**
     * ConfigManager.saveToCache writes under this same name, so the copy it saves is the one
     * isCached detects and readCache returns.
     */
    public static String fileName = "xxpt_config.json";

    /**
     * 本地是否有缓存的配置文件
     */
    private boolean isCached(Context context) {
        File file = new File(context.getCacheDir() + File.separator + fileName);
        return file.exists();
    }

    public boolean isAvailable(Context context) {
        // Returns true whatever the context, so ConfigManager's local branches always run when
        // reached.
        return true;
    }

    public void load(@NonNull Context context, @NonNull ConfigCallback callback) {
        // The cache wins whenever the file exists, even if it is empty; the asset is only the
        // fallback for a first run with no saved copy.
        if (isCached(context)) {
            callback.onSuccess(readCache(context));
        } else {
            callback.onSuccess(readAsset(context));
        }
    }

    /**
     * 读取 assets 目录中的内置配置作为兜底
     */
    private String readAsset(Context context) {
        StringBuilder result = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
            String str;
            while ((str = br.readLine()) != null) {
                result.append(str);
            }
            return result.toString();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 读取缓存的最新一份配置文件
     */
    private String readCache(Context context) {
        StringBuilder result = new StringBuilder();
        File file = new File(context.getCacheDir() + File.separator + fileName);
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            String str;
            while ((str = br.readLine()) != null) {
                result.append(str);
            }
            return result.toString();
        } catch (IOException e) {
            return "";
        }
    }
}
