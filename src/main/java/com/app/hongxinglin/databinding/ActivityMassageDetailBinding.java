/*
 * Binds a detail screen rooted in a FrameLayout, exposing eighteen child views. These are record
 * texts, a TagFlowLayout of tags, three tabs each made of a container, title and underline, a
 * content text, a player container with a RecyclerView and an HxlSuperPlayerView, and a
 * FrameLayout for full-screen use. inflate creates the tree and hands it to bind. bind resolves
 * every id in layout order and builds the holder only if all exist; otherwise it throws naming the
 * first missing one. The fields are final references to views in that one tree, so a holder is
 * valid only while the tree it was bound to is in use.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.player.HxlSuperPlayerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the activity_massage_detail layout: record texts, judgment tags, three text tabs, the
 * acupoint list with the player, and the full-screen container.
 */
public final class ActivityMassageDetailBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike most screens here, so fullScreenContainer and the main
   * content can share the same stacking parent.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The three line fields are plain View, so the code depends only on their presence, not on a
   * widget type.
   */
  @NonNull
  public final View carefulLine;

  @NonNull
  public final LinearLayout carefulTab;

  @NonNull
  public final TextView carefulTitle;

  @NonNull
  public final TextView contentText;

  /**
   * A separate container that callers can move the player into. It is required by bind even if a
   * screen never goes full screen.
   */
  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final View hintLine;

  @NonNull
  public final LinearLayout hintTab;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final TagFlowLayout judgmentFlowLayout;

  @NonNull
  public final TextView patientNameText;

  @NonNull
  public final LinearLayout playerContainer;

  /**
   * The custom player class must match the layout's element exactly, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final HxlSuperPlayerView playerView;

  @NonNull
  public final TextView questionNameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View suggestionLine;

  @NonNull
  public final LinearLayout suggestionTab;

  @NonNull
  public final TextView suggestionTitle;

  @NonNull
  public final TextView timeText;

  /**
   * The parameter order follows the lookup order in bind, not the field declaration order. Adding
   * a view means keeping the constructor call in bind aligned with it.
   */
  public ActivityMassageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView patientNameText, @NonNull TextView timeText,
      @NonNull TextView questionNameText, @NonNull TagFlowLayout judgmentFlowLayout,
      @NonNull LinearLayout carefulTab, @NonNull TextView carefulTitle, @NonNull View carefulLine,
      @NonNull LinearLayout suggestionTab, @NonNull TextView suggestionTitle,
      @NonNull View suggestionLine, @NonNull LinearLayout hintTab, @NonNull TextView hintTitle,
      @NonNull View hintLine, @NonNull TextView contentText, @NonNull LinearLayout playerContainer,
      @NonNull RecyclerView recyclerView, @NonNull HxlSuperPlayerView playerView,
      @NonNull FrameLayout fullScreenContainer) {
    this.rootView = rootView;
    this.patientNameText = patientNameText;
    this.timeText = timeText;
    this.questionNameText = questionNameText;
    this.judgmentFlowLayout = judgmentFlowLayout;
    this.carefulTab = carefulTab;
    this.carefulTitle = carefulTitle;
    this.carefulLine = carefulLine;
    this.suggestionTab = suggestionTab;
    this.suggestionTitle = suggestionTitle;
    this.suggestionLine = suggestionLine;
    this.hintTab = hintTab;
    this.hintTitle = hintTitle;
    this.hintLine = hintLine;
    this.contentText = contentText;
    this.playerContainer = playerContainer;
    this.recyclerView = recyclerView;
    this.playerView = playerView;
    this.fullScreenContainer = fullScreenContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the tree is added with addView
    // after inflation.
    View root = inflater.inflate(R.layout.activity_massage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups share one id variable and one break target. Whichever first returns null
    // stops the rest, and that id is what the error reports.
    missingId: {
      id = R.id.patient_name_text;
      TextView patientNameText = rootView.findViewById(id);
      if (patientNameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.question_name_text;
      TextView questionNameText = rootView.findViewById(id);
      if (questionNameText == null) {
        break missingId;
      }

      id = R.id.judgment_flow_layout;
      // TagFlowLayout comes from an external flow-layout library, so the layout must declare that
      // exact class for this lookup to type-check at runtime.
      TagFlowLayout judgmentFlowLayout = rootView.findViewById(id);
      if (judgmentFlowLayout == null) {
        break missingId;
      }

      // The three tabs carry tvCareful, tvSuggestion and tvHint, the ids
      // MassageDetailActivity.onClick switches on.
      id = R.id.tvCareful;
      LinearLayout carefulTab = rootView.findViewById(id);
      if (carefulTab == null) {
        break missingId;
      }

      id = R.id.careful_title;
      TextView carefulTitle = rootView.findViewById(id);
      if (carefulTitle == null) {
        break missingId;
      }

      id = R.id.careful_line;
      // Each tab contributes three required views: container, title and line. Removing any one
      // from the layout makes the whole bind fail.
      View carefulLine = rootView.findViewById(id);
      if (carefulLine == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      LinearLayout suggestionTab = rootView.findViewById(id);
      if (suggestionTab == null) {
        break missingId;
      }

      id = R.id.suggestion_title;
      TextView suggestionTitle = rootView.findViewById(id);
      if (suggestionTitle == null) {
        break missingId;
      }

      id = R.id.suggestion_line;
      View suggestionLine = rootView.findViewById(id);
      if (suggestionLine == null) {
        break missingId;
      }

      id = R.id.tvHint;
      LinearLayout hintTab = rootView.findViewById(id);
      if (hintTab == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = rootView.findViewById(id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.hint_line;
      View hintLine = rootView.findViewById(id);
      if (hintLine == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.player_container;
      // player_container is required separately from player_view, so both must stay in the layout
      // even if one wraps the other.
      LinearLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.player_view;
      HxlSuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.full_screen_container;
      // This is the last lookup. Only after it succeeds is the holder built, so a missing
      // full_screen_container discards every earlier lookup.
      FrameLayout fullScreenContainer = rootView.findViewById(id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to remain a FrameLayout.
      return new ActivityMassageDetailBinding((FrameLayout) rootView, patientNameText, timeText,
          questionNameText, judgmentFlowLayout, carefulTab, carefulTitle, carefulLine,
          suggestionTab, suggestionTitle, suggestionLine, hintTab, hintTitle, hintLine, contentText,
          playerContainer, recyclerView, playerView, fullScreenContainer);
    }
    // The resource name is taken from the id of the failed step, for example the name for
    // content_text if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
