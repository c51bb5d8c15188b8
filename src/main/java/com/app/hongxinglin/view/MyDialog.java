/*
 * Keeps a single loading dialog in static fields. showLoading first closes any earlier dialog
 * through stopLoading, then builds a panel with a ProgressBar and a message TextView and shows it.
 * setProgress rewrites that TextView while the dialog is open. stopLoading closes the dialog and
 * clears both fields. Every step touches views, so calls belong on the main thread.
 */
package com.app.hongxinglin.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapter.DensityUtils;

/**
 * The app's one loading dialog: a spinner with a message on a dark rounded panel. Showing it again
 * replaces the one already open.
 */
public final class MyDialog {
    /**
     * Static, so the dialog and the Context it was built with stay referenced until stopLoading
     * runs.
     */
    private static Dialog dialog;
    private static TextView messageView;

    private MyDialog() {
    }

    public static void showLoading(Context context) {
        showLoading(context, "加载中...");
    }

    public static void showLoading(Context context, String message) {
        stopLoading();
        // A finishing activity can no longer show a window, so nothing is shown; any earlier
        // dialog has still been closed.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(20);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DensityUtils.dp2px(8));
        panel.setBackground(background);
        panel.setMinimumWidth(DensityUtils.dp2px(120));
        panel.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(14);
        messageView.setPadding(0, DensityUtils.dp2px(10), 0, 0);
        messageView.setText(message);
        panel.addView(messageView);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        // Back and outside taps do not close it; only stopLoading does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window background and zero dim leave only the rounded panel visible,
            // over a screen that is not darkened.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0f);
        }
        dialog.show();
    }

    /**
     * Changes the message of the open dialog, e.g. an upload's progress.
     */
    public static void setProgress(String message) {
        // Before any showLoading or after stopLoading, messageView is null and the call does
        // nothing.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public static void stopLoading() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The dialog's activity is already gone, and its window with it.
            }
        }
        // Both fields are cleared even when dismiss threw, so the next showLoading starts fresh
        // and setProgress stops acting.
        dialog = null;
        messageView = null;
    }
}
