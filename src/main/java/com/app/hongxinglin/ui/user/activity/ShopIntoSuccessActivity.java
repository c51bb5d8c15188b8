/*
 * Reads an optional serialized AuditDataBean from the launching intent and shows either a plain
 * submitted message or the record's sign name with its review status. When no record came in, the
 * edit button is hidden. Otherwise the activity listens for the button's click, starts
 * ShopIntoActivity with the record's id as "storeId", and closes itself so that back does not
 * return here.
 */
package com.app.hongxinglin.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.AuditDataBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * Shown after a shop application is sent, and for an application on record (the "auditBean"
 * extra): where its review stands, and a button that opens the application to edit it.
 */
public class ShopIntoSuccessActivity extends BaseAppActivity<IPresenter> {
    public AuditDataBean auditBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_into_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        auditBean = (AuditDataBean) getIntent().getSerializableExtra("auditBean");
        TextView status = findViewById(R.id.tv_audit_status);
        View edit = findViewById(R.id.btn_edit_apply);
        // No extra means a fresh submission, so there is nothing to edit and the button is removed
        // from the layout with GONE.
        if (auditBean == null) {
            status.setText("提交成功，请等待审核");
            edit.setVisibility(View.GONE);
        } else {
            // A null status name falls back to the in-review text, so a record with sign name A
            // and no status name shows "A：审核中".
            status.setText(auditBean.shopSignname + "：" + (auditBean.auditStatusName == null ? "审核中" : auditBean.auditStatusName));
            edit.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_edit_apply) {
            // auditBean is non-null here because the click listener is only attached in the else
            // branch of initData.
            startActivity(new Intent(this, ShopIntoActivity.class).putExtra("storeId", auditBean.id));
            finish();
        }
    }
}
