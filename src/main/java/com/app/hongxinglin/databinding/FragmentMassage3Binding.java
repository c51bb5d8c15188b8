/*
 * Maps the fragment_massage3 layout to eighteen typed view fields plus its FrameLayout root.
 * Inflation always funnels into bind, which looks up every id in a fixed order. Each view is
 * checked for null right after its lookup, and the constructor only runs once all of them were
 * found. The result is a holder of final fields that never change after bind returns, so callers
 * can keep it for the life of the view tree.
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
 * Binds the fragment_massage3 layout: record texts, judgment tags, three text tabs, acupoint list
 * with the player, replay, back and finish buttons, and the full-screen container.
 */
public final class FragmentMassage3Binding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the layout's top element must be a
   * FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnError;

  @NonNull
  public final TextView btnMessage;

  /**
   * Typed as a plain View, so only View methods are available without a cast; suggestionIndicator
   * and hintIndicator are the same.
   */
  @NonNull
  public final View carefulIndicator;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final View hintIndicator;

  /**
   * findViewById's generic result is cast to HxlSuperPlayerView when assigned in bind. If the view
   * under player_view is of another class, bind throws ClassCastException rather than taking the
   * missing-view path.
   */
  @NonNull
  public final HxlSuperPlayerView playerView;

  @NonNull
  public final RecyclerView rvAcupoint;

  @NonNull
  public final View suggestionIndicator;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvCareful;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Every argument is positional, and fourteen of them are TextView or View. Swapping two
   * arguments here or in bind still compiles but silently mixes up the fields, so the order must
   * match the call at the end of bind.
   */
  public FragmentMassage3Binding(@NonNull FrameLayout rootView, @NonNull TextView tvPatientName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvQuestionName,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvCareful,
      @NonNull View carefulIndicator, @NonNull TextView tvSuggestion,
      @NonNull View suggestionIndicator, @NonNull TextView tvHint, @NonNull View hintIndicator,
      @NonNull TextView tvContent, @NonNull LinearLayout contentContainer,
      @NonNull RecyclerView rvAcupoint, @NonNull HxlSuperPlayerView playerView,
      @NonNull TextView tvReplay, @NonNull TextView btnMessage, @NonNull TextView btnError,
      @NonNull FrameLayout fullScreenContainer) {
    this.rootView = rootView;
    this.tvPatientName = tvPatientName;
    this.tvCreateTime = tvCreateTime;
    this.tvQuestionName = tvQuestionName;
    this.tagFlowLayout = tagFlowLayout;
    this.tvCareful = tvCareful;
    this.carefulIndicator = carefulIndicator;
    this.tvSuggestion = tvSuggestion;
    this.suggestionIndicator = suggestionIndicator;
    this.tvHint = tvHint;
    this.hintIndicator = hintIndicator;
    this.tvContent = tvContent;
    this.contentContainer = contentContainer;
    this.rvAcupoint = rvAcupoint;
    this.playerView = playerView;
    this.tvReplay = tvReplay;
    this.btnMessage = btnMessage;
    this.btnError = btnError;
    this.fullScreenContainer = fullScreenContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMassage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMassage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself. The parent only supplies
    // layout params, and the addView below does the attaching. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_massage3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMassage3Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed.
    // Reordering the lookups only changes which id is reported when several are missing.
    missingId: {
      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextView tvQuestionName = rootView.findViewById(id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tvCareful;
      TextView tvCareful = rootView.findViewById(id);
      if (tvCareful == null) {
        break missingId;
      }

      id = R.id.careful_indicator;
      View carefulIndicator = rootView.findViewById(id);
      if (carefulIndicator == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.suggestion_indicator;
      View suggestionIndicator = rootView.findViewById(id);
      if (suggestionIndicator == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.hint_indicator;
      View hintIndicator = rootView.findViewById(id);
      if (hintIndicator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rv_acupoint;
      RecyclerView rvAcupoint = rootView.findViewById(id);
      if (rvAcupoint == null) {
        break missingId;
      }

      // The player is found here like any other view; bind does nothing to start or set up it.
      id = R.id.player_view;
      HxlSuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // These three ids keep the numbers Massage3Fragment.onClick switches on (pinned in
      // public_area4.xml and public_area3.xml), like the tvCareful, tvSuggestion and tvHint tabs.
      id = R.id.massage_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.massage_last;
      TextView btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      // btnError is filled from the btn_next id. Renaming or removing btn_next in the layout
      // therefore breaks this field.
      id = R.id.btn_next;
      TextView btnError = rootView.findViewById(id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.full_screen_container;
      FrameLayout fullScreenContainer = rootView.findViewById(id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      return new FragmentMassage3Binding((FrameLayout) rootView, tvPatientName, tvCreateTime,
          tvQuestionName, tagFlowLayout, tvCareful, carefulIndicator, tvSuggestion,
          suggestionIndicator, tvHint, hintIndicator, tvContent, contentContainer, rvAcupoint,
          playerView, tvReplay, btnMessage, btnError, fullScreenContainer);
    }
    // Reached only through a break. The thrown NullPointerException carries the resource name from
    // getResourceName, for example package:id/tv_content if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
