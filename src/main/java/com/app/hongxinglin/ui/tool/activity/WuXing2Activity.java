/*
 * Reuses WuXingActivity's list screen to pick a pulse from a two-level list. getData asks the
 * presenter for the list under thirdId, and buildWrapperList wraps the result into two rows: the
 * fetched items, and a row of children that starts out empty. The WuXingType click listener keeps
 * selectedName and pulseId in step with what is picked. initArgs must run before getData, because
 * it sets thirdId, toolCode and symptom from the bundle. On submit the pulse goes to
 * WuXingDetailActivity, the caller gets RESULT_OK and this screen closes.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.model.entity.MassageDetailBean;
import com.app.hongxinglin.ui.model.entity.MeridianBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.RefreshXueBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingBean;
import com.app.hongxinglin.ui.model.entity.WuXingWrapperBean;
import com.app.hongxinglin.ui.tool.adapter.WuXingType;

import app.injection.component.DaggerToolComponent;
import app.injection.component.ToolComponent;
import app.api.page.MassageViewHelper;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.adapter.ListUtils;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuXing2Activity extends WuXingActivity
{
     /**
      * 0 means no pulse is chosen; every path that clears the selection sets it back to 0.
      */
     private long pulseId;
     /**
      * Always set or cleared together with pulseId, and submit needs it to be non-empty.
      */
     private String selectedName;
     /**
      * Text from the bundle that goes before the pulse id in the symptom extra.
      */
     private String symptom;
     /**
      * Bundle.getLong gives 0 when the key is absent, so this is 0 for a launch without "thirdId".
      */
     private long thirdId;

     /**
      * The last item clicked in either row, or null when the clicked object was null.
      */
     private WuXingBean selectedBean = null;

     @Override
     public void getData()
     {
          mPresenter.getWuXingList(thirdId);
     }

     @Override
     public void initArgs(Bundle bundle)
     {
          // The base class handles the bundle first, and then toolCode is overwritten here. A null
          // bundle leaves all four fields at their defaults.
          super.initArgs(bundle);
          if (bundle != null)
          {
               toolCode = bundle.getString("toolCode");
               symptom = bundle.getString("symptom");
               thirdId = bundle.getLong("thirdId");
          }
     }

     @Override
     public void initView(View v)
     {
          super.initView(v);
          // Replaces the next button with submit and relabels last, so this screen ends with a
          // submit instead of moving forward.
          wuxingBinding.submit.setVisibility(View.VISIBLE);
          wuxingBinding.next.setVisibility(View.GONE);
          wuxingBinding.submit.setOnClickListener(this);
          wuxingBinding.last.setText(R.string.yun_ge);
     }

     @Override
     public void onClick(View v)
     {
          switch (v.getId())
          {
               // Going back finishes without setting a result.
               case R.id.last:
                    finish();
                    break;
               case R.id.submit:
                    if(TextUtils.isEmpty(selectedName))
                    {
                         showMessage(getString(R.string.no_pulse));
                         return;
                    }
                    // Both checks show the same message, so an item whose id is 0 can never be
                    // submitted even when it has a name.
                    if(pulseId==0)
                    {
                         showMessage(getString(R.string.no_pulse));
                         return;
                    }
                    Intent intent = new Intent(getActivity(),WuXingDetailActivity.class);
                    intent.putExtra("fiveElementPulseId",pulseId);
                    // Symptom "A" with pulseId 12 gives "A,12".
                    intent.putExtra("symptom",symptom+","+pulseId);
                    intent.putExtra("studyCode",toolCode);
                    intent.putExtra("type",2);
                    intent.putExtra("title",getString(R.string.wxsummary));
                    startActivity(intent);
                    // The result is set before finish so a caller that started this screen for a
                    // result receives RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
          }
     }

     @Override
     public MultiTypeAdapter provideAdapter()
     {
          Map map = new HashMap();
          map.put(WuXingWrapperBean.class, new WuXingType(this, new PlayerView2()
          {
               @Override
               public void onItemClick(Object o, int index, int subIndex, Boolean isParent)
               {
                    // The casts below expect every clicked object to be a WuXingBean.
                    selectedBean = (WuXingBean) o;
                    // index 0 is the parent type list, index 1 the list of its children
                    if(index==0)
                    {
                         // Picking a type fills row 1 with its children. A type with no children
                         // is itself the pulse, so its name and id are selected at once.
                         if(isParent&&selectedBean!=null)
                         {
                              if(ListUtils.isNotEmpty(selectedBean.getChildren()))
                              {
                                   // Clearing here stops a child picked under the previous type
                                   // from being submitted, and unchecking resets the check marks
                                   // of the new children.
                                   selectedName = null;
                                   pulseId=0;
                                   for (WuXingBean child : selectedBean.getChildren())
                                   {
                                        child.setCheck(false);
                                   }
                              }
                              ((WuXingWrapperBean) dataList.get(1)).setChildren(selectedBean.getChildren());
                              // Only row 1 is redrawn. This relies on dataList holding the two
                              // rows from buildWrapperList.
                              adapter.notifyItemChanged(1);
                              if(ListUtils.isEmpty(selectedBean.getChildren()))
                              {
                                   selectedName = selectedBean.getName();
                                   pulseId = selectedBean.getId();
                              }
                         }else
                         {
                              // Deselecting a type clears the pulse and empties row 1, title
                              // included.
                              selectedName = null;
                              pulseId=0;
                              ((WuXingWrapperBean) dataList.get(1)).setTitle(null);
                              ((WuXingWrapperBean) dataList.get(1)).setChildren(null);
                              adapter.notifyItemChanged(1);
                         }
                    }else if(index==1)
                    {
                         // A child pick replaces any earlier pulse, and a child deselect clears
                         // it.
                         if(isParent&&selectedBean!=null)
                         {
                              selectedName = ((WuXingBean)o).getName();
                              pulseId = ((WuXingBean)o).getId();
                         }else
                         {
                              selectedName = null;
                              pulseId=0;
                         }
                    }
               }

               @Override
               public void onPlay(View v, Object data, int position, int type) {
                    // Inside this anonymous class, this is the PlayerView2 listener, not the
                    // activity, so each PlayerViewUtil call gets the listener.
                    PlayerViewUtil.handlePlay(this, v, data, position, type);
               }

               @Override
               public void onItemClick(View v, Object data, int position)
               {
                    PlayerViewUtil.handleItemClick(this, v, data, position);
               }

               @Override
               public void onItemClick(int position) {
                    PlayerViewUtil.selectItem(this, position);
               }

               @Override
               public void onItemDeleteClick(int position)
               {
                    PlayerViewUtil.handleItemDelete(this, position);
               }

               @Override
               public void onItemClick(Object data, int position, int type)
               {
                    PlayerViewUtil.handleItemPlay(this, data, position, type);
               }

               @Override
               public void onNext() {
                    PlayerViewUtil.handleNext(this);
               }

               @Override
               public void onBack() {
                    PlayerViewUtil.initPlayer(this);
               }

               @Override
               public void onLongClick(int position) {
                    PlayerViewUtil.handleLongClick(this, position);
               }
          }));
          // Rows of type WuXingWrapperBean are drawn by WuXingType with the click listener above,
          // laid out as a vertical list.
          return AdapterFactory.createAdapter(recyclerView, dataList, map, new LinearLayoutManager(this));
     }

     @Override
     public void setupActivityComponent(@NonNull AppComponent appComponent)
     {
          // Dagger injection through ToolComponent, which fills mPresenter before getData uses it.
          ToolComponent.Builder builder = DaggerToolComponent.builder();
          builder.appComponent(appComponent);
          builder.toolModule(this);
          builder.build().injectWuXing2Activity(this);
     }

     @Override
     public List<WuXingWrapperBean> buildWrapperList(List list)
     {
          List<WuXingWrapperBean> tabList = new ArrayList<>();
          // An empty result gives no rows and leaves wuXingList untouched.
          if (ListUtils.isEmpty(list))
          {
               return tabList;
          }
          this.wuXingList = list;
          // Row 0 holds all fetched items under the type title. Row 1 is an empty placeholder that
          // the click listener fills with children later.
          WuXingWrapperBean tab = new WuXingWrapperBean();
          tab.setChildren(list);
          tab.setTitle(getString(R.string.wuxing_type));
          tabList.add(tab);
          tabList.add(new WuXingWrapperBean());
          return tabList;
     }

     @Override
     public void onGetData(List list, List options)
     {
          MassageViewHelper.showDataPair(this, list, options);
     }

     @Override
     public void onGetData(Object object)
     {
          MassageViewHelper.showData(this, object);
     }

     @Override
     public void onGetData(List  list, int pageSize)
     {
          // Unlike ThreeZhenActivity, which builds its picker here, this screen passes the list
          // straight to MassageViewHelper.
          MassageViewHelper.showDataWithIndex(this, list, pageSize);
     }

     @Override
     public void onGetMedicalPatient(List<PatientInfoBean> list)
     {
          // These callbacks only forward their data to MassageViewHelper or ActivityHelper with
          // this activity.
          MassageViewHelper.showPatientList(this, list);
     }

     @Override
     public void killMyself()
     {
          ActivityHelper.killMyself(this);
     }

     @Override
     public void launchActivity(@NonNull Intent intent)
     {
          ActivityHelper.launchActivity(this, intent);
     }

     @Override
     public void onGetMeridianListSuc(List<MeridianBean> list)
     {
          MassageViewHelper.showMeridianList(this, list);
     }

     @Override
     public void onGetMeridianAcupointDetailSuc(MeridianBean meridianBean)
     {
          MassageViewHelper.showMeridianDetail(this, meridianBean);
     }

     @Override
     public void onGetVideoPSign(VideoPSignBean videoPSignBeanDetial)
     {
          MassageViewHelper.showVideoSign(this, videoPSignBeanDetial);
     }

     @Override
     public void onGetMassageDetail(MassageDetailBean detailBean)
     {
          MassageViewHelper.showMassageDetail(this, detailBean);
     }

     @Override
     public void onRefreshXue(RefreshXueBean refreshXueBean)
     {
          MassageViewHelper.showRefreshXue(this, refreshXueBean);
     }
}
