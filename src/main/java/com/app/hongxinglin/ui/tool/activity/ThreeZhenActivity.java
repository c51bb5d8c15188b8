/*
 * Lets the user pick one of three pulse positions from a radio group and one type from a picker,
 * then opens WuXingDetailActivity with both choices. initData reads the code from the launching
 * intent, wires the radio group and asks the presenter for the type list. onGetData(List, int)
 * turns a received list into the picker, and a pick there fills selectedType and typeExplain
 * together. onClick starts the detail screen only when both a position and a type explanation are
 * set. The other view callbacks pass their data on to MassageViewHelper, TabAdapterUtils or
 * ActivityHelper.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityThreeZhenBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.presenter.FindPresenter;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageViewHelper;
import app.api.page.MassageView;
import app.tabs.TabAdapterUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

public class ThreeZhenActivity extends BaseAppActivity<FindPresenter>implements MassageView {
     /**
      * Inflated in initView(Bundle); initData, initView(View) and the picker listener all use it,
      * so it must be set before they run.
      */
     private ActivityThreeZhenBinding binding;
     /**
      * Read from the "toolCode" extra, then used both for the presenter request and as the
      * "studyCode" extra of the detail screen.
      */
     private String studyCode;
     /**
      * Stays null until onGetData(List, int) builds it, so a tap on choose_type before then does
      * nothing.
      */
     private OptionsPickerView<Object> picker;
     /**
      * Holds the label of the checked radio button, and stays null until one is checked, which
      * blocks the next button.
      */
     private String position;
     private String typeExplain;
     private WuXingBean selectedType;

     @Override
     public void initData(@Nullable Bundle savedInstanceState) {
          setTitle(getString(R.string.three_zhen));
          studyCode = getIntent().getStringExtra("toolCode");
          binding.next.setText(R.string.zhi_what);
          // A checked id other than the three listed leaves position as it was.
          binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
               switch (checkedId) {
                    case R.id.cun_zhen:
                         position = getString(R.string.cun);
                         break;
                    case R.id.ren_zhen:
                         position = getString(R.string.ren);
                         break;
                    case R.id.chi_zhen:
                         position = getString(R.string.chi);
                         break;
               }
          });
          // onGetData(List, int) is the callback that builds the picker from a list of WuXingBean
          // items.
          mPresenter.getToolList(studyCode);
     }

     @Override
     public int initView(@Nullable Bundle savedInstanceState) {
          binding = ActivityThreeZhenBinding.inflate(getLayoutInflater());
          setContentView(binding.getRoot());
          return 0;
     }

     @Override
     public void onClick(View v) {
          switch (v.getId()) {
               case R.id.next:
                    // Position is checked first, so when both choices are missing only the
                    // position message appears.
                    if(TextUtils.isEmpty(position)){
                         showMessage(getString(R.string.qx));
                         return;
                    }
                    // typeExplain is set only in the picker listener together with selectedType,
                    // so passing this check means selectedType is non-null for the schemeCode
                    // extra. A picked type whose explanation is empty still counts as not chosen.
                    if(TextUtils.isEmpty(typeExplain)){
                         showMessage(getString(R.string.wxnotselect));
                         return;
                    }
                    Intent intent = new Intent(getActivity(),WuXingDetailActivity.class);
                    intent.putExtra("studyCode",studyCode);
                    // Joins the two choices with a comma: explanation "A" and position label "B"
                    // give "A,B".
                    intent.putExtra("symptom",typeExplain+","+position);
                    intent.putExtra("schemeCode",selectedType.getTypeCode());
                    intent.putExtra("title","脉络详情");
                    // WuXing2Activity opens the same screen with type 2.
                    intent.putExtra("type",1);
                    intent.putExtra("isHorizontal",1);
                    startActivity(intent);
                    break;
               case R.id.choose_type:
                    if (picker != null) {
                         picker.show();
                    }
                    break;
          }
     }

     @Override
     public void onGetData(List list, int pageSize) {
          // names is filled in the same order as list, so the picker index options1 points at the
          // matching bean in list. Each element is cast to WuXingBean, and any other type throws
          // ClassCastException.
          List<Object> names = new ArrayList<>();
          for (Object o : list) {
               WuXingBean data = (WuXingBean) o;
               names.add(data.getTypeName());
          }
          // Each call builds a new picker that replaces the old one, while selectedType and
          // typeExplain keep their last values.
          picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
               @Override
               public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    binding.chooseType.setText(names.get(options1).toString());
                    selectedType = (WuXingBean) list.get(options1);
                    typeExplain = selectedType.getTypeExplain();
               }
          }).build();
          picker.setPicker(names);
     }

     @Override
     public void setupActivityComponent(@NonNull AppComponent appComponent) {
          // Dagger injection through ToolComponent, which fills mPresenter before initData uses
          // it.
          ToolComponent.Builder builder = DaggerToolComponent.builder();
          builder.appComponent(appComponent);
          builder.toolModule(this);
          builder.build().injectThreeZhenActivity(this);
     }

     @Override
     public void initView(View v) {
          super.initView(v);
          // Both buttons share this activity as their listener, and onClick tells them apart by
          // view id.
          binding.next.setOnClickListener(this);
          binding.chooseType.setOnClickListener(this);
     }

     /**
      * loadNext and loadRefresh do not override anything here; they attach and detach this view
      * through TabAdapterUtils.
      */
     public void loadNext() {
          TabAdapterUtils.attachView(this);
     }

     public void loadRefresh() {
          TabAdapterUtils.detachView(this);
     }

     @Override
     public void onLoadList(List list) {
          TabAdapterUtils.updateList(this, list);
     }

     @Override
     public MultiTypeAdapter provideAdapter() {
          return TabAdapterUtils.createAdapter(this);
     }

     @Override
     public void onGetMedicalPatient(List<PatientInfoBean> list) {
          MassageViewHelper.showPatientList(this, list);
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
      * Like the callbacks around it, this does no work of its own and passes its payload straight
      * to MassageViewHelper with this activity.
      */
     @Override
     public void onGetMeridianListSuc(List<MeridianBean> list) {
          MassageViewHelper.showMeridianList(this, list);
     }

     @Override
     public void onGetMeridianAcupointDetailSuc(MeridianBean meridianBean) {
          MassageViewHelper.showMeridianDetail(this, meridianBean);
     }

     @Override
     public void onGetVideoPSign(VideoPSignBean videoPSignBeanDetial) {
          MassageViewHelper.showVideoSign(this, videoPSignBeanDetial);
     }

     @Override
     public void onGetMassageDetail(MassageDetailBean detailBean) {
          MassageViewHelper.showMassageDetail(this, detailBean);
     }

     @Override
     public void onRefreshXue(RefreshXueBean refreshXueBean) {
          MassageViewHelper.showRefreshXue(this, refreshXueBean);
     }

     @Override
     public void onGetData(List list, List options) {
          MassageViewHelper.showDataPair(this, list, options);
     }

     @Override
     public void onGetData(Object object) {
          MassageViewHelper.showData(this, object);
     }
}
