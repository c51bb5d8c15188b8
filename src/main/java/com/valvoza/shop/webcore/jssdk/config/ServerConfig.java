/*
 * A singleton whose getBaseUrl reads the preference on every call, so a change there takes effect
 * at once without setBaseUrl. The stored baseUrl starts empty and is used only when the preference
 * is empty.
 */
package com.valvoza.shop.webcore.jssdk.config;

import com.valvoza.shop.webcore.core.utils.PreferenceStore;

/**
 * The host of the shop the SDK pages belong to; the SDK's uploads go there. The SDK's server
 * setting "valvoza_server_url" (its "XIAO_E_SDK" preferences, which the uploading handlers open
 * before they ask) takes the place of the shop's host when set.
 */
public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();
    private String baseUrl = "";

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        // For example, with the preference "" and baseUrl set, baseUrl is returned; with a
        // non-empty preference, the preference wins over baseUrl.
        Object server = PreferenceStore.getValue("valvoza_server_url", "");
        return server == null || "".equals(server) ? baseUrl : (String) server;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
