/*
 * Collects the tab strip, pager, bottom texts and the included top bar of
 * app_activity_column_introduce behind one object. Both inflate overloads end in bind. bind checks
 * six ids in the same order the constructor takes them, and it wraps the top_bar view in a
 * LayoutColumnTopBarBinding as soon as that view is found. Any null lookup jumps to one error path
 * that throws NullPointerException with the resource name, so a binding never comes back with a
 * view missing.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.app.hongxinglin.R;

/**
 * Binds the app_activity_column_introduce layout: the top actions, the tabs and pages, and the
 * bottom buttons.
 */
public final class AppActivityColumnIntroduceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Built inside bind from the view found at top_bar, before tv_buy and the later ids are checked.
   */
  @NonNull
  public final LayoutColumnTopBarBinding topBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvColumnQa;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order must match what bind passes. Three TextView parameters in a row mean a swap
   * compiles unnoticed.
   */
  public AppActivityColumnIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LayoutColumnTopBarBinding topBar,
      @NonNull TextView tvBuy, @NonNull TextView tvColumnQa, @NonNull TextView tvEstimate,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvBuy = tvBuy;
    this.tvColumnQa = tvColumnQa;
    this.tvEstimate = tvEstimate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityColumnIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityColumnIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. Attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_column_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityColumnIntroduceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // Reached only after top_bar was found, so the nested bind never receives null.
      LayoutColumnTopBarBinding binding_topBar = LayoutColumnTopBarBinding.bind(topBar);

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_column_qa;
      TextView tvColumnQa = rootView.findViewById(id);
      if (tvColumnQa == null) {
        break missingId;
      }

      id = R.id.tv_estimate;
      TextView tvEstimate = rootView.findViewById(id);
      if (tvEstimate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppActivityColumnIntroduceBinding((LinearLayout) rootView, tabLayout,
          binding_topBar, tvBuy, tvColumnQa, tvEstimate, viewPager);
    }
    // A layout lacking both tv_estimate and view_pager reports only tv_estimate, the earlier of
    // the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
