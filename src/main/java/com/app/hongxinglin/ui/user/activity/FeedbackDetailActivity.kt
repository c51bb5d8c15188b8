/*
 * A list screen that loads one feedback record by userFeedId through the presenter and shows its
 * Feedback items using FeedbackDetailItemType. A bottom bar holds a red divider and a "继续反馈"
 * button that opens IssueActivity. initArgs sets the id that getData passes to loadFeedback, and
 * loading more is switched off each time loading ends.
 */
package com.app.hongxinglin.ui.user.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import app.injection.component.DaggerUserComponent
import app.main.common.mvp.contract.PersonContract
import app.adapter.AdapterFactory
import app.adapter.DensityUtils
import com.app.hongxinglin.R
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter
import com.app.hongxinglin.ui.base.BaseAppListActivity
import com.app.hongxinglin.ui.model.LoadingMenu
import com.app.hongxinglin.ui.model.entity.Feedback
import com.app.hongxinglin.ui.presenter.PersonPresenter
import com.app.hongxinglin.ui.user.adapter.FeedbackDetailItemType

class FeedbackDetailActivity : BaseAppListActivity<PersonPresenter>() ,PersonContract.View{
    /**
     * Stays 0 when there is no bundle or it lacks "userFeedId", since getInt defaults to 0.
     */
    public var userFeedId = 0
    override fun initArgs(bundle: Bundle?) {
        bundle?.run{
            userFeedId = getInt("userFeedId")
        }
    }

    override fun initPrepare() {
        super.initPrepare()
        showNoMoreFooter = false
    }
    override fun initView(view: View?) {
        super.initView(view)
        recyclerView.setBackgroundResource(R.color.color_group_background)
        // The bottom container is made visible to hold the divider and button added below.
        binding.flBottom.visibility = View.VISIBLE

        val issueButton = Button(this)
        issueButton.setOnClickListener(::openIssueActivity)
        issueButton.setGravity(Gravity.CENTER)
        // -1 is MATCH_PARENT, so the button spans the full width at 48dp tall.
        issueButton.setLayoutParams(LinearLayout.LayoutParams(-1, DensityUtils.dp2px(48)))
        issueButton.setTextSize(16.0f)
        issueButton.setBackgroundResource(R.color.color_group_background)
        issueButton.setTextColor(issueButton.getResources().getColor(R.color.color_text_black_858C9B))
        (issueButton.getLayoutParams() as ViewGroup.MarginLayoutParams).topMargin = 1
        issueButton.text="继续反馈"

        val lineView = TextView(this)
        lineView.setBackgroundResource(R.color.color_text_red_E60012)
        lineView.setLayoutParams(LinearLayout.LayoutParams(-1, DensityUtils.dp2px(1)))

        binding.flBottom.addView(lineView)
        binding.flBottom.addView(issueButton)
    }

    override fun provideAdapter(): MultiTypeAdapter {
        //初始化MultiTypeAdapter,并绑定适配项
        val map: MutableMap<Class<*>, FeedbackDetailItemType> = HashMap()
        // Only Feedback is mapped to an item type, so the list is expected to hold Feedback
        // entries.
        map[Feedback::class.java] = FeedbackDetailItemType(this)
        return AdapterFactory.createAdapter(binding.recyclerView, dataList, map, LinearLayoutManager(this))
    }

    /**
     * Builds the Dagger user component and injects this activity, which is how mPresenter gets
     * set. If it is null, getData skips the load.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        val builder = DaggerUserComponent.builder()
        builder.appComponent(appComponent)
        builder.userModule(this)
        builder.build().injectFeedbackDetailActivity(this)
    }

    override fun getData() {
        mPresenter?.loadFeedback(userFeedId)
    }


    /**
     * The qualified super call selects the BaseAppListActivity implementation for this override.
     */
    override fun onError(e: Throwable?) {
        super<BaseAppListActivity>.onError(e)
    }

    override fun onErrorNet(loadingMenu: LoadingMenu?) {
        super<BaseAppListActivity>.onErrorNet(loadingMenu)
    }

    override fun hideLoading() {
        super<BaseAppListActivity>.hideLoading()
        // Load-more is disabled after every load, because one feedback record has no further pages
        // to fetch.
        refreshLayout?.setEnableLoadMore(false)
    }

    private fun openIssueActivity(view: View){
        ArmsUtils.startActivity(IssueActivity::class.java)
    }

}
