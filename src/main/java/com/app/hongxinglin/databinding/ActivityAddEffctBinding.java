/*
 * Wraps an inflated activity_add_effct layout: a root LinearLayout holding a text input, an image
 * RecyclerView and a nested title-bar binding. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or call bind on a root they already inflated.
 * bind looks up each child by id in a fixed order and throws on the first one that is absent.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_add_effct layout: title bar (save text), effect input and image grid.
 */
public final class ActivityAddEffctBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeTitleBinding titleBar;

  public ActivityAddEffctBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
        @NonNull RecyclerView recyclerView, @NonNull IncludeTitleBinding titleBar) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEffctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEffctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent only
    // supplies layout params; the view is added by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_add_effct, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException, so
      // attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEffctBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves the id of the first
    // missing view for the error message below.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is an included layout, so the found view is handed to
      // IncludeTitleBinding.bind rather than stored as a plain View.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityAddEffctBinding((LinearLayout) rootView, etContent, recyclerView,
            binding_titleBar);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
