/*
 * Builds the chrome-client agent for a custom web view and installs it, choosing an X5 or a
 * platform agent by the configured web view type. The Builder collects display flags, controllers,
 * the listener and optional client overrides. build() passes the Builder to the constructor, which
 * copies the values, wraps the supplied clients in the matching agent and sets that agent on the
 * web view at once. Nothing is installed when the type or the web view is missing.
 */
package com.valvoza.shop.webcore.core.webclient;

import android.app.Activity;
import android.webkit.WebChromeClient;

import com.valvoza.shop.webcore.core.ValvoZaWeb;
import com.valvoza.shop.webcore.core.uicontroller.ProgressController;
import com.valvoza.shop.webcore.core.uicontroller.UiController;
import com.valvoza.shop.webcore.core.webclient.webchromeclient.AgentChromeClient;
import com.valvoza.shop.webcore.core.webclient.webchromeclient.SystemChromeClientAgent;
import com.valvoza.shop.webcore.core.webclient.webchromeclient.X5ChromeClientAgent;
import com.valvoza.shop.webcore.core.webclient.webchromeclient.ChromeClientListener;
import com.valvoza.shop.webcore.core.webview.ICustomWebView;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * 浏览器 大管家设置
 */
public class WebChromeClientSetup {
    /**
     * activity 获取对象 弱引用
     */
    private WeakReference<Activity> activityRef;
    /**
     * 系统自定义 大管家
     */
    private AgentChromeClient agentChromeClient;
    /**
     * 系统 大管家对象
     */
    private WebChromeClient chromeClient;
    /**
     * x5 大管家对象
     */
    private com.tencent.smtt.sdk.WebChromeClient x5ChromeClient;
    /**
     * 事件监听接口
     */
    private ChromeClientListener chromeEventListener;
    /**
     * 目标浏览器
     */
    private ICustomWebView webView;
    /**
     * 当前 webView 类型
     */
    private ValvoZaWeb.WebViewType webViewType;
    /**
     * 系统webView 管家
     */
    private SystemChromeClientAgent systemChromeAgent;
    /**
     * x5webView 管家
     */
    private X5ChromeClientAgent x5ChromeAgent;

    /**
     * 初始化配置
     */
    public WebChromeClientSetup(Builder builder) {
        // Held weakly so this setup doesn't keep the activity alive.
        activityRef = new WeakReference<>(builder.activity);
        this.chromeClient = Builder.getChromeClient(builder);
        this.x5ChromeClient = Builder.getX5ChromeClient(builder);
        this.agentChromeClient = Builder.getAgentChromeClient(builder);
        this.webView = builder.webView;
        this.webViewType = builder.webViewType;
        this.chromeEventListener = Builder.getChromeEventListener(builder);

        // Without a type, or with a null web view below, no agent is created and
        // getSystemChromeAgent returns null.
        if (webViewType == null) return;        // webViewType 未设置的情况下,直接退出

        if (webView != null) {  // webView 为null 的情况下,不添加管家
            // Only the X5 type takes this branch; every other type falls to the platform agent.
            if (webViewType.equals(ValvoZaWeb.WebViewType.X5)) {  // x5 内核
                // The agent receives the whole builder, not just the fields copied above.
                x5ChromeAgent = new X5ChromeClientAgent(builder);
                // The listener may be null when the builder never set one.
                x5ChromeAgent.setChromeClientListener(chromeEventListener);
                // A custom X5 client is attached only when one was supplied.
                if (x5ChromeClient != null) {
                    x5ChromeAgent.setWebChromeClient(x5ChromeClient);
                }
                // An empty anonymous subclass guarantees a non-null agent client, so
                // setAgentChromeClient always receives one.
                if (agentChromeClient == null) {
                    agentChromeClient = new AgentChromeClient() {
                    };
                }
                // Links the agent client to the web view before the agent itself is installed on
                // it.
                x5ChromeAgent.setAgentChromeClient(agentChromeClient, webView);
                // From here the web view's chrome events go through this agent.
                webView.setAgentWebChromeClient(x5ChromeAgent);
            } else {
                // Same sequence as the X5 branch, using the platform WebChromeClient instead.
                systemChromeAgent = new SystemChromeClientAgent(builder);
                systemChromeAgent.setChromeClientListener(chromeEventListener);
                if (chromeClient != null) {
                    systemChromeAgent.setWebChromeClient(chromeClient);
                }
                if (agentChromeClient == null) {
                    agentChromeClient = new AgentChromeClient() {
                    };
                }
                // As above, the client passed here is never null.
                systemChromeAgent.setAgentChromeClient(agentChromeClient, webView);
                webView.setAgentWebChromeClient(systemChromeAgent);
            }
        }
    }

    /**
     * Null for the X5 type, or when the type or web view was missing.
     */
    public SystemChromeClientAgent getSystemChromeAgent() {
        return systemChromeAgent;
    }

    /**
     * 浏览器 build 工具
     */
    public static class Builder implements Serializable {
        /**
         * 事件监听接口
         */
        private ChromeClientListener chromeEventListener;
        /**
         * 目标展示 activity
         */
        public Activity activity;
        /**
         * activity ui 控制器
         */
        public UiController uiController;

        /**
         * 系统 大管家设置
         */
        private WebChromeClient chromeClient;
        /**
         * x5 大管家 设置
         */
        private com.tencent.smtt.sdk.WebChromeClient x5ChromeClient;
        /**
         * agent 大管家 设置
         */
        private AgentChromeClient agentChromeClient;

        /**
         * Static accessors let the setup read the builder's private client fields.
         */
        public static WebChromeClient getChromeClient(Builder builder) {
            return builder.chromeClient;
        }

        public static com.tencent.smtt.sdk.WebChromeClient getX5ChromeClient(Builder builder) {
            return builder.x5ChromeClient;
        }

        public static AgentChromeClient getAgentChromeClient(Builder builder) {
            return builder.agentChromeClient;
        }

        /**
         * 设置进度显示
         */
        public boolean showProgress;

        /**
         * 进度条控制对象
         */
        public ProgressController progressController;

        /**
         * 目标浏览器
         */
        public ICustomWebView webView;
        /**
         * 目标浏览器类型
         */
        public ValvoZaWeb.WebViewType webViewType;

        /**
         * 设置是显示loading提示
         */
        public boolean showLoading;
        /**
         * 是否显示页面加载标题
         */
        public boolean showTitle;

        /**
         * Returns the listener set through setChromeEventListener, or null.
         */
        public static ChromeClientListener getChromeEventListener(Builder builder) {
            return builder.chromeEventListener;
        }

        /**
         * @param showLoading 设置是显示loading提示
         */
        public Builder setShowLoading(boolean showLoading) {
            // Each setter stores one value and returns this for chaining; only fields set before
            // build() take effect.
            this.showLoading = showLoading;
            return this;
        }

        /**
         * 设置是否显示标题
         */
        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        /**
         * 是否显示进度
         */
        public Builder setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
            return this;
        }

        /**
         * 设置事件监听接口
         */
        public Builder setChromeEventListener(ChromeClientListener listener) {
            this.chromeEventListener = listener;
            return this;
        }

        /**
         * 注册ui控制器
         */
        public Builder setUiController(UiController uiController) {
            this.uiController = uiController;
            return this;
        }

        /**
         * activity 对象注册
         */
        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * 系统大管家 注册
         */
        public Builder setChromeClient(WebChromeClient chromeClient) {
            // Used only when the web view type isn't X5.
            this.chromeClient = chromeClient;
            return this;
        }

        /**
         * x5内核 大管家配置
         */
        public Builder setX5ChromeClient(com.tencent.smtt.sdk.WebChromeClient x5ChromeClient) {
            // Used only for the X5 type.
            this.x5ChromeClient = x5ChromeClient;
            return this;
        }

        /**
         * agent 大管家配置
         */
        public Builder setAgentChromeClient(AgentChromeClient agentChromeClient) {
            // When left null, the setup substitutes an empty default client.
            this.agentChromeClient = agentChromeClient;
            return this;
        }

        /**
         * 设置 web view 浏览器
         */
        public Builder setWebView(ICustomWebView webView) {
            // Required for installation; without it build() installs nothing.
            this.webView = webView;
            return this;
        }

        /**
         * 设置浏览器类型
         */
        public Builder setWebViewType(ValvoZaWeb.WebViewType webViewType) {
            // Selects X5 or the platform agent; null makes build() install nothing.
            this.webViewType = webViewType;
            return this;
        }

        /**
         * 设置进度条控制器
         */
        public Builder setProgressController(ProgressController progrss) {
            this.progressController = progrss;
            return this;
        }

        /**
         * build  方法
         */
        public WebChromeClientSetup build() {
            // Building also installs the agent on the web view, so all setters must run first.
            return new WebChromeClientSetup(this);
        }

    }
}
