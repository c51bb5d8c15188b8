/*
 * Shows a single-course detail screen whose rows come from a RecyclerView adapter that picks a row
 * type from the class of each element in items. initData turns off both refresh gestures and then
 * builds the adapter. A tap on the sign-up button opens a popup anchored to that button, and
 * cancelling the popup opens PayActivity.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnClassType;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnCourseType;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDiscussHeaderType;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDiscussType;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnTeacherType;
import com.app.hongxinglin.ui.curriculum.adapter.FindAllDiscussType;
import com.app.hongxinglin.ui.curriculum.adapter.SingleDetailHeaderType;
import com.app.hongxinglin.ui.curriculum.adapter.SystemClassWebType;
import com.app.hongxinglin.ui.model.entity.AdvertBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.view.MyPopuWindow;
import com.app.hongxinglin.view.PriceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.listener.ClickListener;
import app.adapter.AdapterFactory;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceClassDetailActivity extends BaseAppActivity {


    @BindView(R.id.btn_back)
    public FrameLayout btnBack;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_share)
    public TextView txtShare;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.txt_like)
    public TextView txtLike;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refreshLayout)
    public SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin_free_end)
    public LinearLayout linFreeEnd;
    @BindView(R.id.lin_zhujiao)
    public LinearLayout linZhujiao;
    @BindView(R.id.txt_old_price)
    public PriceView txtOldPrice;
    @BindView(R.id.txt_sign_up)
    public TextView txtSignUp;

    /**
     * Handed to AdapterFactory.createAdapter together with typeMap, so the class of each element
     * decides which row type draws it.
     */
    public List items = new ArrayList();

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_face_class_detail;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        setTitle("单课详情");

        // With refresh and load-more both off, the SmartRefreshLayout starts no loading from a
        // pull gesture in either direction.
        swipeRefreshLayout.setEnableRefresh(false);
        swipeRefreshLayout.setEnableLoadMore(false);

        // Runs after the layout is in place because it reads the recyclerView field and needs it
        // to be non-null.
        setupRecyclerView();
    }


    /**
     * This screen injects no dependencies, so the method is left empty.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    @OnClick({R.id.txt_sign_up, R.id.lin_zhujiao})
    public void onClick(View view) {
        // Returns early when AdapterFactory.isFastClick reports a quick repeat tap, on top of the
        // debouncing listener that the view binding installs.
        if (AdapterFactory.isFastClick()) return;

        int id = view.getId();

        // Only the sign-up button has a branch here.
        if (id == R.id.txt_sign_up) {
            // The popup text says the course is advanced and asks the user to sign up for the
            // intermediate course first.
            MyPopuWindow.getInstance().showDialog(FaceClassDetailActivity.this, txtSignUp, "该课程是高级课程，请先报名中级课程再学习。", new ClickListener() {
                @Override
                public void onViewClick(View v) {

                }

                @Override
                public void onCancel() {
                    // The cancel callback opens PayActivity, while onViewClick does nothing.
                    ArmsUtils.startActivity(PayActivity.class);
                }
            });
        }

    }

    /**
     * 初始化适配器
     */
    public final void setupRecyclerView() {
        // Each key is an item class. For example, an Integer element is drawn by
        // ColumnTeacherType, a String by ColumnClassType, and a Float by ColumnDiscussHeaderType,
        // so boxed values act as markers for the kinds of rows.
        Map typeMap = new HashMap();
        typeMap.put(BaseResponse.class, new SingleDetailHeaderType(this));
        typeMap.put(Integer.class, new ColumnTeacherType(this));
        typeMap.put(String.class, new ColumnClassType(this));
        typeMap.put(Boolean.class, new SystemClassWebType(this));
        typeMap.put(Double.class, new ColumnCourseType(this));
        typeMap.put(Float.class, new ColumnDiscussHeaderType(this));
        typeMap.put(DiscussBean.class, new ColumnDiscussType(this));
        typeMap.put(AdvertBean.class, new FindAllDiscussType(this));
        AdapterFactory.createAdapter(recyclerView, items, typeMap, new LinearLayoutManager(this));
    }

}
