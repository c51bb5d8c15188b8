/*
 * Loads page 1 with four courses per page through load, so the response's data is taken as the
 * list itself. Each row shows the cover and name, a tap opens the course detail by code and
 * category, and there is no "更多" link.
 */
package app.base.core.ui.home.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import java.util.HashMap;
import java.util.Map;

import app.adapter.ImageLoader;
import app.api.service.CurriculumApi;
import app.api.view.CourseNavigator;

/**
 * Home section "最新上架": the first page of courses; a tap opens the course.
 */
public class SnapeComponent extends ListSectionComponent<CurriculumInfosBean> {

    public SnapeComponent(Context context) {
        super(context, "最新上架");
    }

    @Override
    public void refresh() {
        Map<String, Integer> params = new HashMap<>();
        params.put("page", 1);
        // At most four rows, as long as the response keeps to pageSize.
        params.put("pageSize", 4);
        load(api(CurriculumApi.class).getCurriculumList(params));
    }

    @Override
    void bindItem(ImageView cover, TextView name, CurriculumInfosBean item) {
        ImageLoader.loadImage(ctx, item.getCurriculumCover(), cover);
        name.setText(item.getCurriculumName());
    }

    @Override
    void onItemClick(CurriculumInfosBean item) {
        CourseNavigator.INSTANCE.openCurriculumDetail(ctx, item.getCurriculumCode(), item.getCurriculumCategory());
    }
}
