/*
 * Wraps the views of the activity_zhuanye_detail layout so callers reach them through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds each required id in a fixed order, wraps the player_layout view in its
 * own LayoutSuperPlayerBinding, and passes everything to the constructor in that same order. The
 * first id not found stops the search and becomes a NullPointerException naming that resource, so
 * a returned binding never holds a null view.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_zhuanye_detail layout: video block, date and acupoint texts, play button,
 * video and detail lists.
 */
public final class ActivityZhuanyeDetailBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose root is another type fails
   * there with ClassCastException before any field is set.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView pdPlay;

  @NonNull
  public final LayoutSuperPlayerBinding playerLayout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvAcupoint;

  @NonNull
  public final TextView tvCollectTime;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TextView tvOpenAcupoint;

  @NonNull
  public final TextView tvOpenTime;

  /**
   * Parameters follow bind's lookup order, not the field order. Five are TextView and two are
   * RecyclerView, so swapping two arguments still compiles and silently wires the wrong view.
   */
  public ActivityZhuanyeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSuperPlayerBinding playerLayout, @NonNull NestedScrollView contentLayout,
      @NonNull TextView tvLunarDate, @NonNull TextView tvOpenTime, @NonNull TextView tvOpenAcupoint,
      @NonNull TextView tvCollectTime, @NonNull TextView tvAcupoint, @NonNull TextView pdPlay,
      @NonNull RecyclerView rvVideo, @NonNull RecyclerView rvDetail) {
    this.rootView = rootView;
    this.playerLayout = playerLayout;
    this.contentLayout = contentLayout;
    this.tvLunarDate = tvLunarDate;
    this.tvOpenTime = tvOpenTime;
    this.tvOpenAcupoint = tvOpenAcupoint;
    this.tvCollectTime = tvCollectTime;
    this.tvAcupoint = tvAcupoint;
    this.pdPlay = pdPlay;
    this.rvVideo = rvVideo;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanyeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanyeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is
    // always done by hand below, so the returned view is the layout root and not the parent. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_zhuanye_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanyeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores its id first, then breaks here on a null result. The label and the later
    // local string share a name without clashing, because labels live in their own namespace.
    missingId: {
      id = R.id.player_layout;
      View playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }
      LayoutSuperPlayerBinding binding_playerLayout = LayoutSuperPlayerBinding.bind(playerLayout);

      id = R.id.content_layout;
      NestedScrollView contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_lunar_date;
      TextView tvLunarDate = rootView.findViewById(id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_open_acupoint;
      TextView tvOpenAcupoint = rootView.findViewById(id);
      if (tvOpenAcupoint == null) {
        break missingId;
      }

      id = R.id.tv_collect_time;
      TextView tvCollectTime = rootView.findViewById(id);
      if (tvCollectTime == null) {
        break missingId;
      }

      id = R.id.tv_acupoint;
      TextView tvAcupoint = rootView.findViewById(id);
      if (tvAcupoint == null) {
        break missingId;
      }

      id = R.id.pd_play;
      TextView pdPlay = rootView.findViewById(id);
      if (pdPlay == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      return new ActivityZhuanyeDetailBinding((LinearLayout) rootView, binding_playerLayout,
          contentLayout, tvLunarDate, tvOpenTime, tvOpenAcupoint, tvCollectTime, tvAcupoint, pdPlay,
          rvVideo, rvDetail);
    }
    // getResourceName returns a package:type/entry string, so a missing tv_open_time gives a
    // message ending in id/tv_open_time. If several views are missing, only the first in lookup
    // order is reported, for example tv_open_time before rv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
