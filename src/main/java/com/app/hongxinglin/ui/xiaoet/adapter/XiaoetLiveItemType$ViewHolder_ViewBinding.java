/*
 * Connects a live-list row holder to its views: the constructor looks up the image, title and
 * status views by id in source and stores them on the holder, and unbind clears them again.
 */
package com.app.hongxinglin.ui.xiaoet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class XiaoetLiveItemType$ViewHolder_ViewBinding implements Unbinder {
  public XiaoetLiveItemType.ViewHolder target;

  @UiThread
  public XiaoetLiveItemType$ViewHolder_ViewBinding(XiaoetLiveItemType.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here rather than
    // leaving a null field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoetLiveItemType.ViewHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtTitle = null;
    target.txtStatus = null;
  }
}
