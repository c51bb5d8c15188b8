/*
 * Draws a fixed entry row that opens AllDiscussActivity when tapped. The item is cast to
 * AdvertBean, but none of its data is shown, and the Context constructor argument is not kept.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.AllDiscussActivity;
import com.app.hongxinglin.ui.model.entity.AdvertBean;

import app.core.base.ui.adapter.ItemViewBinder;

public class FindAllDiscussType extends ItemViewBinder<FindAllDiscussType.ViewHolder> {


    public FindAllDiscussType(Context context) {
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View root1 = inflater.inflate(R.layout.item_alldiscuss_layout, root, false);
        ViewHolder viewHolder = new ViewHolder(root1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        // The cast still throws ClassCastException if an item of another type reaches this binder,
        // even though the bean is never read.
        AdvertBean discussImgBean=(AdvertBean)item;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started through ArmsUtils with no extras, so every row of this
                // type leads to the same screen.
                com.jess.arms.utils.ArmsUtils.startActivity(AllDiscussActivity.class);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This holder declares no @BindView fields, so the bind call has nothing to fill.
            ButterKnife.bind(this, itemView);
        }
    }


}
