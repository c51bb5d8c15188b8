/*
 * An immutable key and value that ValvoZaWeb.sync joins as key=value to make the login cookie.
 */
package com.valvoza.shop.webcore.core;

/**
 * The shop login of a user: the cookie name and value the shop pages read the login from.
 */
public class XEToken {
    private final String tokenKey;
    private final String tokenValue;

    public XEToken(String tokenKey, String tokenValue) {
        this.tokenKey = tokenKey;
        this.tokenValue = tokenValue;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public String getTokenValue() {
        return tokenValue;
    }
}
