/*
 * Binds RecommendLiveBean entries into the shared type_class_list_item row, using ClassItemType's
 * holder and reading the bean's public fields directly. The info text is always 直播 and the price
 * slot holds the start time. A tap goes to CurriculumSelectListener rather than starting an
 * activity itself.
 */
package com.app.hongxinglin.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.adapter.ClassItemType;
import com.app.hongxinglin.ui.model.entity.RecommendLiveBean;

import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.CurriculumSelectListener;

/**
 * A recommended live course: cover, name and start time. A tap hands the course's code (twice)
 * and kind to the listener.
 */
public class LiveListItemType extends ItemViewBinder<ClassItemType.ViewHolder> {
    public Context context;
    public CurriculumSelectListener listener;

    public LiveListItemType(Context context, CurriculumSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ClassItemType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ClassItemType.ViewHolder(inflater.inflate(R.layout.type_class_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassItemType.ViewHolder holder, @NonNull Object item) {
        RecommendLiveBean live = (RecommendLiveBean) item;
        View row = holder.itemView;
        // Views are looked up by id on each bind. A null liveStartTime empties the price text
        // instead of showing the 开播时间： label alone.
        ImageLoader.loadImage(context, live.curriculumCover, (ImageView) row.findViewById(R.id.img));
        ((TextView) row.findViewById(R.id.txt_name)).setText(live.curriculumName);
        ((TextView) row.findViewById(R.id.txt_info)).setText("直播");
        ((TextView) row.findViewById(R.id.txt_price)).setText(live.liveStartTime == null ? "" : "开播时间：" + live.liveStartTime);
        row.setOnClickListener(v -> {
            // The tap is dropped whenever AdapterFactory.isFastClick() returns true.
            if (AdapterFactory.isFastClick()) return;
            // The category is raised to at least 1, so 0 or -1 become 1 while 2 stays 2. The
            // course code is passed as both the first and the second argument, and the last
            // argument is null.
            listener.onCurriculumSelected(live.curriculumCode, live.curriculumCode, Math.max(live.curriculumCategory, 1), null);
        });
    }
}
