/*
 * Collects user feedback from two inputs: a text box with a live character counter, and a
 * three-column grid of up to three picked images. While there is room, the grid ends with a
 * placeholder cell. Tapping the placeholder or the upload button asks the presenter for permission
 * and then opens the image picker. The picker's results come back in onActivityResult and take the
 * placeholder's place. Submitting requires at least one image and ten characters of text, adds
 * device details, and hands everything to the presenter for upload; the CoursePlayView callbacks
 * each forward to a helper class with this activity.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityUserFeedbackBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemTypeClock;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.app.hongxinglin.view.GridSpaceItemDecoration;
import com.app.hongxinglin.view.SimpleTextWatcher;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import app.injection.component.DaggerActivityComponent;
import app.injection.component.ActivityComponent;
import app.core.base.ui.adapter.ItemViewBinder;
import app.api.page.CoursePlayView;
import app.api.page.CoursePlayViewHelper;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.adapter.LoginCallback;
import app.adapter.ListUtils;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import app.tabs.TabAdapterUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class UserFeedbackActivity extends BaseAppActivity<ColumnSuggestPresenter>
    implements CoursePlayView {
  /**
   * Created in initView(Bundle); every view reference in this class goes through it.
   */
  public ActivityUserFeedbackBinding binding;

  public MultiTypeAdapter adapter;
  /**
   * Maps item class to row binder. It is replaced in setupImageGrid, where String rows (both
   * images and the placeholder) get ImageSelectItemTypeClock.
   */
  public HashMap<Class<?>, ItemViewBinder<? extends RecyclerView.ViewHolder>> typeAdapters = new HashMap<>();
  /**
   * Doubles as the grid adapter's data: the picked image paths, plus addTag as the placeholder
   * cell whenever fewer than maxImages are chosen.
   */
  public List<String> selectedImages = new ArrayList<>(); // 用于存储选中的图片路径
  public int maxImages = 3;
  /**
   * Placeholder entry. Entries equal to it are skipped on submit and are not counted toward
   * maxImages.
   */
  public String addTag = "选择";
  public int maxTextLength = 200;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // The content view is set here from the view binding, so 0 is returned rather than a layout
    // id.
    binding = ActivityUserFeedbackBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    return 0;
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    setTitle(getString(R.string.user_feedback_activity));
    setupEditText();
    setupImageGrid();
    // All four listeners route to onClick, which dispatches by view id.
    binding.titleBar.btnBack.setOnClickListener(UserFeedbackActivity.this);
    binding.imgUpload.setOnClickListener(UserFeedbackActivity.this);
    binding.btnCancel.setOnClickListener(UserFeedbackActivity.this);
    binding.btnSubmit.setOnClickListener(UserFeedbackActivity.this);
  }

  /**
   * 是否可以上下滚动文本
   */
  public final boolean canScrollText(EditText editText) {
    int scrollY = editText.getScrollY();
    // scrollRange is the text layout height minus the visible text area. Example: layout 500px,
    // view 300px, paddings 20 and 20 give 500 - 260 = 240.
    int scrollRange = editText.getLayout().getHeight() // 计算实际高度
        - (editText.getHeight() - editText.getCompoundPaddingTop()
        - editText.getCompoundPaddingBottom());

    // With a range of 240 the result is true at any scroll position. It is false when the text
    // fits (range 0, or negative such as -100 at scrollY 0), or when the range is 1 and scrollY is
    // 0.
    if (scrollRange == 0) return false;

    return ((scrollY > 0) || (scrollY < scrollRange - 1));
  }

  /**
   * 初始化文字滑动设置
   */
  public final void setupEditText() {
    binding.etContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    // Each touch goes through handleTextTouch first, to decide whether the text box or the page
    // scrolls.
    binding.etContent.setOnTouchListener((v, event) -> handleTextTouch(v, event));
    binding.etContent.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter updates only while the length is within the limit; past 200 characters it
        // keeps its last value.
        if (s.length() <= maxTextLength) {
          binding.txtCount.setText(s.toString().length() + "/" + maxTextLength);
        }
      }
    });
  }

  /**
   * 文字处理滑动冲突
   */
  private boolean handleTextTouch(View view, MotionEvent event) {
    if (canScrollText(binding.etContent)) {
      // While the text can scroll, the parent is told not to take the gesture, so the EditText
      // scrolls instead of the page; the lock is released on ACTION_UP.
      view.getParent().requestDisallowInterceptTouchEvent(true);
      if (event.getAction() == MotionEvent.ACTION_UP) {
        view.getParent().requestDisallowInterceptTouchEvent(false);
      }
    }
    // Returning false lets the EditText still handle the touch itself, for cursor placement and
    // scrolling.
    return false;
  }

  public final void setupImageGrid() {
    if (selectedImages == null) {
      selectedImages = new ArrayList<>();
    }
    // setupImageGrid runs once from initView, so the grid starts with only the placeholder cell.
    selectedImages.add(addTag);
    typeAdapters = new HashMap<>();
    //图片类型
    typeAdapters.put(String.class,
        new ImageSelectItemTypeClock(this, new PlayerView2() {
          /**
           * 添加
           */
          @Override
          public void onItemClick(int position) {
            // Opens the picker whichever cell reported the tap; the position is not used.
            openSelector();
          }

          /**
           * 删除
           */
          @Override
          public void onItemDeleteClick(int position) {
            // Removes by position, then restores the placeholder if it is gone. Example: a full
            // grid [a, b, c] with no placeholder; deleting b gives [a, c], then [a, c, 选择].
            selectedImages.remove(position);
            if (!selectedImages.contains(addTag)) {
              selectedImages.add(addTag);
            }
            adapter.refreshData(selectedImages);
          }

          @Override
          public void onBack() {
            PlayerViewUtil.initPlayer(this);
          }

          @Override
          public void onItemClick(View view, Object item, int position) {
            PlayerViewUtil.handleItemClick(this, view, item, position);
          }

          @Override
          public void onLongClick(int position) {
            PlayerViewUtil.handleLongClick(this, position);
          }

          @Override
          public void onPlay(View view, Object item, int position, int gridPosition) {
            PlayerViewUtil.handlePlay(this, view, item, position, gridPosition);
          }

          @Override
          public void onItemClick(Object item, int playPosition, int gridPosition) {
            PlayerViewUtil.handleItemPlay(this, item, playPosition, gridPosition);
          }

          @Override
          public void onItemClick(Object item, int playPosition, int gridPosition,
              Boolean isDelete) {
            PlayerViewUtil.handleItemLongPress(this, item, playPosition, gridPosition, isDelete);
          }

          @Override
          public void onNext() {
            PlayerViewUtil.handleNext(this);
          }
        }));

    // Three columns with 6dp gaps, matching the span of the GridLayoutManager below and the
    // three-image limit.
    binding.recyclerImages.addItemDecoration(
        new GridSpaceItemDecoration(3, DensityUtils.dp2px(6), DensityUtils.dp2px(6)));
    adapter = AdapterFactory.createAdapter(
        binding.recyclerImages,
        selectedImages,
        typeAdapters, new GridLayoutManager(this, 3)
    );
  }

  public final void openSelector() {
    // The picker opens only inside onDismiss of the callback given to requestPermissionThenRun, so
    // it depends on the presenter calling back.
    mPresenter.requestPermissionThenRun(new LoginCallback() {
      @Override
      public void onDismiss() {
        int currentNumber = selectedImages.size();
        //计算当前还有多少名额
        if (selectedImages.contains(addTag)) {
          // The placeholder cell is not counted. Example: [a, b, 选择] gives 2 used, so 3 - 2 = 1
          // more may be picked. Without the placeholder every entry counts as used.
          currentNumber = selectedImages.size() - 1;
        }
        // 调用图片选择器授权调用
        AdapterFactory.openImagePicker(UserFeedbackActivity.this, true,
            maxImages - currentNumber, 1, 2, null, true);
      }
    });

  }

  /**
   * Rebuilt on each submit from selectedImages without the placeholder; these are the paths handed
   * to the upload.
   */
  public List<String> imagePaths = new ArrayList<>();

  public final void submitFeedback() {
    imagePaths.clear();
    for (String s : selectedImages) {
      if (!Objects.equals(s, addTag)) {
        imagePaths.add(s);
      }
    }
    // Images are checked before text, so if both are missing only the image message is shown.
    if (ListUtils.isEmpty(imagePaths)) {
      showMessage(getString(R.string.please_select_images));
      return;
    }
    String content = binding.etContent.getText().toString();
    // At least 10 characters are required. There is no upper check here; the counter only reports
    // against maxTextLength.
    if (content.length() < 10) {
      showMessage(getString(R.string.minimum_word_count) + "，请输入");
      return;
    }

    // Device details sent with the feedback. operatingSystem becomes "安卓-" followed by
    // Build.VERSION.RELEASE, e.g. "安卓-13".
    HashMap<String, String> param = new HashMap<>();
    param.put("deviceModel", Build.MODEL);//设备型号
    param.put("brand", Build.BRAND);//品牌
    param.put("wechatVersion", "");//微信版本号
    param.put("appVersion", "1.25.6");//软件版本号
    param.put("deviceType", "APP");//设备类型
    param.put("operatingSystem", "安卓-" + Build.VERSION.RELEASE);//操作系统
    // The upload runs only when a presenter is present; otherwise submit stops here without a
    // message.
    if (mPresenter != null) {
      mPresenter.uploadFeedbackImages(imagePaths, content, param);
    }
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the Dagger component from the app component, with this activity as the view, and
    // injects into this activity.
    ActivityComponent.Builder builder = DaggerActivityComponent.builder();
    builder.appComponent(appComponent);
    builder.view(this);
    builder.build().inject(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result with request code 2 is handled; any other result leaves the grid
    // unchanged.
    if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
      binding.recyclerImages.setVisibility(View.VISIBLE);
      ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
      // 移除添加按钮占位
      selectedImages.remove(addTag);
      selectedImages.addAll(selectList);
      if (selectedImages.size() < maxImages) {
        selectedImages.add(addTag);
      }
      adapter.refreshData(selectedImages); // 刷新适配器以显示选中的图片
    }
  }

  @Override
  public void onClick(View v) {
    // Taps that isFastClick reports as too quick are dropped before dispatch.
    if (AdapterFactory.isFastClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.btn_submit:
        submitFeedback();
        break;
      case R.id.img_upload:
        openSelector();
        break;
      // Cancel and the title bar back button both just close the screen; nothing is kept.
      case R.id.btn_cancel:
      case R.id.btn_back:
        finish();
        break;
    }
  }

  @Override
  public void onAddContentMessageSuccess() {
    CoursePlayViewHelper.showAddContentSuccess(this);
  }

  public void loadNext() {
    TabAdapterUtils.attachView(this);
  }

  public void loadRefresh() {
    TabAdapterUtils.detachView(this);
  }

  @Override
  public MultiTypeAdapter provideAdapter() {
    return TabAdapterUtils.createAdapter(this);
  }

  @Override
  public void onLoadList(List data) {
    TabAdapterUtils.updateList(this, data);
  }

  @Override
  public void onEvaluateLikeStatus(int pos) {
    CoursePlayViewHelper.showLikeStatus(this, pos);
  }

  @Override
  public void onGetTcVideoData(TcVideoData video) {
    CoursePlayViewHelper.showTcVideo(this, video);
  }

  @Override
  public void onCollectionSuccess() {
    CoursePlayViewHelper.showCollectionSuccess(this);
  }

  @Override
  public void onGetCurriculumnDetail(CurriculumInfosBean data) {
    CoursePlayViewHelper.showCurriculumDetail(this, data);
  }

  @Override
  public void onGetVideoPSign(VideoPSignBean data) {
    CoursePlayViewHelper.showVideoSign(this, data);
  }

  @Override
  public void startPlayVideo(SuperPlayerModel superPlayerModel) {
    CoursePlayViewHelper.playVideo(this, superPlayerModel);
  }

  public void onEnterBackRoom() {
    CoursePlayViewHelper.showFeedbackSuccess(this);
  }

  public void onExitRoom() {
    CoursePlayViewHelper.hideLoading(this);
  }

  public void onGetDiscuss(List<DiscussBean> data) {
    CoursePlayViewHelper.showChapterList(this, data);
  }

  @Override
  public void onGetPermission() {
    CoursePlayViewHelper.clearPlayState(this);
  }

  public void onNeverGetPermission() {
    CoursePlayViewHelper.showEmptyView(this);
  }

  public void onPressSu(List<String> data) {
    CoursePlayViewHelper.showPlayList(this, data);
  }

  @Override
  public void onGetLiveInfoSuc(LiveInfoStatusBean data) {
    CoursePlayViewHelper.showLiveStatus(this, data);
  }

  public void onFeedbackUpImgSuc(List<String> data) {
    CoursePlayViewHelper.showClassList(this, data);
  }

  @Override
  public void onFeedbackSuc() {
    CoursePlayViewHelper.requestPermission(this);
  }

  @Override
  public void onGetRefundTip(AgreementBean data) {
    CoursePlayViewHelper.showRefundTip(this, data);
  }

  @Override
  public void killMyself() {
    ActivityHelper.killMyself(this);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    ActivityHelper.launchActivity(this, intent);
  }
}
