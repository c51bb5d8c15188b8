/*
 * Binds the five views of a StudyRankItemType row. The constructor assigns each view found by id
 * in source to the holder, and unbind clears them. img is requested as a ShapeableImageView so the
 * row binder can set its stroke width.
 */
package com.app.hongxinglin.ui.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;
import com.google.android.material.imageview.ShapeableImageView;

public class StudyRankItemType$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind. Any later call throws IllegalStateException.
   */
  public StudyRankItemType.ViewHolder target;

  @UiThread
  public StudyRankItemType$ViewHolder_ViewBinding(StudyRankItemType.ViewHolder target,
      View source) {
    this.target = target;

    target.tvIsMe = Utils.findRequiredViewAsType(source, R.id.tvIsMe, "field 'tvIsMe'", TextView.class);
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txtSort, "field 'txtSort'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ShapeableImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRankItemType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled so the holder stops referencing its views.
    target.tvIsMe = null;
    target.txtSort = null;
    target.img = null;
    target.txtName = null;
    target.txtTime = null;
  }
}
