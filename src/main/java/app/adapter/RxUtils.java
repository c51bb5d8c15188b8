/*
 * Supplies one Observable transformer that presenters compose onto their requests. On subscription
 * it may show the loading indicator and ties the subscription to the view's lifecycle. All of this
 * happens on the main thread, while the request itself is subscribed on io. When the request ends,
 * hideLoading is called; if the view is destroyed first, the lifecycle observer disposes the
 * request and hides the indicator itself. Every alias returns this same transformer, so any change
 * to applySchedulers applies to all of them.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx transformers for the presenters' requests: the request runs on the io scheduler and its
 * result arrives on the main thread; with showLoading the view's loading indicator is shown on
 * subscribe; the view's hideLoading runs when the request ends either way (list screens end their
 * loading state there); and when the view is a LifecycleOwner (an activity
 * or fragment) the request is dropped once the view is destroyed. The other names are the same
 * transformer under the spellings the presenters use.
 */
public final class RxUtils {

    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(IView view, boolean showLoading) {
        // The order of the two subscribeOn calls matters. Subscription runs from downstream up, so
        // the later mainThread one runs doOnSubscribe on the main thread, while the first one
        // still moves the request onto io.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        view.showLoading();
                    }
                    // Registered per subscription, so every request gets its own observer tied to
                    // its own disposable.
                    disposeOnDestroy(view, disposable, showLoading);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading);
    }

    /**
     * Runs on the main thread (in doOnSubscribe), as Lifecycle requires.
     */
    private static void disposeOnDestroy(IView view, Disposable disposable, boolean showLoading) {
        // Views that are not a LifecycleOwner get no lifecycle binding, and the request runs until
        // it ends.
        if (!(view instanceof LifecycleOwner)) {
            return;
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        // A view that is already destroyed has its request disposed at once, and no observer is
        // added.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            disposable.dispose();
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Disposing the upstream skips doFinally, so the loading indicator is hidden here.
                    disposable.dispose();
                    if (showLoading) {
                        view.hideLoading();
                    }
                    // The observer removes itself after it fires, so the lifecycle holds no
                    // reference to it afterwards.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    /**
     * Same transformer as applySchedulers.
     */
    public static <T> ObservableTransformer<T, T> applyRequest(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> applyResponseSchedulers(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> bindLoadingFlag(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> applyRawRequest(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> applyDataSchedulers(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> bindLifecycle(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> applyRawSchedulers(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> applyBaseSchedulers(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> bindSingleLoading(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> bindLoading(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> applyListSchedulers(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }

    public static <T> ObservableTransformer<T, T> bindLifecycleWithDialog(IView view, boolean showLoading) {
        return applySchedulers(view, showLoading);
    }
}
