/*
 * Shows a countdown in whole seconds in a TextView, driven by an Android CountDownTimer that ticks
 * once a second. start replaces any running timer. Each tick turns the remaining milliseconds into
 * seconds, sets the text through the custom formatter or the default one, and passes the value to
 * the optional callback. The isRunning flag is shared by the timer, the detach handler and
 * startCheckRunning, and clearing it makes later ticks do nothing. A view that is clickable when
 * constructed restarts the last duration when tapped.
 */
package com.app.hongxinglin.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.adapter.AdapterFactory;
import app.adapter.PlayIdGenerator;

public class CountDownTextView extends AppCompatTextView {

    public interface CountDownFormatter {
        CharSequence format(int time);

        CharSequence formatFinish();
    }

    public interface CountDownCallBack {
        default void onStart() {
        }

        default void onFinish() {
        }

        default void onTick(int time) {
        }
    }


    /**
     * True from a successful start until the timer finishes or the view is detached; onTick
     * returns early while it is false.
     */
    private boolean isRunning = false;
    private int time;
    private CountDownTimer countDownTimer = null;
    private CountDownFormatter formatter;
    private CountDownFormatter defaultFormatter = new CountDownFormatter() {
        @Override
        public CharSequence format(int time) {
            return PlayIdGenerator.formatTime(time);
        }

        @Override
        public CharSequence formatFinish() {
            return "";
        }
    };
    private CountDownCallBack callback;
    private String finishText;
    /**
     * Duration of the last successful start, reused by the click restart; it stays 0 until then,
     * and start ignores 0.
     */
    private long millSeconds;

    public CountDownTextView(@NonNull Context context) {
        this(context, null);
    }

    public CountDownTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CountDownTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Checked once, during construction, so the view must already be clickable from XML or
        // style attributes; calling setClickable later adds no restart listener.
        if (isClickable()) {
            setOnClickListener(this::restartOnClick);
        }
    }

    private void restartOnClick(View view) {
        // Taps are dropped whenever AdapterFactory.isFastClick() returns true.
        if (AdapterFactory.isFastClick()) {
            return;
        }
        start(millSeconds);
    }

    private void clearCountDown() {
        isRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag mutes further ticks from a timer that keeps running while the view is
        // detached.
        isRunning = false;

        try {
            Context context = getContext();
            if (context != null) {
                // Only one ContextWrapper layer is unwrapped when looking for the hosting
                // Activity.
                if (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context != null && context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // Only a destroyed Activity causes the formatter and callback to be dropped
                    // and the timer cancelled; a view detached from a live Activity keeps its
                    // timer and listeners.
                    if (activity.isDestroyed()) {
                        this.formatter = null;
                        this.callback = null;
                        clearCountDown();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(CountDownCallBack callback) {
        this.callback = callback;
    }

    public void setFormatter(CountDownFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    public void start(long millSeconds) {
        // Zero or negative durations are ignored and leave any current countdown as it is.
        if (millSeconds > 0) {
            // Cancels the previous timer first, so two timers never write to the same text.
            clearCountDown();
            isRunning = true;
            this.millSeconds = millSeconds;
            countDownTimer = new CountDownTimer(millSeconds, 1000) {
                @Override
                public void onFinish() {
                    // Finish text comes from the custom formatter if one is set, otherwise from
                    // finishText, and otherwise from the default formatter's empty string.
                    isRunning = false;
                    if (formatter != null) {
                        setText(formatter.formatFinish());
                    } else {
                        if (finishText != null) {
                            setText(finishText);
                        } else {
                            setText(defaultFormatter.formatFinish());
                        }
                    }
                    if (callback != null) {
                        callback.onFinish();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isRunning) {
                        return;
                    }
                    // Integer division truncates, so 59,999 ms remaining gives 59.
                    time = (int) (millisUntilFinished / 1000);
                    if (formatter != null) {
                        setText(formatter.format(time));
                    } else {
                        setText(defaultFormatter.format(time));
                    }
                    if (callback != null) {
                        callback.onTick(time);
                    }
                }
            };
            countDownTimer.start();
            if (callback != null) {
                callback.onStart();
            }
        }
    }

    public void startCheckRunning(long millSeconds) {
        if (isRunning) {
            return;
        }
        start(millSeconds);
    }

    public void stopCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            // A cancelled CountDownTimer does not call onFinish itself, so calling it here makes
            // the finish text and callback happen at once.
            countDownTimer.onFinish();
        }
    }

}
