/*
 * Collects a course evaluation made of three star ratings, a text of at least five characters and
 * up to maxImageCount images, and publishes it through the presenter. The course id, cover and
 * name arrive as Intent extras from the introduce screen. imageItems holds the chosen image paths
 * plus a trailing "选择" placeholder string, and the adapter renders all of them with the item type
 * registered for String. Tapping an item asks for storage permission; onGetPermission then opens
 * the picker for the remaining slots, and onActivityResult merges the picked paths back into the
 * list. Player and course callbacks only forward to helper classes.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.AppActivityCurriculumDiscussBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemType;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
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

import app.injection.component.ActivityComponent;
import app.tabs.TabAdapterUtils;
import app.api.page.CoursePlayView;
import app.api.page.CoursePlayViewHelper;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import app.adapter.ImageLoader;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程讨论
 */
public class DiscussActivity extends BaseAppActivity<ColumnSuggestPresenter> implements PlayerView2, CoursePlayView {

    /**
     * Inflated in initView(Bundle) and used by every later view access.
     */
    public AppActivityCurriculumDiscussBinding binding;

    /**
     * Last picker result, handed back to the picker as the preselection; null until the first
     * pick.
     */
    public ArrayList<String> selectedImagePaths;
    /**
     * Raw list mixing image path strings with the "选择" placeholder; the adapter displays this list
     * directly.
     */
    public ArrayList imageItems;

    public MultiTypeAdapter imageAdapter;
    /**
     * Upper limit on images, checked when merging picker results and when computing the picker's
     * remaining slots.
     */
    public int maxImageCount = 3;

    /**
     * Filled from the "id", "curriculumCover" and "curriculumName" extras; curriculumId is sent
     * with the evaluation.
     */
    public String curriculumId, curriculumCover, curriculumName;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle(getString(R.string.discuss_title));

        // The top bar status view acts as the publish button; its enabled state follows the text
        // length check below.
        binding.topBar.tvTopBarStatus.setVisibility(View.VISIBLE);
        binding.topBar.tvTopBarStatus.setText(R.string.discuss_publish);
        binding.topBar.tvTopBarStatus.setBackgroundResource(R.drawable.bg_publish_button);

        // Maps item class to item type; with String mapped to ImageSelectItemType, this activity
        // receives the item tap and delete callbacks.
        Map map = new HashMap<>();

        curriculumId = getIntent().getStringExtra("id");
        curriculumCover = getIntent().getStringExtra("curriculumCover");
        curriculumName = getIntent().getStringExtra("curriculumName");

        ImageLoader.loadImage(this, curriculumCover, binding.ivCover);
        binding.tvCurriculumName.setText(curriculumName);

        map.put(String.class, new ImageSelectItemType(this, this));

        imageItems = new ArrayList<>();
        // The list starts with only the placeholder, so the grid first shows just the add tile.
        imageItems.add("选择");

        // Three columns with 6dp spacing both ways, matching the GridLayoutManager span of 3.
        binding.rvImages.addItemDecoration(
                new GridSpaceItemDecoration(3, DensityUtils.dp2px(6), DensityUtils.dp2px(6)));

        imageAdapter = AdapterFactory.createAdapter(binding.rvImages, imageItems, map,
                new GridLayoutManager(this, 3));

        // Each bar has its own handler that enforces the one-star minimum and updates that bar's
        // label.
        binding.ratingFirst.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onFirstRatingChanged(ratingBar,rating,fromUser));
        binding.ratingSecond.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onSecondRatingChanged(ratingBar,rating,fromUser));
        binding.ratingThird.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onThirdRatingChanged(ratingBar,rating,fromUser));

        binding.etContent.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Publish is enabled only from five characters: "abcd" leaves it disabled and
                // "abcde" enables it.
                binding.topBar.tvTopBarStatus.setEnabled(s.length() >= 5);
            }
        });
    }

    /**
     * A rating below 1 is pushed back up to 1 star; the label is taken from the rating value the
     * listener received.
     */
    private void onFirstRatingChanged(RatingBar ratingBar, float rating, boolean fromUser){
        if(rating < 1.0f)
            ratingBar.setRating(1.0f);
        binding.tvFirstRating.setText(toRatingText(rating));
    }

    private void onSecondRatingChanged(RatingBar ratingBar, float rating, boolean fromUser){
        if(rating < 1.0f)
            ratingBar.setRating(1.0f);
        binding.tvSecondRating.setText(toRatingText(rating));
    }

    private void onThirdRatingChanged(RatingBar ratingBar, float rating, boolean fromUser){
        if(rating < 1.0f)
            ratingBar.setRating(1.0f);
        binding.tvThirdRating.setText(toRatingText(rating));
    }

    /**
     * Maps a rating to a label by ranges closed at the top: 0 to 1 gives "非常差", 3.5 falls in (3,
     * 4] and gives "好", and 5 gives "非常好". Values below 0 or above 5 give an empty string.
     */
    public final String toRatingText(float rating){
        if(rating >= 0 && rating <= 1){
            return "非常差";
        }else if(rating > 1 && rating <= 2){
            return "差";
        }else if(rating > 2 && rating <= 3){
            return "一般";
        }else if(rating > 3 && rating <= 4){
            return "好";
        }else if(rating > 4 && rating <= 5){
            return "非常好";
        }
        return "";
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = AppActivityCurriculumDiscussBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1){  //图片选择
            if(resultCode == Activity.RESULT_OK){
                // 获取返回的图片列表
                selectedImagePaths = data.getStringArrayListExtra("select_result");
                //既，删除“选择”按钮、
                imageItems.remove("选择");
                //并且，添加选择的图片
                imageItems.addAll(selectedImagePaths);

                // The placeholder returns only while there is room: picking 2 gives [a, b, 选择],
                // while picking 3 gives [a, b, c] and the add tile disappears.
                if(imageItems.size() < maxImageCount){
                    imageItems.add("选择");
                }

                // The adapter is redrawn from the changed list.
                imageAdapter.refreshData(imageItems);
            }
        }
    }

    @Override
    public void onBack() {
        // The PlayerView2 callbacks below do no work here; each passes its arguments to a
        // PlayerViewUtil method.
        PlayerViewUtil.initPlayer(this);
    }

    /**
     * The onItemClick overloads differ only by parameters, and each calls a different
     * PlayerViewUtil handler, so a change to a signature changes which helper runs.
     */
    @Override
    public void onItemClick(Object data, int index, int position, Boolean isErr) {
        PlayerViewUtil.handleItemLongPress(this, data, index, position, isErr);
    }

    public void onItemClick(Object data, int index, int position, int type, Boolean isErr) {
        PlayerViewUtil.handleItemSwitch(this, data, index, position, type, isErr);
    }

    @Override
    public void onItemClick(Object data, int index, int position) {
        PlayerViewUtil.handleItemPlay(this, data, index, position);
    }

    @Override
    public void onItemClick(View v, Object data, int index) {
        PlayerViewUtil.handleItemClick(this, v, data, index);
    }

    @Override
    public void onLongClick(int index) {
        PlayerViewUtil.handleLongClick(this, index);
    }

    @Override
    public void onPlay(View v, Object data, int index, int action) {
        PlayerViewUtil.handlePlay(this, v, data, index, action);
    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeat taps so that one press cannot submit the evaluation twice.
        if(AdapterFactory.isFastClick()){
            return;
        }

        switch (view.getId()){
            case R.id.tv_top_bar_status:
                // 移除默认添加的图片
                if (imageItems.contains("选择")) {
                    imageItems.remove("选择");
                }

                // Sends imageItems with the placeholder stripped, so only image paths remain, plus
                // the course id, the ratings in the order third, first, second, and the text.
                mPresenter.submitEvaluationWithImages(imageItems, curriculumId, binding.ratingThird.getRating(),
                        binding.ratingFirst.getRating(), binding.ratingSecond.getRating(), binding.etContent.getText().toString());
                break;

            case R.id.iv_top_bar_back:
                // Finishing without setting a result means the introduce screen does not get
                // RESULT_OK and keeps its evaluate button enabled.
                finish();
                break;
        }
    }

    @Override
    public void onCollectionSuccess() {
        // The course and list callbacks from here to onFeedbackUpImgSuc only forward to
        // CoursePlayViewHelper or TabAdapterUtils.
        CoursePlayViewHelper.showCollectionSuccess(this);
    }

    @Override
    public void onGetCurriculumnDetail(CurriculumInfosBean data) {
        CoursePlayViewHelper.showCurriculumDetail(this, data);
    }

    @Override
    public void onEvaluateLikeStatus(int status) {
        CoursePlayViewHelper.showLikeStatus(this, status);
    }

    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }

    @Override
    public void onAddContentMessageSuccess() {
        CoursePlayViewHelper.showAddContentSuccess(this);
    }

    @Override
    public void onLoadList(List data) {
        TabAdapterUtils.updateList(this, data);
    }

    @Override
    public void startPlayVideo(SuperPlayerModel data) {
        CoursePlayViewHelper.playVideo(this, data);
    }

    public void onPressSu(List<String> classList) {
        CoursePlayViewHelper.showPlayList(this, classList);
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
    public void onGetVideoPSign(VideoPSignBean data) {
        CoursePlayViewHelper.showVideoSign(this, data);
    }

    @Override
    public void onGetTcVideoData(TcVideoData data) {
        CoursePlayViewHelper.showTcVideo(this, data);
    }

    @Override
    public void onGetLiveInfoSuc(LiveInfoStatusBean data) {
        CoursePlayViewHelper.showLiveStatus(this, data);
    }

    @Override
    public void onFeedbackSuc() {
        CoursePlayViewHelper.requestPermission(this);
    }

    @Override
    public void onGetRefundTip(AgreementBean curRefundTip) {
        CoursePlayViewHelper.showRefundTip(this, curRefundTip);
    }

    public void onFeedbackUpImgSuc(List<String> data) {
        CoursePlayViewHelper.showClassList(this, data);
    }

    //获取权限成功
    @Override
    public void onGetPermission() {
        // 已选择的图片数量（不含“选择”按钮）
        int defaultAddCount = imageItems.contains("选择") ? imageItems.size() - 1 : imageItems.size();

        // The picker is limited to the free slots: [a, 选择] counts 1 image, so it allows 3 - 1 = 2
        // more, with the earlier selection passed as preselected.
        AdapterFactory.openImagePicker(this, true, maxImageCount - defaultAddCount, 1, 1, selectedImagePaths, true);
    }

    //获取权限失败，弹框提示
    public void onNeverGetPermission(){
        // Shown when permission is refused for good; the dialog's cancel action opens the app
        // settings screen.
        IssueDialog dialog = new IssueDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.permission_denied_setting));
        dialog.setCancelListener(v -> openAppSettings(v));

        dialog.show();
    }

    /**
     * The clicked view is ignored; the intent comes from AdapterFactory.getAppSettingsIntent.
     */
    private void openAppSettings(View v){
        ArmsUtils.startActivity(getActivity(), AdapterFactory.getAppSettingsIntent());
    }

    /**
     * Whatever the position, the tap asks the presenter for storage permission, and the answer
     * comes back through onGetPermission or onNeverGetPermission.
     */
    @Override
    public void onItemClick(int position) {
        mPresenter.requestStoragePermission();
    }

    /**
     * Removes the entry at the given index and restores the add tile if it was gone: deleting
     * index 1 of [a, b, c] gives [a, c, 选择].
     */
    @Override
    public void onItemDeleteClick(int index) {
        imageItems.remove(index);
        if (!imageItems.contains("选择")) {
            imageItems.add("选择");
        }

        imageAdapter.refreshData(imageItems);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the injection component with this activity as the view and injects its fields,
        // which supplies the mPresenter used to submit and to request permission.
        ActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView(View mContent) {
        // The base initView runs first, then the publish button is wired to onClick.
        super.initView(mContent);
        binding.topBar.tvTopBarStatus.setOnClickListener(this);
    }

}
