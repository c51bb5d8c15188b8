/*
 * Binds a whole list of MeridianMaterial items as one vertical row of full-width images, each
 * 220dp tall, in list order. Each file path is passed with a new ImageView to
 * ImageLoader.loadImage.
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

import com.app.hongxinglin.ui.model.entity.MeridianMaterial;

import java.util.ArrayList;
import java.util.List;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * The pictures of a meridian or acupoint (the list item is the list of materials).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MeridianMaterialsType extends ItemViewBinder<Rows.Holder> {
    public Context context;
    public int category;

    public MeridianMaterialsType(Context context, int category) {
        this.context = context;
        this.category = category;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        // The row is rebuilt from nothing on each bind, so a recycled holder never keeps earlier
        // images. An empty list leaves only the padding.
        holder.root.removeAllViews();
        List<String> urls = new ArrayList<>();
        // The item must be a List whose elements are all MeridianMaterial; any other element
        // throws ClassCastException at this cast.
        for (Object material : (List) item) {
            urls.add(((MeridianMaterial) material).getFilePath());
        }
        for (String url : urls) {
            ImageLoader.loadImage(context, url, Rows.image(holder.root, 0, 220));
        }
    }
}
