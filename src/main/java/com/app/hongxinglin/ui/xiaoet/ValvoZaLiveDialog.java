/*
 * Shows one live entry in a full-screen dialog and, when its main button is tapped, starts
 * ValvoZaSdkActivity with that entry's appId, longUrl and xiaoSdkId under the extras "appId",
 * "url" and "sdkId". The constructor sets the layout. bindViews fills coverImage and titleView and
 * routes both buttons to onClick. setLiveBean writes straight into those two views, so it relies
 * on bindViews having run first. onClick later reads the bean that setLiveBean stored.
 */
package com.app.hongxinglin.ui.xiaoet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.AppBaseDialog;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;

import app.adapter.ImageLoader;
import app.adapter.ToastUtils;
import com.jess.arms.utils.ArmsUtils;

/**
 * Dialog that shows one live entry (cover and title) and, on the main button, opens
 * ValvoZaSdkActivity with that entry's appId, longUrl and xiaoSdkId.
 */
public class ValvoZaLiveDialog extends AppBaseDialog {
    public ImageView coverImage;
    public TextView titleView;
    /**
     * Assigned only by setLiveBean and null until then; the main button's null check covers a
     * dialog shown without a bean.
     */
    public ValvoZaLiveBean liveBean;
    public ValvoZaLiveDialog(@NonNull Context context) {
        this(context, R.style.TransparentDialogStyle);
    }

    public ValvoZaLiveDialog(@NonNull Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_live);
        // Both dimensions are MATCH_PARENT, so the dialog window covers the whole screen rather
        // than wrapping its content.
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void bindViews(View view) {
        coverImage = view.findViewById(R.id.ivBg);
        Button closeBtn = view.findViewById(R.id.btnClose);
        Button onlyBtn = view.findViewById(R.id.btnOnly);
        titleView = view.findViewById(R.id.tvTitle);
        closeBtn.setOnClickListener(this);
        onlyBtn.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow();
    }

    /**
     * Needs a non-null bean, since title and imgUrl are read right away. It returns this so the
     * call can be chained, e.g. new ValvoZaLiveDialog(ctx).setLiveBean(bean).show().
     */
    public ValvoZaLiveDialog setLiveBean(ValvoZaLiveBean liveBean) {
        this.liveBean = liveBean;

        titleView.setText(liveBean.title);
        ImageLoader.loadImage(getContext(), liveBean.imgUrl, coverImage);
        return this;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the two button ids bound in bindViews are
        // acted on here, and any other id falls through the switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnOnly:
                // All three fields are required by ValvoZaSdkActivity, which stops with the same
                // message if any is empty, so the check is repeated here to avoid opening a blank
                // screen.
                if (liveBean != null && !TextUtils.isEmpty(liveBean.appId)
                        && !TextUtils.isEmpty(liveBean.xiaoSdkId)
                        && !TextUtils.isEmpty(liveBean.longUrl)) {
                    Intent intent = new Intent(getContext(), ValvoZaSdkActivity.class);
                    intent.putExtra("appId", liveBean.appId);
                    intent.putExtra("url", liveBean.longUrl);
                    intent.putExtra("sdkId", liveBean.xiaoSdkId);
                    ArmsUtils.startActivity(intent);
                } else {
                    // A null bean or any empty required field ends up here, showing a toast with
                    // the R.string.unknow text instead of starting the activity.
                    ToastUtils.show(getContext(), getContext().getString(R.string.unknow));
                }
                // Runs on both branches, so the dialog closes whether or not the activity was
                // started.
                dismiss();
                break;
        }
    }
}
