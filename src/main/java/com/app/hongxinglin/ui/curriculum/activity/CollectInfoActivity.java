/*
 * Loads a form of information items for the id extra, renders it into binding.llContent through
 * CollectInfoAdapter, and submits the held CollectionDetail when save is tapped. initView inflates
 * the binding, initData reads the extras and asks the presenter for the detail, and
 * onGetCollectionInfo shows either an empty state or the form. Check failures come back through
 * showItemCheckInfo as a dialog. A successful submit either closes the payment screens and posts a
 * pay-success event, or returns RESULT_OK to the caller.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityCollectInfoNewBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.collect.CollectInfoAdapter;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CollectionItem;
import com.app.hongxinglin.ui.presenter.CollectInfoPresenter;

import app.injection.component.CollectInfoComponent;
import app.injection.component.DaggerCollectInfoComponent;
import app.event.LiveEvents;
import app.event.IntegerEvent;
import app.api.page.ActivityHostB;
import app.adapter.ListUtils;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import shared.framework.base.mvp.ActivityHelper;

/**
 * 收集资料页面
 */
@Route(path = "/hxl/app/collectInfo")
public class CollectInfoActivity extends BaseAppActivity<CollectInfoPresenter>
        implements View.OnClickListener, ActivityHostB {

    /**
     * Set in initView; initData reads it right away.
     */
    public ActivityCollectInfoNewBinding binding;

    /**
     * Null until the presenter answers and again after onDestroy; a save tap before it arrives
     * passes null to submitCollection.
     */
    public CollectionDetail collectionDetail;
    public CollectInfoAdapter adapter;

    public int collectId;
    public String currId;
    public String curriculumName;
    /**
     * Chooses which branch onSubmitCollectionSuc takes.
     */
    public boolean needFinish;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras give id 0, null strings and needFinish false.
        collectId = getIntent().getIntExtra("id", 0);
        currId = getIntent().getStringExtra("currId");
        curriculumName = getIntent().getStringExtra("curriculumName");
        needFinish = getIntent().getBooleanExtra("needFinish", false);
        setTitle("填写资料");
        // The empty layout is routed to onClick too, but onClick acts only on tv_ok, so taps on it
        // do nothing.
        binding.layoutEmpty.setOnClickListener(this);
        binding.tvOk.setText("保存");
        binding.tvOk.setOnClickListener(this);
        //采集信息
        mPresenter.loadCollectionDetail(collectId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityCollectInfoNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CollectInfoComponent.Builder builder = DaggerCollectInfoComponent.builder();
        builder.appComponent(appComponent);
        builder.collectInfoModule(this);
        builder.build().injectCollectInfoActivity(this);
    }

    @Override
    public void onClick(View v) {
        if (AdapterFactory.isFastClick()) return;
        if (v.getId() == R.id.tv_ok) {
            //提交
            mPresenter.submitCollection(collectionDetail);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released and the detail dropped after super.onDestroy.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        this.collectionDetail = null;
    }

    @Override
    public void onGetCollectionInfo(CollectionDetail detail) {
        this.collectionDetail = detail;
        if (!TextUtils.isEmpty(curriculumName)) {
            // The course name replaces the contact name only when non-empty, while currId is set
            // even when it is null.
            detail.setContactName(curriculumName);
        }
        detail.setCurriculumCode(currId);
        //信息采集状态 2:关闭
        if (detail.isOpen() == 2) {
            binding.llContent.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.tvEmpty.setText("信息采集已经关闭");
            binding.tvOk.setVisibility(View.GONE);
            return;
        } else if (detail.getItems() == null) {
            binding.llContent.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.tvEmpty.setText("信息采集已填写");
            binding.tvOk.setVisibility(View.GONE);
            return;
        }
        binding.tvOk.setVisibility(View.VISIBLE);

        // 所有条目都已填写时才返回 RESULT_OK
        boolean allFilled = true;
        // Example: values "a" then "" stop the loop at the second item with no result set. An
        // empty list keeps allFilled true, so RESULT_OK is set before the user saves.
        if (ListUtils.isNotEmpty(detail.getItems())) {
            for (com.app.hongxinglin.ui.model.entity.CollectionItem item : detail.getItems()) {
                if (TextUtils.isEmpty(item.getSubmitValue())) {
                    allFilled = false;
                    break;
                }
            }
        }
        if (allFilled) {
            setResult(Activity.RESULT_OK);
        }
        // The adapter receives the presenter and this host; onDestroy releases it.
        adapter = new CollectInfoAdapter(binding.llContent, detail.getItems(), mPresenter, this);
        adapter.bindItems();
        // Posting defers the scroll until the new rows have been laid out.
        binding.scrollView.post(this::scrollToTop);
    }

    @Override
    public void onSubmitCollectionSuc() {
        if (needFinish) {
            //收集资料完毕
            AppManager.getAppManager().killActivity(PaySuccessActivity.class);
            AppManager.getAppManager().killActivity(PayActivity.class);
            app.event.LiveEvents.paySuccess().post(new IntegerEvent(10));
            finish();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

    @Override
    public void showItemCheckInfo(com.app.hongxinglin.ui.model.entity.CollectionItem item, int position, String info) {
        IssueDialog dialog = new IssueDialog(this);
        dialog.setTitleText("提示");
        dialog.setMessage(info);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the row that failed the check when the dialog is cancelled; position
                // must be a child index in binding.llContent.
                binding.scrollView.scrollTo(0, binding.llContent.getChildAt(position).getTop());
            }
        });
        dialog.show();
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
