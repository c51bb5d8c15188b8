/*
 * Binds one teacher entry to a list row. onCreateViewHolder inflates the row layout, and the
 * ViewHolder fills its views through ButterKnife. onBindViewHolder then loads the head image, sets
 * the name, and attaches a click handler that opens TeacherActivity for that teacher. The context
 * given to the constructor serves both the image load and the activity start.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.TeacherActivity;
import com.app.hongxinglin.ui.model.entity.TeacherBean;

import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;

public class ColumnTeacherItemType extends ItemViewBinder<ColumnTeacherItemType.ViewHolder> {
    public Context context;

    public ColumnTeacherItemType(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View root1 = inflater.inflate(R.layout.item_columns_teacher_item_type, root, false);
        ViewHolder viewHolder = new ViewHolder(root1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        // Items arrive as Object, so anything other than a TeacherBean fails this cast with
        // ClassCastException.
        TeacherBean bean = (TeacherBean) item;

        ImageLoader.load(context, bean.getHeadUrl(),holder.imgHeader);
        holder.txtName.setText(bean.getTeacherName());

        // Each bind replaces the row's listener, so a recycled row opens the teacher it currently
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AdapterFactory.isFastClick() reports a fast click, the tap is dropped and
                // no activity is started.
                if (AdapterFactory.isFastClick()) return;
                Intent intent = new Intent(context, TeacherActivity.class);
                // The id is passed only under the key "teacherId", so renaming the key here breaks
                // the hand-off unless the receiving screen reads the new key.
                intent.putExtra("teacherId", bean.getId());
                context.startActivity(intent);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        public ImageView imgHeader;
        @BindView(R.id.txt_name)
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
