/*
 * Singleton that serves region data and keeps its cached copy current. load tries the local loader
 * first and goes to the network only when the local loader reports itself unavailable. refresh
 * downloads a new copy when the cached file is missing or at least five days old. It writes that
 * copy through CacheWriteCallback, so later local loads read it.
 */
package app.config.region;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.ConfigCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 区域信息配置管理类
 */
public class RegionConfigManager {
    private RegionConfigLoader localLoader;
    private RegionRemoteLoader remoteLoader;

    public static RegionConfigManager getInstance() {
        return Holder.instance;
    }

    /**
     * The nested holder is initialised on the first getInstance call, so the instance is created
     * lazily and only once under JVM class-initialisation rules.
     */
    private static class Holder {
        private static RegionConfigManager instance = new RegionConfigManager();
    }

    private RegionConfigManager() {
        localLoader = new RegionConfigLoader();
        remoteLoader = new RegionRemoteLoader();
    }

    public void load(@NonNull Context context, @NonNull ConfigCallback callback) {
        if(localLoader.isAvailable(context)) {
            localLoader.load(context, callback);
        } else if(remoteLoader.isNetworkAvailable(context)) {
            remoteLoader.fetchRegions(context, callback);
        }
    }

    public void refresh(Context context) {
        refreshIfStale(context);
    }

    /**
     * 超过 5 天访问网络更新数据
     */
    private void refreshIfStale(Context context) {
        // Without a network nothing happens, and the existing cache, however old, stays in use.
        if(remoteLoader.isNetworkAvailable(context)) {
            File file = new File(context.getCacheDir() + File.separator + RegionConfigLoader.regionFileName);
            // 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms, which is five days; a file modified
            // exactly five days ago already counts as stale.
            if (!file.exists() || (System.currentTimeMillis() - file.lastModified()) >= 5 * 24 * 60 * 60 * 1000L) {
                remoteLoader.fetchRegions(context, new CacheWriteCallback(file));
            }
        }
    }

    public static void writeFile(File file, String content) {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // The stream opens in non-append mode, so any existing content is replaced rather than
            // extended.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            fileOutputStream.write(content.getBytes());
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
