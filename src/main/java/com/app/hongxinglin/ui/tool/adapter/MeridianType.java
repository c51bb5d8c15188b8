/*
 * Binds a MeridianBean as a light-grey heading row showing the meridian name, followed by the
 * alias in full-width brackets when one exists. A tap starts MeridianDetailActivity with three
 * extras: the meridian code, a fixed category of 0 and the name as title.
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

import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.tool.activity.MeridianDetailActivity;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One meridian heading of the meridian lists (name and alias); a tap opens its detail (category 0).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MeridianType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public MeridianType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        MeridianBean bean = (MeridianBean) item;
        holder.root.removeAllViews();
        holder.root.setBackgroundColor(Rows.LIGHT);
        TextView name = Rows.wide(holder.root, 16, Rows.TEXT);
        // A null alias adds nothing, but an empty one still adds a bracket pair. For example, name
        // A with alias B shows A（B）, while A with a null alias shows just A.
        name.setText(Rows.orEmpty(bean.getMeridianName()) + (bean.getMeridianAlias() == null ? "" : "（" + bean.getMeridianAlias() + "）"));
        // The intent is built from the bean of this bind, so a recycled row always opens what it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MeridianDetailActivity.class);
            intent.putExtra("code", bean.getMeridianCode());
            intent.putExtra("category", 0);
            intent.putExtra("title", bean.getMeridianName());
            context.startActivity(intent);
        });
    }
}
