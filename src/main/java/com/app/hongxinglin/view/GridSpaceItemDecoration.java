/*
 * Computes per-item offsets for a grid RecyclerView. getItemOffsets finds the item's column, span
 * width and row. It then splits columnSpacing between the item's two sides and puts rowSpacing
 * above every row after the first. spanCount divides here, so it must not be zero.
 */
package com.app.hongxinglin.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid, none on the outer edges: columnSpacing between columns
 * and rowSpacing between rows, in pixels. Items spanning several columns (headers) are placed by
 * their span index.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Without GridLayoutManager params every item counts as one column wide, so column and row
        // come from the adapter position alone; e.g. position 7 with 3 spans is column 1, row 2.
        int column = position % spanCount;
        int spanSize = 1;
        int row = position / spanCount;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && parent.getLayoutManager() instanceof GridLayoutManager) {
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            spanSize = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize();
            // getSpanGroupIndex counts rows with wide items included, so a full-width header takes
            // a row of its own.
            row = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        // Each column gives up the same total width, so the cells stay equally wide.
        outRect.left = column * columnSpacing / spanCount;
        // With spanCount 3 and columnSpacing 30, column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0, so each gap adds up to 30. A 3-wide header at
        // column 0 gets 0 and 0.
        outRect.right = columnSpacing - (column + spanSize) * columnSpacing / spanCount;
        outRect.top = row > 0 ? rowSpacing : 0;
    }
}
