/*
 * Binds the seven views of a ClassRecorderItemType row. The constructor looks up each id in source
 * and assigns the view to the matching holder field. unbind nulls those fields again.
 * findRequiredViewAsType fails when an id is missing from the inflated view or the view is not of
 * the requested class.
 */
package com.app.hongxinglin.ui.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class ClassRecorderItemType$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Setting it to null there is what lets a second unbind be detected.
   */
  public ClassRecorderItemType.ViewHolder target;

  @UiThread
  public ClassRecorderItemType$ViewHolder_ViewBinding(ClassRecorderItemType.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtToStudy = Utils.findRequiredViewAsType(source, R.id.txtToStudy, "field 'txtToStudy'", TextView.class);
    target.linZhuanlan = Utils.findRequiredViewAsType(source, R.id.linZhuanlan, "field 'linZhuanlan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRecorderItemType.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's references to its views.
    target.img = null;
    target.txtName = null;
    target.txtStatus = null;
    target.txtType = null;
    target.txtTitle = null;
    target.txtToStudy = null;
    target.linZhuanlan = null;
  }
}
