package com.app.hongxinglin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose RadioButtons may sit inside nested layouts: checking one unchecks the others.
 */
public class NestRadioGroup extends LinearLayout {
    private final List<RadioButton> buttons = new ArrayList<>();

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectButtons(this);
    }

    private void collectButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                buttons.add((RadioButton) child);
                ((RadioButton) child).setOnCheckedChangeListener(this::onButtonChecked);
            } else if (child instanceof ViewGroup) {
                collectButtons((ViewGroup) child);
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        for (RadioButton other : buttons) {
            if (other != button && other.isChecked()) {
                other.setChecked(false);
            }
        }
    }
}
