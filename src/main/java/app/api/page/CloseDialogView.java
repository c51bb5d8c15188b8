package app.api.page;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * Callbacks for the close-check dialog: stop, lock result, error and time upload.
 */
public interface CloseDialogView extends IView {

    void onUserStopClose();

    void onUserIsClose(Boolean isLock);

    void onError(Throwable e);

    Activity getActivity();

    void onUploadTime();

}
