/*
 * Builds a bare WebView row in code and sends every bind through the static show, which
 * SingleClassWebType and SystemClassWebType1 also call directly. show either loads a web address,
 * or wraps the text in a small HTML page with an image-scaling style and a margin that depends on
 * fullPage.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.model.entity.ClassDescBean;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The rich-text introduction of a course (ClassDescBean.webUrl): a web address is loaded, any
 * other text is shown as HTML. With fullPage (the image-text lesson) the page is not padded.
 */
public class SystemClassWebType extends ItemViewBinder<SystemClassWebType.ViewHolder> {
    public Context context;
    public boolean fullPage;

    public SystemClassWebType(Context context) {
        this(context, false);
    }

    public SystemClassWebType(Context context, boolean fullPage) {
        this.context = context;
        this.fullPage = fullPage;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WebView webView = new WebView(parent.getContext());
        webView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.setVerticalScrollBarEnabled(false);
        return new ViewHolder(webView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        // Any item that is not a ClassDescBean binds as null content, so it shows the notice.
        String content = item instanceof ClassDescBean ? ((ClassDescBean) item).webUrl : null;
        show((WebView) holder.itemView, content, fullPage);
    }

    /**
     * Shows the content in the web view, or a short notice when there is none.
     */
    public static void show(WebView webView, String content, boolean fullPage) {
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            webView.loadUrl(content);
            return;
        }
        // Text of only whitespace counts as empty, so "  " gets the grey notice, while "x" goes
        // into the body unchanged.
        String body = content == null || content.trim().isEmpty() ? "<p style=\"color:#999999\">暂无介绍</p>" : content;
        // Images are capped at the page width and keep their aspect ratio; the body margin is 0
        // with fullPage, and 12px top and bottom, 16px left and right otherwise.
        String style = "<style>img{max-width:100%;height:auto;}body{margin:" + (fullPage ? "0" : "12px 16px") + ";}</style>";
        // The viewport meta sets the page to device width, so the max-width rule scales images to
        // the screen.
        webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width\">" + style
                + "</head><body>" + body + "</body></html>", "text/html", "utf-8", null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(WebView itemView) {
            super(itemView);
        }
    }
}
