/*
 * Shows one clock record as a header view above a paged list of its comments, with actions to
 * comment, like, play video, edit and delete. Setup runs through the base list activity's hooks:
 * initArgs reads the record id, the two initView overloads build the layout and wire the list and
 * header, and initData requests the detail and the first comment page. The presenter answers
 * through the ClockView callbacks, which refresh the header, reload the list, open the player or
 * close the screen. clockData holds the latest detail and is the copy that like and unlike results
 * edit.
 */
package com.app.hongxinglin.ui.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityClockDetailBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.adapter.ClockDiscussItemType;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.view.MyPopuWindow;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.util.KeyboardUtils;

import app.injection.component.DaggerClockComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.clock.ClockView;
import app.ui.dialog.clockevaluate.ClockEvaluateDialog;
import app.listener.ClickListener;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class ClockDetailActivity extends BaseAppListActivity<ClockPresenter> implements ClockView {
        /**
         * Created in initView(View) and attached to headerLayout; the detail callbacks push data
         * into it, so they assume that method has already run.
         */
        public ClockDetailHeader header;
        public ClockDataBean clockData;
        public int clockId;
        public ActivityClockDetailBinding clockDetailBinding;
        /**
         * Returns Unit so a method reference can serve as the dialog's Kotlin-style callback; the
         * clockId in effect when the user submits is sent with the text.
         */
        private Unit submitComment(String content) {
            mPresenter.submitComment(clockId, content);
            return Unit.INSTANCE;
        }

        public ClockEvaluateDialog commentDialog;

        @Override
        public void initArgs (Bundle bundle) {
        super.initArgs (bundle);
        if (bundle != null) {
                // The id comes from the launching Intent, not the bundle; when the bundle is null,
                // or the extra is absent, clockId stays 0.
                clockId = getIntent().getIntExtra("id", 0);
        }
        }

        @Override
        public void initData (@Nullable Bundle savedInstanceState) {
        super.initData (savedInstanceState);
        refreshDetail();
        loadRefresh();
        // Any refreshClock event reloads only the header detail; the event's integer value is
        // ignored.
        LiveEvents.refreshClock().observe(this, this::onDataEvent);
        }

        private void onDataEvent(IntegerEvent event) {
        refreshDetail();
        }

        @Override
        public int initView (@Nullable Bundle savedInstanceState) {
        // The binding is inflated here because initView(View) reads recyclerView, refreshLayout
        // and headerLayout from it.
        clockDetailBinding = ActivityClockDetailBinding.inflate(getLayoutInflater());
        setContentView(clockDetailBinding.getRoot());
        return 0;
        }

        public final void refreshDetail() {
        mPresenter.loadClockDataDetail(clockId);
        }

        @Override
        public void getData () {
        // Called by the list base class with its current pageIndex, so the same method serves both
        // refresh and paging.
        mPresenter.loadCommentList(clockId, pageIndex);
        }
@Override
        public void onClick (View v) {
        switch (v.getId()) {
                case R.id.add_discuss:
                        // The dialog is built once and reused, so text typed before it was closed
                        // is kept by the same instance.
                        if (commentDialog == null) {
                                commentDialog = new ClockEvaluateDialog(this, this::submitComment);
                        }
                        commentDialog.show();
                break;
        }
        }

@Override
        public void onDeleteClockSuccess ( int pos){
        // The pos argument is not used; deleting the record shown here closes the detail screen.
        finish();
        }

@Override
        public void onGetClockDataDetail (ClockDataBean clockDataBean){
        if (clockDataBean != null) {
                this.clockData = clockDataBean;
                header.setData(clockDataBean);
        }
        }

        @Override
        public void onGetData (Object result){
        try {
                if (clockData == null) {
                        return;
                }
                // Result 1 means a like was added and 2 means it was removed; any other number
                // leaves the data unchanged but still redraws the header. For example, userGiveNum
                // 5 with result "1" becomes 6 with isGive 1. A result that is not a number is
                // caught below.
                if (Integer.parseInt(result.toString()) == 1) {
                        clockData.setIsGive(1);
                        clockData.setUserGiveNum(clockData.getUserGiveNum() + 1);
                        showMessage(getString(R.string.clock_1));
                } else if (Integer.parseInt(result.toString()) == 2) {
                        clockData.setIsGive(0);
                        clockData.setUserGiveNum(clockData.getUserGiveNum() - 1);
                        showMessage(getString(R.string.clock_2));
                }
                header.setData(clockData);
        } catch (Exception e) {
                e.printStackTrace();
        }
        }

        @Override
        public void onGetVideoPSign (VideoPSignBean bean){
        // 开始播放
        Intent intent = new Intent(getActivity(), SuperPlayerActivity.class);
        intent.putExtra("videoPSignBean", bean);
        startActivity(intent);
        }

        @Override
        public void onUserComment () {
        KeyboardUtils.hideSoftInput(this);
        loadRefresh();
        }

// 生成Map，绑定数据和业务逻辑类
@Override
        public MultiTypeAdapter provideAdapter () {
        Map typeMap = new HashMap<>();
        typeMap.put(ClockCommentBean.class, new ClockDiscussItemType(this));
        return AdapterFactory.createAdapter(recyclerView, dataList, typeMap, new LinearLayoutManager(this));
        }

@Override
        public void setupActivityComponent (@NonNull AppComponent appComponent){
        DaggerClockComponent.builder()
        .appComponent(appComponent)
        .clockModule(this)
        .build()
        .injectClockDetailActivity(this);
        }

@Override
        public void initView (View rootView){
        // These fields are assigned before super.initView, so they are already set when the base
        // list setup runs.
        recyclerView = clockDetailBinding.recyclerView;
        refreshLayout = clockDetailBinding.refreshLayout;
        super.initView(rootView);
        setTitle(getString(R.string.clock_0));
        emptyItem.content = "暂无评论，快去评论吧";
        clockDetailBinding.addDiscuss.setOnClickListener(this);
        (header = new ClockDetailHeader(this, new PlayerView2() {
@Override
public void onItemClick (View v, Object item,int pos){
        MyPopuWindow.getInstance().showSelectClock(ClockDetailActivity.this, null, new ClickListener() {
@Override
public void onViewClick (View v){
        switch (v.getId()) {
                case R.id.clock_delete:
        // 删除数据
        mPresenter.deleteClock(((ClockDataBean) item).getId(), ((ClockDataBean) item).getPunchTime(), pos);
        break;
        case R.id.clock_edit:
        // 编辑数据
        Intent intent = new Intent(ClockDetailActivity.this, ToClockActivity.class);
        intent.putExtra("id", ((ClockDataBean) item).getId());
        intent.putExtra("clockDataListBean", (ClockDataBean) item);
        startActivity(intent);
        break;
        }
        }
        });

        }

@Override
public void onPlay (View v, Object item,int pos, int index){
        // The item's string form is sent to fetch a video signature; the reply arrives in
        // onGetVideoPSign, which starts the player.
        mPresenter.fetchVideoSign(item.toString());
        }

@Override
public void onItemClick (Object item,int pos, int index, Boolean selected){
        ClockDataBean clockDataBean = (ClockDataBean) item;
        // The selected flag is not read; every tap sends the same giveUpClock call, and onGetData
        // decides from the server result whether the count rises or falls.
        mPresenter.giveUpClock(clockDataBean.getId(), 0);
        }
        }, -1)).attachTo(clockDetailBinding.headerLayout);

        }
        }
