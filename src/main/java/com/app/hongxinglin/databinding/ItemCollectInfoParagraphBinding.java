/*
 * Gives a typed reference to the single TextView of the item_collect_info_paragraph layout, under
 * a LinearLayout root. Inflating always routes through bind, which requires the tv_paragraph view.
 * Filling in the text is left to callers; the binding only hands out the view.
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
 * Binds the item_collect_info_paragraph layout: the text of a paragraph item.
 */
public final class ItemCollectInfoParagraphBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvParagraph;

  /**
   * Stores both references unchecked; bind guarantees the text view is present.
   */
  public ItemCollectInfoParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvParagraph) {
    this.rootView = rootView;
    this.tvParagraph = tvParagraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectInfoParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectInfoParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if given, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_collect_info_paragraph, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectInfoParagraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, searched within this root and its descendants.
      id = R.id.tv_paragraph;
      TextView tvParagraph = rootView.findViewById(id);
      if (tvParagraph == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or ClassCastException
      // follows.
      return new ItemCollectInfoParagraphBinding((LinearLayout) rootView, tvParagraph);
    }
    // Names tv_paragraph in the message when it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
