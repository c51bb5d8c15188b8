package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;

import h.n.a.b.a.a;
import h.n.a.e.c;

/**
 * Static screen. It needs no injection, and its content is entirely the activity_paper layout.
 */
public class PaperActivity extends BaseAppActivity {
    @Override
    public void setupActivityComponent(@NonNull a appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.paper_order));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Unlike OrderDetailActivity, this returns the layout id so the base class inflates it.
        return R.layout.activity_paper;
    }

    @Override
    public void killMyself() {
        c.a(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        c.b(this, intent);
    }
}
