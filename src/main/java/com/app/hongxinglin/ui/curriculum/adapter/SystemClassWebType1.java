/*
 * Creates its row through a private SystemClassWebType and passes a String item as the content to
 * show, with fullPage false; an item that is not a String shows the empty notice.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The introduction of a system course (its HTML text).
 */
public class SystemClassWebType1 extends ItemViewBinder<SystemClassWebType.ViewHolder> {
    private final SystemClassWebType web;

    public SystemClassWebType1(Context context) {
        web = new SystemClassWebType(context);
    }

    @NonNull
    @Override
    public SystemClassWebType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return web.onCreateViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemClassWebType.ViewHolder holder, @NonNull Object item) {
        SystemClassWebType.show((WebView) holder.itemView, item instanceof String ? (String) item : null, false);
    }
}
