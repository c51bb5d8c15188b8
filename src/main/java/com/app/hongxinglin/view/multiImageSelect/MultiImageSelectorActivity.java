/*
 * Builds a gallery screen in code: a done bar on top and a three-column grid below it, filled with
 * the media store's image paths. The picked paths live in one ordered list, seeded from the
 * caller's defaults. A grid tap does one of two things. In single mode it returns at once. In
 * multi mode it toggles the path, up to the maximum, then redraws the grid and the bar's count.
 * The adapter reads both lists for every cell, so each cell's badge shows its pick order. Tapping
 * the bar, or a pick in single mode, sets the result and closes the screen.
 */
package com.app.hongxinglin.view.multiImageSelect;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DensityUtils;
import app.adapter.ImageLoader;
import app.adapter.ToastUtils;

/**
 * Picks pictures from the phone's gallery, newest first. Extras: "max_select_count" (default 9),
 * "select_count_mode" (0 one picture, 1 several) and "default_list" (paths already picked). The
 * chosen paths come back under "select_result" with RESULT_OK.
 */
public class MultiImageSelectorActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Image file paths in the query's order; grid positions index straight into this list.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Picked paths in the order they were picked, which gives both the badge numbers and the order
     * of the returned list.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean multi;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        // Any value other than 1 means single pick; a missing extra means multi.
        multi = getIntent().getIntExtra("select_count_mode", 1) == 1;
        // Defaults are copied in their order, so they come first in the result and already show
        // badges 1, 2 and so on.
        ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");
        if (defaults != null) {
            selected.addAll(defaults);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        done.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        done.setPadding(DensityUtils.dp2px(16), 0, DensityUtils.dp2px(16), 0);
        done.setTextColor(Color.WHITE);
        done.setBackgroundColor(Color.parseColor("#2E7D5B"));
        done.setOnClickListener(v -> finishWithResult());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(48)));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ImageAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onImageClick(position, grid));
        // Height 0 with weight 1 lets the grid fill all the space under the 48dp bar.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadImages();
        // Shows the seeded count from the start, e.g. 2 defaults with max 9 show (2/9).
        updateDone();
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor even if a read throws. A null cursor just leaves
        // the list empty, because the loop tests it first.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the only column asked for: the file path.
                images.add(cursor.getString(0));
            }
        }
    }

    private void onImageClick(int position, GridView grid) {
        String path = images.get(position);
        // Single mode replaces any defaults with the tapped path alone and returns straight away.
        if (!multi) {
            selected.clear();
            selected.add(path);
            finishWithResult();
            return;
        }
        // Tapping a picked path unpicks it; remove(Object) removes by value, not by index.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            ToastUtils.show(this, "最多选择" + maxCount + "张图片");
            return;
        } else {
            selected.add(path);
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        // The bar reads picked/max, e.g. 3 picked of 9 gives (3/9).
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void finishWithResult() {
        // Nothing picked is reported as a cancel rather than an empty list; this also covers
        // unpicking all the defaults.
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
        }
        finish();
    }

    /**
     * Reads the activity's two lists directly, so each notifyDataSetChanged shows their current
     * state.
     */
    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are built once and then recycled; child 0 is always the image and child 1 the
            // badge, which the binding lines below rely on.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(parent.getContext());
                // Each cell is a square a third of the grid's width, matching the three columns.
                int size = parent.getWidth() / 3;
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(parent.getContext());
                mark.setTextColor(Color.WHITE);
                mark.setPadding(8, 4, 8, 4);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            String path = images.get(position);
            // The picture is loaded again on every bind, since a recycled cell may have shown
            // another path.
            ImageLoader.loadLocalImage(cell.getContext(), path, (ImageView) cell.getChildAt(0));
            TextView mark = (TextView) cell.getChildAt(1);
            boolean picked = selected.contains(path);
            // The badge is the 1-based pick order, so the third path picked shows 3. Unpicked
            // cells clear both text and background, so a recycled cell drops an old badge.
            mark.setText(picked ? String.valueOf(selected.indexOf(path) + 1) : "");
            mark.setBackgroundColor(picked ? Color.parseColor("#2E7D5B") : Color.TRANSPARENT);
            return cell;
        }
    }
}
