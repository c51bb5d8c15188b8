package com.app.hongxinglin.view.address;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Three wheels, province / city / area, over a region tree; turning a wheel refills the wheels
 * below it.
 */
public class AddressPickerView extends LinearLayout {

    /**
     * The chosen province, city and area.
     */
    public interface OnAddressPickerListener {
        void onAddressPicker(AddressEntity province, AddressEntity city, AddressEntity area);
    }

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final List<List<AddressEntity>> levels = new ArrayList<>();
    private List<AddressEntity> provinces = new ArrayList<>();

    public AddressPickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> fill(level + 1));
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            levels.add(new ArrayList<>());
        }
    }

    public void setData(List<AddressEntity> provinces) {
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
        fill(0);
    }

    /**
     * Refills the wheel of the given level (and those below) from the choice one level up.
     */
    private void fill(int level) {
        if (level >= wheels.length) {
            return;
        }
        List<AddressEntity> items;
        if (level == 0) {
            items = provinces;
        } else {
            AddressEntity parent = selected(level - 1);
            items = parent == null || parent.getChildren() == null ? new ArrayList<>() : parent.getChildren();
        }
        levels.set(level, items);
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
        }
        NumberPicker wheel = wheels[level];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        fill(level + 1);
    }

    public AddressEntity selected(int level) {
        List<AddressEntity> items = levels.get(level);
        int index = wheels[level].getValue();
        return index < items.size() ? items.get(index) : null;
    }
}
