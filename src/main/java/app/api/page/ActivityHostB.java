package app.api.page;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CollectionItem;

import com.jess.arms.mvp.IView;

/**
 * Host callbacks for the collection detail screen.
 */
public interface ActivityHostB extends IView {

    Activity getActivity();
    void onGetCollectionInfo(CollectionDetail mdIssue);
    void onSubmitCollectionSuc();
    /**
     * The position and action string are passed with the item so the handler can tell which row
     * and which action.
     */
    void showItemCheckInfo(CollectionItem mdIssue, int position, String action);
}
