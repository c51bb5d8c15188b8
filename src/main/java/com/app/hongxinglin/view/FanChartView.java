/*
 * setDate stores the list and requests a redraw. onMeasure sizes the height from the number of
 * beans, and onDraw lays out the pie and legend from the final size on every pass. Slices start at
 * the top and run clockwise in list order, and each legend dot reuses its slice's paint.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.hongxinglin.ui.model.entity.PieChartBean;

import app.adapter.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart of the health report: one slice per PieChartBean (angle = its share in percent,
 * color = a color resource), on the left, with a legend of the beans' texts on the right.
 */
public class FanChartView extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pieBounds = new RectF();
    /**
     * Never null, because setDate swaps null for an empty list, so measuring and drawing can loop
     * without checks.
     */
    private List<PieChartBean> beans = new ArrayList<>();

    public FanChartView(Context context) {
        this(context, null);
    }

    public FanChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(DensityUtils.dp2px(12));
    }

    /**
     * The list is kept as given, not copied, so later changes to it show on the next draw.
     */
    public void setDate(List<PieChartBean> beans) {
        this.beans = beans == null ? new ArrayList<>() : beans;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height asked for is 22dp per legend row but never less than 160dp; for example, 10
        // beans want 220dp and 3 beans 160dp, and resolveSize then fits this to the parent's spec.
        int wanted = Math.max(DensityUtils.dp2px(160), beans.size() * DensityUtils.dp2px(22));
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int padding = DensityUtils.dp2px(12);
        // The pie takes the smaller of the height and half the width, minus padding on both sides;
        // for example, 360dp wide and 160dp high gives min(160, 180) - 24 = 136dp, placed at top
        // 12dp.
        float diameter = Math.min(getHeight(), getWidth() / 2f) - 2 * padding;
        float top = (getHeight() - diameter) / 2;
        pieBounds.set(padding, top, padding + diameter, top + diameter);
        // The legend starts two paddings to the right of the pie.
        float legendX = pieBounds.right + 2 * padding;
        float rowHeight = DensityUtils.dp2px(22);
        // Centers the block of rows vertically and puts legendY at the middle of the first row.
        float legendY = (getHeight() - rowHeight * beans.size()) / 2 + rowHeight / 2;
        // In Canvas angles, -90 degrees is the top of the circle, and arcs sweep clockwise from
        // there.
        float startAngle = -90;
        for (PieChartBean bean : beans) {
            slicePaint.setColor(ContextCompat.getColor(getContext(), bean.getColor()));
            // The angle is a percentage of the whole circle.
            float sweep = bean.getAngle() * 360 / 100;
            // The slices fill the circle only when the angles sum to 100; for example, 25 sweeps
            // 90 degrees, from -90 to 0.
            canvas.drawArc(pieBounds, startAngle, sweep, true, slicePaint);
            startAngle += sweep;
            canvas.drawCircle(legendX, legendY, DensityUtils.dp2px(5), slicePaint);
            // Subtracting half of ascent plus descent centers the text on the dot's y, and a null
            // valuer draws an empty label.
            canvas.drawText(bean.getValuer() == null ? "" : bean.getValuer(), legendX + DensityUtils.dp2px(12), legendY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            legendY += rowHeight;
        }
    }
}
