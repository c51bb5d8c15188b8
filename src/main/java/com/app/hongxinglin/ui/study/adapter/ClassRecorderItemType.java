/*
 * Draws one CurriculumInfosBean as a list row. onCreateViewHolder inflates type_record_item, and
 * ViewHolder binds its views through ButterKnife. onBindViewHolder loads the cover image, sets the
 * name and installs a click handler. A click opens the curriculum detail for the bean's curriculum
 * code, unless AdapterFactory.isFastClick reports a repeated tap.
 */
package com.app.hongxinglin.ui.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import app.core.base.ui.adapter.ItemViewBinder;
import app.api.view.CourseNavigator;
import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;

public class ClassRecorderItemType extends ItemViewBinder<ClassRecorderItemType.ViewHolder> {
    public Context context;

    /**
     * The int argument is not stored. Only the context is kept, and it is used for image loading
     * and navigation.
     */
    public ClassRecorderItemType(Context context, int type) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the row's layout parameters be resolved.
        View view = inflater.inflate(R.layout.type_record_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object itemData) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // itemData must be a CurriculumInfosBean, or the cast throws ClassCastException.
        CurriculumInfosBean bean = (CurriculumInfosBean) itemData;
        // The listener is set again on every bind, so a recycled row opens the bean it currently
        // shows and not the one it showed before.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(bean, v));
        ImageLoader.loadImage(context, bean.getCurriculumCover(), viewHolder.img);
        // Only img and txtName are filled. txtStatus, txtType, txtTitle, txtToStudy and
        // linZhuanlan keep whatever the layout gives them.
        viewHolder.txtName.setText(bean.getCurriculumName());
    }

    private void onItemClick(CurriculumInfosBean bean, View v) {
        // When isFastClick returns true, the tap is ignored and no detail screen opens.
        if (AdapterFactory.isFastClick()) {
            return;
        }
        CourseNavigator.navigator.openCurriculumDetail(context, bean.getCurriculumCode(), 1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.txtName)
        public TextView txtName;
        @BindView(R.id.txtStatus)
        public TextView txtStatus;
        @BindView(R.id.txtType)
        public TextView txtType;
        @BindView(R.id.txtTitle)
        public TextView txtTitle;
        @BindView(R.id.txtToStudy)
        public TextView txtToStudy;
        @BindView(R.id.linZhuanlan)
        public LinearLayout linZhuanlan;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through ClassRecorderItemType$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
