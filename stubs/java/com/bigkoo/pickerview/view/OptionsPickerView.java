// Stand-in for Android-PickerView's OptionsPickerView: one wheel per option level; the second level follows
// the first. Item texts are the items' toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        wheelsLayout.removeAllViews();
        wheel1 = addWheel();
        setItems(wheel1, texts(options1Items));
        wheel1.setValue(0);
        wheel2 = null;
        if (options2Items != null) {
            wheel2 = addWheel();
            fillSecond(0);
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal));
        }
    }

    private void fillSecond(int index1) {
        List<T> items = index1 < options2Items.size() ? options2Items.get(index1) : null;
        wheel2.setValue(0);
        setItems(wheel2, texts(items));
    }

    private String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item == null ? "" : item.toString();
        }
        return texts;
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener == null || wheel1 == null) {
            return;
        }
        // The third index is always 0 here, since only two levels are kept, while
        // Android-PickerView also offers a linked third wheel.
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2 == null ? 0 : wheel2.getValue(), 0, v);
    }
}
