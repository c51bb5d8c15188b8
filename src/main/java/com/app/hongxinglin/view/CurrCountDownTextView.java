/*
 * Turns the countdown text into an hours : minutes : seconds display in which each two-digit group
 * gets its own BackgroundRadiusSpan. The constructor installs a formatter that sends both tick and
 * finish output through formatSec2HMS and then formatBgFg, so the finished state reads as all
 * zeros.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;

public class CurrCountDownTextView extends CountDownTextView {
    public CurrCountDownTextView(@NonNull Context context) {
        this(context, null);
    }

    public CurrCountDownTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CurrCountDownTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFormatter();
    }

    private CharSequence formatBgFg(String fg) {
        SpannableString spannableString = new SpannableString(fg);
        // Span bounds depend on the padding from formatSec2HMS: in "  00  :  00  :  00  " the
        // colons are at 6 and 13 and the length is 20, so the spans cover [1, 5), [8, 12) and [15,
        // 19), each a digit group with one space on either side. Using indexOf keeps the bounds
        // right when hours run past two digits.
        spannableString.setSpan(new BackgroundRadiusSpan(getResources().getColor(R.color.color_2), getResources().getColor(R.color.color_7), 6, getPaint()), 1, fg.indexOf(":") - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundRadiusSpan(getResources().getColor(R.color.color_2), getResources().getColor(R.color.color_7), 6, getPaint()), fg.indexOf(":") + 2, fg.lastIndexOf(":") - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundRadiusSpan(getResources().getColor(R.color.color_2), getResources().getColor(R.color.color_7), 6, getPaint()), fg.lastIndexOf(":") + 2, fg.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void initFormatter() {
        setFormatter(new CountDownFormatter() {
            @Override
            public CharSequence format(int time) {
                String s = formatSec2HMS(time);
                return formatBgFg(s);
            }

            @Override
            public CharSequence formatFinish() {
                String s = formatSec2HMS(0);
                return formatBgFg(s);
            }
        });
    }

    private String formatSec2HMS(int time) {
        // Zero or negative seconds give the all-zero string; hours are not wrapped at 24, so
        // 90,061 seconds gives 25, 01 and 01.
        if (time <= 0) return "  00  :  00  :  00  ";

        int hours = time / 3600;
        int minutes = (time / 60) % 60;
        int seconds = time % 60;
        return String.format("  %02d  :  %02d  :  %02d  ", hours, minutes, seconds);
    }

    private final int SECONDS_PER_MINUTE = 60;
    private final int SECONDS_PER_HOUR = 3600;
    private final int SECONDS_PER_DAY = 3600 * 24;

}
