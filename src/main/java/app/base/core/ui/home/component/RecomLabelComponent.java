/*
 * Works like the category section but with source 2: it loads the platform classification with
 * source 2 and opens ClassifyListActivity with source 2 and the label's id and name. It has no
 * "更多" link.
 */
package app.base.core.ui.home.component;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;

import java.util.HashMap;
import java.util.Map;

import app.api.service.CurriculumApi;

/**
 * Home section "分标签推荐": the platform's course labels; a tap lists the courses of that label.
 */
public class RecomLabelComponent extends ListSectionComponent<ClassifyDataBean> {

    public RecomLabelComponent(Context context) {
        super(context, "分标签推荐");
    }

    @Override
    public void refresh() {
        Map<String, Integer> params = new HashMap<>();
        // Source 2 is used both for this request and for the list screen opened on a tap.
        params.put("source", 2);
        load(api(CurriculumApi.class).getPlatformClassification(params));
    }

    public void refreshLabels() {
        // Public alias of refresh for callers outside this package.
        refresh();
    }

    @Override
    void bindItem(ImageView cover, TextView name, ClassifyDataBean item) {
        // Labels carry no image, so the cover is hidden and only the name shows.
        cover.setVisibility(View.GONE);
        name.setText(item.getTypeName());
    }

    @Override
    void onItemClick(ClassifyDataBean item) {
        Intent intent = new Intent(ctx, ClassifyListActivity.class);
        intent.putExtra("sourceId", item.getId());
        intent.putExtra("source", 2);
        intent.putExtra("sourceName", item.getTypeName());
        ctx.startActivity(intent);
    }
}
