package app.api.page;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CollectionItem;

import com.jess.arms.mvp.IView;

/**
 * Host callbacks for the collection detail screen.
 * A screen overrides the callbacks it shows; the others do nothing.
 */
public interface ActivityHostB extends IView {

    Activity getActivity();
    default void onGetCollectionInfo(CollectionDetail mdIssue) {
    }
    default void onSubmitCollectionSuc() {
    }
    /**
     * The position and action string are passed with the item so the handler can tell which row
     * and which action.
     */
    default void showItemCheckInfo(CollectionItem mdIssue, int position, String action) {
    }
}
