/*
 * Binds the four views of StudyRecentlyType$ViewHolder. The constructor assigns txtMore, imgCover,
 * txtClassName and txtToStudy from the ids found in source, and unbind sets them back to null. A
 * required id missing from source makes the lookup fail when the binding is built.
 */
package com.app.hongxinglin.ui.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class StudyRecentlyType$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public StudyRecentlyType$ViewHolder target;

  @UiThread
  public StudyRecentlyType$ViewHolder_ViewBinding(StudyRecentlyType$ViewHolder target,
      View source) {
    this.target = target;

    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.txtToStudy = Utils.findRequiredViewAsType(source, R.id.txtToStudy, "field 'txtToStudy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecentlyType$ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMore = null;
    target.imgCover = null;
    target.txtClassName = null;
    target.txtToStudy = null;
  }
}
