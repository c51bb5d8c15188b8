/*
 * Binds each medical-case activity as a row with a cover image on one side and a column of title,
 * validity period and participant count on the other. A tap launches the activity's home screen
 * from the context given to the constructor.
 */
package com.app.hongxinglin.ui.medical.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.medical.activity.MedicalHomeActivity;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.tool.adapter.Rows;

import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * One medical-case activity: cover, title, period and participants; a tap opens its home screen
 * (extras "code" = course code, "id" = activity id as text).
 */
public class MedicalActivityListItemType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public MedicalActivityListItemType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        ClockActivityBean bean = (ClockActivityBean) item;
        // The holder is reused across items, so views left by an earlier bind are dropped before
        // the row is rebuilt.
        holder.root.removeAllViews();
        ImageLoader.loadImage(context, bean.getImagePath(), Rows.image(holder.root, 100, 64));
        LinearLayout text = Rows.box(holder.root, true, 1);
        Rows.text(text, 15, Rows.TEXT).setText(Rows.orEmpty(bean.getActivityTitle()));
        // Missing start or end dates go through Rows.orEmpty, so the period text is still built
        // when one side is null.
        Rows.text(text, 12, Rows.HINT).setText(Rows.orEmpty(bean.getValidStartDate()) + " 至 " + Rows.orEmpty(bean.getValidEndDate()));
        Rows.text(text, 12, Rows.ACCENT).setText(bean.getPartakeNum() + "人参与");
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MedicalHomeActivity.class);
            intent.putExtra("code", bean.getCurriculumCode());
            // The id is sent as text, so an id of 42 arrives as the string "42".
            intent.putExtra("id", String.valueOf(bean.getId()));
            context.startActivity(intent);
        });
    }
}
