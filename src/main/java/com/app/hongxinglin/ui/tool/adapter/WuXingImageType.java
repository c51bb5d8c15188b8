/*
 * Binds a group of images under its title. It gathers the URLs from the entries of bean.list and
 * then the plain strings of bean.imgList into one list, and hands that list to Rows.images.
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

import com.app.hongxinglin.ui.model.entity.WuXingImageAllBean;
import com.app.hongxinglin.ui.model.entity.WuXingImgBean;

import java.util.ArrayList;
import java.util.List;
import app.adapter.ImageLoader;
import app.core.base.ui.adapter.ItemViewBinder;
import app.listener.PlayerView2;

/**
 * A titled group of scheme images.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class WuXingImageType extends ItemViewBinder<Rows.Holder> {
    public Context context;

    public WuXingImageType(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Rows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Rows.Holder(Rows.root(parent.getContext(), true));
    }

    @Override
    public void onBindViewHolder(@NonNull Rows.Holder holder, @NonNull Object item) {
        WuXingImageAllBean bean = (WuXingImageAllBean) item;
        Rows.title(holder.root, Rows.orEmpty(bean.name));
        // URLs keep their order: the imaUrl of each list entry comes first, then every imgList
        // string. For example, two entries and three strings give five URLs, with the entries' two
        // at the front.
        List<String> urls = new ArrayList<>();
        // Either source may be null; a null one adds nothing, and with both null an empty list
        // reaches Rows.images.
        if (bean.list != null) {
            for (WuXingImgBean image : bean.list) {
                urls.add(image.imaUrl);
            }
        }
        if (bean.imgList != null) {
            urls.addAll(bean.imgList);
        }
        Rows.images(holder.root, urls);
    }
}
