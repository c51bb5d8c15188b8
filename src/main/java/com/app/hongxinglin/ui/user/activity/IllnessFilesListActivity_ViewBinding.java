/*
 * Connects IllnessFilesListActivity's view fields to the inflated layout, routes clicks on its two
 * clickable views to the activity's onClick, and later undoes both. The constructor looks up each
 * view by id and fails if a required view is missing or has the wrong type. It also keeps the two
 * clickable views, because unbind clears their listeners after nulling the activity's fields.
 * unbind works once; a second call throws.
 */
package com.app.hongxinglin.ui.user.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.ui.R;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class IllnessFilesListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks these bindings as cleared.
     */
    public IllnessFilesListActivity target;
    /**
     * Held here so unbind can remove the click listener after the activity's txtWrite field is
     * already null.
     */
    public View txtWriteView;
    public View txtHealthReportView;

    @UiThread
    public IllnessFilesListActivity_ViewBinding(final IllnessFilesListActivity target, View source) {
        this.target = target;

        View view;
        target.txtEdit = Utils.findRequiredViewAsType(source, 2131363215, "field 'txtEdit'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, 2131362231, "field 'header'", ViewGroup.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, 2131362954, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, 2131363505, "field 'viewPager'", ViewPager.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        // One lookup serves both the txtWrite field and its click listener; the description text
        // names both in any failure message.
        view = Utils.findRequiredView(source, 2131363454, "field 'txtWrite' and method 'onClick'");
        target.txtWrite = Utils.castView(view, 2131363454, "field 'txtWrite'", TextView.class);
        txtWriteView = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity's onClick,
        // which then tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txtCardNumber = Utils.findRequiredViewAsType(source, 2131363176, "field 'txtCardNumber'", TextView.class);
        target.txtMedicalName = Utils.findRequiredViewAsType(source, 2131363302, "field 'txtMedicalName'", TextView.class);
        target.txtMedicalInfo = Utils.findRequiredViewAsType(source, 2131363301, "field 'txtMedicalInfo'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, 2131361877, "field 'appBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, 2131363259, "field 'txtHealthReport' and method 'onClick'");
        target.txtHealthReport = Utils.castView(view, 2131363259, "field 'txtHealthReport'", TextView.class);
        txtHealthReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IllnessFilesListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtEdit = null;
        target.header = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.coordinator = null;
        target.txtWrite = null;
        target.txtCardNumber = null;
        target.txtMedicalName = null;
        target.txtMedicalInfo = null;
        target.appBarLayout = null;
        target.txtHealthReport = null;

        // Removing the listeners ends the views' references to the activity.
        txtWriteView.setOnClickListener(null);
        txtWriteView = null;
        txtHealthReportView.setOnClickListener(null);
        txtHealthReportView = null;
    }
}
