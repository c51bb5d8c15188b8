/*
 * Loads the first page of three lives with source 2 through load. Each row shows the cover and the
 * course name followed by two spaces and the start time, and "更多" opens TagListActivity with type
 * 2 and this section's title.
 */
package app.base.core.ui.home.component;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hongxinglin.ui.curriculum.activity.TagListActivity;
import com.app.hongxinglin.ui.model.entity.RecommendLiveBean;

import java.util.HashMap;
import java.util.Map;

import app.adapter.ImageLoader;
import app.api.service.CurriculumApi;
import app.api.view.CourseNavigator;

/**
 * Home section "直播课程": the coming lives; a tap opens the live's course, "更多" all recommended
 * lives (TagListActivity type 2).
 */
public class LiveComponent extends ListSectionComponent<RecommendLiveBean> {

    public LiveComponent(Context context) {
        super(context, "直播课程");
    }

    @Override
    public void refresh() {
        Map<String, Integer> params = new HashMap<>();
        params.put("page", 1);
        // At most three rows, as long as the response keeps to pageSize.
        params.put("pageSize", 3);
        params.put("source", 2);
        load(api(CurriculumApi.class).getLatelyLive(params));
    }

    @Override
    Intent moreIntent() {
        // The section title is passed on, so the list screen is given the same heading text.
        return new Intent(ctx, TagListActivity.class).putExtra("type", 2).putExtra("title", title);
    }

    @Override
    void bindItem(ImageView cover, TextView name, RecommendLiveBean item) {
        ImageLoader.loadImage(ctx, item.curriculumCover, cover);
        // For example, a course "A" starting at "19:00" shows as "A  19:00"; a null name or time
        // prints as "null".
        name.setText(item.curriculumName + "  " + item.liveStartTime);
    }

    @Override
    void onItemClick(RecommendLiveBean item) {
        // The live's course is opened by curriculumCode and curriculumCategory, the same call the
        // other course sections make.
        CourseNavigator.INSTANCE.openCurriculumDetail(ctx, item.curriculumCode, item.curriculumCategory);
    }
}
