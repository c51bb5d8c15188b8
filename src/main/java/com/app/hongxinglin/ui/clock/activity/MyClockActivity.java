/*
 * Shows clock entries as a paged list and handles the actions on each entry. getData asks
 * ClockPresenter for the page at pageIndex, and a refreshClock event reloads the list.
 * provideAdapter binds each ClockDataBean in dataList to ClockDataItemType, whose callbacks open a
 * delete or edit popup, toggle a like, request a video signature, or open the theme and detail
 * screens. A like spans two calls: the click stores selectedPosition, and the presenter's result
 * in onGetData(Object) updates the entry at that index. Most other ClockView callbacks only
 * forward to the interface's default methods.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.adapter.ClockDataItemType;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.ExamRankBean;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.MedicalBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalHonorBean;
import com.app.hongxinglin.ui.model.entity.MedicalMyRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.MyClockRankBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.view.MyPopuWindow;

import app.injection.component.DaggerClockComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.clock.ClockView;
import app.listener.ClickListener;
import app.listener.ClickViewUtil;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyClockActivity extends BaseAppListActivity<ClockPresenter> implements ClockView {

    /**
     * Written only by the four-argument onItemClick, from its viewId argument, and read by
     * onGetData(Object) as an index into dataList. It must still point at the liked entry when the
     * presenter answers, or the wrong entry's like state changes (or get throws if the index is
     * out of range).
     */
    public int selectedPosition;

    @Override
    public void getData() {
        // Requests the page numbered by the inherited pageIndex; the entries come back through the
        // base list handling, and a refresh reloads from the first page through loadRefresh.
        mPresenter.loadClockPage(pageIndex);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base class sets up its list state here before the observer is registered, so a
        // refresh event can only reach an initialised list.
        super.initData(savedInstanceState);
        //收到刷新事件时刷新打卡列表
        LiveEvents.refreshClock().observe(this, new Observer<IntegerEvent>() {
            @Override
            public void onChanged(IntegerEvent integerEvent) {
                // The observer is tied to this activity's lifecycle, so events arrive only while
                // the screen is active and the observer is removed on destroy.
                loadRefresh();
            }
        });
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle(getString(R.string.my_clock_title));
    }

    @Override
    public void onGetClockCalendar(List<ClockCalendarBean> clockCalendars) {
        // Like most callbacks below, this only forwards to the ClockView default; this screen has
        // no handling of its own for it.
        ClockView.super.onGetClockCalendar(clockCalendars);
    }

    @Override
    public void onDeleteClockSuccess(int clockId) {
        // Drops the entry from the adapter in place, without reloading the page; the value passed
        // in is whatever the presenter reports after deleteClock.
        adapter.removeItem(clockId);
    }

    @Override
    public void onGetClockDetail(ClockDetailBean clockDetail) {
        ClockView.super.onGetClockDetail(clockDetail);
    }

    @Override
    public void onUserComment() {
        ClockView.super.onUserComment();
    }

    @Override
    public void onGetClockRunk(ClockRankBean runks) {
        ClockView.super.onGetClockRunk(runks);
    }

    @Override
    public void onGetShareError(Object o) {
        ClockView.super.onGetShareError(o);
    }

    @Override
    public void onGetClockTheme(List<ClockThemeBean> themes) {
        ClockView.super.onGetClockTheme(themes);
    }

    @Override
    public void onGetClockThemeDetail(ClockThemeBean theme) {
        ClockView.super.onGetClockThemeDetail(theme);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoId) {
        //跳转视频播放页
        Intent intent = new Intent(getActivity(), SuperPlayerActivity.class);
        // The key must match the one SuperPlayerActivity reads with getSerializableExtra, and the
        // bean travels as a serialised extra.
        intent.putExtra("videoPSignBean", videoId);
        startActivity(intent);
    }

    @Override
    public void onGetData(Object o) {
        // The presenter's answer to giveUpClock is a code read from o.toString(): 1 marks the
        // entry liked and adds one to its count, and 2 unmarks it and subtracts one. For example,
        // a count of 5 becomes 6 on code 1 and 4 on code 2. Any other number changes nothing, and
        // text that is not a number throws NumberFormatException.
        if (Integer.parseInt(o.toString()) == 1) {
            ((ClockDataBean) dataList.get(selectedPosition)).setIsGive(1);
            ((ClockDataBean) dataList.get(selectedPosition)).setUserGiveNum(((ClockDataBean) dataList.get(selectedPosition)).getUserGiveNum() + 1);
            showMessage(getString(R.string.curriculum_like_success));
        } else if (Integer.parseInt(o.toString()) == 2) {
            ((ClockDataBean) dataList.get(selectedPosition)).setIsGive(0);
            ((ClockDataBean) dataList.get(selectedPosition)).setUserGiveNum(((ClockDataBean) dataList.get(selectedPosition)).getUserGiveNum() - 1);
            showMessage(getString(R.string.curriculum_like_cancel));
        }
        // The whole list is handed back to the adapter, so the changed like state and count are
        // redrawn even though only one entry changed.
        adapter.refreshData(dataList);
    }

    @Override
    public void onGetData(List list) {
        ClockView.super.onGetData(list);
    }

    @Override
    public void onGetClockMeRank(ClockSortMeBean myRank) {
        ClockView.super.onGetClockMeRank(myRank);
    }

    @Override
    public void onGetClockNotice(ClockNoticeBean notice) {
        ClockView.super.onGetClockNotice(notice);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Keys are bean classes and values are item types; only ClockDataBean is mapped, so every
        // entry in dataList must be one, which the casts in the callbacks below also assume.
        Map map = new HashMap<>();
        map.put(ClockDataBean.class, new ClockDataItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // Opens the action popup for the tapped entry; the popup's buttons are routed by
                // view id to delete or edit.
                MyPopuWindow.getInstance().showSelectClock(MyClockActivity.this, null, new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        switch (v.getId()) {
                            case R.id.clock_delete:
                                // Sends the entry's id, punch time and list position; on success
                                // the presenter calls back onDeleteClockSuccess, which removes the
                                // row.
                                mPresenter.deleteClock(((ClockDataBean) object).getId(), ((ClockDataBean) object).getPunchTime(), position);
                                break;
                            case R.id.clock_edit:
                                Intent intent = new Intent(MyClockActivity.this, ToClockActivity.class);
                                // The id and the whole entry are passed so the edit screen starts
                                // from the existing data instead of fetching it.
                                intent.putExtra("id", ((ClockDataBean) object).getId());
                                intent.putExtra("clockDataListBean", ((ClockDataBean) object));
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                        // When the popup is dismissed without a choice, this listener is unbound
                        // through ClickViewUtil.
                        ClickViewUtil.unbindClickListener(this);
                    }
                });
            }

            @Override
            public void onPlay(View parentView, Object object, int position, int playPosition) {
                // The object's string form is sent as the video identifier; the signed result
                // arrives in onGetVideoPSign, which opens the player.
                mPresenter.fetchVideoSign(object.toString());
            }

            @Override
            public void onItemClick(int position) {
                // This variant gets only a position and reads the entry from dataList, so the
                // position must match the current list.
                ClockDataBean noticeItemListBean = (ClockDataBean) dataList.get(position);
                Intent intent = new Intent(MyClockActivity.this, ClockThemeActivity.class);
                // The theme screen gets the theme id, while "activiteId" carries the entry's log
                // detail id and "currCode" the curriculum code.
                intent.putExtra("id", noticeItemListBean.getThemeId());
                intent.putExtra("activiteId", noticeItemListBean.getLogDetailId());
                intent.putExtra("currCode", noticeItemListBean.getCurriculumCode());
                startActivity(intent);
            }

            @Override
            public void onItemClick(Object t, int position, int viewId, Boolean isFocus) {
                // The viewId argument is stored as the index that onGetData(Object) later updates,
                // and 0 is passed with the entry id to the presenter.
                selectedPosition = viewId;
                ClockDataBean clockDataItemBean = (ClockDataBean) t;
                mPresenter.giveUpClock(clockDataItemBean.getId(), 0);
            }

            @Override
            public void onItemClick(Object t, int position, int viewId) {
                //点击item进入打卡详情页
                ClockDataBean clockDataBean = (ClockDataBean) t;
                // The detail screen uses the same "activiteId" and "currCode" keys as the theme
                // screen, plus the entry's own id.
                Intent intent = new Intent(MyClockActivity.this, ClockDetailActivity.class);
                intent.putExtra("activiteId", clockDataBean.getLogDetailId());
                intent.putExtra("currCode", clockDataBean.getCurriculumCode());
                intent.putExtra("id", clockDataBean.getId());
                startActivity(intent);
            }

            @Override
            public void onBack() {
                // The player callbacks from here to the end of this adapter are passed, with this
                // callback object, to PlayerViewUtil.
                PlayerViewUtil.initPlayer(this);
            }

            @Override
            public void onItemDeleteClick(int position) {
                PlayerViewUtil.handleItemDelete(this, position);
            }

            @Override
            public void onLongClick(int position) {
                PlayerViewUtil.handleLongClick(this, position);
            }

            @Override
            public void onNext() {
                PlayerViewUtil.handleNext(this);
            }
        }, 0));
        // The adapter is built over the same dataList that onGetData(Object) and the item
        // callbacks read, so changes to that list show after refreshData.
        return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the clock component on top of the app component, gives it this activity as the
        // view, and injects this activity before mPresenter is used.
        DaggerClockComponent
                .builder()
                .appComponent(appComponent)
                .clockModule(this)
                .build()
                .injectMyClockActivity(this);
    }

    @Override
    public void setCountDown(String countDown) {
        ClockView.super.setCountDown(countDown);
    }

    @Override
    public void onGetMedicalList(List<MedicalBean> data) {
        ClockView.super.onGetMedicalList(data);
    }

    @Override
    public void onGetMedicalDetail(MedicalDetailBean data) {
        ClockView.super.onGetMedicalDetail(data);
    }

    @Override
    public void onGetMedicalHonor(List<MedicalHonorBean> beanList) {
        ClockView.super.onGetMedicalHonor(beanList);
    }

    @Override
    public void onGetMedicalPatient(List<PatientInfoBean> beanList) {
        ClockView.super.onGetMedicalPatient(beanList);
    }

    @Override
    public void onNeverGetPermission() {
        ClockView.super.onNeverGetPermission();
    }

    @Override
    public void onGetPermission() {
        ClockView.super.onGetPermission();
    }

    @Override
    public void onGetMedicalRunk(List<MedicalRunkBean> beans) {
        ClockView.super.onGetMedicalRunk(beans);
    }

    @Override
    public void onGetMedicalWay(List<MedicalWayBean> beanList) {
        ClockView.super.onGetMedicalWay(beanList);
    }

    @Override
    public void onGetMedicalDiscuss(List<ClockCommentBean> beanList) {
        ClockView.super.onGetMedicalDiscuss(beanList);
    }

    @Override
    public void onMedicalGiveUp(int result) {
        ClockView.super.onMedicalGiveUp(result);
    }

    @Override
    public void onGetMyMedicalRunk(MedicalMyRunkBean beans) {
        ClockView.super.onGetMyMedicalRunk(beans);
    }

    @Override
    public void setCountDownComplete() {
        ClockView.super.setCountDownComplete();
    }

    @Override
    public void showConfirmDialog(List confirmList) {
        ClockView.super.showConfirmDialog(confirmList);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Starting and finishing screens are both passed to ActivityHelper with this activity.
        shared.framework.base.mvp.ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        shared.framework.base.mvp.ActivityHelper.killMyself(this);
    }

    @Override
    public void onGetLetters(List<LetterBean> beanList) {
        ClockView.super.onGetLetters(beanList);
    }

    @Override
    public void onGetCertificateDetail(MedicalCardBean beanList) {
        ClockView.super.onGetCertificateDetail(beanList);
    }

    @Override
    public void onUploadImage(List<UploadImageBean> beanList) {
        ClockView.super.onUploadImage(beanList);
    }

    @Override
    public void onGetMedicalClass(List<MedicalClassBean> beanList) {
        ClockView.super.onGetMedicalClass(beanList);
    }

    @Override
    public void onGetClockDataList(List<ClockDataBean> clockDataList) {
        ClockView.super.onGetClockDataList(clockDataList);
    }

    @Override
    public void onGetClockList(List<PageBean<ClockActivityBean>> clockList) {
        ClockView.super.onGetClockList(clockList);
    }

    @Override
    public void onGetClockDataDetail(ClockDataBean clockData) {
        ClockView.super.onGetClockDataDetail(clockData);
    }

    @Override
    public void onGetStudyRanking(List<StudyRunkBean> bean) {
        ClockView.super.onGetStudyRanking(bean);
    }

    @Override
    public void onStudyTime(StudyTimeBean bean) {
        ClockView.super.onStudyTime(bean);
    }

    @Override
    public void onGetExamRank(PageBean<ExamRankBean> bean) {
        ClockView.super.onGetExamRank(bean);
    }

    @Override
    public void onGetClockComment(PageBean<ClockCommentBean> clockComments) {
        ClockView.super.onGetClockComment(clockComments);
    }

    @Override
    public void onGetStudyRecord(PageBean<CurriculumInfosBean> pageBean) {
        ClockView.super.onGetStudyRecord(pageBean);
    }

    @Override
    public void onGetMyClockRank(MyClockRankBean myClockRankBean) {
        ClockView.super.onGetMyClockRank(myClockRankBean);
    }

    @Override
    public void onGetExamList(List<PageBean<ExamInfoBean>> beanList) {
        ClockView.super.onGetExamList(beanList);
    }

    @Override
    public void onGetExamCertificate(ExamCertificateBean bean) {
        ClockView.super.onGetExamCertificate(bean);
    }

    @Override
    public void onGetExamResult(ExamIntroduceBean bean) {
        ClockView.super.onGetExamResult(bean);
    }

    @Override
    public void onGetExamDetail(List<ExamBean> beanList) {
        ClockView.super.onGetExamDetail(beanList);
    }

    @Override
    public void onCommitSuccess(ExamIntroduceBean bean) {
        ClockView.super.onCommitSuccess(bean);
    }

    @Override
    public void onGetServerTimeSuccess(int viewId, Long severTime) {
        ClockView.super.onGetServerTimeSuccess(viewId, severTime);
    }

    @Override
    public void onGetServerTimeFailed() {
        ClockView.super.onGetServerTimeFailed();
    }
}
