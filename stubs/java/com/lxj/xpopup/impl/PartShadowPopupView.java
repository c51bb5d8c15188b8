// Stand-in for XPopup's PartShadowPopupView: a popup that fills the screen below its atView, its layout at
// the top of that area and the rest dimmed.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams layoutIn(ViewGroup decor) {
        if (popupInfo.atView == null) {
            throw new IllegalStateException("atView() must be set before show()");
        }
        int[] anchor = new int[2];
        int[] root = new int[2];
        popupInfo.atView.getLocationInWindow(anchor);
        decor.getLocationInWindow(root);
        FrameLayout.LayoutParams impl = (FrameLayout.LayoutParams) getPopupImplView().getLayoutParams();
        impl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        impl.gravity = Gravity.TOP;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // This stub always opens below atView; XPopup's PartShadowPopupView opens above it when
        // the view sits in the lower half of the screen.
        lp.topMargin = anchor[1] + popupInfo.atView.getHeight() - root[1];
        return lp;
    }
}
