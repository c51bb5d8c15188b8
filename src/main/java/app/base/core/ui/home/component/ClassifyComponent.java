/*
 * Fills the section from the curriculum types request with source 1, and both a row tap and the
 * "更多" link open category screens with source 1 and a sourceId.
 */
package app.base.core.ui.home.component;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hongxinglin.ui.curriculum.activity.ClassifyActivity;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;

import java.util.HashMap;
import java.util.Map;

import app.api.service.CurriculumApi;

/**
 * Home section "课程分类": the course categories; a tap lists that category's courses, "更多" opens
 * the category page (ClassifyActivity) on all of them.
 */
public class ClassifyComponent extends ListSectionComponent<ClassifyDataBean> {

    public ClassifyComponent(Context context) {
        super(context, "课程分类");
    }

    @Override
    public void refresh() {
        Map<String, Integer> params = new HashMap<>();
        // The same source value, 1, is passed to both screens opened below, so the request and the
        // screens use the same source.
        params.put("source", 1);
        load(api(CurriculumApi.class).getCurriculumTypes(params));
    }

    public void refreshClassify() {
        // Public entry point for reloading from outside; it takes the same path as the first load
        // and replaces the rows when it succeeds.
        refresh();
    }

    @Override
    Intent moreIntent() {
        // Here sourceId is fixed at 0, unlike a row tap, which passes the category's own id.
        return new Intent(ctx, ClassifyActivity.class).putExtra("source", 1).putExtra("sourceId", 0);
    }

    @Override
    void bindItem(ImageView cover, TextView name, ClassifyDataBean item) {
        // Categories have no image, so the cover is set to GONE and takes no space in the row.
        cover.setVisibility(View.GONE);
        name.setText(item.getTypeName());
    }

    @Override
    void onItemClick(ClassifyDataBean item) {
        Intent intent = new Intent(ctx, ClassifyListActivity.class);
        intent.putExtra("sourceId", item.getId());
        intent.putExtra("source", 1);
        // The category name goes along as sourceName together with its id.
        intent.putExtra("sourceName", item.getTypeName());
        ctx.startActivity(intent);
    }
}
