/*
 * Immutable wrapper of the data string a page passed to postMessage; ValvoZaWeb builds one per
 * message, on the main thread.
 */
package com.valvoza.shop.webcore.core.bridge;

/**
 * What a page hands the app through the JS bridge listener: the text of the request.
 */
public class JsCallbackResponse {
    private final String responseData;

    public JsCallbackResponse(String responseData) {
        this.responseData = responseData;
    }

    public String getResponseData() {
        return responseData;
    }
}
