/*
 * Takes the page's answer; ValvoZaWeb passes evaluateJavascript's result here.
 */
package com.valvoza.shop.webcore.core.bridge;

/**
 * Answers one JS bridge call: the JSON text handed back to the page.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
