/*
 * Renders a course detail header from a CurriculumInfosBean pushed in through setData. The bean is
 * kept in curriculumInfo, then refreshViews fills the header and updatePromotionPrice may fill a
 * promotion block; that block calls updatePromotionType and then updatePromotionStatus, which can
 * start a countdown. When the countdown ends, the header switches to the promotion-ended layout
 * and the registered TimeFinishListener is told which phase ended. Taps on the service row, shop
 * row and arrow open customer service, the shop home page or the course introduction. The render
 * methods do nothing while no bean is held.
 */
package com.app.hongxinglin.ui.curriculum.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import app.api.view.CourseView;
import com.app.hongxinglin.databinding.AppFragmentColumnDetailHeaderBinding;
import app.injection.component.DaggerSystemClassDetailComponent;
import app.injection.component.SystemClassDetailComponent;
import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumIntroduceActivity;
import com.app.hongxinglin.ui.curriculum.activity.ShopHomeActivity;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.SystemClassDetailPresenter;
import com.app.hongxinglin.view.CountDownTextView;

import com.jess.arms.di.component.AppComponent;

/**
 * 课程头部fragment
 */
public class ColumnHeaderFragment extends BaseAppFragment<SystemClassDetailPresenter>
        implements CourseView,
        View.OnClickListener {

    /**
     * Set through setListener and cleared in onDestroy; it is called only from the countdown's
     * onFinish, which checks it for null first.
     */
    public TimeFinishListener listener;
    public AppFragmentColumnDetailHeaderBinding binding;

    /**
     * Null until setData accepts a CurriculumInfosBean, and reset to null in onDestroy;
     * refreshViews, updatePromotionPrice, startCountDown and the click handlers check it first.
     */
    public CurriculumInfosBean curriculumInfo;
    // 这个Fragment只负责介绍信息
    public boolean isOnlyIntroduce;

    /**
     * The flag travels in the arguments under "isOnlyIntroduce", the same key initArgs reads back,
     * so the two keys must stay equal.
     */
    public static ColumnHeaderFragment newInstance(boolean isOnlyIntroduce) {
        ColumnHeaderFragment fragment = new ColumnHeaderFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOnlyIntroduce", isOnlyIntroduce);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        SystemClassDetailComponent.Builder builder = DaggerSystemClassDetailComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        // Injection wires mPresenter and must finish before the presenter is used.
        builder.build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView(View) registers the click listeners and before
        // any refresh touches its views.
        binding = AppFragmentColumnDetailHeaderBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // A missing key yields false, so a fragment created without newInstance behaves as a
            // full header with promotion.
            isOnlyIntroduce = bundle.getBoolean("isOnlyIntroduce", false);
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        binding.layoutService.setOnClickListener(this);
        binding.layoutShop.setOnClickListener(this);
        binding.ivRightArrow.setOnClickListener(this);
    }

    /**
     * Starts tvCountDown from getPmtSurplusTime and then attaches the callback; isFinish is not
     * used here and is only handed on to the listener when the timer ends.
     */
    public final void startCountDown(boolean isFinish) {
        if (curriculumInfo == null) {
            return;
        }
        binding.tvCountDown.start(curriculumInfo.getPmtSurplusTime());
        binding.tvCountDown.setCallback(
                new CountDownTextView.CountDownCallBack() {
                    @Override
                    public void onFinish() {
                        // Both promotion rows are hidden and the ended layout shown, whatever the
                        // promotion type was.
                        binding.layoutTimeLimit.setVisibility(View.GONE);
                        binding.layoutRemainNum.setVisibility(View.GONE);
                        binding.layoutPromotionEnd.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onTimeFinish(isFinish);
                        }
                    }
                }
        );
    }

    public final void refreshViews() {
        if (curriculumInfo == null) {
            return;
        }
        // The normal header shows when the course is unsigned or the fragment is introduce-only;
        // for a signed course, showStatus 3 picks the normal header and 4 the signed one, while
        // any other value leaves both visibilities as they were. Example: isSign 1, showStatus 4,
        // isOnlyIntroduce false gives the signed header.
        if (curriculumInfo.getIsSign() != 1 || isOnlyIntroduce) {
            binding.layoutNormalHeader.setVisibility(View.VISIBLE);
            binding.layoutSignedHeader.setVisibility(View.GONE);
        } else {
            if (curriculumInfo.getShowStatus() == 3) {
                binding.layoutNormalHeader.setVisibility(View.VISIBLE);
                binding.layoutSignedHeader.setVisibility(View.GONE);
            } else if (curriculumInfo.getShowStatus() == 4) {
                binding.layoutNormalHeader.setVisibility(View.GONE);
                binding.layoutSignedHeader.setVisibility(View.VISIBLE);
            }
        }

        ImageLoader.loadImage(
                binding.ivCover.getContext(),
                curriculumInfo.getCurriculumCover(),
                binding.ivCover
        );

        ImageLoader.loadIcon(binding.ivShopIcon.getContext(), curriculumInfo.getShopIcon(), binding.ivShopIcon);

        // The name is written only when a shop id is set and the name is non-empty; otherwise
        // tvShopName keeps whatever text it had.
        if (curriculumInfo.getShopId() != 0 && !TextUtils.isEmpty(curriculumInfo.getShopName())) {
            binding.tvShopName.setText(
                    curriculumInfo.getShopName()
            );
        }
        binding.tvCurriculumName.setText(curriculumInfo.getCurriculumName());
        binding.tvCurriculumTitle.setText(curriculumInfo.getCurriculumName());
        binding.tvStudyNum.setText(getString(R.string.app_curriculum_study_num, curriculumInfo.getStudyNum()));
        // An empty start date hides the date row; otherwise the date is formatted through
        // R.string.v_date.
        if (TextUtils.isEmpty(curriculumInfo.getEnrollStartDate())) {
            binding.tvEnrollDate.setVisibility(View.GONE);
        } else {
            binding.tvEnrollDate.setVisibility(View.VISIBLE);
            binding.tvEnrollDate.setText(getString(R.string.v_date, curriculumInfo.getEnrollStartDate()));
        }
        // Hiding the service row also removes its tap target, so onClick's layout_service case
        // cannot fire for this bean.
        if (TextUtils.isEmpty(curriculumInfo.getCurriculumService())) {
            binding.layoutService.setVisibility(View.GONE);
        } else {
            binding.tvService.setText(curriculumInfo.getCurriculumService());
        }
        // The study count text is always set above, but only the value 2 makes it visible; any
        // other value hides it.
        if (curriculumInfo.getPeopleNumIsHide() == 2) {
            binding.tvStudyNum.setVisibility(View.VISIBLE);
        } else {
            binding.tvStudyNum.setVisibility(View.GONE);
        }
    }

    public void setListener(TimeFinishListener listener) {
        this.listener = listener;
    }

    public void setData(@Nullable Object data) {
        // Data arriving while the fragment is not attached is dropped, not stored, so it must be
        // pushed again later.
        if (!isAdded()) {
            return;
        }
        // A null or non-bean argument is ignored and the previously held bean stays in place.
        if (data == null || !(data instanceof CurriculumInfosBean)) {
            return;
        }

        curriculumInfo = (CurriculumInfosBean) data;
        refreshViews();
        // Runs after refreshViews, so the promotion block is applied on top of the header chosen
        // there.
        updatePromotionPrice();
    }

    @SuppressLint("SetTextI18n")
    public final void updatePromotionPrice() {
        if (curriculumInfo == null) {
            return;
        }
        // The promotion block is filled only for an unsigned course outside introduce-only mode
        // whose isPromotion is 2; otherwise layoutPromotion is left as it was.
        if (curriculumInfo.getIsSign() != 1 && !isOnlyIntroduce) {
            if (curriculumInfo.getIsPromotion() == 2) {
                binding.tvPromotionPrice.setText(curriculumInfo.getPromotionPrice() + "");
                binding.tvSellPrice.setText("￥" + curriculumInfo.getSellPrice());
                // The remaining stock is promotioNum minus rushNum; for example 100 and 37 show
                // "63".
                binding.tvRemainNum.setText((curriculumInfo.getPromotioNum() - curriculumInfo.getRushNum()) + "");
                binding.layoutPromotion.setVisibility(View.VISIBLE);
                // Type runs first to choose the time and stock rows, then status sets the label
                // and may start the countdown.
                updatePromotionType();
                updatePromotionStatus();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick reports as too fast are ignored.
        if (AdapterFactory.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_service:
                if (curriculumInfo != null) {
                    AdapterFactory.openCustomerService(
                            getActivity(),
                            curriculumInfo.getCurriculumService()
                    );
                }
                break;
            case R.id.layout_shop:
                // A shop id of 0 means there is no shop page to open.
                if (curriculumInfo != null && curriculumInfo.getShopId() != 0) {
                    Intent intent = new Intent(getActivity(), ShopHomeActivity.class);
                    intent.putExtra("shopId", curriculumInfo.getShopId());
                    startActivity(intent);
                }
                break;
            case R.id.iv_right_arrow:
                if (curriculumInfo != null) {
                    Intent intent = new Intent(getActivity(), CurriculumIntroduceActivity.class);
                    intent.putExtra("code", curriculumInfo.getCurriculumCode());
                    // Index 0 opens the introduction on its first page; the list fragment passes
                    // 1.
                    intent.putExtra("vpSelectIndex", 0);
                    getActivity().startActivity(intent);
                }
                break;
            default:

        }
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener means a countdown that ends after destruction no longer notifies
        // anyone, because onFinish checks it for null.
        curriculumInfo = null;
        if (listener != null) {
            listener = null;
        }
    }

    public final void updatePromotionType() {
        // Reads curriculumInfo without a null check, so it must be called only after the bean is
        // set, as updatePromotionPrice does. Type 1 shows only the time row, type 2 only the stock
        // row, type 3 both; other values change nothing.
        int type = curriculumInfo.getPromotionType();
        switch (type) {
            case 1:
                binding.tvPromotionType.setText("限时抢购");
                binding.layoutTimeLimit.setVisibility(View.VISIBLE);
                binding.layoutRemainNum.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvPromotionType.setText("限量抢购");
                binding.layoutTimeLimit.setVisibility(View.GONE);
                binding.layoutRemainNum.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.tvPromotionType.setText("限时限量抢购");
                binding.layoutTimeLimit.setVisibility(View.VISIBLE);
                binding.layoutRemainNum.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 抢购状态
     */
    public final void updatePromotionStatus() {
        // Status 0 labels the countdown as time until the sale opens and passes false, status 1
        // labels it as time until the end and passes true, and any other value shows the ended
        // layout. Only types 1 and 3, which have a time row, start the timer; type 2 shows
        // layoutCountDown without starting it.
        int status = curriculumInfo.getPmtSatus();
        switch (status) {
            case 0:
                binding.tvCountDownLabel.setText("距开抢");
                binding.layoutPromotionEnd.setVisibility(View.GONE);
                binding.layoutCountDown.setVisibility(View.VISIBLE);
                if (curriculumInfo.getPromotionType() == 1 ||
                        curriculumInfo.getPromotionType() == 3) {
                    startCountDown(false);
                }
                break;
            case 1:
                binding.tvCountDownLabel.setText("距结束");
                binding.layoutPromotionEnd.setVisibility(View.GONE);
                binding.layoutCountDown.setVisibility(View.VISIBLE);
                if (curriculumInfo.getPromotionType() == 1 ||
                        curriculumInfo.getPromotionType() == 3) {
                    startCountDown(true);
                }
                break;
            default:
                binding.tvCountDownLabel.setText("距结束");
                binding.layoutPromotionEnd.setVisibility(View.VISIBLE);
                binding.layoutCountDown.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Implemented by the host to react when the promotion countdown ends; the flag is true when
     * the sale itself ran out.
     */
    public interface TimeFinishListener {
        void onTimeFinish(boolean isFinish);
    }
}
