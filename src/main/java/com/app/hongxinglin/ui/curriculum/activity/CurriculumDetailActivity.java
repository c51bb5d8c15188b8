/*
 * Shows the details of one curriculum and lets the user collect, share, buy or sign up for it.
 * getData asks the presenter for the curriculum, and onGetCurriculumDetail stores the returned
 * bean in curriculumInfo. It then updates the header, may end the screen through handleShowStatus,
 * paints the price and status button, and builds the tabs. curriculumInfo is shared by nearly
 * every method and is null until the first load, so most of them return early on null. A tap on
 * the status button runs checkBindPhone first, then either opens the pay page or hands the order
 * or sign-up call to the presenter. Pay-success events with value 10 or 100 reload the detail.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.AppActivityCurriculumColumnDetailBinding;
import com.app.hongxinglin.ui.base.BaseTabActivity;
import com.app.hongxinglin.ui.clock.fragment.ClockActivityListFragment;
import com.app.hongxinglin.ui.curriculum.adapter.DynamicFragmentPagerAdapter;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnHeaderFragment;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnListFragment;
import com.app.hongxinglin.ui.curriculum.fragment.ColumnSuggestFragment;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.dialog.ShareDialog;
import com.app.hongxinglin.ui.exam.fragment.ExamListFragment;
import com.app.hongxinglin.ui.medical.fragment.MedicalActivityListFragment;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.SystemClassDetailPresenter;
import com.app.hongxinglin.ui.user.activity.CountryCodeActivity;
import com.app.hongxinglin.ui.user.dialog.BindPhoneDialog;
import com.app.hongxinglin.view.LodingFrameLayout;
import com.app.hongxinglin.view.MyPopuWindow;
import com.jess.arms.di.component.AppComponent;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import app.injection.component.DaggerSystemClassDetailComponent;
import app.injection.component.SystemClassDetailComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.ui.presenter.inject.CouponUtils;
import app.api.view.CourseView;
import app.api.view.CourseViewUtil;
import lib.app.common.module.manager.OrderCache;
import app.tabs.CustomTab;
import app.adapter.AdapterFactory;
import app.adapter.AppPrefs;
import app.adapter.DensityUtils;
import app.adapter.LoginCallback;
import shared.framework.base.mvp.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens can open it by route string instead of
 * by class.
 */
@Route(path = "/hxl/app/curriculum")
public class CurriculumDetailActivity extends BaseTabActivity<SystemClassDetailPresenter> implements CourseView, ColumnHeaderFragment.TimeFinishListener, LodingFrameLayout.OnLoadNetListener, View.OnClickListener {
    /**
     * Created in initView(Bundle) and set to null in onDestroy; every view access goes through it.
     */
    public AppActivityCurriculumColumnDetailBinding binding;
    /**
     * Comes from the launch extra "id". It is given to the child fragments at creation and to the
     * presenter calls that load or collect the curriculum.
     */
    public String curriculumId;
    /**
     * Defaults to 0 when the launch intent has no such extra. It is only forwarded to PayActivity.
     */
    public int liveGoodsId;
    public String liveCurriculumCode;
    /**
     * Null until the first non-null detail result and replaced on each reload. The painting, tab
     * and click methods read it.
     */
    public CurriculumInfosBean curriculumInfo;
    /**
     * Added directly to the header container in initData; the other fragments are shown only
     * through the pager.
     */
    public ColumnHeaderFragment headerFragment;
    public ColumnSuggestFragment suggestFragment;
    public ClockActivityListFragment clockFragment;
    public MedicalActivityListFragment medicalFragment;
    public ExamListFragment examFragment;
    public ColumnListFragment columnListFragment;

    /**
     * The extras are read from getIntent(), not from the bundle. The bundle only decides whether
     * they are read, so with a null bundle the three fields keep null, 0 and null.
     */
    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            curriculumId = getIntent().getStringExtra("id");
            liveGoodsId = getIntent().getIntExtra("liveBroadcastGoodsId", 0);
            liveCurriculumCode = getIntent().getStringExtra("liveCurriculumCode");
        }
    }

    /**
     * Each fragment is created once here, using the curriculumId set by initArgs. The same
     * instances are reused every time the tab set is rebuilt.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        headerFragment = ColumnHeaderFragment.newInstance(false);
        headerFragment.setListener(this);
        clockFragment = ClockActivityListFragment.newInstance(curriculumId);
        medicalFragment = MedicalActivityListFragment.newInstance(curriculumId);
        examFragment = ExamListFragment.newInstance(curriculumId);
        columnListFragment = ColumnListFragment.newInstance();
        suggestFragment = ColumnSuggestFragment.newInstance(curriculumId, false);
        // A synchronous commit makes headerFragment.isAdded() true by the time a detail result
        // arrives. State loss is tolerated.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fr_header_container, headerFragment)
                .commitNowAllowingStateLoss();


        // The observer is bound to this activity's lifecycle. Only values 100 and 10 lead to a
        // reload (see onLiveEvent).
        LiveEvents.paySuccess().observe(this, event -> onLiveEvent(event));
        binding.lodingLayout.show();
    }

    /**
     * Inflates the binding before initView(View) and initData use it, and sets the binding root as
     * the content view.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        binding = AppActivityCurriculumColumnDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity, which fills mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SystemClassDetailComponent.Builder builder = DaggerSystemClassDetailComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    /**
     * The adapter is created once, filled with the current fragments and titles lists, and
     * returned on every later call. setupTabContent swaps its data instead of replacing it.
     */
    @NonNull
    @Override
    public PagerAdapter createPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new DynamicFragmentPagerAdapter(getSupportFragmentManager(), 0);
            ((DynamicFragmentPagerAdapter) pagerAdapter).updateData(fragments, titles, false);
        }
        return pagerAdapter;
    }

    @Override
    public List<CustomTab> provideCustomTabs() {
        return super.createCustomTabs();
    }

    /**
     * Before the first detail load there is nothing to show, so null is returned instead of a
     * list.
     */
    @Override
    public List<Fragment> provideFrags() {
        List<Fragment> frags = new ArrayList<>();
        if (null == curriculumInfo) return null;

        // isSign == 1 together with showStatus == 4 gives four tabs (catalogue, clock, medical,
        // exam). Any other pair gives two tabs (intro, catalogue). For example, isSign 1 with
        // showStatus 3 gives the two-tab set.
        if (curriculumInfo.getIsSign() == 1 && curriculumInfo.getShowStatus() == 4) {
            frags.add(columnListFragment);
            frags.add(clockFragment);
            frags.add(medicalFragment);
            frags.add(examFragment);
        } else {
            frags.add(suggestFragment);
            frags.add(columnListFragment);
        }
        return frags;
    }

    /**
     * Uses the same condition and order as provideFrags, so title i labels fragment i. It reads
     * curriculumInfo without a null check, so it must run only after a detail load.
     */
    @Override
    public List<String> provideTitles() {

        List<String> titles = new ArrayList<>();

        if (curriculumInfo.getIsSign() == 1 && curriculumInfo.getShowStatus() == 4) {
            titles.add(getString(R.string.curriculum_tab_catalogue));
            titles.add(getString(R.string.curriculum_tab_clock));
            titles.add(getString(R.string.curriculum_tab_medical));
            titles.add(getString(R.string.curriculum_tab_exam));
        } else {
            titles.add(getString(R.string.curriculum_tab_intro));
            titles.add(getString(R.string.curriculum_tab_catalogue));
        }

        return titles;
    }

    /**
     * onSignUpSuc posts value 10 itself, so a successful sign-up on this screen also reloads
     * through this observer.
     */
    private void onLiveEvent(IntegerEvent event) {
        if (event.value == 100 || event.value == 10) {
            getData();
        }
    }

    /**
     * Called from the header's countdown. The isFinishing guard keeps views from being touched
     * while the screen closes. A true value disables the button with the promotion-over text; a
     * false value reloads the detail.
     */
    @Override
    public void onTimeFinish(boolean isFinish) {
        if (isFinishing()) return;
        if (isFinish) {
            binding.tvSetState.setText(R.string.curriculum_state_promotion_over);
            binding.tvSetState.setEnabled(false);
        } else {
            getData();
        }
    }

    /**
     * The flags and the pager and tab views are assigned before super.initView(view) runs. With
     * autoSetup false, the tabs are built later by setupTabContent once data arrives.
     */
    @Override
    public void initView(View view) {
        autoSetup = false;
        tabMode = 0;
        viewPager = binding.viewPager;
        tabLayout = binding.tabLayout;
        super.initView(view);
        setTitle(getString(R.string.curriculum_detail_title));
        binding.tvSetState.setOnClickListener(this);
        binding.ivTa.setOnClickListener(this);
        binding.includeAction.tvEdit.setOnClickListener(this);
        binding.includeAction.tvCurriculumCollection.setOnClickListener(this);
        // The loading layout's network-retry callback is routed to this activity.
        binding.lodingLayout.setOnLoadNetListener(this);
    }

    /**
     * Load failures and network states are passed to the loading layout to display.
     */
    @Override
    public void onError(Throwable throwable) {
        binding.lodingLayout.setError(throwable);
    }

    @Override
    public void onErrorNet(LoadingMenu mLoadingMenu) {
        binding.lodingLayout.setmCurrentStatus(mLoadingMenu);
    }

    /**
     * Later blocks override earlier ones. The showStatus switch sets the button, a
     * curriculumStatus of 2 or 3 then replaces it, a promotion replaces the prices, and being
     * signed finally hides the bottom bar. For example, showStatus 1 with curriculumStatus 3 ends
     * with the finished text and a disabled button.
     */
    public final void applyCurriculumState() {
        if (null == curriculumInfo) return;
        binding.includeAction.tvCurriculumCollection.setText(getString(curriculumInfo.getIsCollection() == 1 ?
                R.string.curriculum_collected : R.string.curriculum_collect));
        binding.includeAction.tvCurriculumCollection.setCompoundDrawablesWithIntrinsicBounds(
                curriculumInfo.getIsCollection() == 1 ? R.mipmap.ic_collected :
                        R.mipmap.ic_uncollected
                , 0, 0, 0);
        // The assistant icon is shown only when isAssistant is 1.
        binding.ivTa.setVisibility(curriculumInfo.getIsAssistant() == 1 ? View.VISIBLE : View.GONE);

        // sellMethod 1 shows the sell price and the scribing price with a ¥ prefix. Any other
        // value hides both prices and shows the free label.
        if (curriculumInfo.getSellMethod() == 1) {
            binding.tvPrice.setText(String.valueOf(curriculumInfo.getSellPrice()));
            binding.tvScribingPrice.setText("￥" + curriculumInfo.getScribingPrice());
        } else {
            binding.tvScribingPrice.setVisibility(View.GONE);
            binding.tvPrice.setVisibility(View.GONE);
            binding.tvFree.setVisibility(View.VISIBLE);
        }

        // Case 0 sets only the text and keeps the button's current enabled state. Case 3 acts only
        // for signed users. Values not listed leave the button as it is.
        switch (curriculumInfo.getShowStatus()) {
            case 0:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvSetState.setText(R.string.curriculum_state_sign_now);
                break;
            case 1:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvSetState.setText(R.string.curriculum_state_sign_now);
                binding.tvSetState.setEnabled(true);
                break;
            case 2:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvSetState.setText(R.string.curriculum_state_sign_closed);
                binding.tvSetState.setEnabled(false);
                break;
            case 3:
                if (curriculumInfo.getIsSign() == 1) {
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.tvSetState.setText(R.string.curriculum_state_signed);
                    binding.tvSetState.setEnabled(false);
                }
                break;
        }
        // This switch runs after the showStatus switch, so statuses 2 and 3 win over whatever that
        // switch set.
        switch (curriculumInfo.getCurriculumStatus()) {
            case 2:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvSetState.setText(R.string.curriculum_state_offline);
                binding.tvSetState.setEnabled(false);
                break;
            case 3:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvSetState.setText(R.string.curriculum_state_finished);
                binding.tvSetState.setEnabled(false);
                break;
        }
        // A promotion shows the promotion price as the main price and the sell price, without the
        // ¥ prefix, as the scribing price.
        if (curriculumInfo.getIsPromotion() == 2) {
            binding.tvPrice.setText(String.valueOf(curriculumInfo.getPromotionPrice()));
            binding.tvScribingPrice.setText(String.valueOf(curriculumInfo.getSellPrice()));
        }
        // A signed user sees no bottom bar and no collect button, and the content margin is 0.
        // Otherwise a 65dp bottom margin leaves room for the visible bar.
        if (curriculumInfo.getIsSign() == 1) {
            binding.llBottom.setVisibility(View.GONE);
            binding.includeAction.tvCurriculumCollection.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams()).bottomMargin = DensityUtils.dp2px(0);
        } else {
            ((ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams()).bottomMargin = DensityUtils.dp2px(65);
            binding.llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after applyCurriculumState and may override its button text. Signed users skip this
     * method. A discount is requested when there is no promotion (isPromotion not 2) or when the
     * promotion's pmtSatus is 1; the answer arrives later in onGetCurrMaxDiscount. For example,
     * isPromotion 2 with pmtSatus 3 requests nothing and shows a disabled promotion-over button.
     */
    @SuppressLint("SetTextI18n")
    public final void applyPromotionState() {
        if (null == curriculumInfo) return;
        if (curriculumInfo.getIsSign() == 1) return;
        if (curriculumInfo.getIsPromotion() != 2 || (curriculumInfo.getIsPromotion() == 2
                && curriculumInfo.getPmtSatus() == 1)) {
            mPresenter.loadMaxDiscount(curriculumId);
        }
        if (curriculumInfo.getIsPromotion() != 2) return;

        binding.tvPrice.setText(String.valueOf(curriculumInfo.getPromotionPrice()));
        binding.tvScribingPrice.setText(String.valueOf(curriculumInfo.getSellPrice()));

        switch (curriculumInfo.getPmtSatus()) {
            case 0:
                binding.tvSetState.setText(R.string.curriculum_state_promotion_soon);
                binding.tvSetState.setEnabled(false);
                break;
            case 1:
                // The button is re-enabled only if applyCurriculumState did not already disable it
                // for offline or finished status (curriculumStatus 2 or 3) or for showStatus 2.
                if (curriculumInfo.getCurriculumStatus() != 2 && curriculumInfo.getCurriculumStatus() != 3
                        && curriculumInfo.getShowStatus() != 2) {
                    binding.tvSetState.setText(R.string.curriculum_state_sign_now);
                    binding.tvSetState.setEnabled(true);
                }
                break;
            case 2:
                binding.tvSetState.setText(R.string.curriculum_state_sold_out);
                binding.tvSetState.setEnabled(false);
                break;
            case 3:
                binding.tvSetState.setText(R.string.curriculum_state_promotion_over);
                binding.tvSetState.setEnabled(false);
                break;

        }
    }

    /**
     * The first call builds the pager through the base class, which asks for the adapter,
     * fragments and titles. Later calls rebuild both lists, clear the tabs, swap the adapter data
     * and jump to page 0 before recreating the custom tabs. This matters because a reload can
     * change the tab set from two tabs to four.
     */
    @SuppressLint("NonConstantResourceId")
    public final void setupTabContent() {
        if (null == curriculumInfo) return;
        if (null == pagerAdapter) {
            super.setupViewPager();
        } else {
            fragments = provideFrags();
            titles = provideTitles();
            tabLayout.removeAllTabs();
            ((DynamicFragmentPagerAdapter) pagerAdapter).updateData(fragments, titles, true);
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0, false);
            super.setupCustomTabs();
        }
        // Give the pager time to attach its fragments before handing them the data
        viewPager.postDelayed(() -> {
            refreshChildFragments();
        }, 100L);
    }

    /**
     * The bean goes only to fragments that are already added. Clock, medical and exam received
     * curriculumId when created and get nothing here. A fragment not yet added when the delayed
     * call runs misses this round.
     */
    private void refreshChildFragments() {
        if (suggestFragment != null && suggestFragment.isAdded()) {
            suggestFragment.bindCurriculumInfo(curriculumInfo);
        }
        if (columnListFragment != null && columnListFragment.isAdded()) {
            columnListFragment.setCurriculumInfo(curriculumInfo);
        }
    }

    @Override
    public void onGetCurrMaxDiscount(CurrMaxDiscount discount) {
        // The discount line is shown only for a positive amount on a button that can be tapped.
        // Otherwise the text size goes back to 22 and the text set earlier stays.
        if (discount != null && curriculumInfo != null && discount.getNumAmount() > 0 && binding.tvSetState.isEnabled()) {
            binding.tvSetState.setTextSize(18);
            // The buy price comes from CouponUtils for this bean, and the discount amount is then
            // applied to it. The label shows the sign-now text with the coupon price on a second
            // line.
            double buyPrice = CouponUtils.getBuyPrice(curriculumInfo);
            double applyPrice = CouponUtils.applyDiscount(buyPrice, discount.getNumAmount());
            binding.tvSetState.setText(getString(R.string.curriculum_state_sign_now) + "\n" + getString(R.string.curriculum_coupon_price, String.valueOf(applyPrice)));
        } else {
            binding.tvSetState.setTextSize(22);
        }
    }


    /**
     * The title, cover, description and relative share URL all come from the current bean. Nothing
     * happens before the first load.
     */
    public final void showShareDialog(int barShare) {
        if (curriculumInfo == null) {
            return;
        }
        ShareDialog mShareDialog = new ShareDialog(getActivity());
        mShareDialog.setShareTitle(curriculumInfo.getCurriculumName());
        mShareDialog.setShareUrl("specialDetails?code=" + curriculumInfo.getCurriculumCode());
        mShareDialog.setShareIcon(curriculumInfo.getCurriculumCover());
        mShareDialog.setShareDesc(curriculumInfo.getCurriculumService());
        mShareDialog.show();
    }

    /**
     * For showStatus 5 and 9, this shows a dialog with only a dismiss button, whose handler
     * finishes the screen, and returns true so onGetCurriculumDetail stops before painting. For
     * 20, the same kind of dialog is shown but false is returned, so painting continues behind it.
     * It needs a non-null curriculumInfo.
     */
    public final boolean handleShowStatus() {
        switch (curriculumInfo.getShowStatus()) {
            case 5:
                IssueDialog returnDialog = new IssueDialog(getActivity());
                returnDialog.setMessage(getString(R.string.curriculum_sign_full));
                returnDialog.setCancelText(getString(R.string.dialog_got_it));
                returnDialog.setConfirmVisible(false);
                returnDialog.setCancelListener(v -> exitOnLimitReached(v));
                returnDialog.show();
                return true;
            case 9:
                IssueDialog dialog = new IssueDialog(getActivity());
                dialog.setMessage(getString(R.string.curriculum_closed));
                dialog.setCancelText(getString(R.string.dialog_got_it));
                dialog.setConfirmVisible(false);
                dialog.setCancelListener(v -> exitOnClosed(v));
                dialog.show();
                return true;
            case 20:
                IssueDialog dialog1 = new IssueDialog(getActivity());
                dialog1.setMessage(getString(R.string.curriculum_not_online));
                dialog1.setCancelText(getString(R.string.dialog_got_it));
                dialog1.setConfirmVisible(false);
                dialog1.setCancelListener(v -> exitOnReturn(v));
                dialog1.show();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any handling.
        if (AdapterFactory.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_edit:
                showShareDialog(0);
                break;
            case R.id.iv_ta:
                if (curriculumInfo != null) {
                    // The assistant popup opens only from the callback given to the presenter's
                    // storage-permission request, and only once a curriculum is loaded.
                    mPresenter.requestStoragePermission(new LoginCallback() {
                        @Override
                        public void onDismiss() {
                            MyPopuWindow.getInstance().showTaDialog(CurriculumDetailActivity.this, binding.ivTa, curriculumInfo);
                        }
                    });
                }

                break;
            case R.id.tv_curriculum_collection:
                if (curriculumInfo != null)
                    mPresenter.collectCurriculum(curriculumId);
                break;
            case R.id.tv_set_state:

                onPurchaseClick();
                break;
        }
    }

    /**
     * After the null and phone checks, sellMethod 2 chooses the path. Collection info with
     * collection method 1 goes straight to the pay page, a non-empty goods list goes to the order
     * check, and anything else signs up at once. Every other sellMethod goes to the order check.
     * For example, sellMethod 2 with no collection info and an empty goods list calls
     * signUpCurriculum.
     */
    public final void onPurchaseClick() {
        if (curriculumInfo == null)
            return;

        if (!checkBindPhone()) return;

        if (curriculumInfo.getSellMethod() == 2) {
            if (curriculumInfo.getIsCollectionInfo() == 1 && null != curriculumInfo.getCollectionInfo() &&
                    curriculumInfo.getCollectionInfo().getCollectionMethod() == 1) {
                forwardOrderConfirmPage();
            } else if (curriculumInfo.getCurriculumGoodss() != null && curriculumInfo.getCurriculumGoodss().size() > 0) {
                mPresenter.checkOrderExist(curriculumInfo.getCurriculumCode());
            } else {
                mPresenter.signUpCurriculum(curriculumInfo.getCurriculumCode());
            }
        } else {
            mPresenter.checkOrderExist(curriculumInfo.getCurriculumCode());
        }
    }

    /**
     * Always reloads by curriculumId; the result arrives in onGetCurriculumDetail.
     */
    @Override
    public void getData() {
        mPresenter.loadCurriculumDetail(curriculumId, false);
    }

    /**
     * A null result is ignored and the previous state stays. The header is updated before
     * handleShowStatus, so it shows the new data even when a closing dialog stops the rest.
     */
    @Override
    public void onGetCurriculumDetail(CurriculumInfosBean bean) {
        if (null == bean) {
            return;
        }
        curriculumInfo = bean;


        if (null != headerFragment && headerFragment.isAdded()) {
            headerFragment.setData(curriculumInfo);
        }
        if (handleShowStatus()) return;

        applyCurriculumState();
        applyPromotionState();

        setupTabContent();
    }

    /**
     * These three callbacks pass the record time or video sign data to CourseViewUtil unchanged.
     */
    public void onGetRecordTime(SuperPlayerModel time) {
        CourseViewUtil.playVideo(this, time);
    }

    public void onGetVideoPSignActivity(VideoPSignBean t) {
        CourseViewUtil.showSignedVideo(this, t);
    }

    public void onGetVideoPSign(VideoPSignBean t) {
        CourseViewUtil.playSignedVideo(this, t);
    }

    @Override
    public void setViewVisible(boolean state) {
    }

    /**
     * All three dialog handlers close the screen, whichever status produced the dialog.
     */
    private void exitOnLimitReached(View v) {
        finish();
    }

    private void exitOnClosed(View v) {
        finish();
    }

    private void exitOnReturn(View v) {
        finish();
    }

    /**
     * Any value other than 1 becomes 1, and 1 becomes 2. For example, 0 becomes 1, which shows
     * collected. The label and icon are then repainted the same way as in applyCurriculumState.
     */
    @Override
    public void onCollectionSuccess() {
        if (null == curriculumInfo) {
            return;
        }
        int isCollection = curriculumInfo.getIsCollection();
        curriculumInfo.setIsCollection(isCollection == 1 ? 2 : 1);
        binding.includeAction.tvCurriculumCollection.setText(getString(curriculumInfo.getIsCollection() == 1 ?
                R.string.curriculum_collected : R.string.curriculum_collect));
        binding.includeAction.tvCurriculumCollection.setCompoundDrawablesWithIntrinsicBounds(
                curriculumInfo.getIsCollection() == 1 ? R.mipmap.ic_collected :
                        R.mipmap.ic_uncollected
                , 0, 0, 0);
    }

    /**
     * Passes the curriculum id and the live extras received at launch, with liveGoodsId 0 when the
     * launch had none.
     */
    @Override
    public void forwardOrderConfirmPage() {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("currId", curriculumId);
        intent.putExtra("liveBroadcastGoodsId", liveGoodsId);
        intent.putExtra("liveCurriculumCode", liveCurriculumCode);
        startActivity(intent);
    }

    /**
     * Posting value 10 makes this screen's own observer reload the detail. Without collection info
     * a success message is shown. With collection info whose method is not 1, the success page
     * opens with the bean. It needs a non-null curriculumInfo.
     */
    @Override
    public void onSignUpSuc() {
        LiveEvents.paySuccess().post(new IntegerEvent(10));
        if (curriculumInfo.getIsCollectionInfo() != 1) {
            showMessage(getString(R.string.curriculum_sign_success));
        } else {
            if (curriculumInfo.getIsCollectionInfo() == 1 && null != curriculumInfo.getCollectionInfo() &&
                    curriculumInfo.getCollectionInfo().getCollectionMethod() != 1) {
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("detail", curriculumInfo);
                startActivity(intent);
            }
        }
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
     * After the base teardown, the references to the fragments, the bean and the binding are
     * dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != suggestFragment)
            suggestFragment = null;
        if (null != columnListFragment)
            columnListFragment = null;
        if (null != clockFragment)
            clockFragment = null;
        if (null != medicalFragment)
            medicalFragment = null;
        if (null != headerFragment)
            headerFragment = null;
        if (null != examFragment)
            examFragment = null;
        if (null != curriculumInfo)
            curriculumInfo = null;
        if (null != binding)
            binding = null;
    }

    /**
     * The shared OrderCache singleton is stopped each time this screen leaves the foreground.
     */
    @Override
    public void onStop() {
        super.onStop();
        OrderCache.getInstance().stop();
    }

    /**
     * Room callbacks hand the view cleanup and the timer stop to CourseViewUtil.
     */
    public void onExitRoom() {
        CourseViewUtil.releaseView(this);
    }

    public void onEnterBackRoom() {
        CourseViewUtil.stopTimer(this);
    }

    /**
     * This blocks the purchase only when no phone is stored and the bean has isMustBind 1. The
     * dialog is created once and reused, and false stops onPurchaseClick. Picking a country code
     * starts CountryCodeActivity with request code 1.
     */
    public final boolean checkBindPhone() {
        if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone()) && curriculumInfo.getIsMustBind() == 1) {
            if (null == bindPhoneDialog) {
                bindPhoneDialog = new BindPhoneDialog(this);
                bindPhoneDialog.setOnBindListener(new BindPhoneDialog.OnBindListener() {
                    @Override
                    public void onBind(String account, String pass, String code) {
                        mPresenter.bindPhone(code, account, pass);
                    }

                    @Override
                    public void onSendCode(String codeNumber, String phone) {
                        mPresenter.sendSmsCode(codeNumber, phone);
                    }

                    @Override
                    public void onSelectCountryCode() {
                        Intent intent = new Intent(CurriculumDetailActivity.this, CountryCodeActivity.class);
                        startActivityForResult(intent, 1);
                    }
                });
            }
            bindPhoneDialog.show();
            return false;
        }
        return true;
    }

    /**
     * The returned "Code" is applied only for request 1 with result code 3, and only while the
     * bind dialog is still showing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {
            if (null != data) {
                String code = data.getStringExtra("Code");
                if (null != bindPhoneDialog && bindPhoneDialog.isShowing()) {
                    bindPhoneDialog.setCountryCode(code);
                }
            }
        }
    }

    /**
     * Created the first time checkBindPhone has to block, then kept for later calls.
     */
    public BindPhoneDialog bindPhoneDialog;

    /**
     * Presenter callbacks after binding or sending a code act only while the dialog is still
     * showing.
     */
    @Override
    public void closeBindPhoneDialog() {
        if (null != bindPhoneDialog && bindPhoneDialog.isShowing()) {
            bindPhoneDialog.dismiss();
        }
    }

    @Override
    public void resetCountDown() {
        if (null != bindPhoneDialog && bindPhoneDialog.isShowing()) {
            bindPhoneDialog.resetCountDown();
        }
    }
}
