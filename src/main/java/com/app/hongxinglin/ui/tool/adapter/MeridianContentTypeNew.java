package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MeridianContent;

import android.text.Html;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One titled text section of a meridian or acupoint (the text may hold simple HTML).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MeridianContentTypeNew extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public MeridianContentTypeNew(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        MeridianContent bean = (MeridianContent) item;
        Rows.title(holder.root, Rows.orEmpty(bean.getTitle()));
        Rows.text(holder.root, 14, Rows.TEXT).setText(Html.fromHtml(Rows.orEmpty(bean.getDescription())));
    }
}
