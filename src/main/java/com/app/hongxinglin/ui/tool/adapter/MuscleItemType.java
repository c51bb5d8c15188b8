/*
 * Binds a MuscleNameBean as one line of a suggestion list. The first place the current keyword
 * occurs in the muscle name is coloured with the accent colour. The keyword is shared by every row
 * and set through setKeyword, and it shows only on rows bound after it changes. A tap reports the
 * bean and its bind-time position, given twice, to the listener.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.MuscleNameBean;

import app.base.core.api.listener.ItemActionListener;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One muscle name suggested while typing, with the typed keyword marked; a tap calls
 * onItemClick(item, position, position).
 */
public class MuscleItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public ItemActionListener listener;
    public String keyword;

    public MuscleItemType(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        MuscleNameBean bean = (MuscleNameBean) item;
        int position = holder.getBindingAdapterPosition();
        String name = Rows.orEmpty(bean.getMuscleName());
        SpannableString text = new SpannableString(name);
        // A null or empty keyword skips the search. indexOf is case-sensitive and only the first
        // match is coloured; for example, keyword ab in xabab colours characters 1 and 2.
        int start = keyword == null || keyword.isEmpty() ? -1 : name.indexOf(keyword);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Rows.ACCENT), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.root.removeAllViews();
        Rows.wide(holder.root, 15, Rows.TEXT).setText(text);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(bean, position, position));
    }
}
