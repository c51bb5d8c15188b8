/*
 * Fills the activity's view fields from a source view and sends clicks on lin_zhujiao and
 * txt_sign_up to target.onClick through debouncing listeners. The two clicked views are kept in
 * fields so that unbind can detach their listeners. unbind nulls every field that the constructor
 * set, and a second call to unbind throws IllegalStateException.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.hongxinglin.R;
import com.app.hongxinglin.view.PriceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FaceClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null value marks the bindings as already released.
     */
    public FaceClassDetailActivity target;

    /**
     * Kept only so that unbind can remove the listener.
     */
    public View linZhujiaoView;
    public View txtSignUpView;

    @UiThread
    public FaceClassDetailActivity_ViewBinding(final FaceClassDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error that ButterKnife raises when the view is
        // missing or has the wrong type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
        // viewLine is declared as a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.linFreeEnd = Utils.findRequiredViewAsType(source, R.id.lin_free_end, "field 'linFreeEnd'", LinearLayout.class);
        // One lookup serves both the field and the click binding, and the description names both
        // of them for the error message.
        view = Utils.findRequiredView(source, R.id.lin_zhujiao, "field 'linZhujiao' and method 'onClick'");
        target.linZhujiao = Utils.castView(view, R.id.lin_zhujiao, "field 'linZhujiao'", LinearLayout.class);
        linZhujiaoView = view;
        // The listener drops a click that follows another one too soon and only then calls
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txtOldPrice'", PriceView.class);
        view = Utils.findRequiredView(source, R.id.txt_sign_up, "field 'txtSignUp' and method 'onClick'");
        target.txtSignUp = Utils.castView(view, R.id.txt_sign_up, "field 'txtSignUp'", TextView.class);
        txtSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been set to null.
        FaceClassDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.txtShare = null;
        target.viewLine = null;
        target.txtLike = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.linFreeEnd = null;
        target.linZhujiao = null;
        target.txtOldPrice = null;
        target.txtSignUp = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture target.
        linZhujiaoView.setOnClickListener(null);
        linZhujiaoView = null;
        txtSignUpView.setOnClickListener(null);
        txtSignUpView = null;
    }
}
