/*
 * Shared base of the home list sections. attachTo inflates a titled section into the page and
 * starts the first refresh. Each subclass's refresh builds a request and passes it to load or
 * loadPage, and subscribe runs that request off the main thread and feeds setData or onLoadError
 * on it. Subclasses supply only the request, how one row is filled, what a tap does and an
 * optional "更多" intent. root and items are set in attachTo and used by every later call, so
 * attachTo has to run first.
 */
package app.base.core.ui.home.component;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;
import java.util.function.Function;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A titled home section that lists its items as rows (optional cover plus name); a row tap goes to
 * onItemClick, and "更多" (shown where moreIntent gives one) opens the section's full list. An empty
 * list or a failed load hides the section.
 */
abstract class ListSectionComponent<T> extends BaseComponent<List<T>> {
    /**
     * Used to inflate views, start screens and reach the app component behind api.
     */
    final Context ctx;
    final String title;
    View root;
    LinearLayout items;

    ListSectionComponent(Context ctx, String title) {
        this.ctx = ctx;
        this.title = title;
    }

    @Override
    public void attachTo(ViewGroup parent) {
        root = LayoutInflater.from(ctx).inflate(R.layout.layout_home_section, parent, false);
        parent.addView(root);
        ((TextView) root.findViewById(R.id.tv_section_title)).setText(title);
        items = root.findViewById(R.id.ll_section_items);
        // moreIntent is asked once, at attach time, and the same Intent object is started on every
        // tap of the more link.
        Intent more = moreIntent();
        if (more != null) {
            root.findViewById(R.id.tv_section_more).setVisibility(View.VISIBLE);
            root.findViewById(R.id.tv_section_more).setOnClickListener(v -> ctx.startActivity(more));
        }
        // The first load starts only after root and items exist, because setData and onLoadError
        // write to them.
        refresh();
    }

    @Override
    public void setData(@Nullable List<T> data) {
        // Old rows are always cleared first, so a refresh replaces the rows rather than appending
        // to them; null or empty data leaves the section hidden and blank.
        items.removeAllViews();
        root.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
        if (data == null) {
            return;
        }
        for (T item : data) {
            // Each row is inflated with attachToRoot false and added only after binding, so items
            // ends with one row per element, in list order.
            View row = LayoutInflater.from(ctx).inflate(R.layout.type_home_section_item, items, false);
            bindItem((ImageView) row.findViewById(R.id.iv_cover), (TextView) row.findViewById(R.id.tv_name), item);
            // The lambda captures this iteration's item, so each row reports its own element.
            row.setOnClickListener(v -> onItemClick(item));
            items.addView(row);
        }
    }

    @Override
    public void onLoadError(int errorCode, @Nullable String message) {
        root.setVisibility(View.GONE);
    }

    /**
     * Runs a request on the io thread and shows its data on the main thread.
     */
    void load(Observable<BaseResponse<List<T>>> request) {
        subscribe(request, data -> data);
    }

    void loadPage(Observable<BaseResponse<PageBean<T>>> request) {
        // A paged response is unwrapped to its data list. A null page becomes null, which setData
        // turns into a hidden section.
        subscribe(request, page -> page == null ? null : page.getData());
    }

    /**
     * The mapper turns the payload into the list shown. Only code 200 counts as success: any other
     * code is passed on with its message, and a thrown error arrives as code -1.
     */
    private <D> void subscribe(Observable<BaseResponse<D>> request, Function<D, List<T>> items) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        setData(items.apply(response.getData()));
                    } else {
                        onLoadError(response.getCode(), response.getMsg());
                    }
                }, error -> onLoadError(-1, error.getMessage()));
    }

    <S> S api(Class<S> service) {
        // Services come from the app component's repository manager, reached through ctx.
        return ArmsUtils.obtainAppComponentFromContext(ctx).repositoryManager().obtainRetrofitService(service);
    }

    /** The screen listing all of the section's kind, null where there is none. */
    Intent moreIntent() {
        return null;
    }

    abstract void bindItem(ImageView cover, TextView name, T item);

    abstract void onItemClick(T item);
}
