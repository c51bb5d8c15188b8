/*
 * Holds typed references to the views of the activity_clock_home layout so callers need no lookups
 * of their own. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up twenty-one
 * required views by id in a fixed order and passes them with the root to the constructor. The
 * first absent id stops the lookup and is reported by resource name in a NullPointerException. The
 * root must be a LinearLayout, because bind casts it.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.app.hongxinglin.R;

/**
 * Binds the activity_clock_home layout, shared by the check-in home and the medical-case home:
 * cover,
 * counts, entries (both screens' ids), status button and text, tips, tabs and pager.
 */
public final class ActivityClockHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and searched by bind for every other field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClockCertificate;

  @NonNull
  public final FrameLayout btnClockNotice;

  @NonNull
  public final TextView btnClockShare;

  @NonNull
  public final TextView clockDataText;

  /**
   * Bound from countdown_layout, and the view there must be a TextView.
   */
  @NonNull
  public final TextView countdownLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * Bound from the id tv_curriculum.
   */
  @NonNull
  public final TextView curriculumEntry;

  /**
   * Bound from the id tv_gift.
   */
  @NonNull
  public final TextView honorEntry;

  /**
   * Bound from the id tx_announce.
   */
  @NonNull
  public final TextView noticeText;

  /**
   * Bound from the id ll_quest, which must resolve to a TextView.
   */
  @NonNull
  public final TextView questionText;

  /**
   * Bound from the id tv_sort.
   */
  @NonNull
  public final TextView rankEntry;

  @NonNull
  public final TextView repairLayout;

  @NonNull
  public final FrameLayout rlClockChapter;

  @NonNull
  public final TextView rlMine;

  @NonNull
  public final FrameLayout rlRank;

  @NonNull
  public final FrameLayout rlToClock;

  /**
   * Bound from the id bt_resolve, and it is a LinearLayout rather than a TextView.
   */
  @NonNull
  public final LinearLayout statusButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvClockMine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the given views and checks nothing, so a binding built directly here skips the
   * presence checks that bind performs.
   */
  public ActivityClockHomeBinding(@NonNull LinearLayout rootView,
        @NonNull TextView btnClockCertificate, @NonNull FrameLayout btnClockNotice,
        @NonNull TextView btnClockShare, @NonNull TextView clockDataText,
        @NonNull TextView countdownLayout, @NonNull ImageView coverImage,
        @NonNull TextView curriculumEntry, @NonNull TextView honorEntry,
        @NonNull TextView noticeText, @NonNull TextView questionText, @NonNull TextView rankEntry,
        @NonNull TextView repairLayout, @NonNull FrameLayout rlClockChapter,
        @NonNull TextView rlMine, @NonNull FrameLayout rlRank, @NonNull FrameLayout rlToClock,
        @NonNull LinearLayout statusButton, @NonNull TextView statusText,
        @NonNull TabLayout tabLayout, @NonNull TextView tvClockMine,
        @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnClockCertificate = btnClockCertificate;
    this.btnClockNotice = btnClockNotice;
    this.btnClockShare = btnClockShare;
    this.clockDataText = clockDataText;
    this.countdownLayout = countdownLayout;
    this.coverImage = coverImage;
    this.curriculumEntry = curriculumEntry;
    this.honorEntry = honorEntry;
    this.noticeText = noticeText;
    this.questionText = questionText;
    this.rankEntry = rankEntry;
    this.repairLayout = repairLayout;
    this.rlClockChapter = rlClockChapter;
    this.rlMine = rlMine;
    this.rlRank = rlRank;
    this.rlToClock = rlToClock;
    this.statusButton = statusButton;
    this.statusText = statusText;
    this.tabLayout = tabLayout;
    this.tvClockMine = tvClockMine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach the root. parent only supplies the root's layout
   * params. Attaching is done by addView, and only when attachToParent is true, so that case needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityClockHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clock_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. For
    // example, if tv_gift is absent, the seven views before it were found and id equals
    // R.id.tv_gift when control reaches the throw.
    missingId: {
      id = R.id.btn_clock_certificate;
      // findViewById searches the root and its descendants and returns the first match. If the
      // view with this id is not a TextView, the implicit cast in the assignment throws
      // ClassCastException instead of taking the break.
      TextView btnClockCertificate = rootView.findViewById(id);
      if (btnClockCertificate == null) {
        break missingId;
      }

      id = R.id.btn_clock_notice;
      FrameLayout btnClockNotice = rootView.findViewById(id);
      if (btnClockNotice == null) {
        break missingId;
      }

      id = R.id.btn_clock_share;
      TextView btnClockShare = rootView.findViewById(id);
      if (btnClockShare == null) {
        break missingId;
      }

      id = R.id.clock_data_text;
      TextView clockDataText = rootView.findViewById(id);
      if (clockDataText == null) {
        break missingId;
      }

      id = R.id.countdown_layout;
      TextView countdownLayout = rootView.findViewById(id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_curriculum;
      TextView curriculumEntry = rootView.findViewById(id);
      if (curriculumEntry == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView honorEntry = rootView.findViewById(id);
      if (honorEntry == null) {
        break missingId;
      }

      id = R.id.tx_announce;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.ll_quest;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView rankEntry = rootView.findViewById(id);
      if (rankEntry == null) {
        break missingId;
      }

      id = R.id.layout_repair;
      TextView repairLayout = rootView.findViewById(id);
      if (repairLayout == null) {
        break missingId;
      }

      id = R.id.rl_clock_chapter;
      FrameLayout rlClockChapter = rootView.findViewById(id);
      if (rlClockChapter == null) {
        break missingId;
      }

      id = R.id.rl_mine;
      TextView rlMine = rootView.findViewById(id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.rl_rank;
      FrameLayout rlRank = rootView.findViewById(id);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.rl_to_clock;
      FrameLayout rlToClock = rootView.findViewById(id);
      if (rlToClock == null) {
        break missingId;
      }

      id = R.id.bt_resolve;
      LinearLayout statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_clock_mine;
      TextView tvClockMine = rootView.findViewById(id);
      if (tvClockMine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityClockHomeBinding((LinearLayout) rootView, btnClockCertificate,
            btnClockNotice, btnClockShare, clockDataText, countdownLayout, coverImage,
            curriculumEntry, honorEntry, noticeText, questionText, rankEntry, repairLayout,
            rlClockChapter, rlMine, rlRank, rlToClock, statusButton, statusText, tabLayout,
            tvClockMine, viewPager);
    }
    // Turns the numeric id into its resource name, so the exception names the view instead of
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
