/*
 * Loads the region JSON text from the app cache directory if a copy exists there, and otherwise
 * from the bundled asset of the same name. It hands the text to the callback's onSuccess on the
 * calling thread. Both readers join lines without line breaks. Any IOException becomes an empty
 * string, which still arrives as success rather than through onError.
 */
package app.config.region;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.ConfigCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class RegionConfigLoader {
    /**
     * The cache path, the asset path and RegionConfigManager's refresh all use this name, so the
     * file that refresh writes is the one isCached finds.
     */
    public static String regionFileName = "region.json";

    /**
     * 本地是否有缓存的配置文件
     */
    private boolean isCached(Context context) {
        File file = new File(context.getCacheDir() + File.separator + regionFileName);
        return file.exists();
    }

    public boolean isAvailable(Context context) {
        // Returns true whatever the context, so callers that check it always get the local path.
        return true;
    }

    public void load(@NonNull Context context, @NonNull ConfigCallback callback) {
        // The cache wins whenever the file exists, even if it is empty; the asset is read only
        // when no cached file is present.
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
        try (BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(regionFileName)))) {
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
        File file = new File(context.getCacheDir() + File.separator + regionFileName);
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
