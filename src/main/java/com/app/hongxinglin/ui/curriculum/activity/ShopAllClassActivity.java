/*
 * Shows all categories of one shop as tabs, with one ShopFragment per category. initArgs reads the
 * shop id and an optional preselected category, and initData asks the presenter for the shop's
 * categories. onGetData stores the list, picks the starting tab and calls setupViewPager itself,
 * since initPrepare turns automatic setup off. provideTitles and provideFrags walk the same list
 * in the same order, so tab i and fragment i always refer to the same category.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.curriculum.fragment.ShopFragment;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.app.hongxinglin.ui.presenter.TeacherPresenter;

import app.injection.component.ShopComponent;
import app.tabs.CustomTab;
import app.tabs.TabDataUtils;
import app.api.view.TeacherView;
import app.api.view.TeacherViewUtil;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopAllClassActivity extends BaseTabActivity<TeacherPresenter> implements TeacherView {
    /**
     * Defaults to 0 when the bundle has no shopId, and that value is still sent to loadClassifies.
     */
    public int shopId;
    /**
     * Replaced wholesale by onGetData; until then it is empty, so both providers return null.
     */
    public List<ClassifyDataBean> classList = new ArrayList<>();
    /**
     * The category id whose tab should open first; 0 means no preselection.
     */
    public int selectId;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            shopId = bundle.getInt("shopId", 0);
            selectId = bundle.getInt("selectId", 0);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.loadClassifies(shopId);
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        // Automatic setup is switched off because the tabs depend on the category list, which
        // arrives later in onGetData.
        autoSetup = false;
        tabMode = 0;
    }

    @Override
    public void initView(View rootView) {
        // The title is set before super.initView runs.
        setTitle("全部分类");
        super.initView(rootView);
    }

    @Override
    public List<String> provideTitles() {
        // Returns null, not an empty list, when there are no categories yet.
        if (classList == null || classList.size() == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (ClassifyDataBean classify : classList) {
            list.add(classify.getTypeName());
        }

        return list;
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        return TabDataUtils.collectTitles(this);
    }

    @Override
    public List<Fragment> provideFrags() {

        if (classList == null || classList.size() == 0) {
            return null;
        }
        List<Fragment> basicFragments = new ArrayList<>();
        for (ClassifyDataBean type : classList) {
            // Each fragment gets its category id and the shop id, in the same order as
            // provideTitles.
            basicFragments.add(ShopFragment.newInstance(type.getId(), shopId));
        }

        return basicFragments;
    }

    @Override
    public void onGetData(Object result) {
        TeacherViewUtil.showData(this, result);
    }

    @Override
    public void onGetData(List result, int type) {
        // A null result keeps the previous list and builds no tabs; an empty list still reaches
        // setupViewPager.
        if (result == null) {
            return;
        }
        // The untyped list is used as ClassifyDataBean items below, so any other element type
        // fails at getId.
        classList = result;
        for (int i = 0; i < classList.size(); i++) {
            // For example, selectId 7 with category ids [3, 7, 9] sets currentItem to 1; if
            // selectId is 0 or no id matches, currentItem stays as it was.
            if (classList.get(i).getId() == selectId && selectId != 0) {
                currentItem = i;
                break;
            }
        }
        setupViewPager();
    }

    @Override
    public void onGetTeacherDetail(TeacherBean result) {
        TeacherViewUtil.showTeacherDetail(this, result);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the shop component with this activity as the view and injects the
        // TeacherPresenter used by initData.
        ShopComponent.Builder builder = ShopComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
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
