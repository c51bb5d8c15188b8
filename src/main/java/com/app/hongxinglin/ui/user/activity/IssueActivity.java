/*
 * Feedback form screen where the user picks a project and an issue type, types a title and body,
 * adds up to nine photos, and submits. In initData the presenter loads an agreement text, the
 * picker options and the feedback status, and onGetData(Object, int) renders that text and builds
 * both pickers. The photo grid and the submit path share selectedImages, which mixes picked paths
 * with a trailing "选择" placeholder cell whenever fewer than nine photos are held. The picker
 * selections are kept in dean_mail_project and dean_mail_type until onClick sends them with the
 * form; most other view callbacks are forwarded to PageViewHelper, PlayerViewUtil or
 * TabAdapterUtils.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityIssueBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.adapter.common.ImageSelectItemType;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.IssueMailProjectBean;
import com.app.hongxinglin.ui.model.entity.IssueMailTypeBean;
import com.app.hongxinglin.ui.model.entity.IssueOptionBean;
import com.app.hongxinglin.ui.model.entity.MedicalClassBean;
import com.app.hongxinglin.ui.model.entity.OrderBean;
import com.app.hongxinglin.ui.model.entity.OrderDetailData;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.RegionBean;
import com.app.hongxinglin.ui.model.entity.ToolNumberBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.presenter.PersonPresenter;
import com.app.hongxinglin.view.GridSpaceItemDecoration;
import com.app.hongxinglin.view.HxlOnClick;
import com.app.hongxinglin.view.HxlOnClickBinder;
import com.app.hongxinglin.view.SimpleTextWatcher;

import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import app.adapter.DensityUtils;
import app.listener.PlayerView2;
import app.listener.PlayerViewUtil;
import app.api.page.ActivityHostI;
import app.api.page.PageViewHelper;
import app.tabs.TabAdapterUtils;
import app.injection.component.DaggerUserComponent;
import app.injection.component.UserComponent;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能 ：意见反馈
 */
public class IssueActivity extends BaseAppActivity<PersonPresenter> implements PlayerView2, ActivityHostI {

    private ActivityIssueBinding binding;
    private MultiTypeAdapter imageAdapter;
    /**
     * Last path list returned by the image picker in onActivityResult; it is passed back to
     * openImagePicker on the next pick.
     */
    private ArrayList<String> photos;
    /**
     * Backs the photo grid: picked image paths, followed by the "选择" placeholder cell while the
     * list holds fewer than nine entries.
     */
    private ArrayList selectedImages;

    /**
     * Built in onGetData once the options arrive; both stay null until then, which onClick checks
     * before showing them.
     */
    private OptionsPickerView pvOptions, typeOptions;
    private List<String> proList;
    private List<String> typeList;

    /**
     * Both values stay null until the user picks an entry, and they are sent to submitFeedbackForm
     * as they are.
     */
    private String dean_mail_project;//项目选择相应的value
    private String dean_mail_type;//类型选择相应的value

    private IssueOptionBean issueBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = ActivityIssueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registers this activity with the binder, which handles the @HxlOnClick ids on onClick;
        // without it the submit and picker views would not reach onClick.
        HxlOnClickBinder.INSTANCE.bind(this);
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(getString(R.string.feedBack));

        // Prefills the contact field with the stored phone number, and only when one is saved.
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getPhone()))
            binding.contactInput.setText(AppPrefs.getInstance().getPhone());

        // JavaScript is enabled because the agreement HTML loaded in onGetData is shown in this
        // WebView.
        binding.webContent.getSettings().setJavaScriptEnabled(true);
        // Limits the body text to 10 characters: temp holds the text from the latest change, and
        // afterTextChanged trims the surplus character before the cursor.
        binding.contentInput.addTextChangedListener(new SimpleTextWatcher() {
            CharSequence temp;
            int editStart;
            int editEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = binding.contentInput.getSelectionStart();
                editEnd = binding.contentInput.getSelectionEnd();
                // With 11 characters and the cursor at 11, this deletes the range 10..11, warns,
                // then writes the text back. The delete fires this watcher once more on the
                // shortened text, which reads the cursor again as 10, so the cursor is put back at
                // 10, the end.
                if (temp.length() > 10) {
                    Toast.makeText(IssueActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    binding.contentInput.setText(editable);
                    binding.contentInput.setSelection(tempSelection);
                }
            }
        });
        // Three columns with 6dp gaps, matching the three-column GridLayoutManager passed to
        // createAdapter below.
        binding.itemList.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dp2px(6), DensityUtils.dp2px(6)));

        // Every String item, whether an image path or the placeholder, is drawn by
        // ImageSelectItemType, which reports taps and deletes back to this activity.
        Map maps = new HashMap<>();
        maps.put(String.class, new ImageSelectItemType(this, this));

        selectedImages = new ArrayList<>();
        // The grid starts with only the placeholder, so the first tap asks for permission through
        // onItemClick.
        selectedImages.add("选择");
        imageAdapter = AdapterFactory.createAdapter(binding.itemList, selectedImages, maps, new GridLayoutManager(this, 3));

        // onGetData handles targetId 5 as an AgreementBean, the same number passed here.
        mPresenter.loadAgreement(5);
        mPresenter.loadIssueOptions();
        mPresenter.checkFeedbackStatus();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.Builder builder = DaggerUserComponent.builder();
        builder.appComponent(appComponent);
        builder.userModule(this);
        builder.build().injectIssueActivity(this);
    }

    /**
     * Builds its adapter from TabAdapterUtils and does not use the photo-grid adapter.
     */
    @Override
    public MultiTypeAdapter provideAdapter() {
        return TabAdapterUtils.createAdapter(this);
    }

    @Override
    public void onUserFeedSuccess() {
        PageViewHelper.onUserFeedSuccess(this);
    }

    @Override
    public void onGetTodaySubmitCount() {
        PageViewHelper.onGetTodaySubmitCount(this);
    }

    @Override
    @HxlOnClick(ids = {R.id.btnIssueSubmit, R.id.etProSelect, R.id.etTypeSelect})
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the form fields as plain strings; the checks on them are left to the
            // presenter.
            case R.id.btnIssueSubmit:
                // The add cell must not be sent as an image, so it is dropped from the copy that goes
                // to the presenter; the grid keeps it for adding photos after a failed check.
                ArrayList images = new ArrayList(selectedImages);
                if (images.contains("选择"))
                    images.remove("选择");
                mPresenter.submitFeedbackForm(images, binding.titleInput.getText().toString(),
                        binding.contentInput.getText().toString(), binding.contactInput.getText().toString(), binding.imageInput.getText().toString(), dean_mail_project, dean_mail_type);
                break;
            case R.id.etProSelect:
                // Taps before the options have loaded do nothing, because the pickers are still
                // null.
                if (pvOptions != null)
                    pvOptions.show();
                break;
            case R.id.etTypeSelect:
                if (typeOptions != null)
                    typeOptions.show();
                break;
        }
    }

    @Override
    public void onGetData(Object data, int targetId) {
        if (targetId == 5) {
            if (data != null) {
                AgreementBean agreementBean = (AgreementBean) data;
                // Wraps the agreement body in a minimal HTML page whose style right-aligns the
                // last two paragraphs; the null base URL means relative links are not resolved.
                String past_content = "<html><header><style>p:nth-last-child(1),p:nth-last-child(2) {text-align: right;}</style></header>" + agreementBean.getDescs() + "</body></html>";
                binding.webContent.loadDataWithBaseURL(null, past_content, "text/html", "utf-8", null);
            }
        } else if (targetId == -1) {
            if (data != null) {
                issueBean = (IssueOptionBean) data;
                // Each label list is built in the same order as its bean list, so a picker index
                // selects the matching bean value in the listeners below.
                if (issueBean != null && issueBean.getDean_mail_project() != null && issueBean.getDean_mail_project().size() > 0) {
                    proList = new ArrayList<>();
                    for (IssueMailProjectBean bean : issueBean.getDean_mail_project()) {
                        proList.add(bean.getLabel());
                    }
                }
                if (issueBean != null && issueBean.getDean_mail_type() != null && issueBean.getDean_mail_type().size() > 0) {
                    typeList = new ArrayList<>();
                    for (IssueMailTypeBean bean : issueBean.getDean_mail_type()) {
                        typeList.add(bean.getLabel());
                    }
                }
                //条件选择器
                OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        dean_mail_project = (issueBean.getDean_mail_project().get(options1).getValue());
                        binding.hintLabel.setText(proList.get(options1));
                    }
                });
                optionsPickerBuilder.setTitleText("项目");
                optionsPickerBuilder.setDividerColor(Color.BLACK);
                optionsPickerBuilder.setTextColorCenter(Color.BLACK);
                optionsPickerBuilder.setContentTextSize(20);
                pvOptions = optionsPickerBuilder.build();

                OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        dean_mail_type = (issueBean.getDean_mail_type().get(options1).getValue());
                        binding.submitLabel.setText(typeList.get(options1));
                    }
                });
                builder.setTitleText("问题类型");
                builder.setDividerColor(Color.BLACK);
                builder.setTextColorCenter(Color.BLACK);
                builder.setContentTextSize(20);
                typeOptions = builder.build();

                // Both pickers are built in every case, but their options are set only when both
                // lists exist, so a reply missing either list leaves both pickers empty.
                if (proList != null && typeList != null) {
                    //设置选项
                    pvOptions.setPicker(proList);
                    typeOptions.setPicker(typeList);
                }
            }
        }
    }

    @Override
    public void onGetPermission() {
        // The free slots are 9 minus the photos already held. Example: three photos plus the
        // placeholder is 4 entries, so 9 - (4 - 1) = 6.
        int availablePhotos = 9;
        if (selectedImages.contains("选择"))
            availablePhotos = availablePhotos - (selectedImages.size() - 1);

        AdapterFactory.openImagePicker(getActivity(), true, (availablePhotos), 1, 1, photos, true);
    }

    @Override
    public void onNeverGetPermission() {
        // Shown when the permission was permanently refused; the dialog's cancel action opens the
        // app settings screen.
        IssueDialog simpleDialog = new IssueDialog(getActivity());
        simpleDialog.setMessage(getResources().getString(R.string.goto_setting));
        simpleDialog.setCancelListener(view -> openSettings(view));
        simpleDialog.show();
    }

    private void openSettings(View view) {
        ArmsUtils.startActivity(getActivity(), AdapterFactory.getAppSettingsIntent());
    }

    @Override
    public void onItemClick(int position) {
        // Any grid tap asks for the upload permission first, and onGetPermission then opens the
        // picker.
        mPresenter.requestUploadPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result with request code 1 and RESULT_OK is taken; the data extra
        // "select_result" holds the chosen paths.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            photos = data.getStringArrayListExtra("select_result");
            // The placeholder is removed before the new paths are appended so that it stays last.
            // Example: 3 photos plus 6 new ones makes 9, so it is not added back.
            selectedImages.remove("选择");
            selectedImages.addAll(photos);
            if (selectedImages.size() < 9) {
                selectedImages.add("选择");
            }
            imageAdapter.refreshData(selectedImages);
        }
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes the tapped entry by position, then puts the placeholder back at the end if it
        // was missing because the grid was full.
        selectedImages.remove(position);
        if (!selectedImages.contains("选择"))
            selectedImages.add("选择");
        imageAdapter.refreshData(selectedImages);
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
    public void onBack() {
        // onBack hands the activity to PlayerViewUtil.initPlayer.
        PlayerViewUtil.initPlayer(this);
    }

    /**
     * The callbacks from here on forward to PageViewHelper with this activity as the host.
     */
    public void onGetToolNumber(ToolNumberBean bean) {
        PageViewHelper.onGetToolNumber(this, bean);
    }

    @Override
    public void onGetPersonInfo(UserInfoBean info) {
        PageViewHelper.onGetPersonInfo(this, info);
    }

    public void onQuickBindSuccess() {
        PageViewHelper.onQuickBindSuccess(this);
    }

    public void onConfirmOrder(OrderDetailData bean) {
        PageViewHelper.onConfirmOrder(this, bean);
    }

    public void onGetOrderList(List<OrderBean> items) {
        PageViewHelper.onGetOrderList(this, items);
    }

    public void onConfirmRecever() {
        PageViewHelper.onConfirmRecever(this);
    }

    public void onGetOrderTetail(OrderDetailData bean) {
        PageViewHelper.onGetOrderTetail(this, bean);
    }

    @Override
    public void onUploadImageSuccess(UploadImageBean bean, int type) {
        PageViewHelper.onUploadImageSuccess(this, bean, type);
    }

    @Override
    public void onGetData(List<RegionBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        PageViewHelper.onGetData(this, options1Items, options2Items, options3Items);
    }

    public void onGetAudit(PageBean<AuditDataBean> bean) {
        PageViewHelper.onGetAudit(this, bean);
    }

    public void onGetCouponList(PageBean<CouponBean> bean) {
        PageViewHelper.onGetCouponList(this, bean);
    }

    public void onGetCurriculumnDetail(CurriculumInfosBean curriculumDetailBean) {
        PageViewHelper.onGetCurriculumnDetail(this, curriculumDetailBean);
    }

    public void onGetMedicalClass(List<MedicalClassBean> items) {
        PageViewHelper.onGetMedicalClass(this, items);
    }

    public void onSetUserConfigSuc() {
        PageViewHelper.onSetUserConfigSuc(this);
    }

    public void onUserCreateCloseSuss() {
        PageViewHelper.onUserCreateCloseSuss(this);
    }

    @Override
    public void onGetData(Object data) {
        // The one-argument onGetData does not forward; it only empties the title field.
        binding.titleInput.setText("");
    }

    @Override
    public void onUploadImageToYB(String imgUrl, int pos) {
        PageViewHelper.onUploadImageToYB(this, imgUrl, pos);
    }

    @Override
    public void onGetData(List items) {
        PageViewHelper.onGetData(this, items);
    }

    @Override
    public void onGetData(List items, int position) {
        PageViewHelper.onGetData(this, items, position);
    }

    @Override
    public void onLoadList(List items) {
        // List results go to TabAdapterUtils, which updates the adapter from provideAdapter.
        TabAdapterUtils.updateList(this, items);
    }

    @Override
    public void showConfirmOder() {
        PageViewHelper.showConfirmOder(this);
    }

    @Override
    public void setCountDown(String countDown) {
        PageViewHelper.setCountDown(this, countDown);
    }

    @Override
    public void setCountDownComplete() {
        PageViewHelper.setCountDownComplete(this);
    }

    @Override
    public void onItemClick(Object item, int position, int type) {
        // The item, play and next callbacks are passed to PlayerViewUtil with this activity.
        PlayerViewUtil.handleItemPlay(this, item, position, type);
    }

    @Override
    public void onItemClick(Object item, int outPosition, int position, Boolean isChecked) {
        PlayerViewUtil.handleItemLongPress(this, item, outPosition, position, isChecked);
    }

    public void onItemClick(Object item, int outPosition, int groupPosition, int position, Boolean isChecked) {
        PlayerViewUtil.handleItemSwitch(this, item, outPosition, groupPosition, position, isChecked);
    }

    @Override
    public void onLongClick(int position) {
        PlayerViewUtil.handleLongClick(this, position);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        PlayerViewUtil.handleItemClick(this, view, item, position);
    }

    @Override
    public void onPlay(View view, Object item, int position, int type) {
        PlayerViewUtil.handlePlay(this, view, item, position, type);
    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);
    }

    @Override
    public void loadRefresh() {
        // loadRefresh calls detachView and loadNext calls attachView on TabAdapterUtils.
        TabAdapterUtils.detachView(this);
    }

    @Override
    public void loadNext() {
        TabAdapterUtils.attachView(this);
    }
}
