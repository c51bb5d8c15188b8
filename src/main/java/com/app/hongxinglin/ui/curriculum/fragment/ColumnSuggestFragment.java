/*
 * Shows a course's introduction tab as a multi-type list. Unless the fragment was created as
 * introduction-only, it also shows a tappable registration notice bar in the bottom container.
 * getData loads nothing: the list is filled only when the host calls bindCurriculumInfo with
 * course details, which turns them into item objects whose classes pick the row types registered
 * in provideAdapter. Adding the notice bar asks the injected presenter for the refund tip, and
 * onGetRefundTip replaces the default refundTip text that showRegistrationNotice later puts in a
 * dialog. The remaining CoursePlayView callbacks are handed to CoursePlayViewHelper.
 */
package com.app.hongxinglin.ui.curriculum.fragment;

import com.app.hongxinglin.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnClassType;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnCourseType;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnTeacherType;
import com.app.hongxinglin.ui.curriculum.adapter.CurriculumAgreementType;
import com.app.hongxinglin.ui.curriculum.adapter.SystemClassWebType;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.ClassDescBean;
import com.app.hongxinglin.ui.model.entity.CurriculumAgreement;
import com.app.hongxinglin.ui.model.entity.CurriculumClassData;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.RecommendCurriculumBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.TeachersDataBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import app.injection.component.DaggerActivityComponent;
import app.injection.component.CurriculumComponent;
import app.tabs.TabErrorUtils;
import app.api.page.CoursePlayView;
import app.api.page.CoursePlayViewHelper;
import app.adapter.AdapterFactory;
import app.adapter.DensityUtils;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnSuggestFragment extends BaseAppListFragment<ColumnSuggestPresenter> implements CoursePlayView {

    /**
     * Read from the "isOnlyIntroduce" argument in initArgs; when true, addNoticeView returns
     * before building the bar, so noticeView stays null.
     */
    public boolean onlyIntroduce;
    public CurriculumInfosBean curriculumInfo;
    public TextView noticeView;
    /**
     * Default notice text, kept until onGetRefundTip receives a non-empty description from the
     * presenter.
     */
    public String refundTip = "1、报名成功后，可以在青松园三端进行学习，推荐使用APP学习；\n" +
            "2、本课程为虚拟课程，交付形式为虚拟，课程有效期按照公司相关规定为5年期；\n" +
            "3、付费课程如果需要退款，可以联系对应的课程老师进行申请，一经同意，款项会原路退回到付款账户；";

    /**
     * Built on the first tap of the notice bar and reused afterwards, so it keeps whatever
     * refundTip held at that first tap.
     */
    public Dialog issueDialog = null;

    /**
     * Both values travel in the arguments bundle so they survive re-creation; initArgs in this
     * class reads only the boolean.
     */
    public static ColumnSuggestFragment newInstance(String currCode, boolean onlyIntroduce) {
        Bundle args = new Bundle();
        args.putString("currCode", currCode);
        args.putBoolean("isOnlyIntroduce", onlyIntroduce);
        ColumnSuggestFragment fragment = new ColumnSuggestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Building the component with this fragment as its view and injecting it is what fills
        // mPresenter, which addNoticeView calls without a null check.
        CurriculumComponent.Builder builder = DaggerActivityComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        CurriculumComponent component = builder.build();
        component.injectColumnSuggestFragment(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            onlyIntroduce = bundle.getBoolean("isOnlyIntroduce");
        }
    }

    @Override
    public void initPrepare() {
        super.initPrepare();
        // No paging footer and no empty placeholder, since bindCurriculumInfo may legitimately
        // produce an empty list.
        this.showNoMoreFooter = false;
        this.showEmptyPlaceholder = false;
    }

    @Override
    public void initView(View viewRoot) {
        super.initView(viewRoot);
        // The bar goes into binding.bottomContainer, and adding it also starts the refund-tip
        // request.
        addNoticeView(binding.bottomContainer, viewRoot.getContext());
    }

    @Override
    public void getData() {
        // 在绑定详情数据后加载具体数据
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Each key is the class of a list item and each value the row type that renders it, so
        // only items of these five classes get a row type from this map.
        Map typeMap = new HashMap<>();
        typeMap.put(CurriculumClassData.class, new ColumnClassType(mContext));
        typeMap.put(ClassDescBean.class, new SystemClassWebType(mContext));
        typeMap.put(RecommendCurriculumBean.class, new ColumnCourseType(mContext));
        typeMap.put(CurriculumAgreement.class, new CurriculumAgreementType(mContext));
        typeMap.put(TeachersDataBean.class, new ColumnTeacherType(mContext));
        return AdapterFactory.createAdapter(recyclerView, dataList, typeMap, new LinearLayoutManager(mContext));
    }

    @Override
    public void loadData() {
        // Marks the loading layout as loaded without fetching, since content is pushed in from
        // outside.
        binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADED);
    }

    public final void addNoticeView(FrameLayout flContainer, Context context) {
        if (onlyIntroduce) {
            return;
        }
        noticeView = new TextView(context);
        // -1 is LayoutParams.MATCH_PARENT, so the bar spans the container width at a fixed 44 dp
        // height.
        noticeView.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(44)));
        noticeView.setText("报名须知：如果报名有任何疑问，可以点击查看");
        noticeView.setPadding(DensityUtils.dp2px(16), 0, DensityUtils.dp2px(16), 0);
        noticeView.setTextColor(context.getResources().getColor(R.color.notice_orange));
        noticeView.setTextSize(16);
        noticeView.setBackgroundResource(R.color.bg_white);
        // 16 is Gravity.CENTER_VERTICAL, which centres the single text line inside the 44 dp bar.
        noticeView.setGravity(16);
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRegistrationNotice();
            }
        });
        flContainer.addView(noticeView);
        flContainer.setVisibility(View.VISIBLE);
        // The answer arrives in onGetRefundTip and reaches the dialog only if it lands before the
        // first tap on the bar.
        mPresenter.loadRefundTip();
    }

    /**
     * Ignores null, non-CurriculumInfosBean data, or calls after the fragment is detached. Items
     * are added in a fixed order: class list, introduction, teachers, agreement; each is skipped
     * when its condition fails, so an empty list is possible.
     */
    public void bindCurriculumInfo(@Nullable Object data) {
        if (data == null || !isAdded() || !(data instanceof CurriculumInfosBean)) {
            return;
        }
        curriculumInfo = (CurriculumInfosBean) data;
        List<Object> list = new ArrayList<>();

        // The class list is added only when showProd is exactly 1 and there is at least one goods
        // entry; any other showProd value hides it.
        if (curriculumInfo.getShowProd() == 1 && curriculumInfo.getCurriculumGoodss() != null && curriculumInfo.getCurriculumGoodss().size() > 0) {
            CurriculumClassData classData = new CurriculumClassData();
            classData.setCurriculumGoodss(curriculumInfo.getCurriculumGoodss());
            list.add(classData);
        }
        if (!TextUtils.isEmpty(curriculumInfo.getCurriculumIntroduce())) {
            ClassDescBean descBean = new ClassDescBean();
            // The introduction string is carried as webUrl, and any non-empty value adds the row.
            descBean.webUrl = curriculumInfo.getCurriculumIntroduce();
            descBean.isStart = false;
            descBean.isColumn = curriculumInfo.getCurriculumCategory();
            list.add(descBean);
        }
        if (curriculumInfo.getTeachers() != null && curriculumInfo.getTeachers().size() > 0) {
            list.add(new TeachersDataBean(curriculumInfo.getTeachers()));
        }
        // The agreement row carries no data of its own and is added only when needAgree is exactly
        // 1.
        if (curriculumInfo.getNeedAgree() == 1) {
            list.add(new CurriculumAgreement());
        }
        // The built list goes to the base list fragment even when it is empty.
        onLoadList(list);
    }

    @Override
    public void hideLoading() {
        // The loading layout is set to loaded here, the same as in loadData.
        binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADED);
    }

    @Override
    public void onError(Throwable throwable) {
        TabErrorUtils.showError(this, throwable);
    }

    @Override
    public void onAddContentMessageSuccess() {
        CoursePlayViewHelper.showAddContentSuccess(this);
    }

    @Override
    public void onCollectionSuccess() {
        CoursePlayViewHelper.showCollectionSuccess(this);
    }

    @Override
    public void onEvaluateLikeStatus(int status) {
        CoursePlayViewHelper.showLikeStatus(this, status);
    }

    @Override
    public void onGetPermission() {
        CoursePlayViewHelper.clearPlayState(this);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean bean) {
        CoursePlayViewHelper.showVideoSign(this, bean);
    }

    @Override
    public void onGetCurriculumnDetail(CurriculumInfosBean curriculumInfosBean) {
        CoursePlayViewHelper.showCurriculumDetail(this, curriculumInfosBean);
    }

    @Override
    public void onFeedbackSuc() {
        CoursePlayViewHelper.requestPermission(this);
    }

    @Override
    public void onGetTcVideoData(TcVideoData bean) {
        CoursePlayViewHelper.showTcVideo(this, bean);
    }

    @Override
    public void onGetLiveInfoSuc(LiveInfoStatusBean bean) {
        CoursePlayViewHelper.showLiveStatus(this, bean);
    }

    @Override
    public void onGetRefundTip(AgreementBean bean) {
        // A null bean or an empty description keeps the current text. Tags are removed by plain
        // substitution, so "<p>A</p><p>B</p>" becomes "A\nB\n", while any other HTML tags stay in
        // the text.
        if (bean != null && !TextUtils.isEmpty(bean.getDescs())) {
            refundTip = bean.getDescs().replaceAll("</p>", "\n").replaceAll("<p>", "");
        }
    }

    public final void showRegistrationNotice() {
        // The dialog is created once, and later calls only show the same instance, so a refundTip
        // change after the first show does not reach it.
        if (issueDialog == null) {
            IssueDialog dialog = new IssueDialog(requireActivity());
            dialog.setCancelText("我知道了");
            dialog.setTitleText("报名须知");
            // With confirm hidden, the cancel button is the only way to close the dialog from its
            // buttons.
            dialog.setConfirmVisible(false);
            dialog.setMessage(refundTip);
            issueDialog = dialog;
        }
        issueDialog.show();
    }

    @Override
    public void startPlayVideo(SuperPlayerModel model) {
        CoursePlayViewHelper.playVideo(this, model);
    }
}
