/*
 * Screen callbacks for stop and lock results, which do nothing by default, plus errors, ad results
 * and upload-time completion, which pass this view to HomeViewHelper; implementers must supply
 * getActivity.
 */
package app.api.page;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface CloseDialogView extends IView {

    default void onUserStopClose() {
    }

    default void onUserIsClose(Boolean isLock) {
    }

    default void onError(Throwable e) {
        HomeViewHelper.showError(this, e);
    }

    Activity getActivity();

    default void onGetAdverInfo(com.app.hongxinglin.ui.model.entity.AdverResultBean adverResultBean) {
        HomeViewHelper.showAdverResult(this, adverResultBean);
    }

    default void onUploadTime() {
        HomeViewHelper.showEmpty(this);
    }

}
