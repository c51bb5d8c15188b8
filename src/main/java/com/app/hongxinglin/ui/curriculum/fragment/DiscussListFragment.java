/*
 * Lists a course's discussions and evaluations page by page, with an average-rating header row at
 * the top for some filters. getData passes the values read in initArgs, plus the base class's
 * pageIndex, to the presenter; results come back through onLoadList, which then tries to insert
 * the header. A like tap goes from onItemClick to the presenter and returns in
 * onEvaluateLikeStatus, which flips that row's like state and count locally. The comment dialog
 * submits through the presenter, and onAddContentMessageSuccess closes it and reloads. PlayerView2
 * callbacks are handed to PlayerViewUtil.
 */
package com.app.hongxinglin.ui.curriculum.fragment;

import com.app.hongxinglin.R;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDiscussCommentTitleType;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDiscussHeaderType;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDiscussType;
import com.app.hongxinglin.ui.model.LoadingMenu;
import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.EvalAverageVoBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.TcVideoData;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import app.injection.component.DaggerActivityComponent;
import app.injection.component.CurriculumComponent;
import app.tabs.TabErrorUtils;
import app.api.page.CoursePlayView;
import app.api.page.CoursePlayViewHelper;
import app.listener.PlayerViewUtil;
import app.listener.PlayerView2;
import app.ui.dialog.DiscussDialog;
import app.adapter.ChannelUtils;
import app.adapter.ListUtils;
import app.adapter.AdapterFactory;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

public class DiscussListFragment extends BaseAppListFragment<ColumnSuggestPresenter> implements CoursePlayView, PlayerView2 {

    /**
     * Created on the first showCommentDialog call and reused; dismissed once a comment has been
     * added.
     */
    public DiscussDialog commentDialog;
    /**
     * Set by onCurriculumLoaded; it supplies the curriculum code for new comments and the header's
     * evaluation average.
     */
    public CurriculumInfosBean curriculumInfo;
    public String currCode;
    public String contentCode;
    /**
     * Fallback header values, all 5.0, used when curriculumInfo or its evaluation average is null.
     */
    public EvalAverageVoBean averageEval = new EvalAverageVoBean(5.0, 5.0, 5.0);
    /**
     * Sent to the presenter as a list filter; only values 0 and 1 get the header row in
     * insertHeaderItem.
     */
    public int selectType = 0;
    public int selectSelfTag = 0;


    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CurriculumComponent.Builder builder = DaggerActivityComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        CurriculumComponent component = builder.build();
        component.injectDiscussListFragment(this);
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Reads getArguments() rather than the bundle parameter. A missing or null contentCode
        // becomes "", missing ints become 0, and currCode may stay null.
        if (getArguments() != null) {
            this.currCode = getArguments().getString("currCode");
            this.contentCode = getArguments().getString("contentCode", "");
            this.selectType = getArguments().getInt("selectType", 0);
            this.selectSelfTag = getArguments().getInt("selectSelfTag", 0);
        }
    }

    @Override
    public void initView(View viewRoot) {
        super.initView(viewRoot);
    }

    @Override
    public void getData() {
        // Skips the request when injection has not yet filled mPresenter.
        if (mPresenter != null) {
            mPresenter.loadDiscussList(currCode, pageIndex, selectType,contentCode, selectSelfTag);
        }
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map typeMap = new HashMap<>();
        typeMap.put(EvalAverageVoBean.class, new ColumnDiscussHeaderType(mContext));
        // A String item in the list is rendered as the comment-title row.
        typeMap.put(String.class, new ColumnDiscussCommentTitleType());
        typeMap.put(DiscussBean.class, new ColumnDiscussType(mContext, this));
        return AdapterFactory.createAdapter(recyclerView, dataList, typeMap, new LinearLayoutManager(mContext));
    }

    @Override
    public void loadData() {
        binding.loadingLayout.setmCurrentStatus(LoadingMenu.STATUS_LOADED);
    }

    public final void insertHeaderItem() {
        // The header goes in only for selectType 0 or 1, only on page 1, and only into a non-empty
        // list, so an empty first page shows no header.
        if (selectType == 0 || selectType == 1) {
            if (ListUtils.isNotEmpty(dataList) && pageIndex == 1 && !dataList.contains(averageEval)) {
                // Prefers the loaded curriculum's average. For example, with curriculumInfo null,
                // the default 5.0/5.0/5.0 object is put at index 0 and the adapter is refreshed
                // with the whole list.
                dataList.add(0, curriculumInfo != null && curriculumInfo.getEvalAverageVo() != null ? curriculumInfo.getEvalAverageVo() : averageEval);
                adapter.refreshData(dataList);
            }
        }
    }

    public void onCurriculumLoaded(@Nullable Object curriculumObj) {
        if (curriculumObj != null && isAdded() && curriculumObj instanceof CurriculumInfosBean) {
            curriculumInfo = (CurriculumInfosBean) curriculumObj;
            // Reloads the list so that the next insertHeaderItem can use the average from the
            // newly known curriculum.
            loadRefresh();
        }

    }


    @Override
    public void onError(Throwable throwable) {
        TabErrorUtils.showError(this, throwable);
    }

    @Override
    public void onAddContentMessageSuccess() {
        // The dialog may never have been opened, hence the null check before dismissing; the list
        // is reloaded either way.
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        loadRefresh();
    }

    @Override
    public void onEvaluateLikeStatus(int status) {
       if (adapter == null){
           return;
       }
       // The argument is used as an adapter position, and the item there is cast to DiscussBean.
       // Its like flag is flipped and the count moves by one in the same direction, so an unliked
       // row with 3 likes becomes liked with 4. Only that row is redrawn, and a toast reports the
       // result.
       DiscussBean bean = (DiscussBean) adapter.getItem(status);
        if (bean != null) {
            bean.setCurrentUserLikeStatus(!bean.isCurrentUserLikeStatus());
            if (bean.isCurrentUserLikeStatus()) {
                bean.setLikeNum(bean.getLikeNum() + 1);
                adapter.notifyItemChanged(status);
                showMessage(getString(R.string.curriculum_like_success));

            } else {
                bean.setLikeNum(bean.getLikeNum() - 1);
                adapter.notifyItemChanged(status);
                showMessage(getString(R.string.curriculum_like_cancel));
            }
        }
    }


    public void showCommentDialog() {
        if (commentDialog == null) {
            // The method reference fits submitComment to the Kotlin function type the dialog
            // expects, which is why submitComment returns Unit.
            commentDialog = new DiscussDialog(requireActivity(), this::submitComment);
        }
        commentDialog.show();
    }

    @Override
    public void onItemClick(Object type, int status, int position) {
        if (type != null && type instanceof DiscussBean) {
            if (mPresenter != null) {
                DiscussBean discussBean = (DiscussBean) type;
                // dataType 1 marks an evaluation and any other value a content message, and each
                // goes to its own presenter like call. The second argument is the current state (1
                // liked, 0 not), and position identifies the row.
                if (discussBean.getDataType() == 1) {
                    mPresenter.updateEvaluateLike(discussBean.getId(), discussBean.isCurrentUserLikeStatus() ? 1 : 0, position);
                } else {
                    mPresenter.updateContentLike(discussBean.getId(), discussBean.isCurrentUserLikeStatus() ? 1 : 0, position);
                }
            }

        }
    }

    @Override
    public void onLoadList(List list) {
        // When the app's channel equals ChannelUtils.defaultChannel, null is passed to the base
        // class instead of the loaded items. The header insertion runs in both cases but acts only
        // on a non-empty list.
        super.onLoadList(Objects.equals(ChannelUtils.defaultChannel,ChannelUtils.getChannel(getActivity())) ? null:list);
        insertHeaderItem();
    }

    @Override
    public void onGetCurriculumnDetail(CurriculumInfosBean curriculumInfosBean) {
        CoursePlayViewHelper.showCurriculumDetail(this, curriculumInfosBean);
    }

    @Override
    public void onCollectionSuccess() {
        CoursePlayViewHelper.showCollectionSuccess(this);
    }

    private Unit submitComment(String commentText) {
        // Does nothing unless the presenter, curriculumInfo and contentCode are all present.
        // contentCode set only from arguments is "" rather than null, so it passes this check.
        if (mPresenter != null && curriculumInfo != null && contentCode != null) {
            mPresenter.addContentMessage(contentCode, curriculumInfo.getCurriculumCode(), commentText);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onFeedbackSuc() {
        CoursePlayViewHelper.requestPermission(this);
    }

    @Override
    public void onGetRefundTip(AgreementBean bean) {
        CoursePlayViewHelper.showRefundTip(this, bean);
    }

    @Override
    public void onGetPermission() {
        CoursePlayViewHelper.clearPlayState(this);
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean bean) {
        CoursePlayViewHelper.showVideoSign(this, bean);
    }

    @Override
    public void onGetTcVideoData(TcVideoData bean) {
        CoursePlayViewHelper.showTcVideo(this, bean);
    }

    @Override
    public void onGetLiveInfoSuc(LiveInfoStatusBean bean) {
        CoursePlayViewHelper.showLiveStatus(this, bean);
    }

    @Override
    public void startPlayVideo(SuperPlayerModel model) {
        CoursePlayViewHelper.playVideo(this, model);
    }

    /**
     * From here on, each PlayerView2 callback is forwarded with this fragment to the matching
     * PlayerViewUtil helper.
     */
    @Override
    public void onBack() {
        PlayerViewUtil.initPlayer(this);
    }

    @Override
    public void onItemClick(int status) {
        PlayerViewUtil.selectItem(this, status);
    }

    @Override
    public void onItemClick(View view, Object type, int position) {
        PlayerViewUtil.handleItemClick(this, view, type, position);
    }

    /**
     * This four-argument overload goes to the long-press helper, unlike the three-argument
     * onItemClick above, which starts a like request.
     */
    @Override
    public void onItemClick(Object type, int status, int position, Boolean handled) {
        PlayerViewUtil.handleItemLongPress(this, type, status, position, handled);
    }

    @Override
    public void onItemDeleteClick(int status) {
        PlayerViewUtil.handleItemDelete(this, status);
    }

    @Override
    public void onLongClick(int status) {
        PlayerViewUtil.handleLongClick(this, status);
    }

    @Override
    public void onNext() {
        PlayerViewUtil.handleNext(this);
    }

    @Override
    public void onPlay(View view, Object type, int position, int type1) {
        PlayerViewUtil.handlePlay(this, view, type, position, type1);
    }

    /**
     * Uses the same keys that initArgs reads; a null contentCode here is read back as "".
     */
    public static DiscussListFragment newInstance(String currCode, int selectType, int selectSelfTag, String contentCode) {
        DiscussListFragment fragment = new DiscussListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("currCode", currCode);
        bundle.putInt("selectType", selectType);
        bundle.putInt("selectSelfTag", selectSelfTag);
        bundle.putString("contentCode", contentCode);
        fragment.setArguments(bundle);
        return fragment;
    }
}
