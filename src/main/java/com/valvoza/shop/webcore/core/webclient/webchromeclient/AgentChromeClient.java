/*
 * Engine-free form of the hooks: each gets only the progress value or the title, with no web view.
 */
package com.valvoza.shop.webcore.core.webclient.webchromeclient;

/**
 * The SDK user's own browser hooks, heard by the chrome agents of either engine; each does
 * nothing unless overridden.
 */
public abstract class AgentChromeClient {

    public void onProgressChanged(int progress) {
    }

    public void onReceivedTitle(String title) {
    }
}
