/*
 * Gives a typed reference to the single RecyclerView of the item_collect_info_img_upload layout,
 * under a LinearLayout root. Inflating always routes through bind. bind fails with a named
 * NullPointerException if the recycler_view id is absent under the given root.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the item_collect_info_img_upload layout: the image grid of an upload item.
 */
public final class ItemCollectInfoImgUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind is the only path shown that guarantees the recycler is non-null.
   */
  public ItemCollectInfoImgUploadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectInfoImgUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectInfoImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout parameters, and attaching happens below
    // when asked.
    View root = inflater.inflate(R.layout.item_collect_info_img_upload, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectInfoImgUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is scoped to this root, so views with the same id in other layouts are not
      // found here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemCollectInfoImgUploadBinding((LinearLayout) rootView, recyclerView);
    }
    // The message carries the resource name of recycler_view, the only id this binding checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
