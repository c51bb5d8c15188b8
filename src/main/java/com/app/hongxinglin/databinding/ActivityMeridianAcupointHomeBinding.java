/*
 * Collects the views of the acupoint home screen into one holder with final fields: three
 * LinearLayout groups, search and filter texts, the grid and a MeridianLetterView. The inflate
 * overloads build the view tree and pass its root to bind. bind checks the eight child ids in a
 * fixed order and throws on the first one absent. The root itself is the ninth view and is
 * returned by getRoot.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.MeridianLetterView;

/**
 * Binds the activity_meridian_acupoint_home layout: filter tabs, search, active-filter bar, grid
 * and letter index.
 */
public final class ActivityMeridianAcupointHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final MeridianLetterView letterView;

  @NonNull
  public final LinearLayout llAiru;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llMeridian;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReset;

  /**
   * Arguments must arrive in the order bind finds the views. llMeridian, llAiru and llFilter share
   * a type, as do btnSearch, tvFilter and tvReset, so a swapped pair compiles and only misbehaves
   * at run time.
   */
  public ActivityMeridianAcupointHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMeridian, @NonNull LinearLayout llAiru, @NonNull TextView btnSearch,
      @NonNull LinearLayout llFilter, @NonNull TextView tvFilter, @NonNull TextView tvReset,
      @NonNull RecyclerView recyclerView, @NonNull MeridianLetterView letterView) {
    this.rootView = rootView;
    this.llMeridian = llMeridian;
    this.llAiru = llAiru;
    this.btnSearch = btnSearch;
    this.llFilter = llFilter;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
    this.recyclerView = recyclerView;
    this.letterView = letterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeridianAcupointHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container.
    // attachToParent false keeps that null from ever reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeridianAcupointHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meridian_acupoint_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeridianAcupointHomeBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants for each id. The generic result is cast
    // to the declared type at assignment, so a view of another class under that id throws
    // ClassCastException rather than breaking out.
    missingId: {
      id = R.id.ll_meridian;
      LinearLayout llMeridian = rootView.findViewById(id);
      if (llMeridian == null) {
        break missingId;
      }

      id = R.id.ll_airu;
      LinearLayout llAiru = rootView.findViewById(id);
      if (llAiru == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.letter_view;
      MeridianLetterView letterView = rootView.findViewById(id);
      if (letterView == null) {
        break missingId;
      }

      return new ActivityMeridianAcupointHomeBinding((LinearLayout) rootView, llMeridian, llAiru,
          btnSearch, llFilter, tvFilter, tvReset, recyclerView, letterView);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // layout without letter_view would report a name ending in id/letter_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
