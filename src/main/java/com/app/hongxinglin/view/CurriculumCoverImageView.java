/*
 * Image view that takes its width from the parent and derives its height from a fixed aspect
 * ratio. The two ratio parts come from the ratioWidth and ratioHeight attributes, with the
 * curriculum cover integer resources as defaults. The image is stretched with FIT_XY to fill the
 * resulting box.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.google.android.material.imageview.ShapeableImageView;

public class CurriculumCoverImageView extends ShapeableImageView {
    private int ratioWidth;
    private int ratioHeight;

    public CurriculumCoverImageView(Context context) {
        this(context, null);
    }

    public CurriculumCoverImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CurriculumCoverImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioShapeImageView, defStyleAttr, 0);
        ratioWidth = typedArray.getInteger(R.styleable.RatioShapeImageView_ratioWidth, getResources().getInteger(R.integer.curriculum_cover_image_ratio_width));
        ratioHeight = typedArray.getInteger(R.styleable.RatioShapeImageView_ratioHeight, getResources().getInteger(R.integer.curriculum_cover_image_ratio_height));
        typedArray.recycle();
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero ratioWidth would divide by zero, so if either part is zero or negative the view
        // falls back to normal measuring.
        if (ratioHeight <= 0 || ratioWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer arithmetic truncates: with a 16:9 ratio, a 320-pixel width gives 320 * 9 /
            // 16 = 180, and a 100-pixel width gives 56.
            int height = width * ratioHeight / ratioWidth;

            // Both sizes are passed as EXACTLY, so the superclass keeps them instead of sizing to
            // the drawable.
            int modeWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int modeHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

            super.onMeasure(modeWidth, modeHeight);
        }
    }
}
