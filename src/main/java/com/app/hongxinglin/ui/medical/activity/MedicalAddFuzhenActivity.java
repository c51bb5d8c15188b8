/*
 * Screen for entering one follow-up record for a patient: a visit date from a date-only picker, a
 * way chosen from a list the presenter loads, required plan text, optional effect text, and up to
 * three images in each of two grids. Each grid list holds real paths plus, while it has fewer than
 * three entries, a placeholder string that renders as the add tile, and picker results and
 * deletions keep that rule. Finishing validates the form, strips the placeholders and runs
 * submitForm. submitForm uploads the first grid and then the second, each time through
 * onUploadImage, and saves the record once both lists are empty.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityAddFuzhenBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemType;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockActivityBean;
import com.app.hongxinglin.ui.model.entity.ClockCalendarBean;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.ClockNoticeBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ClockThemeBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.ExamRankBean;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.MedicalBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalHonorBean;
import com.app.hongxinglin.ui.model.entity.MedicalMyRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalRunkBean;
import com.app.hongxinglin.ui.model.entity.MedicalWayBean;
import com.app.hongxinglin.ui.model.entity.MyClockRankBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.view.MyPopuWindow;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import app.injection.component.DaggerActivityComponent2;
import app.listener.DismissListener;
import app.listener.PlayerView2;
import app.ui.medical.MedicalView;
import app.adapter.AdapterFactory;
import app.adapter.KeyboardListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalAddFuzhenActivity extends BaseAppActivity<MedicalPresenter>
  implements
    MedicalView {

  /**
   * Adapter for the first grid (rvPlanImages); it is refreshed from imagePaths after every change
   * to that list.
   */
  private MultiTypeAdapter photoAdapter;
  /**
   * Paths for the first grid plus the placeholder while there are fewer than three images. After
   * submit it becomes an upload queue that onUploadImage empties.
   */
  private ArrayList<String> imagePaths = new ArrayList<>();
  /**
   * Last picker result for the first grid, handed back to openImagePicker the next time it opens.
   */
  private ArrayList<String> selectedImages;
  private ActivityAddFuzhenBinding binding;
  /**
   * Sent unchanged with the save; 0 when the intent carries no "patientId".
   */
  private int patientId;
  /**
   * Stays null until onGetMedicalWay builds it, so it must be null-checked before use.
   */
  private OptionsPickerView optionsPicker;
  /**
   * Visit date as "yyyy-MM-dd", set only by the date picker; submit is refused while it is empty.
   */
  private String visitDate;
  /**
   * Way chosen in optionsPicker; submit is refused while it is null.
   */
  private MedicalWayBean medicalWay;
  /**
   * Mirrors soft keyboard visibility: true while the keyboard is shown.
   */
  private boolean permissionGranted;
  /**
   * Server file paths from the first grid's upload. It stays null when that grid had no images,
   * and is passed to the save as is.
   */
  private String[] imageUrls;
  private MultiTypeAdapter secondAdapter;
  /**
   * Same role as imagePaths, for the second grid (rvEffectImages).
   */
  private ArrayList<String> secondPaths = new ArrayList<>();
  /**
   * Last picker result for the second grid, handed back to openImagePicker on the next open.
   */
  private ArrayList<String> selectedSecond;
  /**
   * Server file paths from the second grid's upload, or null when that grid had no images.
   */
  private String[] secondUrls;

  @Override
  public void initArgs(Bundle bundle) {
    super.initArgs(bundle);
    patientId = getIntent().getIntExtra("patientId", 0);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Builds both grids and their placeholder entries; it reads binding, so binding must already
    // be inflated.
    initAdapters();

    new KeyboardListener(this).setOnSoftKeyboardChangeListener(
      new KeyboardListener.SoftKeyboardListener() {
        @Override
        public void onSoftKeyboardChanged(boolean visible, int height) {
          // Recording keyboard visibility lets the date and options pickers in onClick hide the
          // keyboard before they show.
          if (visible) {
            permissionGranted = true;
          } else {
            permissionGranted = false;
          }
        }

      });
    // The result arrives in onGetMedicalWay, which builds optionsPicker from it.
    mPresenter.loadMedicalWay();

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // 初始化DataBinding
    binding = ActivityAddFuzhenBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    return 0;
  }

  private void initAdapters() {
    // 构建类型映射
    Map photoTypes = new HashMap<>();
    Map secondTypes = new HashMap<>();
    ImageSelectItemType imageSelectItemType = new ImageSelectItemType(
      this,
      new PlayerView2() {
        @Override
        public void onItemClick(int position) {
          // The first grid does not open the picker here; the picker opens from onGetPermission.
          mPresenter.requestPhotoPermission();
        }

        @Override
        public void onItemDeleteClick(int position) {
          // Removing at the tapped position and then appending the placeholder keeps the add tile
          // last. For example, three images and no placeholder become two images plus the add
          // tile.
          imagePaths.remove(position);
          if (imagePaths.size() < 3
            && !imagePaths.contains(getString(R.string.add_course_select))) {
            imagePaths.add(getString(R.string.add_course_select));
          }
          photoAdapter.refreshData(imagePaths);
        }
      }
    );

    ImageSelectItemType imageSelectItemType2 = new ImageSelectItemType(
      this,
      new PlayerView2() {
        @Override
        public void onItemClick(int position) {
          mPresenter.requestPermission(new DismissListener() {
            @Override
            public void onDismiss() {
              // selectLimit counts the real images when the placeholder is present. For example,
              // two images plus the placeholder give size 3, selectLimit 2, so the picker allows 3
              // - 2 = 1 more.
              int selectLimit = 0;
              if (secondPaths.contains(getString(R.string.add_course_select))) {
                selectLimit = secondPaths.size() - 1;
              }

              // The value 5 equals the request code that onActivityResult routes to secondPaths.
              AdapterFactory.openImagePicker(
                getActivity(),
                true,
                3 - selectLimit,
                1,
                5,
                selectedSecond,
                true
              );
            }
          });
        }

        @Override
        public void onItemDeleteClick(int position) {
          secondPaths.remove(position);
          if (secondPaths.size() < 3
            && !secondPaths.contains(getString(R.string.add_course_select))) {
            secondPaths.add(getString(R.string.add_course_select));
          }
          secondAdapter.refreshData(secondPaths);
        }
      }
    );
    photoTypes.put(String.class, imageSelectItemType);
    secondTypes.put(String.class, imageSelectItemType2);

    // Both lists are recreated holding only the placeholder, so each grid starts with a single add
    // tile.
    imagePaths = new ArrayList<>();
    secondPaths = new ArrayList<>();
    imagePaths.add(getString(R.string.add_course_select));
    secondPaths.add(getString(R.string.add_course_select));
    // 使用AdapterFactory构建适配器
    GridLayoutManager layoutManager = new GridLayoutManager(
      this,
      3
    );
    photoAdapter = AdapterFactory.createAdapter(
      binding.rvPlanImages,
      imagePaths,
      photoTypes,
      layoutManager
    );

    GridLayoutManager secondLayoutManager = new GridLayoutManager(
      this,
      3
    );
    secondAdapter = AdapterFactory.createAdapter(
      binding.rvEffectImages,
      secondPaths,
      secondTypes,
      secondLayoutManager
    );
  }

  @Override
  public void onActivityResult(
    int requestCode,
    int resultCode,
    @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (
      requestCode == 4 &&
      resultCode == Activity.RESULT_OK
    ) {
      // The placeholder is removed before appending so it can be re-added last. For example, one
      // image plus the tile, with two picked, gives three images and no tile.
      selectedImages = data.getStringArrayListExtra(
        "select_result"
      );
      imagePaths.remove(getString(R.string.add_course_select));
      imagePaths.addAll(selectedImages);
      if (imagePaths.size() < 3) {
        imagePaths.add(getString(R.string.add_course_select));
      }

      photoAdapter.refreshData(imagePaths);
    } else if (
      requestCode == 5 &&
      resultCode == Activity.RESULT_OK
    ) {
      // Same merge as above, for the second grid under request code 5.
      selectedSecond = data.getStringArrayListExtra(
        "select_result"
      );
      secondPaths.remove(getString(R.string.add_course_select));
      secondPaths.addAll(selectedSecond);
      if (secondPaths.size() < 3) {
        secondPaths.add(getString(R.string.add_course_select));
      }

      secondAdapter.refreshData(secondPaths);
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    TimePickerView datePicker;
    // The top-right text opens a date-only picker; setType enables year, month and day and
    // disables hour, minute and second.
    if (id == R.id.top_right_text) {
      if (permissionGranted) {
        AdapterFactory.hideSoftKeyboard();
      }
      datePicker = new TimePickerBuilder(
        getActivity(),
        new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            visitDate = AdapterFactory.formatDate(
              date,
              "yyyy-MM-dd"
            );
            binding.tvDate.setText(visitDate);
          }
        }
      )
        .setType(
          new boolean[] { true, true, true, false, false, false }
        )
        .build();
      // The picker opens at the current date.
      datePicker.setDate(Calendar.getInstance());
      datePicker.show();
    } else if (id == R.id.bottom_life) {
      if (permissionGranted) {
        AdapterFactory.hideSoftKeyboard();
      }
      // Before the way list has loaded, this tap does nothing.
      if (optionsPicker != null) {
        optionsPicker.show();
      }
    } else if (id == R.id.tv_valuable) {
      // Shows a fixed sample of plan text in an example popup anchored to tvValuable.
      String info =
        "汤药：以银翘散合麻杏石甘汤加减。 麻黄9g 生石膏(先煎)50g 连翘10g 薄荷(后下)5g 银花12g鲜芦根50g杏仁10g 炒牛蒡子10g 黄芩10g 全栝蒌50g 丝瓜络10g 酒军9g 煎服方法：上方水500ml，煎30 分钟，取汁300ml，分2 次口服，日1 剂";
      MyPopuWindow.getInstance().showExampleDialog(getActivity(),binding.tvValuable,info,"诊疗方案");

    } else if (id == R.id.tv_resultvaluable) {
      // Fixed sample of effect text, shown the same way.
      String info2 = "服用上方3日后，诸症皆已减轻";
      MyPopuWindow.getInstance().showExampleDialog(getActivity(),binding.tvValuable,info2,"诊疗效果");
    } else if (id == R.id.tv_finish) {
      //判断其他不确定空
      if(TextUtils.isEmpty(visitDate)){
        showMessage(getString(R.string.medical_empty_time));
        return;
      }else if(medicalWay==null){
        showMessage(getString(R.string.medical_empty_gtp));
        return;
      }else if(TextUtils.isEmpty(binding.etPlan.getText().toString())){
        showMessage(getString(R.string.medical_empty_jb));
        return;
      } else{
        // The placeholder string must not reach the upload, so it is stripped from both lists
        // here.
        if(imagePaths.contains(getString(R.string.add_course_select))){
          imagePaths.remove(getString(R.string.add_course_select));
        }
        if(secondPaths.contains(getString(R.string.add_course_select))){
          secondPaths.remove(getString(R.string.add_course_select));
        }
        submitForm();
      }
    }
  }

  /**
   * Each call does at most one step. It uploads imagePaths if non-empty, otherwise secondPaths. It
   * saves only when both are empty. onUploadImage clears the uploaded list and calls back here.
   * With two plan images and one effect image, the calls go: upload plan, upload effect, save.
   */
  private void submitForm() {
    if(imagePaths.size()>0){
      mPresenter.uploadImages(imagePaths);
    }else  if(secondPaths.size()>0){
      mPresenter.uploadImages(secondPaths);
    }

    // Saving waits until both upload queues are drained; with no images at all it saves on the
    // first call with both URL arrays null.
    if(secondPaths.size()==0){
      if(imagePaths.size()==0){
        mPresenter.saveMedicalRecord(patientId, visitDate, medicalWay, binding.etPlan.getText().toString(),
                binding.etEffect.getText().toString(), imageUrls,secondUrls);
      }
    }
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // 配置Activity组件
    DaggerActivityComponent2
      .builder()
      .appComponent(appComponent)
      .activity(this)
      .build()
      .inject(this);
  }

  /**
   * 初始化基本视图
   */
  @Override
  public void initView(View rootView) {
    super.initView(rootView);
    // 设置标题
    setTitle(getString(R.string.add_new_fiffu));
    // 第一步：使包含右上角文字的 TextView 显示
    binding.includeTitle.topRightText.setVisibility(View.VISIBLE);
    // 第二步：设置文字内容
    binding.includeTitle.topRightText.setText(R.string.add_picture_directions);
    // Number shown in tvIndex, taken from the "index" extra; 0 when it is absent.
    int count = getIntent().getIntExtra("index", 0);
    binding.tvIndex.setText(getString(R.string.medical_select_fz,count));
    // 设置点击事件
    binding.tvValuable.setOnClickListener(this);
    binding.bottomLife.setOnClickListener(this);
    binding.tvResultvaluable.setOnClickListener(this);
    binding.tvFinish.setOnClickListener(this);
    binding.includeTitle.topRightText.setOnClickListener(this);


  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void killMyself() {
    super.killMyself();
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    super.launchActivity(intent);
  }

  /**
   * This override and all the others below, up to showConfirmDialog, only forward to the
   * MedicalView defaults; onGetMedicalWay is the one exception.
   */
  @Override
  public void loadNext() {
    MedicalView.super.loadNext();
  }

  @Override
  public void loadRefresh() {
    MedicalView.super.loadRefresh();
  }

  @Override
  public void onCommitSuccess(ExamIntroduceBean data) {
    MedicalView.super.onCommitSuccess(data);
  }

  @Override
  public void onDeleteClockSuccess(int clockId) {
    MedicalView.super.onDeleteClockSuccess(clockId);
  }

  @Override
  public void onGetCertificateDetail(MedicalCardBean data) {
    MedicalView.super.onGetCertificateDetail(data);
  }

  @Override
  public void onGetClassify(List<ClassifyDataBean> data) {
    MedicalView.super.onGetClassify(data);
  }

  @Override
  public void onGetClockCalendar(List<ClockCalendarBean> data) {
    MedicalView.super.onGetClockCalendar(data);
  }

  @Override
  public void onGetClockComment(PageBean<ClockCommentBean> data) {
    MedicalView.super.onGetClockComment(data);
  }

  @Override
  public void onGetClockDataDetail(ClockDataBean data) {
    MedicalView.super.onGetClockDataDetail(data);
  }

  @Override
  public void onGetClockDataList(List<ClockDataBean> data) {
    MedicalView.super.onGetClockDataList(data);
  }

  @Override
  public void onGetClockDetail(ClockDetailBean data) {
    MedicalView.super.onGetClockDetail(data);
  }

  @Override
  public void onGetClockList(List<PageBean<ClockActivityBean>> data) {
    MedicalView.super.onGetClockList(data);
  }

  @Override
  public void onGetClockMeRank(ClockSortMeBean data) {
    MedicalView.super.onGetClockMeRank(data);
  }

  @Override
  public void onGetClockNotice(ClockNoticeBean data) {
    MedicalView.super.onGetClockNotice(data);
  }

  @Override
  public void onGetClockRunk(ClockRankBean data) {
    MedicalView.super.onGetClockRunk(data);
  }

  @Override
  public void onGetClockTheme(List<ClockThemeBean> data) {
    MedicalView.super.onGetClockTheme(data);
  }

  @Override
  public void onGetClockThemeDetail(ClockThemeBean data) {
    MedicalView.super.onGetClockThemeDetail(data);
  }

  @Override
  public void onGetData(List data) {
    MedicalView.super.onGetData(data);
  }

  @Override
  public void onGetExamCertificate(ExamCertificateBean data) {
    MedicalView.super.onGetExamCertificate(data);
  }

  @Override
  public void onGetExamDetail(List<ExamBean> data) {
    MedicalView.super.onGetExamDetail(data);
  }

  @Override
  public void onGetExamList(List<PageBean<ExamInfoBean>> data) {
    MedicalView.super.onGetExamList(data);
  }

  @Override
  public void onGetExamRank(PageBean<ExamRankBean> data) {
    MedicalView.super.onGetExamRank(data);
  }

  @Override
  public void onGetExamResult(ExamIntroduceBean data) {
    MedicalView.super.onGetExamResult(data);
  }

  @Override
  public void onGetLetters(List<LetterBean> data) {
    MedicalView.super.onGetLetters(data);
  }

  @Override
  public void onGetMedicalClass(List<MedicalClassBean> data) {
    MedicalView.super.onGetMedicalClass(data);
  }

  @Override
  public void onGetMedicalDetail(MedicalDetailBean data) {
    MedicalView.super.onGetMedicalDetail(data);
  }

  @Override
  public void onGetMedicalDiscuss(List<ClockCommentBean> data) {
    MedicalView.super.onGetMedicalDiscuss(data);
  }

  @Override
  public void onGetMedicalHonor(List<MedicalHonorBean> data) {
    MedicalView.super.onGetMedicalHonor(data);
  }

  @Override
  public void onGetMedicalList(List<MedicalBean> data) {
    MedicalView.super.onGetMedicalList(data);
  }

  @Override
  public void onGetMedicalPatient(List<PatientInfoBean> data) {
    MedicalView.super.onGetMedicalPatient(data);
  }

  @Override
  public void onGetMedicalRunk(List<MedicalRunkBean> data) {
    MedicalView.super.onGetMedicalRunk(data);
  }

  @Override
  public void onGetMedicalWay(List<MedicalWayBean> data) {
    // titles is built in the same order as data, so the selected index options1 picks both the
    // bean and its label.
    final List<String> titles = new ArrayList<>();
    for (MedicalWayBean medicalWayBean : data) {
      titles.add(medicalWayBean.getTitle());
    }
    optionsPicker =
      new OptionsPickerBuilder(
        this,
        new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(
            int options1,
            int options2,
            int options3,
            View v) {
            //返回的分别是三个级别的选中位置
            medicalWay = data.get(options1);
            binding.tvWay.setText(titles.get(options1).toString());
          }
        }
      )
        .setTitleText(getString(R.string.medical_pick_gtp))
        .build();

    // Loads the titles as a single-level list into the picker.
    optionsPicker.setPicker(titles);
  }

  @Override
  public void onGetMyClockRank(MyClockRankBean data) {
    MedicalView.super.onGetMyClockRank(data);
  }

  @Override
  public void onGetMyMedicalRunk(MedicalMyRunkBean data) {
    MedicalView.super.onGetMyMedicalRunk(data);
  }

  @Override
  public void onGetServerTimeFailed() {
    MedicalView.super.onGetServerTimeFailed();
  }

  @Override
  public void onGetServerTimeSuccess(int isToday, Long simpleDate) {
    MedicalView.super.onGetServerTimeSuccess(isToday, simpleDate);
  }

  @Override
  public void onGetShareError(Object data) {
    MedicalView.super.onGetShareError(data);
  }

  @Override
  public void onGetStudyRanking(List<StudyRunkBean> data) {
    MedicalView.super.onGetStudyRanking(data);
  }

  @Override
  public void onGetStudyRecord(PageBean<CurriculumInfosBean> data) {
    MedicalView.super.onGetStudyRecord(data);
  }

  @Override
  public void onGetVideoPSign(VideoPSignBean data) {
    MedicalView.super.onGetVideoPSign(data);
  }

  @Override
  public void onGetData(Object item) {
    MedicalView.super.onGetData(item);
  }

  @Override
  public void onLoadList(List data) {
    MedicalView.super.onLoadList(data);
  }

  @Override
  public void onMedicalGiveUp(int pkId) {
    MedicalView.super.onMedicalGiveUp(pkId);
  }

  @Override
  public void onStudyTime(StudyTimeBean data) {
    MedicalView.super.onStudyTime(data);
  }

  @Override
  public void onUserComment() {
    MedicalView.super.onUserComment();
  }

  @Override
  public MultiTypeAdapter provideAdapter() {
    return MedicalView.super.provideAdapter();
  }

  @Override
  public void setCountDown(String text) {
    MedicalView.super.setCountDown(text);
  }

  @Override
  public void setCountDownComplete() {
    MedicalView.super.setCountDownComplete();
  }

  @Override
  public void showConfirmDialog(List items) {
    MedicalView.super.showConfirmDialog(items);
  }

  @Override
  public void onGetPermission() {
    // Opens the picker for the first grid under the value 4, which is the request code
    // onActivityResult routes to imagePaths. The remaining slots are counted as in the second
    // grid: 3 minus the real images when the add tile is present.
    int selectLimit = 0;
    if (imagePaths.contains(getString(R.string.add_course_select))) {
      selectLimit = imagePaths.size() - 1;
    }

    AdapterFactory.openImagePicker(
      getActivity(),
      true,
      3 - selectLimit,
      1,
      4,
      selectedImages,
      true
    );
  }

  @Override
  public void onNeverGetPermission() {
    // Shown when the permission will not be granted; cancelling the dialog opens the app's system
    // settings screen.
    IssueDialog issueDialog = new IssueDialog(getActivity());
    issueDialog.setMessage(getResources().getString(R.string.permission_camera));
    issueDialog.setCancelListener(this::openAppSettings);
    issueDialog.show();
  }

  private void openAppSettings(View view) {
    ArmsUtils.startActivity(getActivity(), AdapterFactory.getAppSettingsIntent());
  }

  @Override
  public void onUploadImage(List<UploadImageBean> data) {
    // Which list the result belongs to is decided by which queue is still non-empty. This relies
    // on submitForm uploading imagePaths before secondPaths and on the uploaded list being cleared
    // here.
    if (imagePaths.size() > 0) {
      // Each result's file path is copied in the order returned; the array size follows the
      // response, not the queue.
      imageUrls = new String[data.size()];
      for (int i = 0; i < data.size(); i++) {
        imageUrls[i] = data.get(i).getFilePath();
      }
      imagePaths.clear();
    } else if (secondPaths.size() > 0) {
      secondUrls = new String[data.size()];
      for (int i = 0; i < data.size(); i++) {
        secondUrls[i] = data.get(i).getFilePath();
      }
      secondPaths.clear();
    }
    // Continues the chain: uploads the next non-empty queue or, once both are empty, saves the
    // record.
    submitForm();
  }

}
