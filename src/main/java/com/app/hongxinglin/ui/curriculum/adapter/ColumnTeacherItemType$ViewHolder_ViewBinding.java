/*
 * Wires a ColumnTeacherItemType row holder to its views. The constructor looks up the header image
 * and the name text in the row view and stores them on the holder. unbind clears both fields
 * again, and each binding can be released only once.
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

public class ColumnTeacherItemType$ViewHolder_ViewBinding implements Unbinder {
  public ColumnTeacherItemType.ViewHolder target;

  @UiThread
  public ColumnTeacherItemType$ViewHolder_ViewBinding(ColumnTeacherItemType.ViewHolder target,
      View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnTeacherItemType.ViewHolder target = this.target;
    // After the first unbind, target is null, so a repeat call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.txtName = null;
  }
}
