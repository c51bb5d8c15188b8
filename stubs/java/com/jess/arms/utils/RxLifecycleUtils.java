// Stand-in for MVPArms' RxLifecycleUtils: ends a stream when the view's lifecycle is destroyed.
package com.jess.arms.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * The view must be a LifecycleOwner (an activity or fragment).
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        // MVPArms needs a Lifecycleable view and ends the stream at the event opposite the one it
        // was bound in, such as onPause for onResume; this stub ends the stream only at
        // ON_DESTROY.
        Preconditions.checkArgument(view instanceof LifecycleOwner);
        final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        // Lifecycle observers may only be added and removed on the main thread.
        final Observable<Lifecycle.Event> destroyed = Observable.<Lifecycle.Event>create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
        return upstream -> upstream.takeUntil(destroyed);
    }
}
