/*
 * Binds MyAddressActivity's four views from a root view and routes clicks on the add button to its
 * onclick method, then clears everything again in unbind. Each lookup uses ButterKnife's
 * required-view helpers, so a missing or wrongly typed view fails at bind time, not later.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyAddressActivity_ViewBinding implements Unbinder {
    public MyAddressActivity target;

    public View viewTxtSure;

    @UiThread
    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        // The add button is looked up once and kept in viewTxtSure so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.txt_sure, "field 'txtSure' and method 'onclick'");
        target.txtSure = Utils.castView(view, R.id.txt_sure, "field 'txtSure'", TextView.class);
        viewTxtSure = view;
        // ButterKnife's debouncing listener filters near-simultaneous clicks before calling
        // onclick, on top of the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAddressActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.txtSure = null;
        target.linEmpty = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // click handler.
        viewTxtSure.setOnClickListener(null);
        viewTxtSure = null;
    }
}
