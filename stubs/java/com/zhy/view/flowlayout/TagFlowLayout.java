// Stand-in for hongyang's TagFlowLayout: a FlowLayout filled from a TagAdapter, each tag wrapped in a TagView.
// A tap checks or unchecks the tag, within the "max_select" attribute of the layout (-1 = no limit, 1 = the
// new tag replaces the checked one), then tells the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                try {
                    mSelectedMax = Integer.decode(attrs.getAttributeValue(i));
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView container = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // A tag view without layout params gets no margins in this stub, while hongyang's
            // layout gives such a tag a 5dp margin on every side.
            container.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            container.addView(tagView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(container);
            if (preChecked.contains(i)) {
                container.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            container.setOnClickListener(v -> {
                doSelect(container, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            // Unchecking tells the adapter nothing in this stub, while hongyang's layout calls the
            // adapter's unSelected here.
            child.setChecked(false);
            mSelectedView.remove(position);
            return;
        }
        if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int previous = mSelectedView.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            mSelectedView.clear();
        } else if (mSelectedMax >= 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        }
        child.setChecked(true);
        mSelectedView.add(position);
        mTagAdapter.onSelected(position, child.getTagView());
    }
}
