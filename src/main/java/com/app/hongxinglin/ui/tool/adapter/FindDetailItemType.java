/*
 * Binds a FindDetailBean into a vertical row. The row has a bold title from getName and a 14sp
 * body text from getNameDesc, and both are rebuilt on every bind through Rows.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.FindDetailBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One titled text block of a scheme detail.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class FindDetailItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public FindDetailItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        FindDetailBean bean = (FindDetailBean) item;
        // Rows.title clears the recycled row first, so the body text added next is the only other
        // child. A null name or description shows as empty text, not the word null.
        Rows.title(holder.root, Rows.orEmpty(bean.getName()));
        Rows.text(holder.root, 14, Rows.TEXT).setText(Rows.orEmpty(bean.getNameDesc()));
    }
}
