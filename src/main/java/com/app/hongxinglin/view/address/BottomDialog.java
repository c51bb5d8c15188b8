package com.app.hongxinglin.view.address;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that slides in at the bottom of the screen at full width; subclasses give its content
 * view and set it up in initView, and may react to it being shown.
 */
public abstract class BottomDialog extends Dialog implements DialogInterface.OnShowListener {

    public BottomDialog(Context context) {
        super(context);
    }

    public abstract View createContentView();

    public void initView(View root) {
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = createContentView();
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        setOnShowListener(this);
        initView(root);
    }
}
