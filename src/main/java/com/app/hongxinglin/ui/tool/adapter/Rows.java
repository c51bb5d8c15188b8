/*
 * Provides static builders that every binder here uses instead of XML layouts. Each row gets a
 * padded LinearLayout root, wrapped in Rows.Holder, and texts, tags, boxes and images are added
 * into it on each bind. Holder keeps only the root, so binders either call title, which clears it,
 * or call removeAllViews themselves; otherwise each rebind would pile up views. The shared colours
 * keep selected and unselected styling the same across rows.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DensityUtils;

/**
 * Builds the plain views of the list rows of the tool, clock and medical screens in code: a
 * padded row or column as the row root, and texts and images added into a parent.
 */
public final class Rows {
    /**
     * Parsed once when the class loads; ACCENT marks selected or highlighted content, and LIGHT
     * backs headings and images.
     */
    public static final int TEXT = Color.parseColor("#333333");
    public static final int HINT = Color.parseColor("#999999");
    public static final int ACCENT = Color.parseColor("#C8161D");
    public static final int LIGHT = Color.parseColor("#F5F5F5");

    private Rows() {
    }

    /**
     * A full-width row root laid out vertically (or horizontally), with 12dp padding.
     */
    public static LinearLayout root(Context context, boolean vertical) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        root.setGravity(vertical ? Gravity.START : Gravity.CENTER_VERTICAL);
        int p = DensityUtils.dp2px(12);
        root.setPadding(p, p, p, p);
        // RecyclerView.LayoutParams, because this view becomes a list item; it matches the list's
        // width and wraps its content's height.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * A nested row or column added to the parent; weight > 0 makes it share the parent's width.
     */
    public static LinearLayout box(ViewGroup parent, boolean vertical, float weight) {
        LinearLayout box = new LinearLayout(parent.getContext());
        box.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        box.setGravity(vertical ? Gravity.START : Gravity.CENTER_VERTICAL);
        // With a weight of 0 or less the box spans the parent's width. With a positive weight its
        // width is 0, and the LinearLayout parent shares out the free space by weight.
        parent.addView(box, weight > 0 ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    /**
     * Adds a wrap-size TextView with small top, bottom and right padding so neighbouring texts
     * don't touch, and returns it so the caller can set its text.
     */
    public static TextView text(ViewGroup parent, int sp, int color) {
        TextView text = new TextView(parent.getContext());
        text.setTextSize(sp);
        text.setTextColor(color);
        text.setPadding(0, DensityUtils.dp2px(2), DensityUtils.dp2px(6), DensityUtils.dp2px(2));
        parent.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * A text that takes the remaining width of a horizontal parent.
     */
    public static TextView wide(ViewGroup parent, int sp, int color) {
        TextView text = text(parent, sp, color);
        // Width 0 with weight 1 fills whatever the other children leave, which works only inside a
        // horizontal LinearLayout.
        text.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return text;
    }

    /**
     * A tappable label with a rounded border, as used for tags and small buttons.
     */
    public static TextView tag(ViewGroup parent, int color) {
        TextView tag = text(parent, 13, color);
        int p = DensityUtils.dp2px(8);
        tag.setPadding(p, p / 2, p, p / 2);
        tag.setGravity(Gravity.CENTER);
        // Starts outlined. The margin cast on the next line holds because text always adds the
        // view with LinearLayout.LayoutParams.
        setFrame(tag, color, false);
        ((LinearLayout.LayoutParams) tag.getLayoutParams()).setMargins(0, p / 2, p, p / 2);
        return tag;
    }

    /**
     * Marks a tag as chosen (filled with its colour, white text) or not (outlined).
     */
    public static void setFrame(TextView view, int color, boolean filled) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtils.dp2px(4));
        shape.setStroke(DensityUtils.dp2px(1), color);
        shape.setColor(filled ? color : Color.WHITE);
        view.setBackground(shape);
        // Filled tags use white text on the colour and outlined ones use the colour on white, with
        // the same 1dp border in both states.
        view.setTextColor(filled ? Color.WHITE : color);
    }

    public static ImageView image(ViewGroup parent, int widthDp, int heightDp) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(LIGHT);
        // A width of 0 or less means full width. For example, image(parent, 0, 220) fills the
        // width at 220dp tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                widthDp > 0 ? DensityUtils.dp2px(widthDp) : ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(heightDp));
        params.setMargins(0, DensityUtils.dp2px(4), DensityUtils.dp2px(8), DensityUtils.dp2px(4));
        parent.addView(image, params);
        return image;
    }

    /**
     * Gives an empty string for null and String.valueOf otherwise, so a missing field never shows
     * the word null.
     */
    public static String orEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Adds a "label：value" line, or nothing when the value is empty.
     */
    public static void field(ViewGroup parent, String label, String value) {
        // Values made only of spaces are skipped too, so no label appears without a value.
        if (value == null || value.trim().isEmpty()) {
            return;
        }
        text(parent, 14, TEXT).setText(label + "：" + value);
    }

    /**
     * Adds a row of square thumbnails for the given image addresses (none when the list is empty).
     */
    public static void images(ViewGroup parent, java.util.List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // One horizontal strip holds every thumbnail at 80 by 80dp, on a single line with no
        // wrapping.
        LinearLayout strip = box(parent, false, 0);
        for (String url : urls) {
            app.adapter.ImageLoader.loadImage(parent.getContext(), url, image(strip, 80, 80));
        }
    }

    /**
     * Holder of a row that is redrawn from scratch on each bind: its root layout.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final LinearLayout root;

        public Holder(LinearLayout root) {
            super(root);
            this.root = root;
        }
    }

    /**
     * Clears the row and starts it with a section title.
     */
    public static void title(LinearLayout root, String title) {
        // Because this clears the row, binders that start with title need no removeAllViews of
        // their own.
        root.removeAllViews();
        TextView head = text(root, 16, TEXT);
        head.setText(title);
        head.getPaint().setFakeBoldText(true);
    }
}
