/*
 * Wraps the activity_to_clock view tree in typed final references, including a nested
 * IncludeTitleBinding for the title bar. Both inflate overloads pass the inflated root to bind,
 * which resolves eighteen ids in a fixed order, binds the title bar view through
 * IncludeTitleBinding.bind as it goes, and throws naming the first id it cannot find. Several
 * fields are found under ids whose names differ from the field names, so matching a field to its
 * layout entry means reading bind rather than guessing from the field name.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binds the activity_to_clock layout: title bar, theme row and explanation, text input with counter
 * and
 * hint, image and video pickers, image grid, video cover with its delete button, empty message.
 */
public final class ActivityToClockBinding implements ViewBinding {
  /**
   * Root of the tree, the same object bind was given; every other view field points to a view
   * inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView ivDeleteVideo;

  @NonNull
  public final TextView ivPickImage;

  @NonNull
  public final TextView ivPickVideo;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutPick;

  @NonNull
  public final LinearLayout layoutTheme;

  @NonNull
  public final LinearLayout layoutThemeExplain;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * A nested binding rather than a View; the title bar's own views are reached through its fields.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLimitHint;

  @NonNull
  public final TextView tvThemeExplain;

  @NonNull
  public final TextView tvThemeTitle;

  /**
   * Nineteen positional arguments, several of the same TextView or LinearLayout type, so swapping
   * two of them compiles without error; no checks run here.
   */
  public ActivityToClockBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
        @NonNull TextView ivDeleteVideo, @NonNull TextView ivPickImage,
        @NonNull TextView ivPickVideo, @NonNull ImageView ivVideoCover,
        @NonNull ScrollView layoutContent, @NonNull LinearLayout layoutEmpty,
        @NonNull LinearLayout layoutPick, @NonNull LinearLayout layoutTheme,
        @NonNull LinearLayout layoutThemeExplain, @NonNull FrameLayout layoutVideo,
        @NonNull RecyclerView rvImage, @NonNull IncludeTitleBinding titleBar,
        @NonNull TextView tvCount, @NonNull TextView tvEmpty, @NonNull TextView tvLimitHint,
        @NonNull TextView tvThemeExplain, @NonNull TextView tvThemeTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivPickImage = ivPickImage;
    this.ivPickVideo = ivPickVideo;
    this.ivVideoCover = ivVideoCover;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutPick = layoutPick;
    this.layoutTheme = layoutTheme;
    this.layoutThemeExplain = layoutThemeExplain;
    this.layoutVideo = layoutVideo;
    this.rvImage = rvImage;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvLimitHint = tvLimitHint;
    this.tvThemeExplain = tvThemeExplain;
    this.tvThemeTitle = tvThemeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params, and attaching is done below; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_to_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToClockBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    // Every null lookup breaks to the code after this block; the block returns only once all views
    // have been found.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The field ivDeleteVideo is found under the id remove_video_source.
      id = R.id.remove_video_source;
      TextView ivDeleteVideo = rootView.findViewById(id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      // ivPickImage comes from iv_scan_to_pic, and the next lookup takes ivPickVideo from
      // iv_scan_to_record.
      id = R.id.iv_scan_to_pic;
      TextView ivPickImage = rootView.findViewById(id);
      if (ivPickImage == null) {
        break missingId;
      }

      id = R.id.iv_scan_to_record;
      TextView ivPickVideo = rootView.findViewById(id);
      if (ivPickVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ScrollView layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_pick;
      LinearLayout layoutPick = rootView.findViewById(id);
      if (layoutPick == null) {
        break missingId;
      }

      // layoutTheme is a LinearLayout found under tv_home_record, and the cast is done implicitly
      // by findViewById, so a different view type under this id throws ClassCastException here.
      id = R.id.tv_home_record;
      LinearLayout layoutTheme = rootView.findViewById(id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.layout_theme_explain;
      LinearLayout layoutThemeExplain = rootView.findViewById(id);
      if (layoutThemeExplain == null) {
        break missingId;
      }

      // layoutVideo is the FrameLayout found under play_video_btn.
      id = R.id.play_video_btn;
      FrameLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      // Taken as a plain View because it is only passed on to IncludeTitleBinding.bind.
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs between the rv_image and tv_count lookups, so a failure inside the title bar's bind
      // surfaces before any missing text view further down is reported.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_limit_hint;
      TextView tvLimitHint = rootView.findViewById(id);
      if (tvLimitHint == null) {
        break missingId;
      }

      id = R.id.tv_theme_explain;
      TextView tvThemeExplain = rootView.findViewById(id);
      if (tvThemeExplain == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      TextView tvThemeTitle = rootView.findViewById(id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the arguments follow the constructor's order, which
      // matches the field declaration order.
      return new ActivityToClockBinding((LinearLayout) rootView, etContent, ivDeleteVideo,
            ivPickImage, ivPickVideo, ivVideoCover, layoutContent, layoutEmpty, layoutPick,
            layoutTheme, layoutThemeExplain, layoutVideo, rvImage, binding_titleBar, tvCount,
            tvEmpty, tvLimitHint, tvThemeExplain, tvThemeTitle);
    }
    // The message names the first id whose lookup returned null; for example, a layout missing
    // only tv_theme_title passes seventeen lookups and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
