/*
 * Provides the server addresses and a per-process test login. Apart from getAdvancedModel, the
 * values are read from AppPrefs on every call.
 */
package app.api;

import app.adapter.AppPrefs;

/**
 * Server addresses of the app. The API and H5 domains come from the loaded config
 * (ConfigManager stores them in AppPrefs); Retrofit is built on getAdvancedModel() and
 * RetrofitUrlManager points each request at the configured domain.
 */
public class ApiConfig {

    /**
     * A token and huid set on the developer settings screen; while set, requests run as this user.
     */
    public static class MockUser {
        /**
         * Static and shared by the whole process; both are null until the developer screen sets
         * them.
         */
        public static String TOKEN;
        public static String HUID;
    }

    public static String getAdvancedModel() {
        // A fixed address that is not read from AppPrefs.
        return "https://api.example/";
    }

    public static String getBaseUrl() {
        // Read on every call, so a domain stored later applies from the next call on.
        return AppPrefs.getInstance().getApiBaseUrl();
    }

    public static String getH5Host() {
        return AppPrefs.getInstance().getH5Url();
    }

    public static String getWebBaseUrl() {
        // Returns the same stored value as getH5Host.
        return AppPrefs.getInstance().getH5Url();
    }
}
