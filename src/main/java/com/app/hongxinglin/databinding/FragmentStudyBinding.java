/*
 * Gives typed, non-null references to the views of the fragment_study layout, whose root is a
 * LinearLayout. This includes the search icon, the level row, the study figures, the "more"
 * entries, a TabLayout and a ViewPager. Both inflate overloads produce the root and hand it to
 * bind, which checks each required id in turn and fails on the first one missing. Nothing here
 * connects the tab strip to the pager; the binding only hands both out.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.app.hongxinglin.R;

/**
 * Binds the fragment_study tab: filter title, search, study figures, entry texts, tab strip and pager.
 */
public final class FragmentStudyBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCompleteCurriculum;

  @NonNull
  public final TextView tvContinuousStudy;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMoreDoc;

  @NonNull
  public final TextView tvMoreExam;

  @NonNull
  public final TextView tvMoreSign;

  @NonNull
  public final TextView tvMoreTest;

  @NonNull
  public final TextView tvTodayStudy;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the views in the same order bind passes them; bind is the only place shown that
   * guarantees they are non-null.
   */
  public FragmentStudyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearch,
      @NonNull LinearLayout llLevel,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvCompleteCurriculum,
      @NonNull TextView tvContinuousStudy,
      @NonNull TextView tvLevel,
      @NonNull TextView tvMoreDoc,
      @NonNull TextView tvMoreExam,
      @NonNull TextView tvMoreSign,
      @NonNull TextView tvMoreTest,
      @NonNull TextView tvTodayStudy,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llLevel = llLevel;
    this.tabLayout = tabLayout;
    this.tvCompleteCurriculum = tvCompleteCurriculum;
    this.tvContinuousStudy = tvContinuousStudy;
    this.tvLevel = tvLevel;
    this.tvMoreDoc = tvMoreDoc;
    this.tvMoreExam = tvMoreExam;
    this.tvMoreSign = tvMoreSign;
    this.tvMoreTest = tvMoreTest;
    this.tvTodayStudy = tvTodayStudy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to compute the root's layout parameters; attaching is
    // done separately below so the flag is honoured exactly once.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so callers that attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so whichever lookup breaks out leaves its own id
    // for the error message.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete_curriculum;
      TextView tvCompleteCurriculum = rootView.findViewById(id);
      if (tvCompleteCurriculum == null) {
        break missingId;
      }

      id = R.id.tv_continuous_study;
      TextView tvContinuousStudy = rootView.findViewById(id);
      if (tvContinuousStudy == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its underscored neighbours, so the layout must
      // declare it with exactly that spelling or bind fails here.
      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_more_doc;
      TextView tvMoreDoc = rootView.findViewById(id);
      if (tvMoreDoc == null) {
        break missingId;
      }

      id = R.id.tv_more_exam;
      TextView tvMoreExam = rootView.findViewById(id);
      if (tvMoreExam == null) {
        break missingId;
      }

      id = R.id.tv_more_sign;
      TextView tvMoreSign = rootView.findViewById(id);
      if (tvMoreSign == null) {
        break missingId;
      }

      id = R.id.tv_more_test;
      TextView tvMoreTest = rootView.findViewById(id);
      if (tvMoreTest == null) {
        break missingId;
      }

      id = R.id.tv_today_study;
      TextView tvTodayStudy = rootView.findViewById(id);
      if (tvTodayStudy == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all twelve children were found under this root.
      return new FragmentStudyBinding((LinearLayout) rootView, ivSearch, llLevel, tabLayout, tvCompleteCurriculum, tvContinuousStudy, tvLevel, tvMoreDoc, tvMoreExam, tvMoreSign, tvMoreTest, tvTodayStudy, viewPager);
    }
    // getResourceName converts the id of the failed lookup into its readable name, so the
    // exception identifies the view, for example the entry view_pager when the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
