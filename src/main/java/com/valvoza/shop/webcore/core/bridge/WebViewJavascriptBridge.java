/*
 * ValvoZaWeb implements it with a lambda that evaluates ValvoZaBridge.receive in the page.
 */
package com.valvoza.shop.webcore.core.bridge;

/**
 * Calls a handler the page registered on the JS bridge (events the app pushes to the page).
 */
public interface WebViewJavascriptBridge {
    void callHandler(String handlerName, String data, CallBackFunction callback);
}
