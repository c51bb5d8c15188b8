/*
 * Shows a full-screen dialog with a title, a message, a close button and confirm/cancel buttons.
 * The constructor inflates the layout and sizes the window. bindViews finds the views and sends
 * their clicks to onClick. The chainable setters that write to views dereference fields assigned
 * in bindViews, so they depend on it having run. The listener setters only store a reference.
 * Every handled click ends in dismiss(); confirm and cancel first call their optional listener.
 */
package com.app.hongxinglin.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.AppBaseDialog;

public class IssueDialog extends AppBaseDialog {

    public ImageButton closeButton;
    public TextView titleText;
    public TextView messageText;
    public Button confirmButton;
    public Button cancelButton;

    public IssueDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    public IssueDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.layout_issue_dialog_new);
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void bindViews(View view) {
        // 找弹窗组件
        closeButton = (ImageButton) view.findViewById(R.id.btn_dialog_close);
        confirmButton = (Button) view.findViewById(R.id.btn_dialog_confirm);
        cancelButton = (Button) view.findViewById(R.id.btn_dialog_cancel);
        titleText = (TextView) view.findViewById(R.id.text_dialog_title);
        messageText = (TextView) view.findViewById(R.id.text_dialog_msg);
        // 绑定事件接口
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /***************** 设置弹窗参数 **************/

    public IssueDialog configCancelable(boolean cancelable) {
        // Controls whether the back key can dismiss the dialog.
        this.setCancelable(cancelable);
        return this;
    }

    public IssueDialog configCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Controls whether a touch outside the content dismisses the dialog.
        this.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public IssueDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public IssueDialog setMessage(String text) {
        messageText.setText(text);
        return this;
    }

    public IssueDialog setConfirmVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden confirm button takes no layout space.
        confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Optional. onClick calls it with the tapped confirm button view, just before dismissing.
     */
    public View.OnClickListener confirmListener;

    public IssueDialog setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public IssueDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public View.OnClickListener cancelListener;

    public IssueDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public IssueDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    /********* 接口回调 *********/
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            // The close button dismisses without calling either listener, so callers cannot tell
            // closing apart from an outside or back dismissal.
            case R.id.btn_dialog_close:
                // 关闭弹窗
                dismiss();
                break;
            case R.id.btn_dialog_confirm:
                // The listener runs before dismiss(), so it still sees the dialog as showing.
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.btn_dialog_cancel:
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                // 关闭弹窗
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
