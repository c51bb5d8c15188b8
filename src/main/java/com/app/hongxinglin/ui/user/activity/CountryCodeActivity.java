/*
 * Shows a list of country dialing codes with a letter side bar for jumping through it, and hands
 * the picked code back to the caller. getData asks the presenter to load the codes, and onGetCode
 * stores a letter-to-position map and fills the side bar with the letters. The side bar is built
 * in initView, so initView has to run before onGetCode arrives. A side-bar tap smooth-scrolls the
 * list to the stored position for that letter, and an item tap returns the code as result 3 and
 * finishes. The PlayerView2 callbacks all forward to PlayerViewUtil.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.presenter.BindPhonePresenter;
import com.app.hongxinglin.ui.user.adapter.CountryCodeItemType;
import com.app.hongxinglin.view.LinearTopSmoothScroller;
import com.app.hongxinglin.view.WaveSideBar;

import app.injection.component.BindComponent;
import app.injection.component.DaggerBindComponent;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.client.core.mvp.page.BindPhoneView;
import app.api.page.VerifyViewHelper;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryCodeActivity extends BaseAppListActivity<BindPhonePresenter> implements BindPhoneView,
        PlayerView2,
        CountryCodeItemType.OnItemClickListener {


    /**
     * Created in initView; onGetCode calls setIndexItems on it, so it must exist before the
     * presenter answers.
     */
    public WaveSideBar       waveSideBar;

    // 按需创建，之后复用
    public LinearTopSmoothScroller scroller;

    /**
     * Maps each index letter to its list position; it is null until onGetCode sets it and again
     * after onDestroy, and the side-bar listener skips scrolling while it is null.
     */
    public Map<String, Integer> indexPositions = null;

    @Override
    public void killMyself() {
        ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component gets the app component and this activity as its bind module, then
        // injects this activity, which is where mPresenter comes from.
        BindComponent.Builder builder = DaggerBindComponent.builder();
        builder.appComponent(appComponent);
        builder.bindModule(this);
        builder.build().injectCountryCodeActivity(this);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Raw map from bean class to item type; CountryCodeItemType gets this activity as its
        // listener, so row taps reach onItemClick(CountryCodeBean).
        Map items = new HashMap<>();

        items.put(CountryCodeBean.class, new CountryCodeItemType(this, this));

        return AdapterFactory.createAdapter(this.recyclerView, this.dataList, items, new LinearLayoutManager(this));
    }
    @Override
    public void getData() {
        // The presenter answers through onLoadList and onGetCode.
        mPresenter.loadCountryCodes();
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        waveSideBar = new WaveSideBar(this);

        waveSideBar.setPadding(0, 0, DensityUtils.dp2px(10), 0);
        waveSideBar.setCircleColor(getResources().getColor(R.color.white));
        waveSideBar.setLazyRespond(true);
        waveSideBar.setMaxOffset(DensityUtils.dp2px(80));
        waveSideBar.setTextAlign(0);
        waveSideBar.setTextColor(getResources().getColor(R.color.highlight_color));
        // applyDimension turns 16 sp into pixels for the current display metrics.
        waveSideBar.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));


        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // 复用 scroller 对象
                if (scroller == null) {
                    scroller = new LinearTopSmoothScroller(CountryCodeActivity.this, true);
                }

                if (indexPositions != null) {
                    // The letter's stored position becomes the scroll target, and the recycler's
                    // layout manager runs the reused scroller.
                    scroller.setTargetPosition(indexPositions.get(index));
                    recyclerView.getLayoutManager().startSmoothScroll(scroller);
                }
            }
        });

        // Inserted as the third child of contentLayout, with -1 (MATCH_PARENT) for width and
        // height.
        binding.contentLayout.addView(waveSideBar, 2, new FrameLayout.LayoutParams(-1, -1));
    }


    @Override
    public void onLoadList(List dataList) {
        super.onLoadList(dataList);


        // Runs after every list load, so the refresh layout never asks for a further page.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 在 onDestroy() 方法中释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The map is dropped here; because the side-bar listener checks for null, a later letter
        // tap does nothing.
        if (indexPositions != null) {
            indexPositions.clear();
            indexPositions = null;
        }
    }

    @Override
    public void onGetCode(List<CountryCodeBean> countryCodeList, List<String> indexes, Map<String, Integer> indexPositions) {
        // Replaces any earlier map, so the side bar scrolls by the newest positions.
        this.indexPositions= indexPositions;
        //设置索引表的索引字母数据
        waveSideBar.setIndexItems(indexes.toArray(new String[indexes.size()]));
    }

    @Override
    public void onItemClick(CountryCodeBean countryCode){
        // The code goes back under the key "Code" with result code 3; the caller must read that
        // key and that code.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("Code",countryCode.countryCode);
        setResult(3,intent.putExtras(bundle));
        finish();
    }


    public void onQuickBindSuccess() {
       VerifyViewHelper.startCountDown(this);
    }

    @Override
    public void resetCountDown() {
        VerifyViewHelper.stopCountDown(this);
    }


    /**
     * Everything from here down fulfils PlayerView2 by passing this activity and the arguments
     * straight to PlayerViewUtil.
     */
    @Override
    public void onBack() {
        PlayerViewUtil.initPlayer(this);
    }

    @Override
    public void onItemClick(View v, Object bean, int configPosition) {
        PlayerViewUtil.handleItemClick(this, v, bean, configPosition);
    }

    @Override
    public void onItemClick(int holderPosition) {
        PlayerViewUtil.selectItem(this, holderPosition);
    }

    @Override
    public void onItemClick(Object bean, int configPosition, int holderPosition) {
        PlayerViewUtil.handleItemPlay(this, bean, configPosition, holderPosition);
    }

    public void onItemClick(Object bean, int configPosition, int holderPosition, int dragFrom, Boolean showBuy) {
        PlayerViewUtil.handleItemSwitch(this, bean, configPosition, holderPosition, dragFrom, showBuy);
    }

    @Override
    public void onItemClick(Object bean, int configPosition, int holderPosition, Boolean showBuy) {
        PlayerViewUtil.handleItemLongPress(this, bean, configPosition, holderPosition, showBuy);
    }

    @Override
    public void onItemDeleteClick(int holderPosition) {
        PlayerViewUtil.handleItemDelete(this, holderPosition);
    }

    @Override
    public void onLongClick(int holderPosition) {
        PlayerViewUtil.handleLongClick(this, holderPosition);
    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);
    }

    @Override
    public void onPlay(View v, Object bean, int configPosition, int holderPosition) {
        PlayerViewUtil.handlePlay(this, v, bean, configPosition, holderPosition);
    }
}
