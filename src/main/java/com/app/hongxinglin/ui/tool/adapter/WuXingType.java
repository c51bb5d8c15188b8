/*
 * Binds one tier of choices: a title, then the options laid out three to a row as framed tags
 * whose frame follows isCheck. A tap changes the check flags of the whole tier in the shared bean,
 * tells the PlayerView2 listener, and runs the bind again on the same holder.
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

import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.model.entity.WuXingWrapperBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One tier of the five-elements chooser: its title and its options as tags. A tap checks the option alone in its tier and calls onItemClick(option, tier position, option index, checked).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class WuXingType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public WuXingType(Context context, PlayerView2 listener) {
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
        WuXingWrapperBean bean = (WuXingWrapperBean) item;
        int position = holder.getBindingAdapterPosition();
        Rows.title(holder.root, Rows.orEmpty(bean.getTitle()));
        // A tier whose children list is null shows only its title.
        if (bean.getChildren() == null) {
            return;
        }
        LinearLayout tags = null;
        for (int i = 0; i < bean.getChildren().size(); i++) {
            // A new row box starts at every index divisible by three, so seven options fill rows
            // of 3, 3 and 1. Index 0 always creates the first box before any tag needs it.
            if (i % 3 == 0) {
                tags = Rows.box(holder.root, false, 0);
            }
            WuXingBean option = bean.getChildren().get(i);
            int index = i;
            TextView tag = Rows.tag(tags, Rows.ACCENT);
            // The name is preferred; typeName is used only when name is null.
            tag.setText(option.getName() != null ? option.getName() : Rows.orEmpty(option.getTypeName()));
            Rows.setFrame(tag, Rows.ACCENT, option.isCheck());
            tag.setOnClickListener(v -> {
                // Single choice that can be undone. Tapping B while B is checked clears every flag
                // and leaves nothing checked; tapping A while B is checked leaves only A checked.
                boolean checked = !option.isCheck();
                for (WuXingBean other : bean.getChildren()) {
                    other.setCheck(false);
                }
                option.setCheck(checked);
                listener.onItemClick(option, position, index, checked);
                onBindViewHolder(holder, bean);
            });
        }
    }
}
