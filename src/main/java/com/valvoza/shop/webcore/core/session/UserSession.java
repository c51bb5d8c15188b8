/*
 * A process-wide singleton holding the last cookie set, which ValvoZaWeb.sync writes; a read
 * before any set gets "" instead of null.
 */
package com.valvoza.shop.webcore.core.session;

/**
 * The shop login of the SDK pages: the cookie (token key=value) that the SDK's own uploads send.
 */
public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();
    private String cookie;

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getCookie() {
        return cookie == null ? "" : cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
