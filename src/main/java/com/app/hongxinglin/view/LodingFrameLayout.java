/*
 * Wraps content in a FrameLayout that shows a status panel in place of the content until the state
 * becomes loaded; the panel shows a loading spinner, failure text with retry, a network error, or
 * a tip with an icon. The panel is inflated and added as child 0 in the constructor, and every
 * later child is treated as content and hidden or shown as a group. setmCurrentStatus and setError
 * change the state and redraw through refreshView. OnLoadNetListener is asked to fetch data on
 * show or on a retry tap, and is told whether the content is visible.
 */
package com.app.hongxinglin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.LoadingMenu;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class LodingFrameLayout extends FrameLayout {

    private String defaultTip;
    /**
     * Starts as loading, so content children are hidden as soon as they are attached.
     */
    private LoadingMenu mCurrentStatus = LoadingMenu.STATUS_LOADING;
    private Context mContext;
    private View mLoadingView;
    private ImageView ivTip;
    private TextView txtLoading;
    private ViewGroup avLoadingIndicatorView;
    private TextView tvReload;
    private OnLoadNetListener onLoadNetListener;

    public LodingFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public LodingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LodingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        createView();
    }

    private void createView() {
        mCurrentStatus = LoadingMenu.STATUS_LOADING;
        createLoadingView();
    }

    private void createLoadingView() {
        // Inflated with attachToRoot false and then added explicitly in the constructor, so it
        // becomes the first child, ahead of any content.
        mLoadingView = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, this, false);
        txtLoading = mLoadingView.findViewById(R.id.tv_tip);
        tvReload = mLoadingView.findViewById(R.id.tv_reload);
        ivTip = mLoadingView.findViewById(R.id.iv_tip);
        avLoadingIndicatorView = mLoadingView.findViewById(R.id.av_loading);
        tvReload.setOnClickListener(reloadClick);
        // The message text is also a retry target, so in error states tapping it retries like the
        // reload button.
        txtLoading.setOnClickListener(reloadClick);
        this.addView(mLoadingView);
    }

    private OnClickListener reloadClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored while loading, so repeated taps during a pending fetch do not call
            // getData again.
            if (mCurrentStatus != LoadingMenu.STATUS_LOADING) {
                mCurrentStatus = LoadingMenu.STATUS_LOADING;
                refreshView();
                if (onLoadNetListener != null) {
                    onLoadNetListener.getData();
                }
            }
        }
    };

    private void refreshView() {
        if (mCurrentStatus == LoadingMenu.STATUS_LOADED) {
            // The loaded state hides the panel with INVISIBLE, reveals every content child and
            // passes true to the listener.
            mLoadingView.setVisibility(INVISIBLE);
            setContentViewShowStatus(true);
            avLoadingIndicatorView.setVisibility(View.GONE);
            if (onLoadNetListener != null) {
                onLoadNetListener.setViewVisible(true);
            }
        } else {
            mLoadingView.setVisibility(VISIBLE);
            setContentViewShowStatus(false);
            if (onLoadNetListener != null) {
                onLoadNetListener.setViewVisible(false);
            }
            // Every other state shows the panel, hides content and passes false to the listener;
            // the branches below differ only in the text and in which of spinner, retry button and
            // icon is visible.
            if (mCurrentStatus == LoadingMenu.STATUS_LOADING) {
                Log.d("STATUS_LOADING", "aaaaaaa");
                txtLoading.setText("正在加载...");
                tvReload.setVisibility(GONE);
                ivTip.setVisibility(GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
            } else if (mCurrentStatus == LoadingMenu.STATUS_LOADERROR) {
                txtLoading.setText("加载失败!请点击重试");
                ivTip.setVisibility(GONE);
                avLoadingIndicatorView.setVisibility(GONE);
                tvReload.setVisibility(VISIBLE);
            } else if (mCurrentStatus == LoadingMenu.STATUS_NETERROR) {
                txtLoading.setText("网络错误，请检查您的网络或点击重试");
                avLoadingIndicatorView.setVisibility(GONE);
                tvReload.setVisibility(View.VISIBLE);
                ivTip.setVisibility(GONE);
            } else if (mCurrentStatus == LoadingMenu.STATUS_TIP) {
                // Shows whatever was last passed to setDefaultTip.
                txtLoading.setText(defaultTip);
                ivTip.setVisibility(VISIBLE);
                avLoadingIndicatorView.setVisibility(GONE);
                tvReload.setVisibility(GONE);
            }
        }
    }

    private void setContentViewShowStatus(boolean visible) {
        int childCount = getChildCount();
        // Starts at index 1 to skip the status panel; with no content children nothing changes.
        if (childCount > 1) {
            for (int i = 1; i < childCount; i++) {
                View view = getChildAt(i);
                if (view != null) {
                    view.setVisibility(visible ? VISIBLE : INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        Log.d("LoadingFrame", child.getClass().getSimpleName() + "");
        // Only content children trigger a refresh, so each one added takes the visibility of the
        // current state.
        if (child == mLoadingView) {
            return;
        }
        refreshView();
    }

    public void setDefaultTip(String tip) {
        defaultTip = tip;
    }

    /**
     * Unknown host and socket timeout both map to the network-error state; any other throwable, or
     * null, maps to the generic failure state.
     */
    public void setError(Throwable e) {
        if (e != null && e.getMessage() != null) {
            Log.e("LoadingFrameLayout", e.getMessage());
        }
        if (e instanceof UnknownHostException) {//没网
            setmCurrentStatus(LoadingMenu.STATUS_NETERROR);
        } else if (e instanceof SocketTimeoutException) {  //网络差
            setmCurrentStatus(LoadingMenu.STATUS_NETERROR);
        } else {
            setmCurrentStatus(LoadingMenu.STATUS_LOADERROR);
        }
    }

    public void setmCurrentStatus(LoadingMenu status) {
        mCurrentStatus = status;
        refreshView();
    }

    /**
     * Only asks the listener for data; the displayed state stays as it is until setmCurrentStatus
     * or setError is called.
     */
    public void show() {
        if (onLoadNetListener != null) {
            onLoadNetListener.getData();
        }
    }

    public void setOnLoadNetListener(OnLoadNetListener onLoadNetListener) {
        this.onLoadNetListener = onLoadNetListener;
    }


    /**
     * getData runs the fetch, and setViewVisible mirrors whether the content is showing.
     */
    public interface OnLoadNetListener {
        void getData();

        void setViewVisible(boolean visible);
    }
}
