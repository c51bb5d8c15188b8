/*
 * Connects the four view fields of a patient row holder to the views with matching ids inside the
 * row, and clears them again on unbind.
 */
package com.app.hongxinglin.ui.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class PatientItemType$ViewHolder_ViewBinding implements Unbinder {
  public PatientItemType.ViewHolder target;

  @UiThread
  public PatientItemType$ViewHolder_ViewBinding(PatientItemType.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.txtFirst = Utils.findRequiredViewAsType(source, R.id.txt_first, "field 'txtFirst'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.linBack = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'linBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientItemType.ViewHolder target = this.target;
    // Unbind works once only: the first call nulls the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFirst = null;
    target.txtName = null;
    target.txtInfo = null;
    target.linBack = null;
  }
}
