/*
 * Builds a vertical column with one TextView per MeridianBean and keeps the highlight in sync.
 * setLetterList rebuilds the labels, while taps and the two setLetterCheckBy methods go through
 * check. refresh then recolours every label from its bean's isLetterCheck flag. Labels and beans
 * are matched by position, so the child order must stay that of the list.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.AcupointBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Side index of the meridian map: one short label per meridian, the checked one highlighted. A tap
 * reports the meridian's list position (letterIndex) to the listener.
 */
public class MeridianLetterView extends LinearLayout {

    public interface OnLetterClickListener {
        void onLetterClick(int letterIndex);
    }

    /**
     * A copy of the caller's list, but the beans themselves are shared, so check writes
     * isLetterCheck into the caller's objects.
     */
    private final List<MeridianBean> meridians = new ArrayList<>();
    private OnLetterClickListener listener;

    public MeridianLetterView(Context context) {
        this(context, null);
    }

    public MeridianLetterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setListener(OnLetterClickListener listener) {
        this.listener = listener;
    }

    public void setLetterList(List<MeridianBean> list) {
        meridians.clear();
        if (list != null) {
            meridians.addAll(list);
        }
        // Old labels are dropped so the children line up one-to-one with meridians again.
        removeAllViews();
        for (MeridianBean bean : meridians) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(12);
            label.setText(labelOf(bean));
            // A tap highlights its own label first, then reports the bean's letterIndex rather
            // than the label's position among the children.
            label.setOnClickListener(v -> {
                check(bean);
                if (listener != null) {
                    listener.onLetterClick(bean.letterIndex);
                }
            });
            // Each label is a fixed 22dp tall, converted with the screen density; at density 3
            // that is 66 pixels.
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (22 * getResources().getDisplayMetrics().density)));
        }
        // Applies the flags the beans already carry, so a meridian checked before the rebuild
        // stays highlighted.
        refresh();
    }

    /** Checks the meridian whose header sits at this list position. */
    public void setLetterCheckByIndex(int letterIndex) {
        // When no meridian has this letterIndex, the current highlight stays as it is.
        for (MeridianBean bean : meridians) {
            if (bean.letterIndex == letterIndex) {
                check(bean);
                return;
            }
        }
    }

    /** Checks the meridian that holds the acupoint with this code. */
    public void setLetterCheckByCode(String acupointCode) {
        // The first meridian whose acupoints include the code wins; a null code matches none and
        // leaves the highlight unchanged.
        for (MeridianBean bean : meridians) {
            if (bean.acupointResults == null) {
                continue;
            }
            for (AcupointBean acupoint : bean.acupointResults) {
                if (acupointCode != null && acupointCode.equals(acupoint.getAcupointCode())) {
                    check(bean);
                    return;
                }
            }
        }
    }

    private void check(MeridianBean checked) {
        for (MeridianBean bean : meridians) {
            // Compared by identity, so exactly the bean passed in ends up checked and every other
            // one is cleared.
            bean.isLetterCheck = bean == checked;
        }
        refresh();
    }

    private void refresh() {
        int primary = ContextCompat.getColor(getContext(), R.color.comm_primary_color);
        // Bounded by both counts, so refreshing never reads past either the children or the list.
        for (int i = 0; i < getChildCount() && i < meridians.size(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean checked = meridians.get(i).isLetterCheck;
            label.setTextColor(checked ? Color.WHITE : primary);
            label.setBackgroundColor(checked ? primary : Color.TRANSPARENT);
        }
    }

    private static String labelOf(MeridianBean bean) {
        String text = bean.letter;
        if (text == null || text.isEmpty()) {
            text = bean.meridianAlias;
        }
        if (text == null || text.isEmpty()) {
            text = bean.meridianName;
        }
        // Falls back from letter to meridianAlias to meridianName and takes the first char of the
        // first one with text; with none, the label is blank.
        return text == null || text.isEmpty() ? "" : text.substring(0, 1);
    }
}
