/*
 * Shows a bottom-anchored share sheet with cancel, friend and moments buttons. The share content
 * comes from public fields set through chainable setters. A tap on a share button first checks the
 * icon and URL and shows a toast if one is missing. Otherwise it either shares an image through
 * ShareHelper (mode 1) or calls shareToMiniProgram (mode 0), which maps the path of shareUrl to a
 * mini-program page. After any share attempt that passes the checks, the dialog dismisses itself.
 */
package com.app.hongxinglin.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.AppBaseDialog;

import app.adapter.ShareHelper;
import com.jess.arms.utils.ArmsUtils;

public class ShareDialog extends AppBaseDialog {

    public TextView cancelText;
    public TextView shareFriendText;
    public TextView shareMomentText;

    public ShareDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_popu_share);
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void bindViews(View view) {
        cancelText = (TextView) view.findViewById(R.id.btn_share_cancel);
        shareFriendText = (TextView) view.findViewById(R.id.btn_share_friend);
        shareMomentText = (TextView) view.findViewById(R.id.btn_share_moment);

        cancelText.setOnClickListener(this);
        shareFriendText.setOnClickListener(this);
        shareMomentText.setOnClickListener(this);
    }

    /*************** 分享内容 *************/

    public String shareUrl;
    public String shareIcon;

    @IntegerRes
    public int shareIconRes = R.mipmap.ic_launcher;

    public String shareTitle;
    public String shareDesc;

    public ShareDialog setShareDesc(String text) {
        this.shareDesc = text;
        return this;
    }

    public ShareDialog setShareIconRes(@IntegerRes int res) {
        this.shareIconRes = res;
        return this;
    }

    public ShareDialog setShareIcon(String text) {
        this.shareIcon = text;
        return this;
    }

    public ShareDialog setShareTitle(String text) {
        this.shareTitle = text;
        return this;
    }

    public ShareDialog setShareUrl(String text) {
        this.shareUrl = text;
        return this;
    }

    // 0 小程序分享，1 图片分享
    public int shareMode = 0;

    public ShareDialog setShareMode(int mode) {
        this.shareMode = mode;
        return this;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_share_cancel:
                // 取消分享并关闭对话框
                dismiss();
                break;
            case R.id.btn_share_friend:
            case R.id.btn_share_moment:
                // Mode 0 also needs a non-empty shareUrl, because shareToMiniProgram parses it to
                // pick the target page.
                if (shareIconRes == 0 && TextUtils.isEmpty(shareIcon)) {
                    // 分享图标不能为空
                    ArmsUtils.makeText(getContext(), "分享图标不能为空");
                } else if ((shareMode == 0 || shareMode == 1)
                        && TextUtils.isEmpty(shareUrl)) {
                    // 分享地址不能为空
                    ArmsUtils.makeText(getContext(), "分享地址不能为空");
                } else {
                    // 0 分享给好友，1 分享到朋友圈
                    int shareScene = view.getId() == R.id.btn_share_friend ? 0 : 1;
                    // 发起分享
                    switch (shareMode) {
                        case 0:
                            // share to mini program
                            shareToMiniProgram();
                            break;
                        case 1:
                            ShareHelper.shareImage(getContext(), shareScene, shareUrl);
                            break;
                    }
                    // 隐藏分享对话框
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*************** 分享对象 ******************/

    /**
     * 分享到小程序
     */
    public final void shareToMiniProgram() {
        // 分解分享路径
        Uri uri = Uri.parse(shareUrl);
        String page = uri.getPath();
        page = page.replaceFirst("/", "");
        switch (page) {
            // The home share passes null for the icon, so shareIcon is not used on this path.
            case "home": {
                // 分享到首页
                ShareHelper.shareMiniProgram(getContext(),
                        shareTitle, shareDesc, null, shareUrl,
                        "YOUR_MINI_PROGRAM_ID", "pages/home/index",
                        false, 0, 0);
                break;
            }
            case "specialDetails": {
                ShareHelper.shareMiniProgram(getContext(),
                        shareTitle, shareDesc, shareIcon, shareUrl,
                        "YOUR_MINI_PROGRAM_ID",
                        "pages/learning/course?code=" + uri.getQueryParameter("code"),
                        false, 0, 0);
            }
        }
    }
}
