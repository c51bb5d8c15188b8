/*
 * Shows the check-in feed of one check-in activity, optionally narrowed to a theme. initArgs turns
 * the arguments into clockId, themeId and a tab position; the position picks listType, and getData
 * sends these with pageIndex to ClockPresenter.loadThemeDataList. The item callbacks built in
 * provideAdapter open the edit, theme, detail and player screens, or send delete and like
 * requests. The presenter's replies arrive in onDeleteClockSuccess, onGetData and onGetVideoPSign.
 * clickedPosition carries a like request over to its reply, and clockDetail comes from
 * setClockDetail.
 */
package com.app.hongxinglin.ui.clock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.injection.component.ClockComponent;
import app.injection.component.DaggerClockComponent;
import app.event.IntegerEvent;
import app.event.LiveEvents;
import app.clock.ClockView;
import app.listener.ClickListener;
import app.listener.PlayerView2;
import app.adapter.AdapterFactory;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListFragment;
import com.app.hongxinglin.ui.clock.ClockPresenter;
import com.app.hongxinglin.ui.clock.activity.ClockDetailActivity;
import com.app.hongxinglin.ui.clock.activity.ClockThemeActivity;
import com.app.hongxinglin.ui.clock.activity.SuperPlayerActivity;
import com.app.hongxinglin.ui.clock.activity.ToClockActivity;
import com.app.hongxinglin.ui.clock.adapter.ClockDataItemType;
import com.app.hongxinglin.ui.model.entity.ClockDataBean;
import com.app.hongxinglin.ui.model.entity.ClockDetailBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.view.MyPopuWindow;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 打卡动态
 */
public class ClockListFragment extends BaseAppListFragment<ClockPresenter> implements ClockView {

    public int clockId;
    public int position;
    /**
     * 1 for the first tab and 2 for every other tab, as set in initArgs.
     */
    public int listType;
    /**
     * Set only through setClockDetail. The theme callback reads its id, so it must be set before a
     * theme item is tapped.
     */
    public ClockDetailBean clockDetail;
    public int themeId;
    /**
     * Index in dataList of the item whose like button was last pressed. onGetData updates that
     * item when the reply arrives.
     */
    public int clickedPosition;

    /**
     * No "themeId" is stored here, so initArgs reads the Bundle default of 0 for it.
     */
    public static ClockListFragment newInstance(int clockId, int position) {
        Bundle args = new Bundle();
        args.putInt("id", clockId);
        args.putInt("position", position);
        ClockListFragment fragment = new ClockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ClockListFragment newInstanceWithTheme(int clockId, int position, int themeId) {
        Bundle args = new Bundle();
        args.putInt("id", clockId);
        args.putInt("position", position);
        args.putInt("themeId", themeId);
        ClockListFragment fragment = new ClockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ClockComponent.Builder builder = DaggerClockComponent.builder();
        builder.appComponent(appComponent);
        builder.clockModule(this);
        builder.build().injectClockListFragment(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Any refreshClock event reloads the list. The integer carried by the event is never read.
        LiveEvents.refreshClock().observe(this, this::onRefreshEvent);
    }

    private void onRefreshEvent(IntegerEvent event) {
        loadRefresh();
    }

    @Override
    public void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            clockId = bundle.getInt("id");
            position = bundle.getInt("position");
            themeId = bundle.getInt("themeId");
        }

        // Example: position 0 gives listType 1, while position 1 or 3 gives listType 2. Without
        // arguments, position stays 0, so listType is 1.
        if (position == 0) {
            listType = 1;
        } else {
            listType = 2;
        }
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // Replaces the base class's empty-state text with the text for a feed that has no
        // check-ins.
        emptyItem.content = getString(R.string.empty_clock);
    }

    @Override
    public void getData() {
        mPresenter.loadThemeDataList(clockId, listType, pageIndex, themeId);
    }

    @Override
    public MultiTypeAdapter provideAdapter() {
        Map accessory = new HashMap<>();
        // The adapter tells these callbacks apart only by their parameter lists. Each one casts
        // the bean to ClockDataBean.
        PlayerView2 playerView = new PlayerView2() {
            @Override
            public void onItemClick(View view, Object bean, int clockId) {
                // Opens a popup with delete and edit actions. A click on any other view id does
                // nothing.
                MyPopuWindow.getInstance().showSelectClock(getContext(), null, new ClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.clock_delete:
                                // Here clockId is the callback parameter, which hides the field of
                                // the same name. The reply comes back through
                                // onDeleteClockSuccess.
                                mPresenter.deleteClock(((ClockDataBean)bean).getId(), ((ClockDataBean)bean).getPunchTime(), clockId);
                                break;
                            case R.id.clock_edit:
                                Intent toClock = new Intent(mContext, ToClockActivity.class);
                                toClock.putExtra("id", ((ClockDataBean) bean).getId());
                                toClock.putExtra("clockDataListBean", (ClockDataBean) bean);
                                startActivity(toClock);
                                break;
                        }
                    }
                });
            }
            @Override
            public void onItemClick(int position) {
                // position is used directly as an index into dataList.
                ClockDataBean theme = (ClockDataBean) dataList.get(position);
                // 主题页已在栈顶时不再打开
                if (AppManager.getAppManager().getTopActivity() instanceof ClockThemeActivity) {
                    return;
                }
                Intent toThemeIntent = new Intent(mContext, ClockThemeActivity.class);
                // clockDetail.getId() needs setClockDetail to have already received data.
                toThemeIntent.putExtra("activiteId", clockDetail.getId());
                toThemeIntent.putExtra("id", theme.getThemeId());
                toThemeIntent.putExtra("currCode", theme.getCurriculumCode());
                startActivity(toThemeIntent);
            }
            @Override
            public void onItemClick(Object bean, int position, int tag) {
                ClockDataBean temp = (ClockDataBean) bean;
                Intent clockDetailInten = new Intent(mContext, ClockDetailActivity.class);
                clockDetailInten.putExtra("clockDetailBean", clockDetail);
                clockDetailInten.putExtra("id", temp.getId());
                startActivity(clockDetailInten);
            }

            @Override
            public void onItemClick(Object bean, int position, int clickPosition, Boolean isGive) {
                // Stores the click position, not the position argument, because onGetData uses it
                // to find the item to update.
                clickedPosition = clickPosition;
                ClockDataBean clock = (ClockDataBean) bean;
                // isGive is not read here. Whether the action was a like or a cancel is learned
                // only from the code in the reply.
                mPresenter.giveUpClock(clock.getId(), 0);
            }

            @Override
            public void onPlay(View view, Object data, int position, int clockId) {
                // The string form of the item data is what is sent for the video sign. The result
                // is opened in onGetVideoPSign.
                mPresenter.fetchVideoSign(data.toString());
            }
        };
        // The tab position goes to the item type together with the callbacks.
        accessory.put(ClockDataBean.class, new ClockDataItemType(mContext, playerView, position));
        return AdapterFactory.createAdapter(recyclerView, dataList, accessory, new LinearLayoutManager(mContext));
    }

    /**
     * Non-null data is cast to ClockDetailBean and kept. Null data triggers a reload and leaves
     * any earlier clockDetail in place.
     */
    public void setClockDetail(@Nullable Object data) {
        if (data != null) {
            clockDetail = ((ClockDetailBean) data);
        } else {
            loadRefresh();
        }
    }

    @Override
    public void onDeleteClockSuccess(int position) {
        // The adapter field is copied to a local and checked for null before the row is removed.
        MultiTypeAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.removeItem(position);
        }
    }

    @Override
    public void onGetData(Object data) {
        // The reply's string form is parsed as a number. A code of 1 marks the item liked and
        // raises its count, for example 5 to 6. A code of 2 unmarks it and lowers the count, for
        // example 6 to 5. Any other number changes nothing, but the list is still refreshed. A
        // value that is not a number makes parseInt throw.
        if (Integer.parseInt(data.toString()) == 1) {//点赞
            ((ClockDataBean) dataList.get(clickedPosition)).setIsGive(1);
            ((ClockDataBean) dataList.get(clickedPosition)).setUserGiveNum(((ClockDataBean) dataList.get(clickedPosition)).getUserGiveNum() + 1);
            showMessage(getString(R.string.give_success));
        } else if (Integer.parseInt(data.toString()) == 2) {//取消点赞
            ((ClockDataBean) dataList.get(clickedPosition)).setIsGive(0);
            ((ClockDataBean) dataList.get(clickedPosition)).setUserGiveNum(((ClockDataBean) dataList.get(clickedPosition)).getUserGiveNum() - 1);
            showMessage(getString(R.string.give_cancel_success));
        }
        MultiTypeAdapter adapter = this.adapter;
        if (adapter != null) {
            // The whole list is redrawn, not just the row at clickedPosition.
            adapter.refreshData(dataList);
        }
    }

    @Override
    public void onGetVideoPSign(VideoPSignBean videoPSignBean) {
        Intent intent = new Intent(mContext, SuperPlayerActivity.class);
        intent.putExtra("videoPSignBean", videoPSignBean);
        startActivity(intent);
    }
}
