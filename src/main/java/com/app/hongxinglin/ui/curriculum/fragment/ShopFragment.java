/*
 * Shows a paged list of one shop's courses, each row rendered by ClassItemType. The source and
 * shop ids arrive as arguments and are read in initArgs. getData passes them, with the base
 * class's pageIndex, to the injected ClassifyPresenter, and onGetAllClass hands the results to
 * MainViewHelper.
 */
package com.app.hongxinglin.ui.curriculum.fragment;

import com.app.hongxinglin.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.curriculum.adapter.ClassItemType;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.ClassifyPresenter;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.app.hongxinglin.view.MyItemDecortion;

import app.injection.component.ClassifyComponent;
import app.injection.component.DaggerClassifyComponent;
import app.api.page.MainViewHelper;
import app.api.page.ClassView;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseAppListFragment<ClassifyPresenter> implements ClassView, LodingFrameLayout.OnLoadNetListener {

    /**
     * Both ids default to 0 when absent from the arguments.
     */
    public int sourceId;
    public int shopId;
    public static ShopFragment newInstance(int sourceId,int shopId){
        Bundle bundle = new Bundle();
        bundle.putInt("sourceId",sourceId);
        bundle.putInt("shopId",shopId);
        ShopFragment shopFragment = new ShopFragment();
        shopFragment.setArguments(bundle);
        return shopFragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which getData calls without a null check.
        ClassifyComponent.Builder builder = DaggerClassifyComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        ClassifyComponent component = builder.build();
        component.injectShopFragment(this);

    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);

        if(bundle!=null){
            sourceId = bundle.getInt("sourceId",0);
            shopId = bundle.getInt("shopId",0);
        }
    }

    @Override
    public void initView(View viewRoot) {
        super.initView(viewRoot);

        recyclerView.setBackgroundResource(R.color.bg_white);
        recyclerView.addItemDecoration(new MyItemDecortion(0, 12, 0, 12));
    }

    @Override
    public void getData() {
        // Apart from sourceId, pageIndex and shopId, the arguments are the fixed values 3, 0 and
        // 0.
        mPresenter.loadCurriculumListByShop(sourceId, 3, pageIndex, 0, 0, shopId);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map typeMap = new HashMap<>();
        // The second argument is passed to ClassItemType as null.
        typeMap.put(CurriculumInfosBean.class, new ClassItemType(mContext, null));
        // Only CurriculumInfosBean items have a row type in this adapter.
        MultiTypeAdapter adapter = AdapterFactory.createAdapter(recyclerView, dataList, typeMap, new  LinearLayoutManager(mContext));
        return adapter;
    }

    @Override
    public void onGetAllClass(List objectList) {
        MainViewHelper.showClassifies(this, objectList);
    }
}
