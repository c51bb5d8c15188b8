/*
 * Wraps an inflated activity_classify_list layout: three LinearLayout cells, each paired with a
 * TextView label, under a root LinearLayout. inflate inflates the layout without attaching, adds
 * it to a parent on request, and then binds the root. bind resolves the six ids in the order
 * class, class name, sort, sort name, type, type name, and at the first absent id throws a
 * NullPointerException naming it.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_classify_list layout: the sort, category and type filter cells and their
 * labels.
 */
public final class ActivityClassifyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a TextView; the label text lives in tvClassName, and the same
   * split applies to the sort and type pairs.
   */
  @NonNull
  public final LinearLayout tvClass;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final LinearLayout tvSort;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final LinearLayout tvType;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Each cell is passed just before its label. A hand-built instance must keep that pairing, since
   * cells and labels share types, and swapping two of them would still compile.
   */
  public ActivityClassifyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tvClass,
      @NonNull TextView tvClassName, @NonNull LinearLayout tvSort, @NonNull TextView tvSortName,
      @NonNull LinearLayout tvType, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvClass = tvClass;
    this.tvClassName = tvClassName;
    this.tvSort = tvSort;
    this.tvSortName = tvSortName;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that this method alone decides whether to add the view; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_classify_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it can break. For example, if only tv_type_name is missing, the
    // first five lookups succeed and the message names tv_type_name.
    missingId: {
      id = R.id.tv_class;
      LinearLayout tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      LinearLayout tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = rootView.findViewById(id);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      LinearLayout tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException on this
      // cast.
      return new ActivityClassifyListBinding((LinearLayout) rootView, tvClass, tvClassName, tvSort,
          tvSortName, tvType, tvTypeName);
    }
    // Only reached through a break, with id still holding the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
