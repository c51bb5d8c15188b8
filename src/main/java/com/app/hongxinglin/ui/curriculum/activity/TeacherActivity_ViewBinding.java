/*
 * Binds TeacherActivity's eight view fields to views found by id under the given root view, and
 * clears them again on unbind. The constructor fills every field in one pass. unbind sets them all
 * back to null and works only once per binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeacherActivity_ViewBinding implements Unbinder {
  public TeacherActivity target;

  @UiThread
  public TeacherActivity_ViewBinding(TeacherActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class; the quoted field name goes into that error message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'txtIntroduce'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.txtIntroduce = null;
    target.imgHeader = null;
    target.txtName = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
