/*
 * Asked only for links that start with "http" and in which UrlKeywordMatcher finds a keyword; its
 * answer becomes the web view's own result.
 */
package com.valvoza.shop.webcore.core.webclient.webviewclient;

/**
 * A page opened one of the shop's special pages (login, pay auth, goods, ...; see
 * UrlKeywordMatcher); true when the app handled it instead of the web view.
 */
public interface UrlInterceptListener {
    boolean onUrlIntercept(String url);
}
