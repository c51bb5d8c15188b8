/*
 * Binds activity_dictionary-style detail screen views of activity_dianxue_detail into typed
 * fields: an included player block, a symptom text and a list. bind binds the player include first
 * through LayoutPlayerBinding, then finds the two remaining views, and constructs the binding only
 * if every lookup succeeds; otherwise it throws naming the first missing id.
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

/**
 * Binds the activity_dianxue_detail layout: video block, symptom text and the video list.
 */
public final class ActivityDianxueDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding for the included player block, built as soon as the include is found and before the
   * other lookups run.
   */
  @NonNull
  public final LayoutPlayerBinding playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView symptomText;

  /**
   * The parameter order (player, symptom text, list) differs from the field declaration order;
   * bind passes its arguments in this parameter order.
   */
  public ActivityDianxueDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPlayerBinding playerLayout, @NonNull TextView symptomText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.playerLayout = playerLayout;
    this.symptomText = symptomText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDianxueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDianxueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dianxue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDianxueDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The player include is looked up and bound first, so a fault inside that included layout is
      // reported before a missing symptom_text or recycler_view.
      id = R.id.player_layout;
      View playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }
      LayoutPlayerBinding binding_playerLayout = LayoutPlayerBinding.bind(playerLayout);

      id = R.id.symptom_text;
      TextView symptomText = rootView.findViewById(id);
      if (symptomText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // No adapter or layout manager is set here, and a RecyclerView shows no items until the
      // caller supplies both.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityDianxueDetailBinding((LinearLayout) rootView, binding_playerLayout,
          symptomText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
