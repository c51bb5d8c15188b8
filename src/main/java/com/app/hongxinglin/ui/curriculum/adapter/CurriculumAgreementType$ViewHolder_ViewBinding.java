/*
 * Finds the content TextView of a CurriculumAgreementType holder and stores it on the holder.
 * unbind nulls that field and the target, and a second unbind throws IllegalStateException.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class CurriculumAgreementType$ViewHolder_ViewBinding implements Unbinder {
  public CurriculumAgreementType.ViewHolder target;

  @UiThread
  public CurriculumAgreementType$ViewHolder_ViewBinding(
      CurriculumAgreementType.ViewHolder target, View source) {
    this.target = target;

    // Throws here if R.id.txt_content is missing from the layout or is not a TextView.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumAgreementType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
  }
}
