/*
 * Binds a FindMeridianAcupoint as one horizontal cell holding a bordered name tag. A tap on the
 * tag or anywhere in the row starts XueWeiDetailActivity with the acupoint's pulseId and name,
 * passed as the extras pulseId and title.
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

import com.app.hongxinglin.ui.model.entity.FindMeridianAcupoint;
import com.app.hongxinglin.ui.tool.activity.XueWeiDetailActivity;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One acupoint cell under a meridian; a tap opens the acupoint (extras pulseId, title).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class JingLuoItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public JingLuoItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        FindMeridianAcupoint bean = (FindMeridianAcupoint) item;
        // The holder is reused across binds, so old children are cleared first; without this, each
        // rebind would append another name.
        holder.root.removeAllViews();
        TextView name = Rows.tag(holder.root, Rows.TEXT);
        name.setText(Rows.orEmpty(bean.getName()));
        View.OnClickListener open = v -> {
            Intent intent = new Intent(context, XueWeiDetailActivity.class);
            intent.putExtra("pulseId", bean.getPulseId());
            intent.putExtra("title", bean.getName());
            context.startActivity(intent);
        };
        // The tag has its own click listener and so takes taps on itself. The same listener also
        // goes on the row, so a tap anywhere in the cell opens the detail.
        name.setOnClickListener(open);
        holder.itemView.setOnClickListener(open);
    }
}
