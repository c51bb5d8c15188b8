/*
 * Hosts the app's bottom-navigation shell and routes work to the presenter and helper classes.
 * Setup depends on order: initView(Bundle) inflates the binding, which initView(View) then needs
 * to wire BottomNavDelegate to the nav host. initData sends users with no token to login and stops
 * there; otherwise it starts push, refreshes region config, fires the presenter loads and
 * subscribes to clipboard and share events. The rest handles a double-press exit, a blocking
 * account-close dialog driven by presenter callbacks, and home data callbacks forwarded to
 * HomeViewHelper.
 */
package com.app.hongxinglin.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ActivityMainBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.AdverResultBean;
import com.app.hongxinglin.ui.model.entity.BannerInfo;
import com.app.hongxinglin.ui.model.entity.LiveDataBean;
import com.app.hongxinglin.ui.model.entity.MainRecomendBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.SnapeClassBean;
import com.app.hongxinglin.ui.model.entity.UserNearCurrInfoBean;
import com.app.hongxinglin.ui.presenter.MainPresenter;
import com.app.hongxinglin.ui.user.login.LoginActivity;
import com.app.hongxinglin.ui.xiaoet.ValvoZaLiveDialog;
import com.app.hongxinglin.view.navigation.BottomNavDelegate;

import com.jess.arms.integration.AppManager;
import app.api.page.CloseDialogView;
import app.api.page.HomeViewHelper;
import app.config.region.RegionConfigManager;
import app.injection.component.MainComponent;
import app.injection.component.DaggerMainComponent;
import app.event.LiveEvents;
import app.event.StringEvent;
import lib.app.common.platform.push.PushManager;
import app.valvoza.sdk.ValvoZaManager;
import app.adapter.AnalyticsHolder;
import app.adapter.AppPrefs;

import java.util.Objects;

public class MainActivity extends BaseAppActivity<MainPresenter> implements CloseDialogView {
    public BottomNavDelegate bottomNav;
    public ActivityMainBinding binding;
    /**
     * Armed by the first back press and cleared 2000 ms later by resetBackPressed.
     */
    public boolean backPressed = false;
    /**
     * Kept so onUserStopClose can dismiss the dialog that onUserIsClose showed; null until a close
     * is reported.
     */
    public IssueDialog issueDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Passing true also reports lifecycle events of nested child fragments to the callback.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new com.app.hongxinglin.ui.adver.AdverFragmentLifecycle(), true);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }


    @Override
    public void initView(View root) {
        super.initView(root);
        bottomNav = new BottomNavDelegate(binding.bottomNavView, Navigation.findNavController(this, R.id.nav_host), getSupportFragmentManager());
        AnalyticsHolder.INSTANCE.init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a token nothing else in initData runs, including push setup, the presenter loads
        // and the event observers.
        if (AppPrefs.getInstance().getToken().isEmpty()) {
            com.jess.arms.utils.ArmsUtils.startActivity(LoginActivity.class);
            finish();
            return;
        }
        PushManager.getInstance().init(getApplication());
        RegionConfigManager.getInstance().refresh(this);
        if (mPresenter != null) {
            mPresenter.checkUserClosed();
            mPresenter.loadConfig();
            mPresenter.loadCertificate();
            mPresenter.loadUserInfo();
            mPresenter.loadAdverInfo();
        }
        // Reached only with a token, so any login screen still in the stack is closed once the
        // home screen has started its loads.
        AppManager.getAppManager().killActivity(LoginActivity.class);

        observeLiveData();
    }

    public final void observeLiveData() {
        LiveEvents.onClipBoardText().observe(this, this::handleEvent);
        LiveEvents.onXiaoShare().observe(this, liveEvent -> {
                    // The dialog is built on the top activity, so it appears over whichever screen
                    // is in front, not necessarily this one; nothing shows if there is no top
                    // activity or the event carries no live info.
                    if (AppManager.getAppManager().getTopActivity() != null && liveEvent.liveInfo != null) {
                        ValvoZaLiveDialog valvoZaLiveDialog = new ValvoZaLiveDialog(AppManager.getAppManager().getTopActivity());
                        valvoZaLiveDialog.setLiveBean(liveEvent.liveInfo);
                        valvoZaLiveDialog.show();
                    }
                }
        );
    }

    private void handleEvent(StringEvent event) {
        if (Objects.equals(event.text, "getClipBoard")) {
            /**
             * 获取剪切板数据
             */
            ValvoZaManager.INSTANCE.handleClipboard();
            return;
        }
        if (mPresenter != null) {
            // Any other text is treated as a code: a leading "G" gives type 1, anything else type
            // 2, and the id is everything after the first three characters, so "G01abc" loads id
            // "abc" with type 1.
            int type = event.text.startsWith("G") ? 1 : 2;
            String id = event.text.substring(3);
            mPresenter.loadValvoZaLiveInfo(id, type);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Each return to the foreground posts the "getClipBoard" text, which handleEvent routes to
        // the clipboard check instead of a live lookup.
        LiveEvents.onClipBoardText().post(new StringEvent("getClipBoard"));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keep the newest intent so later getIntent() calls see it. "tabResId" switches tabs,
        // defaulting to the study tab if the value is absent.
        setIntent(intent);
        // bottomNav is null until initView(View) has run, so a tab request arriving earlier is
        // ignored.
        if (bottomNav != null && intent.hasExtra("tabResId")) {
            bottomNav.navigationById(intent.getIntExtra("tabResId", R.id.navigation_study));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component with this activity as the
        // module, then injects this activity's members.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.mainModule(this);
        MainComponent build = builder.build();
        build.injectMainActivity(this);
    }

    @Override
    public void killMyself() {
        shared.framework.base.mvp.ActivityHelper.killMyself(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        shared.framework.base.mvp.ActivityHelper.launchActivity(this, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the PushManager init done in initData.
        PushManager.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never reaches super.onKeyDown, so the default back action does not close this
            // screen; leaving happens only through handleBackPress.
            handleBackPress();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void resetBackPressed() {
        backPressed = false;
    }

    /**
     * The first press shows a hint and arms the flag for 2000 ms; a second press inside that
     * window calls AppManager.getAppManager().appExit().
     */
    public final void handleBackPress() {
        if (!backPressed) {
            backPressed = true;
            com.jess.arms.utils.ArmsUtils.makeText(this, "再按一次退出程序");
            // Posting on the root view runs the reset on the main thread, the same thread that
            // sets the flag.
            binding.getRoot().postDelayed(this::resetBackPressed, 2000);
            return;
        }
        AppManager.getAppManager().appExit();
    }

    @Override
    public void onUserIsClose(Boolean closed) {
        // The dialog cannot be dismissed by touch or back. Its cancel button asks the presenter to
        // stop the close; its confirm button clears prefs, keeping settings, and calls
        // AppManager.getAppManager().killAll().
        if (closed) {
            issueDialog = new IssueDialog(getActivity());
            issueDialog.setMessage(getString(R.string.str_close_tip));
            issueDialog.setCancelText(getString(R.string.str_close_send));
            issueDialog.configCanceledOnTouchOutside(false);
            issueDialog.configCancelable(false);
            issueDialog.setCancelListener(this::onDialogConfirm);
            issueDialog.setConfirmListener(v -> {
                AppPrefs.getInstance().clearKeepingSettings();
                AppManager.getAppManager().killAll();
            });
            issueDialog.show();
        }
    }

    private void onDialogConfirm(View view) {
        mPresenter.confirmStopClose();
    }

    @Override
    public void onUserStopClose() {
        // Covers both a close that was never reported, leaving the field null, and a dialog
        // already dismissed.
        if (issueDialog != null && issueDialog.isShowing()) {
            issueDialog.dismiss();
        }
    }


    // 通用的数据回调
    public void onGetFirstCertificate(MedicalCardBean cert) {
        // Each home callback passes its result with this activity to HomeViewHelper; onUploadTime
        // passes no data and only calls showEmpty.
        HomeViewHelper.showMedicalCard(this, cert);
    }

    public void onGetBannerSuccess(BannerInfo bannerInfo) {
        HomeViewHelper.showBanner(this, bannerInfo);
    }

    public void onGetNearCurrInfo(UserNearCurrInfoBean userNearCurrInfo) {
        HomeViewHelper.showNearCurrInfo(this, userNearCurrInfo);
    }

    public void onGetAdverInfo(AdverResultBean adverResultBean) {
        HomeViewHelper.showAdverResult(this, adverResultBean);
    }

    @Override
    public void onUploadTime() {
        HomeViewHelper.showEmpty(this);
    }

    public void onGetClassifyRecommendInfo(MainRecomendBean mainRecomend) {
        HomeViewHelper.showRecommend(this, mainRecomend);
    }

    public void onGetLiveList(LiveDataBean liveDataBean) {
        HomeViewHelper.showLiveData(this, liveDataBean);
    }

    public void onGetSnapeClass(SnapeClassBean bean) {
        HomeViewHelper.showSnapClass(this, bean);
    }
}
