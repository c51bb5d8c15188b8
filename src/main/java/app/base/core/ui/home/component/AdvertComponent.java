/*
 * Shows the home adverts as image-only rows with no "更多" link and routes each tap by advert type,
 * so adverts of any other type ignore the tap.
 */
package app.base.core.ui.home.component;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hongxinglin.ui.model.entity.AdvertBean;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;

import app.adapter.ImageLoader;
import app.api.service.AdvertApi;
import app.api.view.CourseNavigator;

/**
 * Home advert section: the adverts of the home advert position. A tap on a link advert (type 1)
 * opens the link, on a course advert (type 3) the course.
 */
public class AdvertComponent extends ListSectionComponent<AdvertBean> {

    public AdvertComponent(Context context) {
        super(context, "推荐");
    }

    @Override
    public void refresh() {
        // The argument 2 asks for this section's list, while ObserverHub asks with 1 for the
        // banner; load passes the data straight to setData, so a non-200 code hides the section.
        load(api(AdvertApi.class).getAdvertList(2));
    }

    @Override
    void bindItem(ImageView cover, TextView name, AdvertBean item) {
        // Only the cover is set, and the row's name view is left untouched.
        ImageLoader.loadImage(ctx, item.getAdvertImg(), cover);
    }

    @Override
    void onItemClick(AdvertBean item) {
        // Type 1 passes the link to UriDispatchActivity under the extra "url"; type 3 opens the
        // course by its code and category.
        if (item.getAdvertType() == 1) {
            Intent intent = new Intent(ctx, UriDispatchActivity.class);
            intent.putExtra("url", item.getAdvertLink());
            ctx.startActivity(intent);
        } else if (item.getAdvertType() == 3) {
            CourseNavigator.INSTANCE.openCurriculumDetail(ctx, item.getCurrCode(), item.getWhenCurrTypes());
        }
    }
}
