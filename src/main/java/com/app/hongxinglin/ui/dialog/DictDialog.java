/*
 * Shows a full-width sheet pinned to the bottom of the screen, offering a cancel button, a cancel
 * row and a dictionary-entry toggle label. The share rows are hidden when the views are bound. The
 * constructors inflate the layout and size the window. bindViews looks up the views, sets the
 * toggle label from AppPrefs.isDistHighLine and sends every click to this dialog's onClick. show()
 * sets the label again on each display, so a preference change made while the dialog was hidden
 * shows up next time. The share rows check the public share fields and then hand the work to
 * ShareHelper.
 */
package com.app.hongxinglin.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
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

import app.adapter.AppPrefs;
import app.adapter.ShareHelper;
import com.jess.arms.utils.ArmsUtils;

public class DictDialog extends AppBaseDialog {

    /**
     * Optional callback. Only the cancel row reports to it, passing R.id.layout_share_cancel as
     * the "which" argument.
     */
    public DialogInterface.OnClickListener clickListener;

    public TextView cancelText;
    public TextView dictToggleText;
    public ViewGroup shareWechatLayout;
    public ViewGroup shareMomentLayout;
    public ViewGroup cancelLayout;

    /**
     * The chained constructors have already inflated and sized the window before the listener is
     * stored.
     */
    public DictDialog(Context context, DialogInterface.OnClickListener listener) {
        this(context);
        this.clickListener = listener;
    }

    public DictDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    /**
     * getWindow() is used right after setContentView. MATCH_PARENT width with Gravity.BOTTOM makes
     * the dialog span the screen width along its bottom edge.
     */
    public DictDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_popu_dict);
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void bindViews(View view) {
        cancelText = (TextView) view.findViewById(R.id.tv_dict_cancel);
        dictToggleText = (TextView) view.findViewById(R.id.tv_dict_switch);
        cancelLayout = (ViewGroup) view.findViewById(R.id.layout_share_cancel);
        shareWechatLayout = (ViewGroup) view.findViewById(R.id.layout_share_wechat);
        shareMomentLayout = (ViewGroup) view.findViewById(R.id.layout_share_moment);

        // Both share rows start GONE, but they still get click listeners below, so the share
        // branch of onClick runs only if some caller makes them visible.
        shareWechatLayout.setVisibility(View.GONE);
        shareMomentLayout.setVisibility(View.GONE);

        dictToggleText.setText(AppPrefs.getInstance().isDistHighLine() ? "关闭词条" : "打开词条");

        cancelText.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        shareWechatLayout.setOnClickListener(this);
        shareMomentLayout.setOnClickListener(this);
    }

    /*************** 分享内容 *************/

    // 0 网页分享，1 图片分享
    public int shareMode = 0;

    public String shareUrl;
    public String shareIcon;

    /**
     * Fallback icon for webpage shares when shareIcon is empty. It defaults to the launcher icon,
     * so the icon check in onClick fails only if this is set to 0 and shareIcon is also empty.
     */
    @IntegerRes
    public int shareIconRes = R.mipmap.ic_launcher;

    public String shareTitle;
    public String shareDesc;


    public DictDialog setShareDesc(String text) {
        this.shareDesc = text;
        return this;
    }

    public DictDialog setShareTitle(String text) {
        this.shareTitle = text;
        return this;
    }

    public DictDialog setShareUrl(String text) {
        this.shareUrl = text;
        return this;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The plain cancel text dismisses without telling clickListener; only the cancel row
            // reports.
            case R.id.tv_dict_cancel:
                dismiss();
                break;
            case R.id.layout_share_cancel:
                if (clickListener != null) {
                    clickListener.onClick(this, R.id.layout_share_cancel);
                }
                dismiss();
                break;
            case R.id.layout_share_wechat:
            case R.id.layout_share_moment:
                // Checks run in order: icon first, then URL. Modes 0 and 1 both need shareUrl. Any
                // other shareMode skips the URL check, matches no case in the inner switch and
                // just dismisses. Example: shareMode 0, shareIcon null, shareUrl set, tapping the
                // wechat row gives shareWebpageFromResource with the launcher icon and scene 0.
                if (shareIconRes == 0 && TextUtils.isEmpty(shareIcon)) {
                    // 分享图标不能为空
                    ArmsUtils.makeText(getContext(), "分享图标不能为空");
                } else if ((shareMode == 0 || shareMode == 1)
                        && TextUtils.isEmpty(shareUrl)) {
                    // 分享地址不能为空
                    ArmsUtils.makeText(getContext(), "分享地址不能为空");
                } else {
                    // 0 分享给好友，1 分享到朋友圈
                    int shareScene = view.getId() == R.id.layout_share_wechat ? 0 : 1;
                    // 发起分享
                    switch (shareMode) {
                        // In webpage mode a non-empty shareIcon is treated as a remote image path;
                        // otherwise the resource id shareIconRes is used.
                        case 0:
                            // A path points to web image
                            if (!TextUtils.isEmpty(shareIcon)) {
                                ShareHelper.shareWebpageFromUrl(getContext(),
                                        shareTitle, shareUrl, shareIcon, shareDesc, shareScene);
                            } else {
                                ShareHelper.shareWebpageFromResource(getContext(),
                                        shareTitle, shareUrl, shareIconRes, shareDesc, shareScene);
                            }
                            break;
                        case 1:
                            // In image mode shareUrl is the image location. Title, description and
                            // icon are not passed.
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

    @Override
    public void show() {
        super.show();
        // dictToggleText is only assigned in bindViews, hence the null guard before the label is
        // refreshed.
        if(null != dictToggleText){
            dictToggleText.setText(AppPrefs.getInstance().isDistHighLine() ? "关闭词条" : "打开词条");
        }
    }
}
