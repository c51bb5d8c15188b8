/*
 * Gives typed references to the item_collect_info_matrix layout: a LinearLayout root with a nested
 * title, a row of column labels and a content container. The title is an included layout. It is
 * found as a plain view and wrapped in an ItemCollectInfoTitleBinding, so its own children become
 * reachable through that nested binding. The other two children are looked up directly, and bind
 * throws on the first one missing.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the item_collect_info_matrix layout: the title, the row of column labels and the rows of
 * checks.
 */
public final class ItemCollectInfoMatrixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its root is the view found under layout_title.
   */
  @NonNull
  public final ItemCollectInfoTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llXTitle;

  /**
   * Receives the nested title binding already built, along with the two containers.
   */
  public ItemCollectInfoMatrixBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCollectInfoTitleBinding layoutTitle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llXTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.llXTitle = llXTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectInfoMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectInfoMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_collect_info_matrix, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectInfoMatrixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      // Looked up as a plain View because only the nested binding knows the title's own children.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before ll_content is checked, so any exception it throws propagates
      // from here, ahead of this file's missing-id error for the containers.
      ItemCollectInfoTitleBinding binding_layoutTitle = ItemCollectInfoTitleBinding.bind(layoutTitle);

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_x_title;
      LinearLayout llXTitle = rootView.findViewById(id);
      if (llXTitle == null) {
        break missingId;
      }

      // Reached only when the title and both containers are present.
      return new ItemCollectInfoMatrixBinding((LinearLayout) rootView, binding_layoutTitle,
          llContent, llXTitle);
    }
    // Covers only layout_title, ll_content and ll_x_title; a missing view inside the title is not
    // reported from here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
