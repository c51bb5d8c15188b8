/*
 * Shows the shipments found for a phone number and the tracking events of whichever shipment is
 * selected. loadData asks the presenter for the shipment list with the arguments 10 and 1.
 * onGetData(List) fills the upper list, picks the first shipment and calls queryLogistic. That
 * query's result comes back through onGetData(List, int) with tag 0 and fills the lower list.
 * Tapping a shipment or the refresh icon runs queryLogistic again for selectedLogistic, the
 * selection that both callbacks and both lists share.
 */
package com.app.hongxinglin.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityLogisticFindedBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.LogisticInfoBean;
import com.app.hongxinglin.ui.model.entity.LogisticListBean;
import com.app.hongxinglin.ui.model.entity.NoMoreBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.ui.user.adapter.LogisticHeaderItemType;
import com.app.hongxinglin.ui.user.adapter.LogisticInfoItemType;
import com.app.hongxinglin.ui.user.adapter.LogisticListItemType;
import com.app.hongxinglin.view.MyDialog;

import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import app.api.page.ActivityHostI;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流查询
 */
public class LogisticFindedActivity extends BaseAppActivity<PersonPresenter> implements ActivityHostI {


    /**
     * Set in initView(Bundle); initAdapters and onClick read its recycler views and icons through
     * it, so it must exist before they run.
     */
    private ActivityLogisticFindedBinding binding;

    /**
     * Upper list: the shipment rows followed by a single NoMoreBean footer.
     */
    List logisticList;
    private MultiTypeAdapter logisticAdapter;

    /**
     * Lower list: the selected shipment as header at index 0, then either the tracking events or
     * one empty placeholder.
     */
    private List infoList;
    private MultiTypeAdapter infoAdapter;

    private Animation refreshAnimation;
    private String phone;


    /**
     * Shipment whose tracking is shown; null until a non-empty list arrives, and queryLogistic
     * does nothing while it is null.
     */
    LogisticListBean selectedLogistic;
    private LogisticInfoItemType infoItemType;

    /**
     * Opens the screen only for a non-empty phone; otherwise the call does nothing.
     */
    public static void startActivity(Activity activity,String phone) {
        if (phone.length() > 0) {
            Intent intent = new Intent(activity, LogisticFindedActivity.class);
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
        }
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityLogisticFindedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The shipment list comes back through onGetData(List).
        mPresenter.loadLogisticList(phone,10,1);
    }

    @Override
    public void initView(View root) {
        super.initView(root);

        binding.imgRefresh.setOnClickListener(this);

        setTitle("物流查询");

        initAdapters();
    }


    private void initAdapters() {

        logisticList = new ArrayList();
        Map itemTypes = new HashMap();
        // Tapping a shipment row makes it the selection, redraws the list and fetches its tracking
        // behind a loading dialog.
        itemTypes.put(LogisticListBean.class, new LogisticListItemType(this, new PlayerView2() {
            @Override
            public void onItemClick(int index) {
                selectedLogistic = (LogisticListBean) logisticList.get(index );
                logisticAdapter.refreshData(logisticList);

                MyDialog.showLoading(getActivity(), "正在查询");
                queryLogistic();
            }
        }));

        infoList = new ArrayList();

        Map infoItemTypes = new HashMap();
        // Header rows are keyed by LogisticListBean, so the selected shipment that onGetData(List,
        // int) inserts at index 0 is drawn with the header layout.
        infoItemTypes.put(LogisticListBean.class, new LogisticHeaderItemType(this));
        infoItemType = new LogisticInfoItemType(this);
        infoItemTypes.put(LogisticInfoBean.class, infoItemType);

        logisticAdapter = AdapterFactory.createAdapter(binding.logisticRecycler, logisticList, itemTypes, new LinearLayoutManager(this));
        infoAdapter = AdapterFactory.createAdapter(binding.infoRecycler, infoList, infoItemTypes, new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_refresh) {

            // A new animation is loaded on each tap and kept in the field, so onGetData(List, int)
            // can stop it when a reply arrives.
            refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_img_animation);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            refreshAnimation.setInterpolator(linearInterpolator);
            binding.refreshIcon.startAnimation(refreshAnimation);

            queryLogistic();
        }
    }

    @Override
    public void onGetData(List data, int tag) {

        // A reply with any tag stops the refresh spin; the field is null if refresh was never
        // tapped.
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }

        if (tag == 0) {

            // Flags the first and last events for the timeline; with one event both flags land on
            // the same item, and with none nothing is flagged.
            if (data.size() > 0) {
                ((LogisticInfoBean) data.get(0)).setFirst(true);
                ((LogisticInfoBean) data.get(data.size() - 1)).setLast(true);
            }

            infoList.clear();
            infoList.addAll(data);

            // A reply with no events gets a placeholder row instead.
            if (infoList.size() == 0) {
                EmptyDataBean emptyDataBean = new EmptyDataBean();
                emptyDataBean.content = "暂无物流记录";
                emptyDataBean.imgResource = R.mipmap.bg_empty_layout_home;
                infoList.add(emptyDataBean);
            }
            // The header goes in after the placeholder check, so three events give [shipment, e1,
            // e2, e3] and no events give [shipment, placeholder].
            infoList.add(0, selectedLogistic);
            infoAdapter.refreshData(infoList);
        }
    }

    private void queryLogistic() {
        // 快递单号后拼接手机号后四位
        if (selectedLogistic == null) {
            return;
        }

        String no = selectedLogistic.getExpressNo();

        // Appends a colon and the last four phone digits: express number SF001 with phone
        // 12345678901 gives SF001:8901, while a phone of four or fewer characters sends the bare
        // number.
        if (!TextUtils.isEmpty(phone) && phone.length() > 4) {
            no += ":" + phone.substring(phone.length() - 4);
        }

        LogisticListBean item = selectedLogistic;
        if (item != null && mPresenter != null) {
            // The tracking events come back through onGetData(List, int) with tag 0.
            mPresenter.loadLogisticNo(no, item.getExpressCompany());
        }
    }

    @Override
    public void onGetData(List data) {
        // Replaces the whole list and appends one NoMoreBean footer, even when data is empty.
        logisticList.clear();
        logisticList.addAll(data);
        NoMoreBean object = new NoMoreBean();
        object.isLogistic = true;
        logisticList.add(object);
        logisticAdapter.refreshData(logisticList);

        // Only a non-empty reply picks index 0, which is then a shipment rather than the footer;
        // an empty reply keeps the earlier selection.
        if (data != null && data.size() > 0) {
            selectedLogistic = (LogisticListBean) logisticList.get(0);
            queryLogistic();
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user component and injects this activity, which provides mPresenter for
        // loadData and queryLogistic.
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectLogisticFindedActivity(this);
    }




}
