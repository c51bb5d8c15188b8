/*
 * Gives typed access to the player, the lesson and exam views, and two included bars of
 * app_activity_curriculum_video_detail. The included bars are LayoutVideoBottomBarBinding and
 * LayoutVideoTopBarBinding. Both inflate overloads delegate to bind, which checks eleven ids in
 * field order and wraps bottom_bar and top_bar in their nested bindings as each is found. The
 * first null lookup exits the labeled block and throws NullPointerException naming that resource,
 * so the constructor only ever receives found views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.app.hongxinglin.view.player.HxlSuperPlayerView;

import com.app.hongxinglin.R;

/**
 * Binds the app_activity_curriculum_video_detail layout: the top bar, the player, the lesson row
 * with its exam entry, and the bottom bar.
 */
public final class AppActivityCurriculumVideoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  /**
   * Built in bind right after bottom_bar is found, before btn_exam and the later lookups.
   */
  @NonNull
  public final LayoutVideoBottomBarBinding bottomBar;

  @NonNull
  public final TextView btnExam;

  @NonNull
  public final ImageView ivExam;

  @NonNull
  public final LinearLayout rlBottomExam;

  @NonNull
  public final RecyclerView rvContents;

  /**
   * findViewById's result is cast to HxlSuperPlayerView on assignment, so a view of another class
   * at super_player_view makes bind fail with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final HxlSuperPlayerView superPlayerView;

  @NonNull
  public final LayoutVideoTopBarBinding topBar;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvPlayGuide;

  @NonNull
  public final TextView tvPlayTitle;

  /**
   * Arguments follow the field order used by bind. Four TextView and two LinearLayout parameters
   * mean a swapped pair compiles and wires the wrong view.
   */
  public AppActivityCurriculumVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBar, @NonNull LayoutVideoBottomBarBinding bottomBar,
      @NonNull TextView btnExam, @NonNull ImageView ivExam, @NonNull LinearLayout rlBottomExam,
      @NonNull RecyclerView rvContents, @NonNull HxlSuperPlayerView superPlayerView,
      @NonNull LayoutVideoTopBarBinding topBar, @NonNull TextView tvExamName,
      @NonNull TextView tvPlayGuide, @NonNull TextView tvPlayTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.btnExam = btnExam;
    this.ivExam = ivExam;
    this.rlBottomExam = rlBottomExam;
    this.rvContents = rvContents;
    this.superPlayerView = superPlayerView;
    this.topBar = topBar;
    this.tvExamName = tvExamName;
    this.tvPlayGuide = tvPlayGuide;
    this.tvPlayTitle = tvPlayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCurriculumVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCurriculumVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_curriculum_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCurriculumVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. A null result breaks out here, keeping the failed id for
    // the message.
    missingId: {
      id = R.id.app_bar;
      LinearLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      LayoutVideoBottomBarBinding binding_bottomBar = LayoutVideoBottomBarBinding.bind(bottomBar);

      id = R.id.btn_exam;
      TextView btnExam = rootView.findViewById(id);
      if (btnExam == null) {
        break missingId;
      }

      id = R.id.iv_exam;
      ImageView ivExam = rootView.findViewById(id);
      if (ivExam == null) {
        break missingId;
      }

      id = R.id.rl_bottom_exam;
      LinearLayout rlBottomExam = rootView.findViewById(id);
      if (rlBottomExam == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = rootView.findViewById(id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.super_player_view;
      HxlSuperPlayerView superPlayerView = rootView.findViewById(id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // Built after super_player_view is found. If top_bar is missing, the bottom-bar binding
      // already created is simply discarded.
      LayoutVideoTopBarBinding binding_topBar = LayoutVideoTopBarBinding.bind(topBar);

      id = R.id.tv_exam_name;
      TextView tvExamName = rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_play_guide;
      TextView tvPlayGuide = rootView.findViewById(id);
      if (tvPlayGuide == null) {
        break missingId;
      }

      id = R.id.tv_play_title;
      TextView tvPlayTitle = rootView.findViewById(id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      return new AppActivityCurriculumVideoDetailBinding((LinearLayout) rootView, appBar,
          binding_bottomBar, btnExam, ivExam, rlBottomExam, rvContents, superPlayerView,
          binding_topBar, tvExamName, tvPlayGuide, tvPlayTitle);
    }
    // With tv_exam_name and tv_play_title both missing, only tv_exam_name is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
