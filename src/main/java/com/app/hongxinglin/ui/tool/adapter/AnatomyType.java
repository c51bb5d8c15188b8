/*
 * Binds one AnatomyBean into a vertical row: a title with the position name, then its muscles as
 * clickable tags. Every bind clears the root first and rebuilds all views, since recycled holders
 * keep their old children. Each tag starts AnatomyDetailActivity for its own muscle.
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

import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.AnatomyMuscleBean;
import com.app.hongxinglin.ui.tool.activity.AnatomyDetailActivity;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One body position with its muscles as tags; a muscle opens its detail (extra "detail").
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AnatomyType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public AnatomyType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        // The adapter has to route only AnatomyBean items to this binder, or this cast throws.
        AnatomyBean bean = (AnatomyBean) item;
        holder.root.removeAllViews();
        Rows.title(holder.root, Rows.orEmpty(bean.getPositionName()));
        // A position without a muscle list shows only its title.
        if (bean.getMuscleList() == null) {
            return;
        }
        LinearLayout tags = null;
        for (int i = 0; i < bean.getMuscleList().size(); i++) {
            // A new box starts at indexes 0, 3, 6 and so on, so the tags go three to a box: with 7
            // muscles the boxes hold 0 to 2, 3 to 5, and 6. Because i starts at 0, tags is set
            // before its first use.
            if (i % 3 == 0) {
                tags = Rows.box(holder.root, false, 0);
            }
            AnatomyMuscleBean muscle = bean.getMuscleList().get(i);
            TextView tag = Rows.tag(tags, Rows.TEXT);
            tag.setText(Rows.orEmpty(muscle.getMuscleName()));
            tag.setOnClickListener(v -> {
                Intent intent = new Intent(context, AnatomyDetailActivity.class);
                // The muscle object itself goes into the intent, so AnatomyMuscleBean must be
                // Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("detail", muscle);
                context.startActivity(intent);
            });
        }
    }
}
