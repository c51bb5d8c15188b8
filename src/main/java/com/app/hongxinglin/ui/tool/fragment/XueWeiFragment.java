/*
 * Shows one section of a detail record for the id in pulseId, chosen by type, and can play a
 * linked video. The factory puts type and pulseId in the arguments, initArgs reads them back, and
 * initData asks the presenter for the record. onGetData fills the matching section. A tap on the
 * play button asks the presenter for a playback signature, and onGetVideoPSign starts the player
 * with it. The full-screen callbacks move the player view between two containers and report each
 * switch to the listener set through setPlayerListener.
 */
package com.app.hongxinglin.ui.tool.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.databinding.FragmentXueweiDetailBinding;
import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.XueWeiDetail;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.app.hongxinglin.view.player.HxlSuperPlayerView;
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;

import app.injection.component.ToolComponent;
import app.injection.component.DaggerToolComponent;
import app.api.page.MassageView;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;
import app.adapter.ImageLoader;
import com.jess.arms.di.component.AppComponent;

public class XueWeiFragment extends BaseAppFragment<FindPresenter> implements MassageView, HxlSuperPlayerViewCallback {


    /**
     * Set in the inflating initView, so every later method relies on that having run first.
     */
    public FragmentXueweiDetailBinding mBinding;

    /**
     * Selects the section onGetData shows: 0 is basic info, 1 is location, and any other value is
     * the acupuncture section.
     */
    public int type;
    public String pulseId;
    /**
     * Null until onGetData receives a non-null result; the play button reads the video reference
     * from it.
     */
    public XueWeiDetail mXueWeiDetail;
    public PlayerView2 mPlayerView2;


    /**
     * Arguments go through a Bundle rather than a constructor, so they survive when the system
     * recreates the fragment.
     */
    public static XueWeiFragment newInstance(int type, String id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("pulseId", id);
        XueWeiFragment fragment = new XueWeiFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ToolComponent activityComponent = DaggerToolComponent.builder()
                .appComponent(appComponent)
                .toolModule(this)
                .build();
        activityComponent.injectXueWeiFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentXueweiDetailBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // pulseId comes from initArgs and is sent as is, even if it is null.
        mPresenter.requestAcupointDetail(pulseId);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            // A missing type falls back to 0, so the basic info section is shown.
            type = bundle.getInt("type", 0);
            pulseId = bundle.getString("pulseId");
        }

    }

    @Override
    public void initView(View root) {
        super.initView(root);

        mBinding.playVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeated quick taps return early, so only one signature request is sent.
                if (AdapterFactory.isFastClick())
                    return;
                if (mPresenter != null) {
                    mPresenter.getVideoPSign(mXueWeiDetail.getTakeAcupointVideo());
                }
            }
        });

    }

    /**
     * Returns the player's own back-press result. When there is no binding or player view, it
     * returns true.
     */
    public boolean handleBackPress() {
        if (mBinding != null && mBinding.playerView != null) {
            HxlSuperPlayerView playerView = mBinding.playerView;
            Boolean res = playerView.onBackPress();
            return res;
        }
        return true;
    }

    public void setPlayerListener(PlayerView2 playerListener) {
        this.mPlayerView2 = playerListener;
    }


    @Override
    public void onGetData(Object obj) {
        if (obj != null) {
            mXueWeiDetail = (XueWeiDetail) obj;
            // For example, newInstance(1, id) shows only locationLayout with the location and
            // anatomy texts, and the other two layouts are hidden.
            if (type == 0) {
                mBinding.basicInfoLayout.setVisibility(View.VISIBLE);
                mBinding.locationLayout.setVisibility(View.GONE);
                mBinding.acupunctureLayout.setVisibility(View.GONE);

                // An empty or null image address hides the image view instead of loading nothing
                // into it.
                if (mXueWeiDetail.getAcupointImg() != null && !TextUtils.isEmpty(mXueWeiDetail.getAcupointImg())) {
                    ImageLoader.loadImage(mContext, mXueWeiDetail.getAcupointImg(), mBinding.acupointImage);
                } else {
                    mBinding.acupointImage.setVisibility(View.GONE);
                }
                mBinding.pinyinText.setText(mXueWeiDetail.getAcupointPinyin());
                mBinding.meridianText.setText(mXueWeiDetail.getBelongMeridian());
                mBinding.autocracyText.setText(mXueWeiDetail.getAutocracy());
            } else if (type == 1) {
                mBinding.basicInfoLayout.setVisibility(View.GONE);
                mBinding.locationLayout.setVisibility(View.VISIBLE);
                mBinding.acupunctureLayout.setVisibility(View.GONE);
                mBinding.locationText.setText(mXueWeiDetail.getLocationExplain());
                mBinding.anatomyText.setText(mXueWeiDetail.getAnatomy());
            } else {
                mBinding.basicInfoLayout.setVisibility(View.GONE);
                mBinding.locationLayout.setVisibility(View.GONE);
                mBinding.acupunctureLayout.setVisibility(View.VISIBLE);
                // The video container is only made visible when a video reference exists;
                // otherwise it keeps the visibility set by the layout.
                if (!TextUtils.isEmpty(mXueWeiDetail.getTakeAcupointVideo())) {
                    mBinding.videoContainer.setVisibility(View.VISIBLE);
                }
                mBinding.acupunctureText.setText(mXueWeiDetail.getAcupunctureMoxibustion());
            }
        }
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean item) {
        // The callback is registered before playback, so full-screen switches reach
        // onStartFullScreenPlay and onStopFullScreenPlay.
        mBinding.playerView.setVisibility(View.VISIBLE);
        //监听功能代码
        mBinding.playerView.setPlayerViewCallback(this);
        SuperPlayerModel model = new SuperPlayerModel();
        // The app id arrives as a string; Integer.parseInt throws NumberFormatException if it is
        // not a decimal integer.
        model.appId = Integer.parseInt(item.getAppID());
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = item.getFileID();
        model.videoId.pSign = item.getPsign();
        mBinding.playerView.playWithModel(model);
    }

    @Override
    public void onStartFullScreenPlay() {
        // The listener gets 0 when full screen starts and 1 when it stops.
        mPlayerView2.onItemClick(0);
        // Takes the third child of videoContainer (index 2), which is the view moved into the
        // full-screen container.
        View v = mBinding.videoContainer.getChildAt(2);
        mBinding.videoContainer.removeView(v);
        mBinding.fullScreenContainer.addView(v);
    }

    @Override
    public void onStopFullScreenPlay() {
        mPlayerView2.onItemClick(1);
        View v = mBinding.fullScreenContainer.getChildAt(0);
        mBinding.fullScreenContainer.removeView(v);
        // addView appends the view, so it returns to index 2 only while videoContainer holds
        // exactly two other children.
        mBinding.videoContainer.addView(v);
    }

    @Override
    public void onDestroyView() {
        // The player is reset before super.onDestroyView, while the binding still refers to it.
        mBinding.playerView.resetPlayer();
        super.onDestroyView();
    }
}
