/*
 * Renders the teacher section as one row that holds a horizontal list of teachers. The constructor
 * registers ColumnTeacherItemType for TeacherBean in itemTypes. onBindViewHolder sets a fixed
 * title and a white background. It then hands the nested RecyclerView, the bean's teacher list and
 * that map to AdapterFactory.createAdapter with a horizontal LinearLayoutManager, so
 * ColumnTeacherItemType draws each teacher.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.app.hongxinglin.ui.model.entity.TeachersDataBean;

import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import app.core.base.ui.adapter.ItemViewBinder;

import java.util.HashMap;
import java.util.Map;

public class ColumnTeacherType extends ItemViewBinder<ColumnTeacherType.ViewHolder> {
    public Context context;

    /**
     * Raw-typed, but it holds item classes as keys and the ItemViewBinder that draws each class as
     * values.
     */
    public Map itemTypes;

    public ColumnTeacherType(Context context) {
        itemTypes = new HashMap<Class<?>, ItemViewBinder<?>>();
        this.context=context;
        // TeacherBean is the only class registered, so it is the only item type this map supplies
        // a binder for in the nested list.
        itemTypes.put(TeacherBean.class, new ColumnTeacherItemType(context));
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View root1 = inflater.inflate(R.layout.item_curriculum_teacher, root, false);
        ViewHolder viewHolder = new ViewHolder(root1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh2, Object item) {
        final ViewHolder holder=vh2;
        TeachersDataBean bean = (TeachersDataBean) item;
        holder.txtTitle.setText("授课老师");
        holder.linBackground.setBackgroundColor(DensityUtils.getColor(R.color.bg_white));
        // Every bind builds a fresh adapter and a fresh LinearLayoutManager, which resets a
        // recycled row to the current bean's teachers. The itemTypes map is shared by all rows of
        // this binder.
        AdapterFactory.createAdapter(holder.recyclerView, bean.getTeachers(), itemTypes, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.recycler_view)
        public RecyclerView recyclerView;
        @BindView(R.id.lin_background)
        public LinearLayout linBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
