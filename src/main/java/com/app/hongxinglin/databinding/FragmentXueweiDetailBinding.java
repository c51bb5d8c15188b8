/*
 * Gives typed references to the fragment_xuewei_detail layout under a FrameLayout root. This
 * covers the basic info block with its image and three texts, the location and acupuncture blocks,
 * the video block with an HxlSuperPlayerView and play text, and a separate full-screen container.
 * Both inflate overloads end in bind. bind checks all fourteen children in layout order and only
 * then builds the holder. The constructor takes its arguments in that lookup order, which differs
 * from the order the fields are declared.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.player.HxlSuperPlayerView;

/**
 * Binds the fragment_xuewei_detail layout: basic info, location and acupuncture blocks, the video
 * block with its player, and the full-screen container.
 */
public final class FragmentXueweiDetailBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView acupointImage;

  @NonNull
  public final LinearLayout acupunctureLayout;

  @NonNull
  public final TextView acupunctureText;

  @NonNull
  public final TextView anatomyText;

  @NonNull
  public final TextView autocracyText;

  @NonNull
  public final LinearLayout basicInfoLayout;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView meridianText;

  @NonNull
  public final TextView pinyinText;

  @NonNull
  public final TextView playVideoButton;

  /**
   * Looked up with the same unchecked assignment as the others; if the view under player_view is
   * not an HxlSuperPlayerView, the assignment fails with ClassCastException.
   */
  @NonNull
  public final HxlSuperPlayerView playerView;

  @NonNull
  public final LinearLayout videoContainer;

  /**
   * Parameter order follows the layout, not the field declarations. A caller building this
   * directly must pass the views in the sequence bind uses, or views of the same type, such as the
   * many TextViews, would land in the wrong fields unnoticed.
   */
  public FragmentXueweiDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout basicInfoLayout, @NonNull ImageView acupointImage,
      @NonNull TextView pinyinText, @NonNull TextView meridianText, @NonNull TextView autocracyText,
      @NonNull LinearLayout locationLayout, @NonNull TextView locationText,
      @NonNull TextView anatomyText, @NonNull LinearLayout acupunctureLayout,
      @NonNull TextView acupunctureText, @NonNull LinearLayout videoContainer,
      @NonNull TextView playVideoButton, @NonNull HxlSuperPlayerView playerView,
      @NonNull FrameLayout fullScreenContainer) {
    this.rootView = rootView;
    this.basicInfoLayout = basicInfoLayout;
    this.acupointImage = acupointImage;
    this.pinyinText = pinyinText;
    this.meridianText = meridianText;
    this.autocracyText = autocracyText;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.anatomyText = anatomyText;
    this.acupunctureLayout = acupunctureLayout;
    this.acupunctureText = acupunctureText;
    this.videoContainer = videoContainer;
    this.playVideoButton = playVideoButton;
    this.playerView = playerView;
    this.fullScreenContainer = fullScreenContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXueweiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXueweiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that attaching, when asked for, happens only once in the step below.
    View root = inflater.inflate(R.layout.fragment_xuewei_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when the flag is true, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXueweiDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets one shared error path serve all fourteen lookups. id always holds
    // the last id tried, so the message names the first missing view.
    missingId: {
      id = R.id.basic_info_layout;
      LinearLayout basicInfoLayout = rootView.findViewById(id);
      if (basicInfoLayout == null) {
        break missingId;
      }

      id = R.id.acupoint_image;
      ImageView acupointImage = rootView.findViewById(id);
      if (acupointImage == null) {
        break missingId;
      }

      id = R.id.pinyin_text;
      TextView pinyinText = rootView.findViewById(id);
      if (pinyinText == null) {
        break missingId;
      }

      id = R.id.meridian_text;
      TextView meridianText = rootView.findViewById(id);
      if (meridianText == null) {
        break missingId;
      }

      id = R.id.autocracy_text;
      TextView autocracyText = rootView.findViewById(id);
      if (autocracyText == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.anatomy_text;
      TextView anatomyText = rootView.findViewById(id);
      if (anatomyText == null) {
        break missingId;
      }

      id = R.id.acupuncture_layout;
      LinearLayout acupunctureLayout = rootView.findViewById(id);
      if (acupunctureLayout == null) {
        break missingId;
      }

      id = R.id.acupuncture_text;
      TextView acupunctureText = rootView.findViewById(id);
      if (acupunctureText == null) {
        break missingId;
      }

      id = R.id.video_container;
      LinearLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.play_video_button;
      TextView playVideoButton = rootView.findViewById(id);
      if (playVideoButton == null) {
        break missingId;
      }

      // The player is required like every other child; a layout variant without it makes bind
      // throw here rather than return a holder with a null player.
      id = R.id.player_view;
      HxlSuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.full_screen_container;
      FrameLayout fullScreenContainer = rootView.findViewById(id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      // Arguments are passed in lookup order, which is the constructor's order, so each view
      // reaches the matching field.
      return new FragmentXueweiDetailBinding((FrameLayout) rootView, basicInfoLayout, acupointImage,
          pinyinText, meridianText, autocracyText, locationLayout, locationText, anatomyText,
          acupunctureLayout, acupunctureText, videoContainer, playVideoButton, playerView,
          fullScreenContainer);
    }
    // For example, if full_screen_container is absent, every earlier lookup succeeds, id holds
    // that container's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
