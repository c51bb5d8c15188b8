/*
 * Rows are built in onCreate, after the pop_dict layout is inflated, and appended to its dict_list
 * container in list order. Each row's click starts the detail screen first and then dismisses the
 * popup.
 */
package com.app.hongxinglin.ui.tool.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.DictData;
import com.app.hongxinglin.ui.tool.activity.DictDetailActivity;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

/**
 * The dictionary entries of a tapped term: name, category and description of each; tapping an
 * entry opens its detail (extras code, title).
 */
public class DictPopup extends BasePopupView {
    /**
     * Read once in onCreate, which iterates it directly, so it must not be null.
     */
    public final List<DictData> dictList;

    public DictPopup(@NonNull Context context, List<DictData> dictList) {
        super(context);
        this.dictList = dictList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dict;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = getPopupImplView().findViewById(R.id.dict_list);
        for (DictData dict : dictList) {
            LinearLayout row = Rows.root(getContext(), true);
            // Rows fill the width and wrap their height, so a long description makes its row
            // taller.
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView name = Rows.text(row, 16, Rows.ACCENT);
            // A missing name shows as empty text instead of "null", followed by two spaces and the
            // category in square brackets.
            name.setText(Rows.orEmpty(dict.dictName) + "  [" + dict.getCategoryStr() + "]");
            Rows.text(row, 14, Rows.TEXT).setText(Rows.orEmpty(dict.description));
            row.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), DictDetailActivity.class);
                intent.putExtra("code", dict.dictCode);
                intent.putExtra("title", dict.dictName);
                getContext().startActivity(intent);
                // Dismissed right after the detail is started, so the popup closes together with
                // the jump.
                dismiss();
            });
            list.addView(row);
        }
    }
}
