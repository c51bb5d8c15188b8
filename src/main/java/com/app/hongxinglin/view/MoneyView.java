/*
 * Prefixes whatever text is set with monetaryUnit. setMonetaryUnit re-sets the current text so the
 * new unit shows at once. The startsWith check keeps text that already begins with the unit from
 * getting it twice.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * An amount of money: the text set is shown after the monetary unit (e.g. "-￥" for a discount).
 */
public class MoneyView extends AppCompatTextView {
    private String monetaryUnit = "";

    public MoneyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMonetaryUnit(String monetaryUnit) {
        this.monetaryUnit = monetaryUnit;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // monetaryUnit is still null when the superclass constructor calls setText, because this
        // class's field initializer has not run yet.
        String unit = monetaryUnit == null ? "" : monetaryUnit;
        String value = text == null ? "" : text.toString();
        super.setText(value.startsWith(unit) ? value : unit + value, type);
    }
}
