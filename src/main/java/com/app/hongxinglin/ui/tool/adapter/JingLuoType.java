/*
 * Binds a FindMeridian as a light-grey heading row, with the name stretched across the width and a
 * fixed hint label at the end. A tap on the row starts JingLuoDetailActivity with the meridian's
 * type code and name, passed as the extras typeCode and title.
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

import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.tool.activity.JingLuoDetailActivity;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One meridian heading of the meridian-and-qi-blood lists; a tap opens it (extras typeCode, title).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class JingLuoType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public JingLuoType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        FindMeridian bean = (FindMeridian) item;
        holder.root.removeAllViews();
        // Set on every bind, so every holder this binder creates shows the same background.
        holder.root.setBackgroundColor(Rows.LIGHT);
        Rows.wide(holder.root, 16, Rows.TEXT).setText(Rows.orEmpty(bean.getName()));
        Rows.text(holder.root, 13, Rows.HINT).setText("详情 >");
        // The listener captures the bean of this bind, so a recycled row opens the meridian it now
        // shows. A null name goes into title as null, while the label shows empty text.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, JingLuoDetailActivity.class);
            intent.putExtra("typeCode", bean.getTypeCode());
            intent.putExtra("title", bean.getName());
            context.startActivity(intent);
        });
    }
}
