/*
 * Gives every dialog one route from layout to views: both setContentView overloads end in the View
 * form, which installs the view and then calls bindViews with it. Subclasses override bindViews to
 * find their views and onClick to handle clicks they register with this dialog as listener.
 */
package com.app.hongxinglin.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the app's dialogs: setContentView hands the content view to bindViews at once,
 * so a subclass's setters can touch its views right after construction; clicks go to onClick.
 */
public class AppBaseDialog extends AppCompatDialog implements View.OnClickListener {

    public AppBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied;
        // setWindowSize sizes the window instead.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(@NonNull View view) {
        // bindViews runs after the view is installed, so lookups made there also work through the
        // dialog's findViewById.
        super.setContentView(view);
        bindViews(view);
    }

    /**
     * Looks up the views of the layout set by setContentView.
     */
    public void bindViews(View view) {

    }

    /**
     * Sizes the window, e.g. MATCH_PARENT for a full-screen dialog.
     */
    public void setWindowSize(int width, int height) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {

    }
}
