/*
 * Connects ShopHomeActivity's annotated view fields to the views found by id under a root view,
 * and later clears them. The constructor resolves each id and checks its type, and unbind releases
 * the references once.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopHomeActivity_ViewBinding implements Unbinder {
  public ShopHomeActivity target;

  @UiThread
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is not of the
    // expected class, rather than leaving a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.loadingFrame = Utils.findRequiredViewAsType(source, R.id.loadingFrame, "field 'loadingFrame'", LodingFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.imgBack = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadingFrame = null;
  }
}
