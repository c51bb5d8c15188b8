/*
 * Binds one tool entry into a centred row. Each bind clears the row, then adds the tool name and a
 * status line, and sends a tap to FindPresenter.openTool with the bound bean. The status colour
 * follows isHaveRole: accent when it is true, hint otherwise.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;

import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One tool of the tool centre: its name, locked when the user has no right to it; a tap asks the
 * presenter to open it.
 */
public class ToolItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public FindPresenter presenter;

    public ToolItemType(Context context, FindPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Rows.Holder holder = new Rows.Holder(Rows.root(parent.getContext(), true));
        holder.root.setGravity(Gravity.CENTER);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        FindBean bean = (FindBean) item;
        // Rows are reused, so the children added by an earlier bind are removed first; without
        // this a reused row would show two names and two status lines.
        holder.root.removeAllViews();
        Rows.text(holder.root, 16, Rows.TEXT).setText(Rows.orEmpty(bean.getToolName()));
        Rows.text(holder.root, 12, bean.isHaveRole() ? Rows.ACCENT : Rows.HINT).setText(bean.isHaveRole() ? "进入" : "🔒 未开通");
        // The lambda captures this bind's bean, so a tap opens the tool that the row currently
        // shows.
        holder.itemView.setOnClickListener(v -> presenter.openTool(bean));
    }
}
