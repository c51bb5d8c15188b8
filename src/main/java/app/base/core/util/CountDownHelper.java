/*
 * Turns an RxJava interval into a descending counter of seconds.
 */
package app.base.core.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * A countdown for "resend in N s" buttons.
 */
public final class CountDownHelper {

    /**
     * Emits seconds-left once a second: count - 1, count - 2, ..., 0, then completes.
     */
    public static Observable<Integer> countDown(int count) {
        // For count 3, ticks 0, 1 and 2 arrive at 1 s, 2 s and 3 s and map to 2, 1 and 0; count 0
        // completes at once without emitting.
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(count)
                .map(tick -> count - 1 - tick.intValue());
    }
}
