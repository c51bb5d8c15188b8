/*
 * Binds a LetterBean as one small letter of a side index. It is drawn in the accent colour when
 * bean.isCheck is set and in the hint colour otherwise. A tap sets isCheck, then reports the bean,
 * this row's position, bean.position and true to the listener.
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

import com.app.hongxinglin.ui.model.entity.LetterBean;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One letter of the side index; the current one is marked. A tap marks it and calls onItemClick(letter, position, list position of the letter, true).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class JingLuoRightItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;

    public JingLuoRightItemType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        LetterBean bean = (LetterBean) item;
        int position = holder.getBindingAdapterPosition();
        holder.root.removeAllViews();
        // Four raw pixels of padding replace the root's 12dp so the letters stay compact.
        holder.root.setPadding(4, 4, 4, 4);
        TextView letter = Rows.text(holder.root, 12, bean.isCheck ? Rows.ACCENT : Rows.HINT);
        letter.setText(Rows.orEmpty(bean.firstChar));
        holder.itemView.setOnClickListener(v -> {
            // Setting the flag does not recolour this letter; the colour changes only when the row
            // is bound again. Nothing here clears isCheck on the other letters.
            bean.isCheck = true;
            listener.onItemClick(bean, position, bean.position, true);
        });
    }
}
