/*
 * Shows the user's medical case entries for one activity as a list, with an action button whose
 * label and look follow the status of the clock detail passed in. initArgs reads that clock detail
 * and the activity id from the launching intent. initView inflates this screen's own binding into
 * the base layout, and initData then styles the button. getData asks the presenter for one page of
 * entries, and any OK result for request code 1 calls loadRefresh.
 */
package com.app.hongxinglin.ui.medical.activity;

import com.app.hongxinglin.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.databinding.ActivityMyMedicalBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.adapter.MedicalMyItemType;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.MeddicalMyBean;
import com.app.hongxinglin.ui.user.activity.AddPatientActivity;

import app.injection.component.DaggerMedicalComponent;
import h.app.core.mvp.listener.MedicalItemListener;
import app.ui.medical.MedicalView;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

public class MyMedicalActivity extends BaseAppListActivity<MedicalPresenter> implements MedicalView {
    public ActivityMyMedicalBinding binding;
    /**
     * Any value other than 0 makes the button open the add-patient screen with request code 2,
     * whose result is ignored.
     */
    public int mode=0;
    public ClockDetailBean clockDetail;
    public int activityId;

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        clockDetail = (ClockDetailBean) getIntent().getSerializableExtra("clockDetailBean");
        // Without the extra, activityId is 0 and is still sent to the presenter.
        activityId = getIntent().getIntExtra("activityId", 0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Status 2 and status 0 both grey the button out. Any other status, or no clock detail,
        // gives the label "写医案", which onActionClick checks before it opens the writing screen.
        if(clockDetail!=null&&clockDetail.getStatus()==2){
            binding.tvAction.setText("已结束");
            binding.tvAction.setTextColor(getResources().getColor(R.color.bg_white));
            binding.layoutAction.setBackgroundResource(R.drawable.bg_button_disabled);
        }else if(clockDetail!=null&&clockDetail.getStatus()==0){
            // Status 0 also shows the start tip and puts the countdown text before "后开始".
            binding.tvAction.setText(clockDetail.getDownTime()+"后开始");
            binding.layoutStartTip.setVisibility(View.VISIBLE);
            binding.tvAction.setTextColor(getResources().getColor(R.color.bg_white));
            binding.layoutAction.setBackgroundResource(R.drawable.bg_button_disabled);
        }else{
            binding.tvAction.setText("写医案");
        }
    }

    @Override
    public void initView(View view) {
        setTitle(getString(R.string.my_medical_title));
        super.initView(view);
        // super.binding is the base layout, and the binding field declared here hides it.
        super.binding.getRoot().setBackgroundResource(R.color.bg_white);
        super.binding.contentLayout.setVisibility(View.VISIBLE);
        binding= ActivityMyMedicalBinding.inflate(getLayoutInflater(),super.binding.contentLayout,true);
        binding.layoutAction.setOnClickListener(this::onActionClick);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Each MeddicalMyBean row is drawn by MedicalMyItemType.
        Map delegates = new HashMap<>();
        delegates.put(MeddicalMyBean.class, new MedicalMyItemType(getActivity(), new MedicalItemListener() {
            @Override
            public void onItemClick(Object item, int position, int groupPosition) {
                MeddicalMyBean bean= (MeddicalMyBean) item;
                Intent intent=new Intent(getActivity(), MedicalDetailActivity.class);
                intent.putExtra("id",bean.getId());
                // Uses request code 1 so that an OK return from the detail screen refreshes the
                // list.
                startActivityForResult(intent,1);
            }
        }));
        return AdapterFactory.createAdapter(recyclerView, dataList, delegates, new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMedicalComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    private void onActionClick(View view){
        if(mode==0){
               // The label test gates the click: the labels initData sets for status 2 and status
               // 0 don't match, so those taps do nothing.
               if(binding.tvAction.getText().toString().equals("写医案")){
                   Intent intent=new Intent(getActivity(),MedicalWriteActivity.class);
                   intent.putExtra("clockDetailBean",clockDetail);
                   startActivityForResult(intent,1);
               }
        }else{
            Intent intent=new Intent(getActivity(),AddPatientActivity.class);
            startActivityForResult(intent,2);
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 2 and cancelled results are ignored.
        if(requestCode==1&&resultCode==RESULT_OK){
            loadRefresh();
        }
    }

    @Override
    public void getData() {
        // Passes the page index inherited from the base list activity.
        mPresenter.getMyMedicalList(activityId,pageIndex);
    }
}
