/*
 * Each of the four setters takes one engine's agent. Which overload runs is fixed at compile time
 * by the agent's declared type. The agents in turn store a reference to the view when their SDK
 * user's hooks are set.
 */
package com.valvoza.shop.webcore.core.webview;

import com.valvoza.shop.webcore.core.webclient.webchromeclient.SystemChromeClientAgent;
import com.valvoza.shop.webcore.core.webclient.webchromeclient.X5ChromeClientAgent;
import com.valvoza.shop.webcore.core.webclient.webviewclient.SystemWebViewClientAgent;
import com.valvoza.shop.webcore.core.webclient.webviewclient.X5WebViewClientAgent;

/**
 * A web view of either engine (system or X5) that takes the SDK's event agents. The setups hand a
 * view only the agents of its own engine.
 */
public interface ICustomWebView {
    void setAgentWebViewClient(SystemWebViewClientAgent agent);

    void setAgentWebViewClient(X5WebViewClientAgent agent);

    void setAgentWebChromeClient(SystemChromeClientAgent agent);

    void setAgentWebChromeClient(X5ChromeClientAgent agent);
}
