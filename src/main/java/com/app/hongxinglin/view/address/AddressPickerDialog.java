package com.app.hongxinglin.view.address;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.adapter.DensityUtils;
import app.config.ConfigCallback;
import app.config.region.RegionConfigManager;
import app.config.region.RegionRemoteLoader;

/**
 * Bottom sheet to pick a province, city and area. The region tree comes from the region config
 * (cached copy or bundled file), else from the server; "确定" hands the three choices to the
 * listener.
 */
public class AddressPickerDialog extends BottomDialog {
    private final Activity activity;
    private final AddressPickerView.OnAddressPickerListener listener;
    private AddressPickerView pickerView;

    public AddressPickerDialog(Activity activity, AddressPickerView.OnAddressPickerListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public View createContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", Color.parseColor("#999999"));
        TextView title = button("选择地区", Color.parseColor("#333333"));
        TextView ok = button("确定", Color.parseColor("#C8161D"));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);
        pickerView = new AddressPickerView(activity);
        root.addView(pickerView);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            AddressEntity province = pickerView.selected(0);
            AddressEntity city = pickerView.selected(1);
            AddressEntity area = pickerView.selected(2);
            if (province == null || city == null || area == null) {
                Toast.makeText(activity, "请选择地区", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            listener.onAddressPicker(province, city, area);
        });
        return root;
    }

    @Override
    public void initView(View root) {
        ConfigCallback callback = new ConfigCallback() {
            @Override
            public void onSuccess(String result) {
                List<AddressEntity> provinces = parse(result);
                if (provinces != null) {
                    activity.runOnUiThread(() -> pickerView.setData(provinces));
                }
            }

            @Override
            public void onError(String message) {
            }
        };
        RegionConfigManager.getInstance().load(activity, new ConfigCallback() {
            @Override
            public void onSuccess(String result) {
                if (parse(result) == null) {
                    new RegionRemoteLoader().fetchRegions(activity, callback);
                } else {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String message) {
                new RegionRemoteLoader().fetchRegions(activity, callback);
            }
        });
    }

    private static List<AddressEntity> parse(String json) {
        try {
            List<AddressEntity> list = new Gson().fromJson(json, new TypeToken<List<AddressEntity>>() {
            }.getType());
            return list == null || list.isEmpty() ? null : list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        int p = DensityUtils.dp2px(14);
        button.setPadding(p, p, p, p);
        return button;
    }

    public static class AddressPickerDialogBuilder {
        private AddressPickerView.OnAddressPickerListener listener;

        public AddressPickerDialogBuilder addressPickerListener(AddressPickerView.OnAddressPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public AddressPickerDialog build(Activity activity) {
            return new AddressPickerDialog(activity, listener);
        }
    }
}
