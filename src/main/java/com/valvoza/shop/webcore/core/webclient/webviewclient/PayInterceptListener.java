/*
 * UrlRouting reports the link here and blocks it, even when no listener is set.
 */
package com.valvoza.shop.webcore.core.webclient.webviewclient;

/**
 * A page asked to pay through a payment app (a weixin:// or alipays:// link).
 */
public interface PayInterceptListener {
    void onPayIntercept(String url);
}
