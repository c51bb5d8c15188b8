// Stand-in for XPopup's BasePopupView: a layer laid over the activity's content view holding the layout of
// getImplLayoutId() (inflated, then onCreate() once); centred, dimmed around unless hasShadowBg is false.
// A tap outside the layout or the back key dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private View implView;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> dismiss());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the layout is inflated, before the first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    /** Runs once the popup is up: calls onShow(). */
    protected void doAfterShow() {
        onShow();
    }

    protected void onDismiss() {
    }

    /** Called when the popup's views are dropped (dismissed with isDestroyOnDismiss). */
    protected void onDestroy() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalStateException("a popup needs an Activity context");
        }
        ViewGroup decor = ((Activity) c).findViewById(android.R.id.content);
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            implView.setClickable(true);
            addView(implView);
            onCreate();
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0 : 0x7F000000);
        decor.addView(this, layoutIn(decor));
        showing = true;
        requestFocus();
        // No show or dismiss animation runs, so doAfterShow and onDismiss follow at once, where
        // XPopup calls them once its animations end.
        doAfterShow();
        return this;
    }

    /** Places the popup in the content view and its layout in the popup: centred, popupWidth wide if set. */
    protected FrameLayout.LayoutParams layoutIn(ViewGroup decor) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) implView.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        if (popupInfo.popupWidth > 0) {
            lp.width = popupInfo.popupWidth;
        }
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            implView = null;
            onDestroy();
        }
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
