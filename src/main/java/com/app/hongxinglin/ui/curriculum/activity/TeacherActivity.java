/*
 * Shows a teacher's home page. The teacher id comes from the launching Intent, and the list sits
 * in a pull-to-refresh layout whose refresh runs getData. The presenter answers through
 * onGetTeacherDetail, which fills the header views (name, introduction, avatar) and rebuilds the
 * list. hideLoading ends the refresh indicator. setupRecycler must run before any detail arrives,
 * because it creates teacherType and adapter, and onGetTeacherDetail uses both.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ShopType;
import com.app.hongxinglin.ui.curriculum.adapter.TeacherType;
import com.app.hongxinglin.ui.model.entity.EmptyDataBean;
import com.app.hongxinglin.ui.model.entity.ShopCurriculumTypesBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.app.hongxinglin.ui.presenter.TeacherPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.injection.component.ShopComponent;
import app.injection.component.ShopComponent2;
import app.core.base.ui.adapter.ItemViewBinder;
import app.api.view.TeacherViewUtil;
import app.api.view.TeacherView;
import app.adapter.StatusBarUtils;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import app.adapter.ImageLoader;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 老师主页
 */
public class TeacherActivity extends BaseAppActivity<TeacherPresenter>
    implements TeacherView {

  @BindView(R.id.img_back)
  public ImageView imgBack;
  @BindView(R.id.btn_back)
  public FrameLayout btnBack;
  @BindView(R.id.txt_title)
  public TextView txtTitle;
  @BindView(R.id.txt_introduce)
  public TextView txtIntroduce;
  @BindView(R.id.img_header)
  public ImageView imgHeader;
  @BindView(R.id.txt_name)
  public TextView txtName;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  /**
   * Read from the "teacherId" Intent extra in initData. It stays -1 when the extra is missing and
   * is sent to the presenter as is.
   */
  public int teacherId;
  @BindView(R.id.swipeRefreshLayout)
  public SmartRefreshLayout swipeRefreshLayout;

  /**
   * Kept so onGetTeacherDetail can pass the teacher id to the binder that draws the
   * curriculum-type rows.
   */
  public TeacherType teacherType;

  /**
   * Backing list handed to the adapter. It is cleared and refilled in place on every detail load,
   * so the adapter and this field always work on the same list.
   */
  public List items = new ArrayList();
  public MultiTypeAdapter adapter;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    //设置状态栏颜色
    StatusBarUtils.setColor(this, DensityUtils.getColor(R.color.appColor));
    return R.layout.activity_teacher;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    setTitle("老师主页");
    teacherId = getIntent().getIntExtra("teacherId", -1);
    // setupRecycler ends with autoRefresh, so the first load starts from here, after teacherId has
    // already been read.
    setupRecycler();
  }

  public final void setupRecycler() {
    // Every refresh, whether from a pull or from autoRefresh, reloads the whole detail. Load-more
    // is off, so refresh is the only trigger for a load.
    swipeRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
    swipeRefreshLayout.setEnableLoadMore(false);
    // 初始化适配器
    HashMap<Class<?>, ItemViewBinder<? extends RecyclerView.ViewHolder>> typeAdapters = new HashMap<>();
    teacherType = new TeacherType(this);
    typeAdapters.put(ShopCurriculumTypesBean.class, teacherType);
    typeAdapters.put(TeacherBean.class, new ShopType(this));
    adapter = AdapterFactory.createAdapter(recyclerView, items, typeAdapters,
        new LinearLayoutManager(TeacherActivity.this));
    // Starts a refresh at once, which runs the listener above and so makes the first getData call.
    swipeRefreshLayout.autoRefresh();
  }

  public final void getData(){
    mPresenter.loadTeacherDetail(teacherId);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    ShopComponent2.Builder builder = ShopComponent.builder();
    builder.appComponent(appComponent);
    builder.view(this);
    builder.build().inject(this);
  }

  @Override
  public void showMessage(@NonNull String message) {
    com.jess.arms.utils.ArmsUtils.makeText(this, message);
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void killMyself() {
    ActivityHelper.killMyself(this);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    ActivityHelper.launchActivity(this, intent);
  }

  @Override
  public void hideLoading() {
    // Ends the refresh indicator once the presenter reports that loading is done; whether the load
    // succeeded is not checked here.
    swipeRefreshLayout.finishRefresh();
  }

  @Override
  public void onGetData(Object data) {
    TeacherViewUtil.showData(this, data);
  }

  @Override
  public void onGetData(List data, int type) {
    TeacherViewUtil.showDataList(this, data, type);
  }

  @Override
  public void onGetTeacherDetail(TeacherBean data) {
    // Set before the list is refreshed so the curriculum rows bind with the current teacher id.
    teacherType.setTeacherId(teacherId);
    txtName.setText(data.getTeacherName());
    txtIntroduce.setText(data.getTeacherIntroduce());
    ImageLoader.loadImage(this, data.getHeadUrl(), imgHeader);
    // List order: every curriculum type, or a single EmptyDataBean when the types are null or
    // empty, then the TeacherBean itself as the last row. Example: two types give [type1, type2,
    // teacher]; no types give [empty, teacher].
    items.clear();
    if (data.getShopCurriculumTypes() != null && data.getShopCurriculumTypes().size() > 0) {
      items.addAll(data.getShopCurriculumTypes());
    }
    if (items.size() == 0) {
      EmptyDataBean emptyDataBean = new EmptyDataBean();
      items.add(emptyDataBean);
    }
    items.add(data);
    adapter.refreshData(items);
  }
}
