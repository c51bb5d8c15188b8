/*
 * Shows one medical case record, picked by the "id" intent extra, followed by its paged discussion
 * comments in a single recycler list. Loading runs from initData through the presenter to
 * onGetMedicalDetail, which turns the detail into one list entry per section and then asks for the
 * first comment page. Each page that arrives in onGetMedicalDiscuss advances pageIndex, so
 * loadNext fetches the page after it. Praise clicks store endInfo and itemPosition, and
 * onMedicalGiveUp later reads both, so it depends on those fields being set first.
 */
package com.app.hongxinglin.ui.medical.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.R;
import app.adapter.AdapterFactory;
import com.app.hongxinglin.databinding.ActivityMedicalDetailBinding;
import app.injection.component.ActivityComponent2;
import app.injection.component.DaggerActivityComponent2;
import app.ui.dialog.clockevaluate.ClockEvaluateDialog;
import com.app.hongxinglin.mvp.listener.MyPlayerView;
import app.ui.medical.MedicalView;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.clock.activity.ClockShareActivity;
import com.app.hongxinglin.ui.clock.adapter.ClockDetailDiscussHeaderType;
import com.app.hongxinglin.ui.clock.adapter.ClockDiscussItemType;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.medical.MedicalPresenter;
import com.app.hongxinglin.ui.medical.adapter.FourInfoItemType;
import com.app.hongxinglin.ui.medical.adapter.MedicalEndItemType;
import com.app.hongxinglin.ui.medical.adapter.MedicalFuzhenItemType;
import com.app.hongxinglin.ui.medical.adapter.MedicalZhenLiaoItemType;
import com.app.hongxinglin.ui.medical.adapter.MedicalZhenduanItemType;
import com.app.hongxinglin.ui.medical.adapter.PatientInfoItemType;
import com.app.hongxinglin.ui.model.entity.ClockCommentBean;
import com.app.hongxinglin.ui.model.entity.MedicaEndBean;
import com.app.hongxinglin.ui.model.entity.MedicaZhenDuanInfoBean;
import com.app.hongxinglin.ui.model.entity.MedicalActiviteBean;
import com.app.hongxinglin.ui.model.entity.MedicalDetailBean;
import com.app.hongxinglin.ui.model.entity.MedicalWrapperBean;
import com.app.hongxinglin.ui.model.entity.MedicalWrapperFourBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientConsultation;
import com.app.hongxinglin.view.MyDialog;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Receives the presenter's MedicalView callbacks; mPresenter is filled by setupActivityComponent,
 * so any request before injection has no presenter to call.
 */
public class MedicalDetailActivity extends BaseAppListActivity<MedicalPresenter> implements MedicalView {

    /**
     * Key for every presenter request on this screen; it stays 0 when the intent has no "id"
     * extra.
     */
    public int patientId;

    /**
     * Hides the base class's binding, so super.binding reaches the shared refresh and recycler
     * layout and this field reaches the screen's own bar inflated into it.
     */
    public ActivityMedicalDetailBinding binding;
    public MedicalDetailBean medicalDetail;
    public ClockEvaluateDialog inputDialog;
    /**
     * Count of follow-up visits from the last detail load, or 0 when the detail has none; a new
     * follow-up is given this plus one.
     */
    public int consultationCount;
    /**
     * Adapter position of the end item, taken from the third argument of the praise callback.
     */
    public int itemPosition;
    /**
     * When true, onUserComment toggles the soft keyboard before reloading.
     */
    public boolean commentInputShown;
    /**
     * End item captured at the praise click; onMedicalGiveUp changes its counters in place.
     */
    public MedicaEndBean endInfo;

    @Override
    public void getData() {
        mPresenter.getMedicalDetail(patientId);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        patientId = getIntent().getIntExtra("id", 0);
        getData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("医案详情");
        super.binding.getRoot().setBackgroundResource(R.color.Color_EDEDED);
        super.binding.contentLayout.setVisibility(View.VISIBLE);
        // Passing true attaches the inflated view to contentLayout, which the line before made
        // visible.
        binding = ActivityMedicalDetailBinding.inflate(getLayoutInflater(), super.binding.contentLayout, true);

        binding.viewInput.setOnClickListener(this);
        binding.tvAddFuzhen.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
    }

    @Override
    public void loadNext() {
        // Marks a load in progress and turns off pull-to-refresh so a refresh cannot start while a
        // comment page is loading.
        loading = true;
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(false);
        }
        loadDiscuss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the add-follow-up screen opened in onClick, so a success reloads the
        // whole record. With request code 2, the returned activity bean is joined after a loading
        // dialog is shown.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            super.binding.refreshLayout.autoRefresh();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            MedicalActiviteBean bean = (MedicalActiviteBean) data.getSerializableExtra("medicalBean");
            if (bean != null) {
                MyDialog.showLoading(getActivity());
                mPresenter.joinMedicalActivity(bean.getId(), patientId);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_fuzhen) {
            //添加复诊
            Intent intent = new Intent(getActivity(), MedicalAddFuzhenActivity.class);
            intent.putExtra("patientId", patientId);
            // The new follow-up's number comes after the existing ones; with 2 already present it
            // gets 3.
            intent.putExtra("index", consultationCount + 1);
            startActivityForResult(intent, 1);
        } else if (id == R.id.tv_share) {
            //分享
            mPresenter.getShareImage(patientId, medicalDetail.getMedicalHistory().getCurriculumCode(), 2);
        } else if (id == R.id.view_input) {
            // Created on first use and reused afterwards; submitted text goes to submitNote.
            if (inputDialog == null) {
                inputDialog = new ClockEvaluateDialog(this, this::submitNote);
            }
            inputDialog.show();

        }
    }


    @Override
    public void onGetData(Object o) {
        // The result is used as the share image URL; an empty string opens nothing.
        if (!TextUtils.isEmpty(o.toString())) {
            Intent intent = new Intent(this, ClockShareActivity.class);
            intent.putExtra("imgUrl", o.toString());
            intent.putExtra("title", "分享医案");
            startActivity(intent);
        }
    }

    @Override
    public void onGetMedicalDetail(MedicalDetailBean bean) {
        medicalDetail = bean;
        if (bean.getPatientConsultation() != null) {
            // A null consultation list counts as zero visits.
            consultationCount = bean.getPatientConsultation().size();
        } else {
            consultationCount = 0;
        }
        // The owner's action bar and the other users' bar are shown one at a time.
        if (bean.isIsMy()) {
            binding.llOther.setVisibility(View.GONE);
            binding.llMy.setVisibility(View.VISIBLE);
        } else {
            binding.llOther.setVisibility(View.VISIBLE);
            binding.llMy.setVisibility(View.GONE);
        }

        // The order of additions sets the order on screen: patient info, four-part info,
        // diagnosis, the detail itself, numbered follow-ups, the end item, then a header carrying
        // the comment total. Comments from loadDiscuss come after it. Each class is paired with
        // its item type in provideAdapter.
        List<Object> list = new ArrayList<>();
        if (bean.getPatientInfo() != null) {
            MedicalWrapperBean medicalWrapperBean = new MedicalWrapperBean();
            medicalWrapperBean.medicalDetailBean = bean;
            list.add(medicalWrapperBean);
        }
        if (bean.getMedicalHistory() != null) {
            MedicalWrapperFourBean medicalWrapperBean = new MedicalWrapperFourBean();
            medicalWrapperBean.medicalDetailBean = bean;
            list.add(medicalWrapperBean);
        }

        if (bean != null) {
            MedicaZhenDuanInfoBean medicalZhenduanBean = new MedicaZhenDuanInfoBean();
            medicalZhenduanBean.medicalDetailBean = bean;
            list.add(medicalZhenduanBean);
        }

        if (bean != null) {
            list.add(bean);
        }
        if (bean.getPatientConsultation() != null && bean.getPatientConsultation().size() > 0) {
            for (int i = 0; i < bean.getPatientConsultation().size(); i++) {
                // Follow-ups are numbered from 1; three visits get 1, 2 and 3.
                bean.getPatientConsultation().get(i).setPosition(i + 1);
            }
            list.addAll(bean.getPatientConsultation());
        }

        if (bean != null) {
            MedicaEndBean endBean = new MedicaEndBean();
            endBean.medicalDetailBean = bean;
            list.add(endBean);
        }

        PageBean pageBean = new PageBean();
        // The comment total comes from the detail's plNumber and is rendered by the header item
        // type.
        pageBean.setTotal(bean.getPlNumber());
        list.add(pageBean);

        this.showNoMoreFooter = false;
        onLoadList(list);

        // Asks for the discussion page at the current pageIndex straight after the record list is
        // handed over.
        loadDiscuss();
    }

    @Override
    public void onMedicalGiveUp(int giveUp) {
        // 1 means praised: the flag is set and the count goes up, for example from 10 to 11. Any
        // other value clears the flag and lowers the count by one.
        if (giveUp == 1) {
            endInfo.medicalDetailBean.setMyPraise(1);
            endInfo.medicalDetailBean.setGiveNumber(endInfo.medicalDetailBean.getGiveNumber() + 1);
            // Puts the same end item back at its stored position; the notify call below then
            // redraws only that row.
            dataList.set(itemPosition, endInfo);
            showMessage(getString(R.string.good2));
        } else {
            endInfo.medicalDetailBean.setMyPraise(0);
            endInfo.medicalDetailBean.setGiveNumber(endInfo.medicalDetailBean.getGiveNumber() - 1);
            dataList.set(itemPosition, endInfo);
            showMessage(getString(R.string.cancel_good));
        }
        adapter.notifyItemChanged(itemPosition);
    }

    @Override
    public void onGetMedicalDiscuss(List<ClockCommentBean> beans) {
        // Moves pageIndex forward for each page received, so the next loadDiscuss asks for the
        // page after it.
        pageIndex++;
        onLoadList(beans);
    }

    @Override
    public void onUserComment() {
        // Toggles the keyboard only when the input is marked as shown, then reloads so the new
        // comment appears.
        if (commentInputShown) {
            toggleSoftInput2();
        }
        loadRefresh();
    }

    public final void loadDiscuss() {
        mPresenter.getMedicalDiscuss(patientId, pageIndex);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        // Maps each list entry's class to the item type that draws it, so entries added in
        // onGetMedicalDetail and onGetMedicalDiscuss must use these classes.
        Map typeMap = new HashMap<>();
        typeMap.put(MedicalWrapperBean.class, new PatientInfoItemType(this));
        typeMap.put(MedicalWrapperFourBean.class, new FourInfoItemType(this));
        typeMap.put(MedicaZhenDuanInfoBean.class, new MedicalZhenduanItemType(this));
        typeMap.put(MedicalDetailBean.class, new MedicalZhenLiaoItemType(this));
        typeMap.put(PatientConsultation.class, new MedicalFuzhenItemType(this));
        // The single-argument callback asks to confirm a delete; the three-argument one sends a
        // praise toggle.
        typeMap.put(MedicaEndBean.class, new MedicalEndItemType(this, new MyPlayerView() {
            @Override
            public void onItemClick(int position) {
                IssueDialog dialog = new IssueDialog(getActivity());
                dialog.setMessage("确定删除吗?");
                // The handler passed to setCancelListener runs confirmDelete.
                dialog.setCancelListener(view -> {
                    confirmDelete(view);
                });
                dialog.show();
            }

            private void confirmDelete(View view) {
                // A delete is sent only when the detail is loaded and marked as the user's own.
                if (medicalDetail != null && medicalDetail.isIsMy()) {
                    mPresenter.deleteMedical(patientId);
                }
            }

            @Override
            public void onItemClick(Object o, int position, int type) {
                endInfo = (MedicaEndBean) o;
                itemPosition = type;
                // Sends the history id; the result comes back in onMedicalGiveUp, which uses the
                // endInfo and itemPosition stored here.
                mPresenter.medicalGiveUp(endInfo.medicalDetailBean.getMedicalHistory().getId());

            }
        }));
        typeMap.put(PageBean.class, new ClockDetailDiscussHeaderType(this, new MyPlayerView() {

            @Override
            public void onItemClick(int position) {
                // A click on the comment header goes through the input view's click handling and
                // opens the same comment dialog.
                binding.viewInput.performClick();
            }
        }));
        typeMap.put(ClockCommentBean.class, new ClockDiscussItemType(this));
        return AdapterFactory.createAdapter(super.binding.recyclerView, dataList, typeMap, new LinearLayoutManager(this));
    }

    private Unit submitNote(String value) {
        mPresenter.addMedicalComment(patientId, value);
        // Returns Unit because the dialog takes a Kotlin function that returns Unit.
        return Unit.INSTANCE;
    }

    public final void toggleSoftInput2() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE
                );
        // Toggles the keyboard with the HIDE_NOT_ALWAYS flag, which leaves it open if the user
        // opened it explicitly.
        inputMethodManager.toggleSoftInput(
                0, InputMethodManager
                        .HIDE_NOT_ALWAYS
        );
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, and then injects this
        // activity.
        ActivityComponent2.Builder builder = DaggerActivityComponent2.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }
}
