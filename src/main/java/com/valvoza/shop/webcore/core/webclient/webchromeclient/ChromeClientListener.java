/*
 * The system chrome agent calls it after updating the progress bar or the title.
 */
package com.valvoza.shop.webcore.core.webclient.webchromeclient;

/**
 * Listens to a page's load progress (0..100) and title.
 */
public interface ChromeClientListener {
    void onProgressChanged(int progress);

    void onReceivedTitle(String title);
}
