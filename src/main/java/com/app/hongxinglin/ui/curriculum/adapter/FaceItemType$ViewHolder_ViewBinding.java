/*
 * Fills the six view fields of a FaceItemType$ViewHolder from the row view in the constructor and
 * clears them again in unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view
 * of the wrong class throws while the binding is being created, before any field is used.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class FaceItemType$ViewHolder_ViewBinding implements Unbinder {
  public FaceItemType$ViewHolder target;

  @UiThread
  public FaceItemType$ViewHolder_ViewBinding(FaceItemType$ViewHolder target, View source) {
    this.target = target;

    // Fields are assigned in order. If a later lookup throws, the fields set before it stay on the
    // holder.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtPersonCount = Utils.findRequiredViewAsType(source, R.id.txt_person_count, "field 'txtPersonCount'", TextView.class);
    target.txtIsFree = Utils.findRequiredViewAsType(source, R.id.txt_is_free, "field 'txtIsFree'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceItemType$ViewHolder target = this.target;
    // Because target is nulled right after this check, a repeat unbind throws
    // IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtPersonCount = null;
    target.txtIsFree = null;
    target.txtAddress = null;
  }
}
