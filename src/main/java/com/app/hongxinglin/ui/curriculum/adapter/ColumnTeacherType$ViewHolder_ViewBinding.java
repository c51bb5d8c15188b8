/*
 * Looks up the title text, the nested RecyclerView and the background layout of a
 * ColumnTeacherType holder and assigns them to its fields. unbind sets all three back to null and
 * clears the target, so the binding cannot be released twice.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;

public class ColumnTeacherType$ViewHolder_ViewBinding implements Unbinder {
  public ColumnTeacherType.ViewHolder target;

  @UiThread
  public ColumnTeacherType$ViewHolder_ViewBinding(ColumnTeacherType.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // class, so the layout and the field types must agree.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linBackground = Utils.findRequiredViewAsType(source, R.id.lin_background, "field 'linBackground'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnTeacherType.ViewHolder target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException instead of a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.linBackground = null;
  }
}
