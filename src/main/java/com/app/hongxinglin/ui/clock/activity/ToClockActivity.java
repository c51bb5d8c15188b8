/*
 * Lets a user compose a check-in with text, a chosen theme, and either up to nine images or one
 * video, then hands it to ClockPresenter. initArgs supplies either an existing record to edit
 * (clockData) or the task being answered (clockDetail). initData asks the presenter for status and
 * themes, and the answers come back through the ClockView callbacks onGetClockTheme and
 * onGetClockDataDetail. Images are kept in selectedImages, with a placeholder tag at the end while
 * there is room for more; video state is kept in videoPath, videoUri and coverPath. A submit with
 * a video first uploads it through TXUGCPublish using the signature from onGetData, and
 * onPublishComplete then posts the check-in; a submit without a video goes straight to the
 * presenter.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityToClockBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemTypeClock;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.view.GridSpaceItemDecoration;
import com.app.hongxinglin.view.MyDialog;
import com.app.hongxinglin.view.MyPopuWindow;
import com.app.hongxinglin.view.SimpleTextWatcher;
import com.tencent.ugcupload.videoupload.TXUGCPublish;
import com.tencent.ugcupload.videoupload.TXUGCPublishTypeDef;
import com.tencent.ugcupload.videoupload.UgcUploadTool;

import app.adapter.AdapterFactory;
import app.adapter.BitmapFileUtils;
import app.adapter.DensityUtils;
import app.adapter.ImageLoader;
import app.adapter.LoginCallback;
import app.core.base.ui.adapter.ItemViewBinder;
import app.clock.ClockView;
import app.event.LiveEvents;
import app.event.TrimVideoEvent;
import app.injection.component.ClockComponent;
import app.injection.component.DaggerClockComponent;
import app.listener.ClickListener;
import app.listener.PlayerView2;
import app.listener.ThemeSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the ClockView the presenter reports to and as the TXUGCPublish listener, so
 * presenter results and upload results both arrive as callbacks on this activity.
 */
public class ToClockActivity extends BaseAppActivity<ClockPresenter> implements ClockView, TXUGCPublishTypeDef.ITXVideoPublishListener {

    private ActivityToClockBinding binding;

    /**
     * Maps an item class to the binder that draws it. Only String is registered, so image paths
     * and the placeholder tag both render through ImageSelectItemTypeClock.
     */
    private HashMap<Class<?>, ItemViewBinder<? extends RecyclerView.ViewHolder>> typeAdapters = new HashMap<>();

    /**
     * 打卡记录Id
     */
    private int clockId;

    /**
     * 所选主题
     */
    private ClockThemeBean selectedTheme;
    /**
     * The task being answered. Its word and picture limits drive refreshWordLimitHint and the
     * submit check. When editing without one, onGetClockDataDetail builds it from clockData.
     */
    private ClockDetailBean clockDetail;
    /**
     * The existing record being edited. While it is set, the theme cannot be changed, and
     * playVideo fetches a play signature for its stored video.
     */
    private ClockDataBean clockData;
    /**
     * Upload signature delivered through onGetData. publishVideo passes it as is, so it has to
     * arrive before the user submits a video.
     */
    private String signature;
    /**
     * Created on the first publish and reused for later ones.
     */
    private TXUGCPublish publisher;
    /**
     * Either a local file holding the extracted first frame or the remote cover URL of an edited
     * record.
     */
    private String coverPath;
    /**
     * Null or empty means there is no video. Its emptiness decides which submit branch onClick
     * takes.
     */
    private String videoPath;

    //最小图片选择
    private int picCount = 0;

    /**
     * 最大图片数量
     */
    private int maxImageCount = 9;
    /**
     * 添加图片的占位标识
     */
    private String addImageTag = "\u9009\u62e9\u6253\u5361";
    /**
     * Filled by onGetClockTheme and shown in the theme dialog.
     */
    private List<ClockThemeBean> themeList;
    /**
     * Position of the selected theme in themeList; -1 until the dialog reports a choice.
     */
    private int selectedThemeIndex = -1;
    private MultiTypeAdapter imageAdapter;
    /**
     * Raw list of String image paths. While there are fewer than maxImageCount entries,
     * addImageTag is kept as the last element.
     */
    private ArrayList selectedImages;
    /**
     * 选定的图片
     */
    private ArrayList<String> selectResult;
    /**
     * 视频Uri
     */
    private Uri videoUri;

    /**
     * Both extras are optional; a missing one stays null, and initData branches on which one is
     * present.
     */
    @Override
    public void initArgs(Bundle args) {
        super.initArgs(args);
        if (args != null) {
            clockDetail = (ClockDetailBean) args.getSerializable("clockDetailBean");
            clockData = (ClockDataBean) args.getSerializable("clockDataListBean");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Trim results arrive through LiveEvents and are observed only while this activity's
        // lifecycle is active.
        LiveEvents.onTrimVideoSuc().observe(this, videoResultBean -> {
            showVideoResult(videoResultBean);
        });

        // An edited record loads themes by its logDetailId, otherwise themes load by the task id.
        // If neither argument is present, only the status is loaded.
        if (mPresenter != null) {
            mPresenter.loadClockStatus();
            if (clockData != null) {
                mPresenter.loadClockThemes(clockData.getLogDetailId(), 0);
                // Fills the form right away from the passed record. onGetClockTheme later swaps in
                // the full theme that matches the stored theme id.
                onGetClockDataDetail(clockData);
            } else if (clockDetail != null) {
                mPresenter.loadClockThemes(clockDetail.getId(), 0);
            }
        }
    }

    /**
     * Shows the video cover in place of the picker and the image grid, and records the path and
     * first-frame image as the cover. An event without a video is ignored.
     */
    private void showVideoResult(TrimVideoEvent videoResultBean) {
        //显示封面图,不播放视频
        if (videoResultBean.video != null) {
            binding.layoutPick.setVisibility(View.GONE);
            binding.layoutVideo.setVisibility(View.VISIBLE);
            binding.rvImage.setVisibility(View.GONE);
            videoPath = videoResultBean.video.getPath();
            coverPath = videoResultBean.video.getFirstFram();
            Log.d("videoResultBean----", videoResultBean.video.toString());
            ImageLoader.loadImage(getActivity(), videoResultBean.video.getFirstFram(), binding.ivVideoCover);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets the content view directly from the view binding, and every later view lookup goes
        // through binding.
        binding = ActivityToClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    /**
     * <b>Description:<b/>集合监听
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        //设置标题
        setTitle(getString(R.string.clock_to_clock_title));
        binding.layoutTheme.setBackgroundResource(R.drawable.bg_clock_theme_normal);

        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.etContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Lets the text box scroll its own content inside a scrolling parent.
        binding.etContent.setOnTouchListener((view1, event) -> onEditTouch(view1, event));

        binding.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only updates up to 10000 characters; at 10001 it keeps showing the
                // last value.
                if (s.length() <= 10000) {
                    binding.tvCount.setText(s.toString().length() + "/10000");
                }
            }
        });

        // Starts with only the placeholder, so the grid shows a single add cell.
        selectedImages = new ArrayList();
        selectedImages.add(addImageTag);
        typeAdapters = new HashMap<>();
        typeAdapters.put(String.class, new ImageSelectItemTypeClock(this, new ToClickSubsets()));
        // Three columns, matching the GridLayoutManager span below, with 6dp gaps both ways.
        binding.rvImage.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dp2px(6), DensityUtils.dp2px(6)));
        imageAdapter = AdapterFactory.createAdapter(binding.rvImage, selectedImages, typeAdapters, new GridLayoutManager(this, 3));
        // Uses the limits from the arguments. onGetClockTheme recalculates the hint once a theme's
        // limits are known.
        refreshWordLimitHint();
        binding.layoutTheme.setOnClickListener(this);
        binding.titleBar.tvRight.setOnClickListener(this);
        binding.ivPickImage.setOnClickListener(this);
        binding.ivPickVideo.setOnClickListener(this);
        binding.layoutVideo.setOnClickListener(this);
        binding.ivDeleteVideo.setOnClickListener(this);
    }

    /**
     * 判断EditText是否可以滑动
     */
    private boolean canTextScroll(EditText editText) {
        // scrollRange is the text layout height minus the visible content height. For example, a
        // 600px layout in a 300px view with 20px top and bottom padding gives 600 − 260 = 340.
        // When the text is shorter than the view, the range is negative and both tests below fail,
        // so the result is false.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() -
                        editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * 触摸监听
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        // While the text can scroll, the parent is asked not to intercept, so drags scroll the
        // EditText. The request is released on ACTION_UP. Returning false lets the EditText still
        // handle the event.
        boolean canVertScroll = canTextScroll(binding.etContent);
        if (canVertScroll) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP)
                v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * <b>Description:<b/>请求权限成功回调
     */
    @Override
    public void onGetPermission() {
        // Free slots are maxImageCount minus the chosen images, not counting the placeholder. For
        // example, 4 images plus the placeholder gives size 5, so calcSize is 4 and the picker
        // allows 5 more. Results come back to onActivityResult under request code 2.
        int calcSize = 0;
        if (selectedImages.contains(addImageTag)) {
            //是否包含添加图片的标识
            calcSize = selectedImages.size() - 1;
        }
        AdapterFactory.openImagePicker(this, true, (maxImageCount - calcSize), 1, 2, selectResult, true);
    }

    /**
     * 权限被永久拒绝时提示
     */
    public void onNeverGetPermission() {
        // Shown when the permission cannot be requested again; confirming opens the app's system
        // settings.
        IssueDialog dialog = new IssueDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.permission_denied_setting));
        dialog.setConfirmListener(view -> openPermissionSetting(view));
        dialog.show();
    }

    private void openPermissionSetting(View view) {
        com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), AdapterFactory.getAppSettingsIntent());
    }

    /**
     * <b>Description:<b/>上传签名回调
     */
    @Override
    public void onGetData(Object data) {
        // Keeps the text form of whatever the presenter delivers as the upload signature.
        signature = data.toString();
    }

    /**
     * <b>Description:<b/>发布完成回调
     */
    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
        // A non-zero code closes the loading dialog and shows the code. On success the dialog
        // stays up, the video id and cover URL are written into clockDetail, and the presenter
        // posts the check-in. clockId is 0 unless a record is being edited.
        if (txPublishResult.retCode != 0) {
            MyDialog.stopLoading();
            showMessage("\u53d1\u5e03\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + txPublishResult.retCode);
            return;
        }
        MyDialog.setProgress("\u53d1\u5e03\u4e2d");
        clockDetail.setLogPravideo(txPublishResult.videoId);
        clockDetail.setCoverUrl(txPublishResult.coverURL);
        mPresenter.postClock(binding.etContent.getText().toString(), clockDetail, selectedTheme, clockId);
    }

    /**
     * <b>Description:<b/>发布中回调
     */
    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplying before dividing keeps precision in long arithmetic; for example, 512 of 2048
        // bytes shows 25%.
        MyDialog.setProgress("\u4e0a\u4f20\u4e2d" + (int) (uploadBytes * 100 / totalBytes) + "%");
    }

    /**
     * 图片视频选择回调,选择了就显示,否则隐藏
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes: 1 is a theme result, 2 is picked images, 3 is a system video pick, 4 is a
        // return from VideoPlayActivity. An OK result with code 4 removes the current video.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            //用户选定的主题
            selectedTheme = (ClockThemeBean) data.getSerializableExtra("clockThemeData");
            if (selectedTheme != null) {
                binding.layoutTheme.setBackgroundResource(R.drawable.bg_clock_theme_selected);
                binding.tvThemeTitle.setText(selectedTheme.getThemeTitle());
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_clock_theme);
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first or the icon has zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvThemeTitle.setCompoundDrawables(drawable, null, null, null);
                if (selectedTheme.getThemeType() != 0 && selectedTheme.getThemeType() != 1) {
                    selectedTheme.getThemeType();
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            binding.layoutPick.setVisibility(View.GONE);
            binding.layoutVideo.setVisibility(View.GONE);
            binding.rvImage.setVisibility(View.VISIBLE);
            //所有已经选定的图片
            selectResult = data.getStringArrayListExtra("select_result");
            // The placeholder is removed before appending and added back only if there is still
            // room, so it stays last. For example, 3 existing plus 4 new gives 7, and the
            // placeholder is re-added; 6 plus 3 gives 9, and it is not.
            selectedImages.remove(addImageTag);
            selectedImages.addAll(selectResult);
            if (selectedImages.size() < maxImageCount) {
                selectedImages.add(addImageTag);
            }
            imageAdapter.refreshData(selectedImages);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            binding.layoutPick.setVisibility(View.GONE);
            binding.layoutVideo.setVisibility(View.VISIBLE);
            binding.rvImage.setVisibility(View.GONE);
            videoUri = data.getData();
            if (videoUri == null) {
                return;
            } else {
                // The extracted frame is both saved to a file, for use as the upload cover, and
                // shown as the preview.
                Bitmap firstFrame = extractVideoFrame(videoUri);
                coverPath = BitmapFileUtils.saveBitmap("small_video", firstFrame);
                binding.ivVideoCover.setImageBitmap(firstFrame);

                // The file path is read from the MediaStore DATA column. If the cursor is empty,
                // videoPath keeps its previous value.
                String[] filePathColumn = {MediaStore.Video.Media.DATA};

                Cursor cursor = getContentResolver().query(videoUri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    videoPath = cursor.getString(columnIndex);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            removeVideoSource();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped.
        if (AdapterFactory.isFastClick()) return;
        int id = v.getId();

        if (id == R.id.tv_home_record) {
            //选主题
            if (clockData != null) return;
            // The dialog opens on the current index and reports the choice back through the
            // listener, which then updates the theme card and its explanation.
            MyPopuWindow.getInstance().showThemeDialog(getActivity(), themeList, selectedThemeIndex, new ThemeSelectListener() {
                @Override
                public void onThemeSelected(ClockThemeBean clockThemeBean, int themeIndex) {
                    selectedTheme = clockThemeBean;
                    selectedThemeIndex = themeIndex;
                    if (selectedTheme != null) {
                        binding.layoutTheme.setBackgroundResource(R.drawable.bg_clock_theme_selected);
                        binding.tvThemeTitle.setText(selectedTheme.getThemeTitle());
                        binding.layoutThemeExplain.setVisibility(View.VISIBLE);
                        binding.tvThemeExplain.setText(selectedTheme.getThemeExplain());
                        binding.tvThemeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_clock_theme, 0, 0, 0);
                        if (selectedTheme.getThemeType() != 0 && selectedTheme.getThemeType() != 1) {
                            selectedTheme.getThemeType();
                        }
                    }
                }
            });

        } else if (id == R.id.iv_scan_to_pic) {
            //选取照片
            mPresenter.requestMediaPermission(new LoginCallback() {
                @Override
                public void onDismiss() {
                    int calcSize = 0;
                    if (selectedImages.contains(addImageTag)) {
                        //是否包含添加图片的标识
                        calcSize = selectedImages.size() - 1;
                    }
                    AdapterFactory.openImagePicker(ToClockActivity.this, true, (maxImageCount - calcSize), 1, 2, selectResult, true);
                }
            });

        } else if (id == R.id.iv_scan_to_record) {
            //选择拍摄视频还是本地视频
            mPresenter.requestMediaPermission(new LoginCallback() {
                @Override
                public void onDismiss() {
                    MyPopuWindow.getInstance().showSelectPopu(getActivity(), null, new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            Intent intent;
                            switch (v.getId()) {
                                case R.id.tv_take_photo:
                                    //录制视频
                                    intent = new Intent(getActivity(), VideoCameraActivity.class);
                                    startActivityForResult(intent, 100);
                                    break;
                                case R.id.tv_choose_video:
                                    //从相册选择视频
                                    intent = new Intent(getActivity(), VideoAlbumActivity.class);
                                    startActivityForResult(intent, 100);
                                    break;
                            }
                        }
                    });
                }
            });

        } else if (id == R.id.remove_video_source) {
            removeVideoSource();
        } else if (id == R.id.tv_submit) {
            // With a video, the theme, non-empty text and minimum word count are checked here
            // before uploading. For example, a word limit of "50" blocks 42 characters. Without a
            // video, validation is left to the presenter, which gets picCount and the list
            // including the placeholder.
            if (!TextUtils.isEmpty(videoPath)) {
                if (selectedTheme == null) {
                    showMessage("\u8bf7\u9009\u62e9\u6253\u5361\u4e3b\u9898");
                    return;
                }
                if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                    showMessage("\u8bf7\u8f93\u5165\u6253\u5361\u5185\u5bb9");
                    return;
                }

                if (clockDetail != null && clockDetail.getWordsNum() != null && clockDetail.getWordsNum().length() > 0) {
                    if (binding.etContent.getText().toString().length() < Integer.parseInt(clockDetail.getWordsNum())) {
                        showMessage("\u6253\u5361\u5185\u5bb9\u4e0d\u5f97\u5c11\u4e8e" + clockDetail.getWordsNum() + "\u4e2a\u5b57");
                        return;
                    }
                }
                publishVideo();
            } else {
                //没有视频时直接提交图片打卡
                mPresenter.submitClock(picCount, selectedImages, binding.etContent.getText().toString(), clockDetail, selectedTheme, clockId);
            }
        } else if (id == R.id.play_video_btn) {
            playVideo();
        }
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // An edited record whose video is stored remotely, with no new local video, is played
        // through a signature request; onGetVideoPSign then opens the player.
        if (clockData != null && !TextUtils.isEmpty(clockData.getLogPravideo()) && TextUtils.isEmpty(videoPath)) {
            if (mPresenter != null) {
                mPresenter.fetchVideoSign(clockData.getLogPravideo());
            }
            return;
        }
        // When only a path is known, such as after a trim event, a file Uri is built from it.
        if (videoUri == null && !TextUtils.isEmpty(videoPath)) {
            videoUri = Uri.fromFile(new File(videoPath));
        }
        if (videoUri != null) {
            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
            intent.putExtra("uri", videoUri.toString());
            // Started with code 4, so an OK result from the player removes the video in
            // onActivityResult.
            startActivityForResult(intent, 4);
        }
    }

    /**
     * 移除视频显示
     */
    private void removeVideoSource() {
        // Clearing clockDetail's video fields keeps a later post from carrying the old video.
        // Emptying videoPath sends the next submit down the image branch.
        if (clockDetail != null) {
            clockDetail.setLogPravideo(null);
            clockDetail.setCoverUrl(null);
        }
        videoPath = "";
        videoUri = null;
        binding.layoutPick.setVisibility(View.VISIBLE);
        binding.layoutVideo.setVisibility(View.GONE);
        binding.rvImage.setVisibility(View.GONE);
    }

    /**
     * 刷新字数和图片数量提示
     */
    private void refreshWordLimitHint() {
        if (clockDetail != null) {
            // picCount changes only when picNum parses to a positive number, for example "3" gives
            // 3; otherwise the hint shows only the word limit. parseInt throws on non-numeric
            // text. picCount is later passed to submitClock.
            if (clockDetail.getPicNum() != null && !TextUtils.isEmpty(clockDetail.getPicNum())) {
                if (Integer.parseInt(clockDetail.getPicNum()) > 0) {
                    picCount = Integer.parseInt(clockDetail.getPicNum());
                    binding.tvLimitHint.setText("\u5185\u5bb9\u4e0d\u5c11\u4e8e" + clockDetail.getWordsNum() + "\u4e2a\u5b57\uff0c\u56fe\u7247\u4e0d\u5c11\u4e8e" + picCount + "\u5f20");
                } else {
                    binding.tvLimitHint.setText("\u5185\u5bb9\u4e0d\u5c11\u4e8e" + clockDetail.getWordsNum() + "\u4e2a\u5b57");
                }
            } else {
                binding.tvLimitHint.setText("\u5185\u5bb9\u4e0d\u5c11\u4e8e" + clockDetail.getWordsNum() + "\u4e2a\u5b57");
            }
        }
    }

    /**
     * 发布视频
     */
    private void publishVideo() {
        // The listener routes progress and the result to onPublishProgress and onPublishComplete.
        if (publisher == null) {
            publisher = new TXUGCPublish(getApplicationContext(), "independence_android");
            publisher.setListener(this);
        }
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = videoPath;
        param.coverPath = coverPath;
        // A non-zero code shows the error code. The loading dialog is shown only when the code
        // is zero.
        int publishCode = publisher.publishVideo(param);
        if (publishCode != 0) {
            showMessage("\u53d1\u5e03\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + publishCode);
        } else {
            MyDialog.showLoading(getActivity(), "\u6b63\u5728\u4e0a\u4f20...");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, then injects this
        // activity.
        ClockComponent.Builder builder = DaggerClockComponent.builder();
        builder.appComponent(appComponent);
        builder.clockModule(this);
        builder.build().injectToClockActivity(this);
    }

    @Override
    public void onGetClockDataDetail(ClockDataBean clockDataListBean) {
        // A null record is ignored. clockDetail is built only when absent, taking the course code,
        // logDetailId as its id, and the cover and video id when they are non-empty.
        if (clockDataListBean != null) {
            this.clockData = clockDataListBean;
            if (clockDetail == null) {
                clockDetail = new ClockDetailBean();
                clockDetail.setCurriculumCode(clockDataListBean.getCurriculumCode());
                clockDetail.setId(clockDataListBean.getLogDetailId());
                if (!TextUtils.isEmpty(clockDataListBean.getCoverUrl())) {
                    clockDetail.setCoverUrl(clockDataListBean.getCoverUrl());
                }
                if (!TextUtils.isEmpty(clockDataListBean.getLogPravideo())) {
                    clockDetail.setLogPravideo(clockDataListBean.getLogPravideo());
                }
            }
            clockId = clockDataListBean.getId();
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.etContent.setText(clockDataListBean.getLogContent());
            // A placeholder theme holding only the id, enough for submitting. onGetClockTheme
            // replaces it with the full matching theme.
            selectedTheme = new ClockThemeBean();
            selectedTheme.setId(clockDataListBean.getThemeId());
            binding.layoutTheme.setBackgroundResource(R.drawable.bg_clock_theme_selected);
            binding.tvThemeTitle.setText(clockDataListBean.getThemeTitle());
            binding.layoutThemeExplain.setVisibility(View.VISIBLE);
            binding.tvThemeExplain.setText(clockDataListBean.getThemeExplain());
            binding.tvThemeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_clock_theme, 0, 0, 0);
            // Stored images are appended using the same placeholder rule as a picker result.
            if (clockDataListBean.getPraiseList() != null && clockDataListBean.getPraiseList().size() > 0) {
                binding.layoutPick.setVisibility(View.GONE);
                binding.rvImage.setVisibility(View.VISIBLE);
                binding.layoutVideo.setVisibility(View.GONE);
                selectedImages.remove(addImageTag);
                selectedImages.addAll(clockDataListBean.getPraiseList());
                if (selectedImages.size() < maxImageCount) {
                    selectedImages.add(addImageTag);
                }
                imageAdapter.refreshData(selectedImages);
            }
            // A video is shown only when both the video id and cover URL exist. Because this runs
            // after the image block, the video layout wins. videoPath stays empty, so playVideo
            // takes the remote-signature path.
            if (!TextUtils.isEmpty(clockDataListBean.getLogPravideo()) && !TextUtils.isEmpty(clockDataListBean.getCoverUrl())) {
                binding.layoutPick.setVisibility(View.GONE);
                binding.rvImage.setVisibility(View.GONE);
                binding.layoutVideo.setVisibility(View.VISIBLE);
                coverPath = clockDataListBean.getCoverUrl();
                ImageLoader.loadImage(getActivity(), clockDataListBean.getCoverUrl(), binding.ivVideoCover);
            }
        }
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> data) {
        // An empty or null list hides the form and the submit button and shows the empty message
        // instead.
        if (data == null || data.size() <= 0) {
            binding.layoutContent.setVisibility(View.GONE);
            binding.tvEmpty.setText("\u4e3b\u9898\u5217\u8868\u4e3a\u7a7a\uff0c\u4e0d\u80fd\u6253\u5361");
            binding.titleBar.tvRight.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.layoutContent.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
        }
        themeList = data;
        if (clockData != null) {
            // When editing, the first theme whose id matches the record is selected, and its word
            // and picture limits are copied into clockDetail before the hint is refreshed.
            for (ClockThemeBean clockThemeBean : data) {
                if (clockThemeBean.getId() == clockData.getThemeId()) {
                    selectedTheme = clockThemeBean;
                    selectedTheme.setId(clockData.getThemeId());
                    binding.layoutTheme.setBackgroundResource(R.drawable.bg_clock_theme_selected);
                    binding.tvThemeTitle.setText(selectedTheme.getThemeTitle());
                    binding.layoutThemeExplain.setVisibility(View.VISIBLE);
                    binding.tvThemeExplain.setText(selectedTheme.getThemeExplain());
                    binding.tvThemeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_clock_theme, 0, 0, 0);
                    if (clockDetail != null) {
                        clockDetail.setWordsNum(selectedTheme.getWordsNum());
                        clockDetail.setPicNum(selectedTheme.getPicNum());
                        refreshWordLimitHint();
                    }
                    return;
                }
            }
        }
    }

    private Bitmap extractVideoFrame(Uri uri) {
        // The retriever is released in finally whether or not reading succeeds. Any throwable is
        // rethrown unchecked through sneakyThrow.
        try {
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                // 设置数据源
                retriever.setDataSource(this, uri);
                // 获取视频的第一帧
                return retriever.getFrameAtTime();
            } finally {
                // 释放资源
                retriever.release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean data) {
        // Passes the signature bean to SuperPlayerActivity for playback of the stored video.
        Intent intent = new Intent(this, SuperPlayerActivity.class);
        intent.putExtra("videoPSignBean", data);
        startActivity(intent);
    }

    /**
     * 被点击以后的回调操作
     */
    protected class ToClickSubsets implements PlayerView2 {

        @Override
        public void onItemDeleteClick(int pos) {
            // Deletes by adapter position, then adds the placeholder back if it was missing. For
            // example, 9 images with no placeholder become 8 images plus the placeholder.
            selectedImages.remove(pos);
            if (!selectedImages.contains(addImageTag)) {
                selectedImages.add(addImageTag);
            }
            // When only the placeholder is left, the picker layout returns.
            if (selectedImages.size() == 1 && selectedImages.get(0).toString().equals(addImageTag)) {
                //当只有一张图时,并且是添加图片的标志时,显示布局
                binding.layoutPick.setVisibility(View.VISIBLE);
                binding.layoutVideo.setVisibility(View.GONE);
                binding.rvImage.setVisibility(View.GONE);
            }
            imageAdapter.refreshData(selectedImages);
        }

        @Override
        public void onItemClick(int pos) {
            // Any cell tap goes through the photo permission request; onGetPermission then opens
            // the picker.
            mPresenter.requestPhotoPermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onStop, so the upload tool's receiver is
        // active only while the screen is in use.
        UgcUploadTool.registerReceiver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UgcUploadTool.unRegisterReceiver(this);
    }

    /**
     * 不声明受检异常地抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Inside the method, T is erased, so the cast does nothing at run time and a checked
        // exception passes through unchanged. The RuntimeException return type lets callers write
        // throw sneakyThrow(...), which the compiler treats as the end of the method.
        throw (T) thrown;
    }
}
