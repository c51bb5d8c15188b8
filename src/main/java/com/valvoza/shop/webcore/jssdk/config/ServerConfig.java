package com.valvoza.shop.webcore.jssdk.config;

/**
 * The host of the shop the SDK pages belong to; the SDK's uploads go there.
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
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
