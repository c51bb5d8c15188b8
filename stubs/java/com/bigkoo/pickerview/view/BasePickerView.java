// Stand-in for Android-PickerView's BasePickerView: a bottom panel with cancel, title and confirm over a dim
// layer, laid over the decor view (the activity's content view by default, else a Dialog); views built in code.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** Holds the wheel columns. */
    protected final LinearLayout wheelsLayout;
    private final FrameLayout rootView;
    private ViewGroup decorView;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        decorView = options.decorView;
        if (decorView == null) {
            Context c = context;
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                decorView = ((Activity) c).findViewById(android.R.id.content);
            }
        }
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", 0xFF057DFF);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(options.textContentTitle, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", 0xFF057DFF);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        // The wheels are framework NumberPicker columns in a plain row, with the divider lines
        // drawn by hand, where Android-PickerView uses its own WheelView in an inflated layout.
        wheelsLayout = new LinearLayout(context) {
            private final Paint paint = new Paint();

            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                // A wheel shows three rows; the picked one is the middle row.
                paint.setColor(mPickerOptions.dividerColor);
                paint.setStrokeWidth(2);
                float h = getHeight();
                canvas.drawLine(0, h / 3, getWidth(), h / 3, paint);
                canvas.drawLine(0, h * 2 / 3, getWidth(), h * 2 / 3, paint);
            }
        };
        panel.addView(wheelsLayout);
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Reports the picked values to the listener; v is the confirm button. */
    protected abstract void returnData(View v);

    /** Adds a wheel column sharing the row width with the others. */
    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setSelectionDividerHeight(0);
        picker.setTextColor(mPickerOptions.textColorCenter);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        wheelsLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Puts the texts on the wheel and keeps the current index where it still fits. */
    protected static void setItems(NumberPicker picker, String[] items) {
        int current = picker.getValue();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.length - 1));
        picker.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        picker.setValue(Math.min(current, picker.getMaxValue()));
        picker.setWrapSelectorWheel(false);
    }

    /**
     * Adds the panel at once with no slide-in animation, unlike Android-PickerView, which animates
     * the panel in from the bottom.
     */
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (decorView != null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setOnDismissListener(d -> dismiss());
            dialog.show();
        }
    }

    /**
     * Removes the panel at once, so showing is false right after the call; Android-PickerView
     * plays an exit animation first and removes the view when it ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
