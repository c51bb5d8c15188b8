/*
 * Binds LetterBean entries of a letter index as small centred text rows built by Rows. The binder
 * keeps the last tapped bean in checked so that a new tap can clear the old mark. The listener's
 * onItemClick receives the tapped bean's position.
 */
package com.app.hongxinglin.ui.main.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One letter of a side index; the current letter is marked. A tap marks it and calls
 * onItemClick(list position of the letter's first entry).
 */
public class LetterItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public PlayerView2 listener;
    /**
     * Starts null, so the first tap only marks a letter; each later tap moves the mark from this
     * bean to the new one.
     */
    public LetterBean checked;

    public LetterItemType(Context context, PlayerView2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is built in code by Rows.root rather than inflated, and its padding values are
        // raw pixels.
        Rows.Holder holder = new Rows.Holder(Rows.root(parent.getContext(), true));
        holder.root.setGravity(Gravity.CENTER_HORIZONTAL);
        holder.root.setPadding(4, 4, 4, 4);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        LetterBean bean = (LetterBean) item;
        // The recycled row is emptied first, so each bind adds exactly one letter view.
        holder.root.removeAllViews();
        // Colour follows isCheck: ACCENT for the marked letter, HINT for the others.
        TextView letter = Rows.text(holder.root, 12, bean.isCheck ? Rows.ACCENT : Rows.HINT);
        letter.setText(Rows.orEmpty(bean.firstChar));
        holder.itemView.setOnClickListener(v -> {
            // Only the bean remembered from the previous tap is unmarked here.
            if (checked != null) {
                checked.isCheck = false;
            }
            bean.isCheck = true;
            checked = bean;
            listener.onItemClick(bean.position);
        });
    }
}
