/*
 * Gives typed, non-null access to the jingluo screen's scrolling content. That content is the tour
 * route block with its image and explanation, the symptoms block with its two texts, and the
 * position-song WebView. Unlike the other bindings here, its root is a NestedScrollView, and
 * getRoot returns it as that type. bind resolves the seven ids in order and builds the instance,
 * or throws naming the first one missing.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the fragment_jingluo layout: course route, symptoms and position song blocks.
 */
public final class FragmentJingluoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivTourRoute;

  @NonNull
  public final LinearLayout layoutSymptoms;

  @NonNull
  public final LinearLayout layoutTourRoute;

  @NonNull
  public final TextView tvMainGovernance;

  @NonNull
  public final TextView tvMainSymptoms;

  @NonNull
  public final TextView tvTourRouteExplain;

  @NonNull
  public final WebView webPositionSong;

  /**
   * Parameter order differs from the field declaration order, starting with layoutTourRoute before
   * ivTourRoute. bind passes arguments in this order, so direct callers must match it, not the
   * fields.
   */
  public FragmentJingluoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutTourRoute, @NonNull ImageView ivTourRoute,
      @NonNull TextView tvTourRouteExplain, @NonNull LinearLayout layoutSymptoms,
      @NonNull TextView tvMainSymptoms, @NonNull TextView tvMainGovernance,
      @NonNull WebView webPositionSong) {
    this.rootView = rootView;
    this.layoutTourRoute = layoutTourRoute;
    this.ivTourRoute = ivTourRoute;
    this.tvTourRouteExplain = tvTourRouteExplain;
    this.layoutSymptoms = layoutSymptoms;
    this.tvMainSymptoms = tvMainSymptoms;
    this.tvMainGovernance = tvMainGovernance;
    this.webPositionSong = webPositionSong;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type, so callers can use its scrolling methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentJingluoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJingluoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_jingluo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJingluoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's parameter order and stop at the first absent id. Without
    // tv_main_symptoms, the message names tv_main_symptoms and the two later ids are never
    // checked.
    missingId: {
      id = R.id.layout_tour_route;
      LinearLayout layoutTourRoute = rootView.findViewById(id);
      if (layoutTourRoute == null) {
        break missingId;
      }

      id = R.id.iv_tour_route;
      ImageView ivTourRoute = rootView.findViewById(id);
      if (ivTourRoute == null) {
        break missingId;
      }

      id = R.id.tv_tour_route_explain;
      TextView tvTourRouteExplain = rootView.findViewById(id);
      if (tvTourRouteExplain == null) {
        break missingId;
      }

      id = R.id.layout_symptoms;
      LinearLayout layoutSymptoms = rootView.findViewById(id);
      if (layoutSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_main_symptoms;
      TextView tvMainSymptoms = rootView.findViewById(id);
      if (tvMainSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_main_governance;
      TextView tvMainGovernance = rootView.findViewById(id);
      if (tvMainGovernance == null) {
        break missingId;
      }

      id = R.id.web_position_song;
      // The view with this id must be a WebView or a subclass; another class makes this assignment
      // throw ClassCastException.
      WebView webPositionSong = rootView.findViewById(id);
      if (webPositionSong == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView; a LinearLayout root would throw
      // ClassCastException.
      return new FragmentJingluoBinding((NestedScrollView) rootView, layoutTourRoute, ivTourRoute,
          tvTourRouteExplain, layoutSymptoms, tvMainSymptoms, tvMainGovernance, webPositionSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
