/*
 * Binds one AcupointBean into a row built by Rows, showing its name and opening
 * MeridianDetailActivity on a tap. The holder's root is cleared on each bind, because a recycled
 * holder still carries the views of its last item.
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

import com.app.hongxinglin.ui.model.entity.AcupointBean;
import com.app.hongxinglin.ui.tool.activity.MeridianDetailActivity;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * One acupoint cell of the meridian lists; a tap opens its detail (category 1).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AcupointType extends ItemViewBinder<Rows.Holder> {
    // Used only to start the detail screen from the click listener.
    public Context context;

    public AcupointType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is built from the parent's context, not from the stored one.
        return new Rows.Holder(Rows.root(parent.getContext(), false));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        // The adapter has to route only AcupointBean items to this binder, or this cast throws.
        AcupointBean bean = (AcupointBean) item;
        holder.root.removeAllViews();
        TextView name = Rows.tag(holder.root, Rows.TEXT);
        name.setText(Rows.orEmpty(bean.getAcupointName()));
        // One listener serves both the name and the whole row, so a tap anywhere opens the same
        // detail, with the code, category 1 and the name as title.
        View.OnClickListener open = v -> {
            Intent intent = new Intent(context, MeridianDetailActivity.class);
            intent.putExtra("code", bean.getAcupointCode());
            intent.putExtra("category", 1);
            intent.putExtra("title", bean.getAcupointName());
            context.startActivity(intent);
        };
        name.setOnClickListener(open);
        holder.itemView.setOnClickListener(open);
    }
}
