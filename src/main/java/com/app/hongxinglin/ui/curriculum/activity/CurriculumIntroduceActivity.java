/*
 * Shows a course introduction screen with one "简介" tab, a header fragment and a bottom bar for
 * evaluating, asking the tutor, collecting and sharing. initArgs reads the course code and
 * starting tab, and initView hands the pager and tab views to the base class. loadData asks the
 * presenter for the course detail, which comes back in onGetCurriculumnDetail. That method builds
 * the pager, stores mCurriculumInfo, which each click action checks before acting, and pushes it
 * into the fragments and bar. Most other view callbacks only forward to CoursePlayViewHelper or
 * TabAdapterUtils.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.AppActivityColumnIntroduceBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnHeaderFragment;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnSuggestFragment;
import com.app.hongxinglin.ui.curriculum.fragment.DiscussListFragment;
import com.app.hongxinglin.ui.dialog.ShareDialog;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.app.hongxinglin.view.MyPopuWindow;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import app.injection.component.ActivityComponent;
import app.tabs.CustomTab;
import app.tabs.TabAdapterUtils;
import app.api.page.CoursePlayView;
import app.api.page.CoursePlayViewHelper;
import app.adapter.LoginCallback;
import app.adapter.ChannelUtils;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程简介
 */
public class CurriculumIntroduceActivity extends BaseTabActivity<ColumnSuggestPresenter> implements CoursePlayView {

    /**
     * Inflated in initView(Bundle); all view access goes through it, so it must exist before
     * initView(View) and the click handlers run.
     */
    public AppActivityColumnIntroduceBinding columnIntroduceBinding;

    /**
     * Course code from the "code" extra, used by loadData, the suggestion fragment and
     * collectCourse.
     */
    public String curriculumCode;

    /**
     * suggestFragment is assigned inside provideFrags; discussFragment is only read here, behind
     * null checks.
     */
    public ColumnSuggestFragment suggestFragment;
    public DiscussListFragment discussFragment;

    /**
     * Created and attached to the fl_header container once the detail has loaded.
     */
    public ColumnHeaderFragment headerFragment;

    /**
     * Null until the detail arrives; the click handlers and onCollectionSuccess return early while
     * it is null.
     */
    public CurriculumInfosBean mCurriculumInfo;

    /**
     * The bundle may be null, leaving the code null; a missing "vpSelectIndex" selects tab 0
     * through the base class's currentItem.
     */
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if(bundle != null){
            curriculumCode = bundle.getString("code");
            currentItem = bundle.getInt("vpSelectIndex", 0);
        }
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        // Turns off the base class's autoSetup flag; the pager is instead built by the explicit
        // setupViewPager call once the detail has arrived.
        autoSetup = false;
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        // The layout comes from the binding root, set directly as the content view before
        // returning 0.
        columnIntroduceBinding = AppActivityColumnIntroduceBinding.inflate(getLayoutInflater());
        setContentView(columnIntroduceBinding.getRoot());
        return 0;
    }

    @Override
    public void startPlayVideo(SuperPlayerModel data) {
        CoursePlayViewHelper.playVideo(this, data);
    }

    @Override
    public void loadData() {
        // The result is delivered to onGetCurriculumnDetail.
        mPresenter.loadCurriculumDetail(curriculumCode);
    }

    /**
     * Does nothing before the detail loads. The share URL is the relative path
     * "specialDetails?code=" plus the course code, so code "C1" gives "specialDetails?code=C1".
     */
    public final void shareCurriculum(int type) {
        if(mCurriculumInfo == null){
            return;
        }
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.setShareTitle(mCurriculumInfo.getCurriculumName());
        shareDialog.setShareUrl("specialDetails?code=" + mCurriculumInfo.getCurriculumCode());
        shareDialog.setShareIcon(mCurriculumInfo.getCurriculumCover());
        shareDialog.setShareDesc(mCurriculumInfo.getCurriculumIntroduce());
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in the tv_estimate branch. Only
        // RESULT_OK refreshes the discussion list and locks the button as evaluated; a cancelled
        // evaluation leaves it enabled.
        if(requestCode == 1){ //评价
            if(resultCode == Activity.RESULT_OK){
                if(mCurriculumInfo != null && discussFragment != null){
                    discussFragment.onCurriculumLoaded(mCurriculumInfo);
                }
                columnIntroduceBinding.tvEstimate.setText(R.string.curriculum_evaluated);  //已经评价
                columnIntroduceBinding.tvEstimate.setEnabled(false);
                columnIntroduceBinding.tvEstimate.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so that one press does not open two screens or send two collect
        // requests.
        if(AdapterFactory.isFastClick()){
            return;
        }

        switch (v.getId()){
            case R.id.tv_ta_share_title:

                shareCurriculum(0);
                break;

            case R.id.tv_column_qa:
                if(mCurriculumInfo == null){
                    return;
                }

                // The popup anchored to tvColumnQa opens from the callback's onDismiss, after the
                // presenter's permission step.
                mPresenter.requestPermissionThenRun(new LoginCallback() {
                    @Override
                    public void onDismiss() {
                        MyPopuWindow.getInstance().showTaDialog(CurriculumIntroduceActivity.this, columnIntroduceBinding.tvColumnQa, mCurriculumInfo);
                    }
                });
                break;

            //评价
            case R.id.tv_estimate:
                if(mCurriculumInfo == null){
                    return;
                }

                // The extras "id", "curriculumCover" and "curriculumName" are the keys
                // DiscussActivity reads in initData.
                Intent discuss = new Intent(this, DiscussActivity.class);
                discuss.putExtra("id", mCurriculumInfo.getCurriculumCode());
                discuss.putExtra("curriculumCover", mCurriculumInfo.getCurriculumCover());
                discuss.putExtra("curriculumName", mCurriculumInfo.getCurriculumName());
                startActivityForResult(discuss, 1);

                // Moves to the second page only if the adapter has more than one; provideFrags
                // supplies a single fragment, so with count 1 the pager stays where it is.
                if(viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1){
                    viewPager.setCurrentItem(1);
                }
                break;

            case R.id.tv_ta_collection:  //收藏
                if(mCurriculumInfo == null){
                    return;
                }
                // The icon and the flag toggle only in onCollectionSuccess, after the presenter
                // reports success.
                mPresenter.collectCourse(curriculumCode);
                break;
        }
    }

    @Override
    public void onCollectionSuccess() {
        if(mCurriculumInfo == null){
            return;
        }
        // An isCollection value of 1 means collected. Success flips 1 to 2 with the ic_uncollected
        // icon, and any other value to 1 with ic_collected.
        if(mCurriculumInfo.getIsCollection() == 1){
            mCurriculumInfo.setIsCollection(2);
            columnIntroduceBinding.topBar.tvTaCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_uncollected, 0, 0, 0);
        }else{
            mCurriculumInfo.setIsCollection(1);
            columnIntroduceBinding.topBar.tvTaCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collected, 0, 0, 0);
        }
    }

    @Override
    public void onGetCurriculumnDetail(CurriculumInfosBean curriculumInfo) {

        if(curriculumInfo == null){
            return;
        }
        this.mCurriculumInfo = curriculumInfo;

        // The pager is built here because autoSetup is off; this runs provideFrags, which creates
        // suggestFragment before it is bound below.
        setupViewPager();

        if(suggestFragment != null){
            suggestFragment.bindCurriculumInfo(mCurriculumInfo);
        }

        if(discussFragment != null){
            discussFragment.onCurriculumLoaded(mCurriculumInfo);
        }

        // commitNowAllowingStateLoss commits synchronously, so the fragment is added before
        // setData runs, and the commit does not throw if state was already saved.
        headerFragment = ColumnHeaderFragment.newInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_header, headerFragment).commitNowAllowingStateLoss();

        if(headerFragment != null){
            headerFragment.setData(mCurriculumInfo);
        }

        // The same rule as onCollectionSuccess: 1 shows ic_collected, anything else
        // ic_uncollected.
        columnIntroduceBinding.topBar.tvTaCollection.setCompoundDrawablesWithIntrinsicBounds(mCurriculumInfo.getIsCollection() == 1 ?
                R.mipmap.ic_collected : R.mipmap.ic_uncollected, 0, 0, 0);

        //课程辅导老师
        columnIntroduceBinding.tvColumnQa.setVisibility(mCurriculumInfo.getIsAssistant() == 1 ? View.VISIBLE : View.GONE);
        // A course the user has already commented on shows the evaluated text with the button
        // disabled.
        if(mCurriculumInfo.getIsComment() == 1){
            columnIntroduceBinding.tvEstimate.setText(R.string.curriculum_evaluated);
            columnIntroduceBinding.tvEstimate.setEnabled(false);
        }

        // The buy button is hidden whatever the loaded data says.
        columnIntroduceBinding.tvBuy.setVisibility(View.GONE);
    }

    @Override
    public void onGetPermission() {
        // Called by the presenter once permission is granted; the helper clears the play state.
        CoursePlayViewHelper.clearPlayState(this);
    }

    public void onNeverGetPermission() {
        CoursePlayViewHelper.showEmptyView(this);
    }

    /**
     * This callback and the ones below do no work of their own; each forwards its argument to a
     * helper method.
     */
    public void onPressSu(List<String> classList) {
        CoursePlayViewHelper.showPlayList(this, classList);
    }

    public void onEnterBackRoom() {
        CoursePlayViewHelper.showFeedbackSuccess(this);
    }

    @Override
    public void onAddContentMessageSuccess() {
        CoursePlayViewHelper.showAddContentSuccess(this);
    }

    @Override
    public void onEvaluateLikeStatus(int status) {

        CoursePlayViewHelper.showLikeStatus(this, status);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }


    /**
     * The list adapter for the tabs comes from TabAdapterUtils rather than being built here.
     */
    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void onLoadList(List data) {
        TabAdapterUtils.updateList(this, data);
    }

    /**
     * Refresh detaches and loadNext attaches through TabAdapterUtils; neither touches the course
     * data.
     */
    public void loadRefresh() {
        TabAdapterUtils.detachView(this);
    }

    public void loadNext() {
        TabAdapterUtils.attachView(this);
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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as the view and injects its fields,
        // which supplies the mPresenter used by loadData and the click handlers.
        ActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView(View mContent) {
        // viewPager, tabLayout and tabMode are set before super.initView so that the base class
        // sets up tabs with these views.
        viewPager = columnIntroduceBinding.viewPager;
        tabLayout = columnIntroduceBinding.tabLayout;
        tabMode = 0;
        super.initView(mContent);

        setTitle("课程简介");

        // The collection button starts hidden.
        columnIntroduceBinding.topBar.tvTaCollection.setVisibility(View.GONE);
        columnIntroduceBinding.tvEstimate.setOnClickListener(this);
        columnIntroduceBinding.tvColumnQa.setOnClickListener(this);
        columnIntroduceBinding.topBar.tvTaCollection.setOnClickListener(this);
        columnIntroduceBinding.topBar.tvTaShareTitle.setOnClickListener(this);
        // On the default channel the evaluate entry is hidden, so a user on that channel cannot
        // open DiscussActivity from here.
        if(ChannelUtils.defaultChannel.equals(ChannelUtils.getChannel(this))){
            columnIntroduceBinding.tvEstimate.setVisibility(View.GONE);
        }
    }


    @Override
    public List<CustomTab> provideCustomTabs() {
        return createCustomTabs();
    }

    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> frags = new ArrayList<>();
        // The assignment inside the add call keeps a reference so onGetCurriculumnDetail can bind
        // course data into the fragment later.
        frags.add(suggestFragment = ColumnSuggestFragment.newInstance(curriculumCode, true));
        return frags;
    }

    @Override
    public List<String> provideTitles() {
        List<String> titles = new ArrayList<>();
        // One title, to pair with the single fragment from provideFrags.
        titles.add("简介");
        return titles;
    }

}
