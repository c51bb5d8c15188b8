/*
 * Leaves view creation to a private SystemClassWebType and always binds with no content and
 * fullPage false, so each row shows the padded notice whatever item it is given.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * The detail text of a single course; the placeholder item carries none, so the notice shows.
 */
public class SingleClassWebType extends ItemViewBinder<SystemClassWebType.ViewHolder> {
    private final SystemClassWebType web;

    public SingleClassWebType(Context context) {
        web = new SystemClassWebType(context);
    }

    @NonNull
    @Override
    public SystemClassWebType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return web.onCreateViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemClassWebType.ViewHolder holder, @NonNull Object item) {
        // Null content sends show to its HTML branch, where the body becomes the grey 暂无介绍
        // paragraph.
        SystemClassWebType.show((WebView) holder.itemView, null, false);
    }
}
