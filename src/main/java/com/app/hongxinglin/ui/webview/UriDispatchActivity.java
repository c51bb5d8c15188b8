package com.app.hongxinglin.ui.webview;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.exam.activity.ExamIntroduceActivity;
import com.app.hongxinglin.ui.main.activity.MainActivity;
import com.app.hongxinglin.ui.presenter.UriDispatchPresenter;
import com.app.hongxinglin.ui.user.activity.CouponGetActivity;

import app.injection.component.UriDispatchComponent;
import app.api.page.SortLinkView;
import app.api.view.CourseNavigator;
import app.adapter.StatusBarUtils;
import com.jess.arms.di.component.AppComponent;
import shared.framework.base.mvp.ActivityHelper;
import com.jess.arms.utils.LogUtils;

@Route(path = "/hxl/app/uriDispatch")
public class UriDispatchActivity extends BaseAppActivity<UriDispatchPresenter> implements SortLinkView {
    public String resolvedUrl;
    public String rawUrl;

    public final void dispatchUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            LogUtils.debugInfo("url", url);
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            // Only the leading slash is removed, so "/user/couponReceive" becomes
            // "user/couponReceive" to match the case labels, which compare case-sensitively.
            path = path.replaceFirst("/", "");
            //区分跳转的是什么链接的url
            if (path.equalsIgnoreCase("jump") && !TextUtils.isEmpty(uri.getQueryParameter("dm"))) {
                mPresenter.parseSortLink(uri.getQueryParameter("dm"));
                return;
            }
            // Every other route, including empty urls, reaches finish below.
            switch (path) {
                case "user/couponReceive":
                    //优惠券领取
                    String couponId = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(couponId)) {
                        startActivity(new Intent(this, CouponGetActivity.class)
                                .putExtra("couponId", Integer.parseInt(couponId)));
                    }
                    break;
                case "learningCenter":
                    //学习中心
                    Intent intent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward, drops the
                    // screens above it and hands it the tab id instead of creating a new instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("tabResId", R.id.navigation_study);
                    startActivity(intent);
                    break;
                case "infoGather":
                    //信息采集
                    String collectionInfoId = uri.getQueryParameter("collectionInfoId");
                    if (!TextUtils.isEmpty(collectionInfoId)) {
                        startActivity(new Intent(this, CollectInfoActivity.class)
                                .putExtra("id", Integer.parseInt(collectionInfoId)));
                    }

                    break;
                case "examIndex":
                    // 考试
                    String examId = uri.getQueryParameter("examId");
                    String currCode = uri.getQueryParameter("currCode");
                    if (!TextUtils.isEmpty(examId)) {
                        startActivity(new Intent(this, ExamIntroduceActivity.class)
                                .putExtra("examId", Integer.parseInt(examId))
                                .putExtra("currCode", !TextUtils.isEmpty(currCode) ? currCode : ""));
                    }
                    break;
                // Reached only when a jump link has no dm parameter.
                case "jump":
                    dispatchContentUri(uri);
                    break;
                case "specialDetails":
                    // 课程详情
                    String curriculumCode = uri.getQueryParameter("code");
                    if (!TextUtils.isEmpty(curriculumCode)) {
                        startActivity(new Intent(this, CurriculumDetailActivity.class)
                                .putExtra("id", curriculumCode));
                    }
                    break;
                default:
                    startActivity(new Intent(this, CommWebActivity.class)
                            .putExtra("url", rawUrl));
                    break;
            }
        }
        finish();
    }

    /**
     * Chooses a native screen by contentType: 1 opens image-text content and 3 opens video, both
     * needing contentCode and curriculumCode; 4 opens curriculum detail and needs only
     * curriculumCode. Missing codes open nothing.
     */
    public final void dispatchContentUri(Uri uri) {
        String code = uri.getQueryParameter("contentCode");
        String contentType = uri.getQueryParameter("contentType");
        String curriculumCode = uri.getQueryParameter("curriculumCode");

        // String.valueOf turns a missing contentType into "null", which falls to the web default
        // instead of throwing in the switch.
        switch (String.valueOf(contentType)) {
            case "1":
                //图文
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(curriculumCode)) {
                    CourseNavigator.navigator.openImgTxtContent(this, code, curriculumCode);
                }
                break;
            case "3":
                //视频
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(curriculumCode)) {
                    CourseNavigator.navigator.openVideoContent(this, code, curriculumCode, false);
                }
                break;
            case "4":
                if (!TextUtils.isEmpty(curriculumCode)) {
                    CourseNavigator.navigator.openCurriculumDetail(this, curriculumCode,1);
                }
                break;
            default:
                startActivity(new Intent(this, CommWebActivity.class)
                        .putExtra("url", rawUrl));
                break;
        }
    }

    public final void setUrl(String url) {
        rawUrl = url;
        resolvedUrl = url;
        if (!resolvedUrl.startsWith("http://") && !resolvedUrl.startsWith("https://")) {
            resolvedUrl = "http://" + resolvedUrl;
        }
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // A url is read only when there is saved state or intent data; the url extra wins over the
        // data string.
        if (bundle != null || getIntent().getData() != null) {
            String dataUri = getIntent().getStringExtra("url");
            if (dataUri == null) {
                dataUri = getIntent().getDataString();
            }
            LogUtils.debugInfo("UriDispatchActivity", dataUri);
            if (dataUri != null) {
                setUrl(dataUri);
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // A null or empty resolvedUrl skips routing and just finishes.
        dispatchUrl(resolvedUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(getActivity(), Color.WHITE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // No content view is set, since the activity only routes and then finishes.
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which dispatchUrl needs for dm jump links.
        UriDispatchComponent.Builder builder = UriDispatchComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().injectUriDispatchActivity(this);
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
    public void onParseSortLink(String url) {
        // The url resolved from a dm code replaces both stored urls and goes through the normal
        // dispatch, which finishes the activity.
        setUrl(url);
        dispatchUrl(resolvedUrl);
    }
}
