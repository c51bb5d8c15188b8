/*
 * Binds a GongYiBean into a vertical row: the group name as a title, then its detail types as
 * bordered tags, three to a horizontal line. A tap on a tag reports three things to the
 * PlayerView2 listener: the type, the row's position and the type's index within the group.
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

import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.GongYiTypesBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One craft group with its types as tags; a type calls onItemClick(type, position, type index).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class GongYiType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public GongYiType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        GongYiBean bean = (GongYiBean) item;
        // Read once at bind time, so the click lambdas report this value even if the row later
        // moves without being bound again.
        int position = holder.getBindingAdapterPosition();
        Rows.title(holder.root, Rows.orEmpty(bean.getName()));
        if (bean.getDetailTypes() == null) {
            return;
        }
        // A new line starts at indices 0, 3, 6 and so on, so five types give lines of three and
        // two. tags is never null when used, because index 0 always creates the first line.
        LinearLayout tags = null;
        for (int i = 0; i < bean.getDetailTypes().size(); i++) {
            if (i % 3 == 0) {
                tags = Rows.box(holder.root, false, 0);
            }
            GongYiTypesBean type = bean.getDetailTypes().get(i);
            int index = i;
            TextView tag = Rows.tag(tags, Rows.TEXT);
            tag.setText(Rows.orEmpty(type.getTypeName()));
            tag.setOnClickListener(v -> listener.onItemClick(type, position, index));
        }
    }
}
