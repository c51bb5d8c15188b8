package com.app.hongxinglin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.app.hongxinglin.R;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Keywords searched on this screen, newest first, as tappable tags; a tap hands the keyword to the
 * listener. A keyword already shown is not added twice.
 */
public class SearchHistoryTagsLayout extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private OnTagClickListener listener;

    public SearchHistoryTagsLayout(Context context) {
        super(context);
    }

    public SearchHistoryTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void addTag(String tag) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((TextView) getChildAt(i)).getText().toString().equals(tag)) {
                return;
            }
        }
        TextView view = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_merdian_search_history_tag, this, false);
        view.setText(tag);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(tag);
            }
        });
        addView(view, 0);
    }
}
