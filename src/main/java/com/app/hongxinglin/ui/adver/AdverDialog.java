/*
 * Shows a full-screen advert dialog for an AdverInfo and reports its impressions and clicks
 * through the OrderCache singleton. The themed constructor sets the layout and window size.
 * bindViews makes the dialog the click listener of the close button and the advert image. onStart
 * loads both images and reports a show. A tap on the image may open a course detail screen, then
 * reports the click and dismisses the dialog.
 */
package com.app.hongxinglin.ui.adver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.AppBaseDialog;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.model.entity.adver.AdverInfo;
import com.app.hongxinglin.ui.model.entity.adver.AdverPoint;
import com.jess.arms.utils.ArmsUtils;

import app.adapter.ImageLoader;
import lib.app.common.module.manager.OrderCache;

public class AdverDialog extends AppBaseDialog {

    public ImageView btnCancel, adverImg;
    /**
     * May be null; onClick, onStart and reportEvent each check it, and reportEvent then reports
     * nothing.
     */
    public AdverInfo adverInfo;

    /**
     * Delegates to the themed constructor first, so the layout and window size are set before
     * adverInfo is assigned.
     */
    public AdverDialog(@NonNull Context context, AdverInfo info) {
        this(context, R.style.CommonDialog);
        adverInfo = info;
    }

    /**
     * Returns this so the two setters can be chained after construction.
     */
    public AdverDialog cancelable(boolean is) {
        setCancelable(is);
        return this;
    }

    public AdverDialog canceledOnTouchOutside(boolean is) {
        setCanceledOnTouchOutside(is);
        return this;
    }

    public AdverDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_adver);
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void bindViews(View view) {
        btnCancel = view.findViewById(R.id.btn_cancel);
        adverImg = view.findViewById(R.id.adver_image);

        btnCancel.setOnClickListener(this);
        adverImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.adver_image:
                String curriculumId = "";
                // Only jumpType 0 opens the course screen; other types just report the click and
                // close. The id is the text after the last '=' in jumpUrl, e.g. "a?id=42" splits
                // into ["a?id", "42"] and gives "42"; a URL without '=' splits into one item, and
                // the screen opens with no id extra.
                if (adverInfo != null && adverInfo.jumpType == 0) {
                    Intent intent = new Intent(getContext(), CurriculumDetailActivity.class);

                    if (!TextUtils.isEmpty(adverInfo.jumpUrl)) {
                        String[] items = adverInfo.jumpUrl.split("=");
                        if (items.length > 1) {
                            curriculumId = items[items.length - 1];
                            intent.putExtra("id", curriculumId);
                        }
                    }
                    ArmsUtils.startActivity(intent);
                }
                // curriculumId is still empty here when no id was taken from the URL.
                reportEvent(AdverPoint.AdverEventType.CLICK, curriculumId);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog.onStart runs each time the dialog is shown, so every show reloads both images and
        // reports another SHOW event.
        ImageLoader.loadPathImage(getContext(), "static/appres/icon/icon_close.png", btnCancel);
        if (adverInfo != null) {
            ImageLoader.loadImage(getContext(), adverInfo.adPic, adverImg);
        }
        reportEvent(AdverPoint.AdverEventType.SHOW, null);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Builds a point for the event from adverInfo, then picks the report call by comparing the
     * point's eventType with each enum's value(); compileId is only passed on for clicks.
     */
    public final void reportEvent(AdverPoint.AdverEventType eventType, String compileId) {
        if (adverInfo == null) {
            return;
        }
        AdverPoint adverPoint = OrderCache.getInstance().createPoint(adverInfo, eventType);
        if (adverPoint.eventType == AdverPoint.AdverEventType.SHOW.value()) {
            OrderCache.getInstance().reportShow();
        } else if (adverPoint.eventType == AdverPoint.AdverEventType.CLICK.value()) {
            OrderCache.getInstance().reportClick(compileId);
        }
    }

}
