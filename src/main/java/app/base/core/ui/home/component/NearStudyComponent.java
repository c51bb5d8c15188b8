/*
 * Loads the first page of three study records through loadPage, which unwraps the page before the
 * rows are built. Each row shows the course cover and name, and a tap goes either to the
 * presenter's live entry or to the course page.
 */
package app.base.core.ui.home.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.MainPresenter;

import java.util.HashMap;
import java.util.Map;

import app.adapter.ImageLoader;
import app.api.service.CurriculumApi;
import app.api.view.CourseNavigator;

/**
 * Home section "最近学习": the last studied courses. A tap goes back to the live last watched
 * (through the presenter, which checks the live can be entered), else opens the course.
 */
public class NearStudyComponent extends ListSectionComponent<CurriculumInfosBean> {
    /**
     * May be null; every tap then opens the course page instead of the live.
     */
    private final MainPresenter presenter;

    public NearStudyComponent(Context context, MainPresenter presenter) {
        super(context, "最近学习");
        this.presenter = presenter;
    }

    @Override
    public void refresh() {
        // The map holds Object values, matching what getStudyRecords takes, while the other
        // sections build Integer maps.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 3);
        loadPage(api(CurriculumApi.class).getStudyRecords(params));
    }

    /**
     * Public alias of refresh for callers outside this package.
     */
    public void refreshRecords() {
        refresh();
    }

    @Override
    void bindItem(ImageView cover, TextView name, CurriculumInfosBean item) {
        ImageLoader.loadImage(ctx, item.getCurriculumCover(), cover);
        name.setText(item.getCurriculumName());
    }

    @Override
    void onItemClick(CurriculumInfosBean item) {
        CurriculumContentsBean content = item.getContentData();
        // The live path needs all three: content present, a liveType above 0 and a presenter. For
        // example, a record whose content has liveType 0 opens the course detail even though
        // content exists.
        if (content != null && content.getLiveType() > 0 && presenter != null) {
            presenter.enterLive(content.getContentCode(), item.getCurriculumCode(), item.getCurriculumCategory(), content);
        } else {
            CourseNavigator.INSTANCE.openCurriculumDetail(ctx, item.getCurriculumCode(), item.getCurriculumCategory());
        }
    }
}
