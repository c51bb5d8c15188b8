/*
 * Builds the page-navigation agent for a custom web view and installs it, choosing an X5 or a
 * platform WebViewClient agent by the configured type. The Builder gathers the activity,
 * controllers, optional client overrides and four listeners: out-links, URL interception, page
 * load state and payment interception. build() hands the Builder to the constructor, which copies
 * the values, passes the listeners and clients to the matching agent and installs that agent on
 * the web view. If the type or the web view is null, the constructor stops after copying and
 * installs nothing.
 */
package com.valvoza.shop.webcore.core.webclient;

import android.app.Activity;
import android.webkit.WebViewClient;

import com.valvoza.shop.webcore.core.ValvoZaWeb;
import com.valvoza.shop.webcore.core.uicontroller.UiController;
import com.valvoza.shop.webcore.core.webclient.webviewclient.AgentWebViewClient;
import com.valvoza.shop.webcore.core.webclient.webviewclient.OutLinkListener;
import com.valvoza.shop.webcore.core.webclient.webviewclient.PageLoadStateListener;
import com.valvoza.shop.webcore.core.webclient.webviewclient.PayInterceptListener;
import com.valvoza.shop.webcore.core.webclient.webviewclient.UrlInterceptListener;
import com.valvoza.shop.webcore.core.webclient.webviewclient.SystemWebViewClientAgent;
import com.valvoza.shop.webcore.core.webclient.webviewclient.X5WebViewClientAgent;
import com.valvoza.shop.webcore.core.webview.ICustomWebView;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * 事件管家设置
 */
public class WebViewClientSetup {
    /**
     * activity 获取对象 弱引用
     */
    private WeakReference<Activity> activityRef;
    /**
     * 系统自定义 大管家
     */
    private AgentWebViewClient agentWebViewClient;
    /**
     * 系统 大管家对象
     */
    private WebViewClient webViewClient;
    /**
     * x5 大管家对象
     */
    private com.tencent.smtt.sdk.WebViewClient x5WebViewClient;
    /**
     * 外部链接监听接口
     */
    private OutLinkListener outLinkListener;
    /**
     * url 监听接口
     */
    private UrlInterceptListener urlInterceptListener;
    /**
     * 页面加载状态监听接口
     */
    private PageLoadStateListener pageLoadStateListener;
    /**
     * 支付拦截接口
     */
    private PayInterceptListener payInterceptListener;
    /**
     * 目标浏览器
     */
    private ICustomWebView webView;
    /**
     * 浏览器类型
     */
    private ValvoZaWeb.WebViewType webViewType;
    /**
     * 系统webView 代理
     */
    private SystemWebViewClientAgent systemAgentWebViewClient;
    /**
     * x5webView 代理
     */
    private X5WebViewClientAgent x5AgentWebViewClient;

    /**
     * 设置构造方法
     */
    public WebViewClientSetup(Builder builder) {
        // Held weakly so this setup doesn't keep the activity alive.
        activityRef = new WeakReference<>(builder.activity);
        // Unlike the listeners, the client fields are public on the Builder and read directly.
        this.webViewClient = builder.webViewClient;
        this.x5WebViewClient = builder.x5WebViewClient;
        this.agentWebViewClient = builder.agentWebViewClient;
        this.webView = builder.webView;
        this.webViewType = builder.webViewType;
        // Listeners are private on the Builder, so they are read through its static accessors.
        this.outLinkListener = Builder.getOutLinkListener(builder);
        this.urlInterceptListener = Builder.getUrlInterceptListener(builder);
        this.pageLoadStateListener = Builder.getPageLoadStateListener(builder);
        this.payInterceptListener = Builder.getPayInterceptListener(builder);

        // A null type leaves both agent fields null.
        if (webViewType == null) {
            return;//没有配置类型
        }
        // The agent is installed through the web view, so this guard also keeps every agent field
        // null when the web view is missing.
        if (webView != null) {  // webview 为null 则不能设置
            // Only the X5 type takes this branch; any other type uses the platform agent.
            if (webViewType.equals(ValvoZaWeb.WebViewType.X5)) {  // x5 内核
                // The agent gets the activity and the whole builder, not just the fields copied
                // here.
                x5AgentWebViewClient = new X5WebViewClientAgent(builder.activity, builder);
                // All four listeners are passed even when null, so the agent receives exactly what
                // the builder held.
                x5AgentWebViewClient.setOutLinkListener(outLinkListener);
                x5AgentWebViewClient.setUrlInterceptListener(urlInterceptListener);
                x5AgentWebViewClient.setPageLoadStateListener(pageLoadStateListener);
                x5AgentWebViewClient.setPayInterceptListener(payInterceptListener);
                // The custom X5 client is attached only when one was supplied.
                if (x5WebViewClient != null) {
                    x5AgentWebViewClient.setWebViewClient(x5WebViewClient);
                }
                // An empty anonymous subclass makes sure setAgentWebViewClient always gets a
                // non-null client.
                if (agentWebViewClient == null) {
                    agentWebViewClient = new AgentWebViewClient() {
                    };
                }
                // The agent client is linked to the web view before the agent itself is installed
                // on it.
                x5AgentWebViewClient.setAgentWebViewClient(agentWebViewClient, webView);
                webView.setAgentWebViewClient(x5AgentWebViewClient);
            } else {
                // Same sequence as the X5 branch, with the platform WebViewClient as the optional
                // override.
                systemAgentWebViewClient = new SystemWebViewClientAgent(builder.activity,builder);
                systemAgentWebViewClient.setOutLinkListener(outLinkListener);
                systemAgentWebViewClient.setUrlInterceptListener(urlInterceptListener);
                systemAgentWebViewClient.setPageLoadStateListener(pageLoadStateListener);
                systemAgentWebViewClient.setPayInterceptListener(payInterceptListener);
                if (webViewClient != null) {
                    systemAgentWebViewClient.setWebViewClient(webViewClient);
                }
                if (agentWebViewClient == null) {
                    agentWebViewClient = new AgentWebViewClient() {
                    };
                }
                // As in the X5 branch, the client passed here is never null.
                systemAgentWebViewClient.setAgentWebViewClient(agentWebViewClient,webView);
                webView.setAgentWebViewClient(systemAgentWebViewClient);
            }
        }
    }

    /**
     * 事件监听设置对象实体
     */
    public static class Builder implements Serializable {
        /**
         * 是否显示状态提示框
         */
        public boolean showLoading;
        /**
         * activity 对象
         */
        public Activity activity;
        /**
         * ui控制器
         */
        public UiController uiController;

        /**
         * 系统事件监听接口
         */
        public WebViewClient webViewClient;
        /**
         * x5内核事件监听器
         */
        public com.tencent.smtt.sdk.WebViewClient x5WebViewClient;
        /**
         * agent对象
         */
        public AgentWebViewClient agentWebViewClient;
        /**
         * 外部链接点击监听器
         */
        private OutLinkListener outLinkListener;
        /**
         * 链接拦截监听接口
         */
        private UrlInterceptListener urlInterceptListener;
        /**
         * 页面加载状态监听
         */
        private PageLoadStateListener pageLoadStateListener;
        /**
         * 支付拦截监听接口
         */
        private PayInterceptListener payInterceptListener;

        /**
         * 目标浏览器引用
         */
        public ICustomWebView webView;
        /**
         * 浏览器类型对象
         */
        public ValvoZaWeb.WebViewType webViewType;

        /**
         * Static accessors expose the private listener fields to the setup's constructor.
         */
        public static OutLinkListener getOutLinkListener(Builder builder) {
            return builder.outLinkListener;
        }

        public static UrlInterceptListener getUrlInterceptListener(Builder builder) {
            return builder.urlInterceptListener;
        }

        public static PageLoadStateListener getPageLoadStateListener(Builder builder) {
            return builder.pageLoadStateListener;
        }

        public static PayInterceptListener getPayInterceptListener(Builder builder) {
            return builder.payInterceptListener;
        }

        /**
         * ui 控制器
         */
        public Builder setUiController(UiController uiController) {
            // Each setter stores one value and returns this for chaining; only values set before
            // build() are used.
            this.uiController = uiController;
            return this;
        }

        /**
         * activity设置
         */
        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * 系统webclient监听器设置
         */
        public Builder setWebViewClient(WebViewClient webViewClient) {
            // Consulted only when the type isn't X5.
            this.webViewClient = webViewClient;
            return this;
        }

        /**
         * x5webclient设置
         */
        public Builder setX5WebViewClient(com.tencent.smtt.sdk.WebViewClient x5WebViewClient) {
            // Consulted only for the X5 type.
            this.x5WebViewClient = x5WebViewClient;
            return this;
        }

        /**
         * agent设置
         */
        public Builder setAgentWebViewClient(AgentWebViewClient agentWebViewClient) {
            // When left null, the setup substitutes an empty default client.
            this.agentWebViewClient = agentWebViewClient;
            return this;
        }

        /**
         * 设置目标浏览器
         */
        public Builder setWebView(ICustomWebView webView) {
            // Without a web view, build() installs no agent.
            this.webView = webView;
            return this;
        }

        /**
         * 设置浏览器类型
         */
        public Builder  setWebViewType(ValvoZaWeb.WebViewType type) {
            // X5 selects the X5 agent, any other non-null type selects the platform agent, and
            // null installs nothing.
            this.webViewType = type;
            return this;
        }

        /**
         * 外部链接监听回调设置
         * 针对外部链接的点击事件去处理
         */
        public Builder setOutLinkListener(OutLinkListener outLinkListener) {
            // Handed to whichever agent is created; it may stay null.
            this.outLinkListener = outLinkListener;
            return this;
        }

        /**
         * 链接拦截监听器设置
         */
        public Builder setUrlInterceptListener(UrlInterceptListener urlInterceptListener) {
            this.urlInterceptListener = urlInterceptListener;
            return this;
        }

        /**
         * 页面加载状态设置
         */
        public Builder setPageLoadStateListener(PageLoadStateListener pageLoadStateListener) {
            this.pageLoadStateListener = pageLoadStateListener;
            return this;
        }

        /**
         * 支付拦截监听器设置
         */
        public Builder setPayInterceptListener(PayInterceptListener payInterceptListener) {
            // Passed to the agent like the other listeners.
            this.payInterceptListener = payInterceptListener;
            return this;
        }

        /**
         * 设置是否显示loading
         */
        public Builder setShowLoading(boolean showLoading) {
            // Stored on the builder, which the agent receives whole.
            this.showLoading = showLoading;
            return this;
        }

        /**
         * 信息构造对象实体
         */
        public WebViewClientSetup build() {
            // Building also installs the agent on the web view, so all setters must run first.
            return new WebViewClientSetup(this);
        }

    }
}
