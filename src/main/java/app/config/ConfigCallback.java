package app.config;

/**
 * 配置请求回调
 */
public interface ConfigCallback {
    /**
     * 请求成功
     */
    void onSuccess(String result);

    /**
     * 请求失败
     */
    void onError(String message);
}
