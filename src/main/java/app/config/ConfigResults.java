package app.config;

/**
 * 配置结果辅助类
 */
public final class ConfigResults {

    /**
     * 空实现，不做任何处理
     */
    public static void deliver(ConfigCallback callback, String result) {

    }
}
