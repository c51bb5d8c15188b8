/*
 * UrlRouting calls this for any link not starting with "http", and blocks that link.
 */
package com.valvoza.shop.webcore.core.webclient.webviewclient;

/**
 * A page opened a link that is not a web page (another app's scheme).
 */
public interface OutLinkListener {
    void onOutLink(String url);
}
