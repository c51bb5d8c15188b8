/*
 * Pull-to-refresh header for SmartRefreshLayout that hosts a RecfreshView inflated from
 * view_recfresh_header. The layout is inflated straight into this LinearLayout. The refresh layout
 * drives the header only through the RefreshHeader callbacks, and nearly all of them are empty
 * here, so drag distance, release and state changes do nothing in the header itself.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class HXLRefreshHeader extends LinearLayout implements RefreshHeader {
    private RecfreshView recfreshView;

    public HXLRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public HXLRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HXLRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a non-null root, View.inflate attaches the layout to this view and returns it, so
        // the lookup below searches the inflated children.
        View view = View.inflate(context, R.layout.view_recfresh_header, this);
        recfreshView = view.findViewById(R.id.recfresh_view);
        recfreshView.setIntermediateMode(true);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Asks the refresh layout for the FixedFront style, which keeps the header in a fixed
        // position in front of the content.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The return value is the delay in milliseconds before the header closes; 0 lets it close
        // at once.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is refused, which is why onHorizontalDrag can stay empty.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }


}
