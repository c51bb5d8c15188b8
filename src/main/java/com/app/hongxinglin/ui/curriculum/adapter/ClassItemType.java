/*
 * A RecyclerView binder that inflates type_class_list_item and hands all the work to the static
 * bindCourse, which other binders can call on any view with the same four ids. bindCourse turns
 * the category number into a label, picks one of three price texts, and makes a click open the
 * course detail through CourseNavigator.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import java.util.Map;

import app.adapter.AdapterFactory;
import app.adapter.ClassMapEntry;
import app.adapter.ImageLoader;
import app.api.view.CourseNavigator;
import app.core.base.ui.adapter.ItemViewBinder;
import app.ui.presenter.inject.CouponUtils;

/**
 * A course row of the course lists: cover, name, kind and learners, price (or free / signed up).
 * Tapping it opens the course's detail page for its kind.
 */
public class ClassItemType extends ItemViewBinder<ClassItemType.ViewHolder> {
    /**
     * Category numbers index this array directly; index 0 is blank, and 1 to 4 are the shown
     * kinds.
     */
    private static final String[] CATEGORIES = {"", "单课", "专栏", "系统学习", "面授"};

    public Context context;

    public ClassItemType(Context context, Map<String, ClassMapEntry> classMap) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.type_class_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object item) {
        // The item must be a CurriculumInfosBean or the cast throws.
        bindCourse(holder.itemView, (CurriculumInfosBean) item);
    }

    /**
     * Fills a type_class_list_item row with the course and makes it open the course.
     */
    public static void bindCourse(View row, CurriculumInfosBean bean) {
        ImageLoader.loadImage(row.getContext(), bean.getCurriculumCover(), (ImageView) row.findViewById(R.id.img));
        ((TextView) row.findViewById(R.id.txt_name)).setText(bean.getCurriculumName());
        int category = bean.getCurriculumCategory();
        // Only categories 1 to 4 get a prefix. A category of 2 with 120 learners shows "专栏 ·
        // 120人学习"; a category of 0 or 5 shows just "120人学习".
        String kind = category > 0 && category < CATEGORIES.length ? CATEGORIES[category] + " · " : "";
        ((TextView) row.findViewById(R.id.txt_info)).setText(kind + bean.getStudyNum() + "人学习");
        String price;
        // A course the user has signed up for always shows "已报名", even if it also counts as free
        // or has a price.
        if (bean.getIsSign() == 1) {
            price = "已报名";
        } else if (bean.getSellMethod() == 2 || CouponUtils.getBuyPrice(bean) <= 0) {
            price = "免费";
        } else {
            // The buy price is fetched a second time here and formatted by
            // AdapterFactory.formatPrice after "￥".
            price = "￥" + AdapterFactory.formatPrice(CouponUtils.getBuyPrice(bean));
        }
        ((TextView) row.findViewById(R.id.txt_price)).setText(price);
        row.setOnClickListener(v -> {
            // Rapid repeat taps are dropped, so the detail page is not opened twice.
            if (AdapterFactory.isFastClick()) return;
            // Math.max only raises categories below 1 to 1; category 0 opens as 1, while category
            // 7 is passed on as 7.
            CourseNavigator.navigator.openCurriculumDetail(v.getContext(), bean.getCurriculumCode(), Math.max(category, 1));
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
