/*
 * Binds and unbinds the five views of a MyMedicalCardItemType.ViewHolder. The constructor looks up
 * each view by id in source and assigns it to the holder's public fields. unbind sets those fields
 * and its own target reference back to null, and it is meant to run once per binding.
 */
package com.app.hongxinglin.ui.medicalcard.mutitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class MyMedicalCardItemType$ViewHolder_ViewBinding implements Unbinder {
  public MyMedicalCardItemType.ViewHolder target;

  @UiThread
  public MyMedicalCardItemType$ViewHolder_ViewBinding(MyMedicalCardItemType.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks that a view with this id exists and has the given class. When
    // it does not, the quoted field name appears in the error it raises.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMedicalCardItemType.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvNum = null;
    target.ivStatus = null;
  }
}
