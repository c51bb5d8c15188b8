/*
 * Reuses ClassItemType's holder and its type_class_list_item layout and passes each
 * CurriculumInfosBean to ClassItemType.bindCourse, so any change to that method also changes these
 * rows.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import java.util.Map;

import app.adapter.ClassMapEntry;
import app.core.base.ui.adapter.ItemViewBinder;

/**
 * A course row of the category page's right-hand list: the same row as ClassItemType.
 */
public class MiniClassItemType extends ItemViewBinder<ClassItemType.ViewHolder> {

    public MiniClassItemType(Context context, Map<String, ClassMapEntry> classMap) {
    }

    @NonNull
    @Override
    public ClassItemType.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ClassItemType.ViewHolder(inflater.inflate(R.layout.type_class_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassItemType.ViewHolder holder, @NonNull Object item) {
        // Because of the cast, only CurriculumInfosBean items can be bound here; an item of any
        // other type throws ClassCastException.
        ClassItemType.bindCourse(holder.itemView, (CurriculumInfosBean) item);
    }
}
