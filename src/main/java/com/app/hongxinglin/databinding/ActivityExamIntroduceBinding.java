/*
 * Binds activity_exam_introduce into typed fields for the exam summary, the course block, a
 * description page, a refresh container, the start control and an included title bar. inflate
 * creates the layout and passes it to bind, which looks up the sixteen views in alphabetical field
 * order and binds the title_bar include last through LayoutExamIntroTitleBinding. The binding is
 * built only once every lookup, including those inside the nested title binding, has succeeded. No
 * content, listener or refresh behaviour is set here; the caller fills the views and reacts to
 * them.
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
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.app.hongxinglin.R;

/**
 * Binds the activity_exam_introduce layout: the exam summary, its course, the description page and
 * the start button.
 */
public final class ActivityExamIntroduceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three curriculum fields (content text, cover, name text) hold the course block; they are
   * plain views filled by the caller.
   */
  @NonNull
  public final TextView curriculumContentText;

  @NonNull
  public final ImageView curriculumCover;

  @NonNull
  public final TextView curriculumNameText;

  /**
   * A platform WebView. Nothing here loads a page, so it stays blank until the caller loads a URL
   * or HTML.
   */
  @NonNull
  public final WebView descWebView;

  /**
   * A LinearLayout, not a Button. Its id is written detailButton in camelCase, unlike the
   * snake_case ids around it.
   */
  @NonNull
  public final LinearLayout detailButton;

  @NonNull
  public final ImageView examCover;

  @NonNull
  public final TextView examNameText;

  @NonNull
  public final TextView examStatText;

  @NonNull
  public final TextView examTimeText;

  /**
   * hiddenButton and hiddenLabel are bound like the rest; this class does not change their
   * visibility.
   */
  @NonNull
  public final TextView hiddenButton;

  @NonNull
  public final TextView hiddenLabel;

  @NonNull
  public final TextView paperEndText;

  @NonNull
  public final TextView participantsText;

  /**
   * The SmartRefreshLayout container from the scwang smart refresh library; refresh listeners are
   * not set here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView scoreText;

  /**
   * A TextView whose id is the camelCase startExamButton, so R.id.startExamButton is the constant
   * bind uses.
   */
  @NonNull
  public final TextView startExamButton;

  /**
   * A nested binding for the included title bar, so its views are fields of titleBar rather than
   * of this class.
   */
  @NonNull
  public final LayoutExamIntroTitleBinding titleBar;

  /**
   * Eighteen references in the same order as the fields; bind passes them in this order, with the
   * nested title binding last.
   */
  public ActivityExamIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView curriculumContentText, @NonNull ImageView curriculumCover,
      @NonNull TextView curriculumNameText, @NonNull WebView descWebView,
      @NonNull LinearLayout detailButton, @NonNull ImageView examCover,
      @NonNull TextView examNameText, @NonNull TextView examStatText,
      @NonNull TextView examTimeText, @NonNull TextView hiddenButton, @NonNull TextView hiddenLabel,
      @NonNull TextView paperEndText, @NonNull TextView participantsText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView scoreText,
      @NonNull TextView startExamButton, @NonNull LayoutExamIntroTitleBinding titleBar) {
    this.rootView = rootView;
    this.curriculumContentText = curriculumContentText;
    this.curriculumCover = curriculumCover;
    this.curriculumNameText = curriculumNameText;
    this.descWebView = descWebView;
    this.detailButton = detailButton;
    this.examCover = examCover;
    this.examNameText = examNameText;
    this.examStatText = examStatText;
    this.examTimeText = examTimeText;
    this.hiddenButton = hiddenButton;
    this.hiddenLabel = hiddenLabel;
    this.paperEndText = paperEndText;
    this.participantsText = participantsText;
    this.refreshLayout = refreshLayout;
    this.scoreText = scoreText;
    this.startExamButton = startExamButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run one after another in alphabetical order; when several are missing, the
    // earliest is reported, e.g. a layout lacking both score_text and curriculum_cover reports
    // curriculum_cover.
    missingId: {
      id = R.id.curriculum_content_text;
      TextView curriculumContentText = rootView.findViewById(id);
      if (curriculumContentText == null) {
        break missingId;
      }

      id = R.id.curriculum_cover;
      ImageView curriculumCover = rootView.findViewById(id);
      if (curriculumCover == null) {
        break missingId;
      }

      id = R.id.curriculum_name_text;
      TextView curriculumNameText = rootView.findViewById(id);
      if (curriculumNameText == null) {
        break missingId;
      }

      id = R.id.desc_web_view;
      WebView descWebView = rootView.findViewById(id);
      if (descWebView == null) {
        break missingId;
      }

      // The lookup uses the id exactly as written in the layout, detailButton, not detail_button.
      id = R.id.detailButton;
      LinearLayout detailButton = rootView.findViewById(id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.exam_cover;
      ImageView examCover = rootView.findViewById(id);
      if (examCover == null) {
        break missingId;
      }

      id = R.id.exam_name_text;
      TextView examNameText = rootView.findViewById(id);
      if (examNameText == null) {
        break missingId;
      }

      id = R.id.exam_stat_text;
      TextView examStatText = rootView.findViewById(id);
      if (examStatText == null) {
        break missingId;
      }

      id = R.id.exam_time_text;
      TextView examTimeText = rootView.findViewById(id);
      if (examTimeText == null) {
        break missingId;
      }

      id = R.id.hidden_button;
      TextView hiddenButton = rootView.findViewById(id);
      if (hiddenButton == null) {
        break missingId;
      }

      id = R.id.hidden_label;
      TextView hiddenLabel = rootView.findViewById(id);
      if (hiddenLabel == null) {
        break missingId;
      }

      id = R.id.paper_end_text;
      TextView paperEndText = rootView.findViewById(id);
      if (paperEndText == null) {
        break missingId;
      }

      id = R.id.participants_text;
      TextView participantsText = rootView.findViewById(id);
      if (participantsText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.startExamButton;
      TextView startExamButton = rootView.findViewById(id);
      if (startExamButton == null) {
        break missingId;
      }

      // The title bar is checked last, so a missing title_bar is only found after all sixteen
      // other lookups pass.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind validates the title bar's own children and can throw with an id from that
      // included layout.
      LayoutExamIntroTitleBinding binding_titleBar = LayoutExamIntroTitleBinding.bind(titleBar);

      // The root is cast to LinearLayout; a different top element throws ClassCastException here
      // after all lookups have passed.
      return new ActivityExamIntroduceBinding((LinearLayout) rootView, curriculumContentText,
          curriculumCover, curriculumNameText, descWebView, detailButton, examCover, examNameText,
          examStatText, examTimeText, hiddenButton, hiddenLabel, paperEndText, participantsText,
          refreshLayout, scoreText, startExamButton, binding_titleBar);
    }
    // id still holds the last id tried, so the message names the view that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
