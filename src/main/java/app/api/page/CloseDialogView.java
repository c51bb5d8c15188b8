package app.api.page;

import android.app.Activity;

import h.n.a.e.d_2;

/**
 * Callbacks for the close-check dialog: stop, lock result, error and time upload.
 */
public interface CloseDialogView extends d_2 {

    void onUserStopClose();

    void onUserIsClose(Boolean isLock);

    void onError(Throwable e);

    Activity getActivity();

    void onUploadTime();

}
