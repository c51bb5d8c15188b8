/*
 * Stores a successful result string in the file given at construction, replacing its content;
 * error messages are handed to ConfigResults.deliver.
 */
package app.config.region;

import app.config.ConfigCallback;
import app.config.ConfigResults;

import java.io.File;

/**
 * 将请求成功的结果写入缓存文件的回调
 */
public final class CacheWriteCallback implements ConfigCallback {

    private final File cacheFile;

    public CacheWriteCallback(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    @Override
    public final void onSuccess(String result) {
        // RegionConfigManager.writeFile opens the file in non-append mode, so each success
        // replaces the earlier copy.
        RegionConfigManager.writeFile(cacheFile, result);
    }

    @Override
    public void onError(String message) {
        ConfigResults.deliver(this, message);
    }
}
