/*
 * Builds the home screen as a stack of section components under a pull-to-refresh layout, with a
 * search bar on top. setupFragmentComponent injects the fragment through the Dagger MainComponent.
 * initView(view) creates all seven components and wires search and refresh. initData then attaches
 * the components to llContainer, shows the guide when consumeHomeGuide allows it, and subscribes
 * to study-record and payment events. initData reads the component fields, so it depends on
 * initView(view) having run first. Pull-to-refresh reloads every section and stops the spinner
 * after a fixed delay. onUploadTime reloads the recent-study section.
 */
package com.app.hongxinglin.ui.main.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.IntegerEvent
import app.event.LiveEvents
import app.event.StudyRecordEvent
import app.injection.component.DaggerMainComponent
import app.base.core.ui.home.component.AdvertComponent
import app.base.core.ui.home.component.ClassifyComponent
import app.base.core.ui.home.component.LiveComponent
import app.base.core.ui.home.component.NearStudyComponent
import app.base.core.ui.home.component.RecomLabelComponent
import app.base.core.ui.home.component.SnapeComponent
import app.api.page.CloseDialogView
import app.adapter.AppPrefs
import app.adapter.StatusBarUtils
import com.app.hongxinglin.app.guide.GuideManager
import com.app.hongxinglin.databinding.FragmentMainBinding
import com.app.hongxinglin.ui.base.BaseAppFragment
import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity
import com.app.hongxinglin.ui.presenter.MainPresenter
import com.jess.arms.utils.ArmsUtils

class MainFragment : BaseAppFragment<MainPresenter>(), CloseDialogView {

    private lateinit var binding: FragmentMainBinding

    private lateinit var bannerCp: BannerComponent//广告Banner滚动栏
    private lateinit var advertCp: AdvertComponent//广告
    private lateinit var classifyCp: ClassifyComponent//课程分类组件
    private lateinit var snapeCp: SnapeComponent//最新上架课程列表
    private lateinit var liveCp: LiveComponent//直播课程
    private lateinit var recomLabelCp: RecomLabelComponent//分标签推荐
    private lateinit var nearStudyCp: NearStudyComponent//最近学习

    override fun setupFragmentComponent(appComponent: com.jess.arms.di.component.AppComponent) {
        val builder = DaggerMainComponent.builder()
        builder.appComponent(appComponent)
        builder.mainModule(this)
        // The builder takes this fragment through mainModule before build; injectMainFragment then
        // fills the fragment's injected fields, including mPresenter.
        builder.build().injectMainFragment(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the returned root becomes the
        // fragment's view.
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // These calls read lateinit fields assigned in initView(view); if that method has not run
        // yet, an UninitializedPropertyAccessException is thrown.
        bannerCp.attachTo(binding.llContainer)
        classifyCp.attachTo(binding.llContainer)
        nearStudyCp.attachTo(binding.llContainer)
        snapeCp.attachTo(binding.llContainer)
        advertCp.attachTo(binding.llContainer)
        liveCp.attachTo(binding.llContainer)
        recomLabelCp.attachTo(binding.llContainer)
        if (AppPrefs.getInstance().consumeHomeGuide()) {
            GuideManager.show(this)
        }
        LiveEvents.recordStudy().observe(this, { studyRecordEvent: StudyRecordEvent ->
            val params = studyRecordEvent.params
            // Events without params are ignored, and the safe call skips the upload when no
            // presenter is set.
            if (params != null) {
                mPresenter?.uploadStudyTime(params)
            }
        })
        LiveEvents.paySuccess().observe(this, { integerEvent: IntegerEvent ->
            if (integerEvent.value != null && (integerEvent.value == 100 || integerEvent.value == 10)) {
                // Only payment events whose value is 100 or 10 reload the tag recommendations;
                // null and other values are ignored.
                recomLabelCp.refreshLabels()
            }
        })
    }

    override fun initView(view: View?) {
        super.initView(view)
        StatusBarUtils.setStatusBarColor(activity, Color.WHITE)
        binding.searchView.setOnClickListener { ArmsUtils.startActivity(Intent(mContext, SearchSecondActivity::class.java)) }
        binding.refreshLayout.setEnableLoadMore(false)
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
                    bannerCp.refresh()//调用banner
                    advertCp.refresh()//调用广告
                    classifyCp.refreshClassify()//调用课程分类组件
                    snapeCp.refresh()//调用最新上架课程列表
                    liveCp.refresh()//调用直播课程
                    recomLabelCp.refreshLabels()//调用分标签推荐
                    nearStudyCp.refreshRecords()//调用最近学习
                    // The spinner stops after a fixed 1500 ms, whether or not the section reloads
                    // above have finished.
                    binding.refreshLayout.postDelayed({
                        binding.refreshLayout.finishRefresh()
                    }, 1500)
                }
        //各个板块
        bannerCp = BannerComponent(mContext)//广告Banner滚动栏
        // These assignments come after the refresh listener is set; that order works because the
        // listener reads the fields only when a refresh actually fires.
        nearStudyCp = NearStudyComponent(mContext, mPresenter)//最近学习
        classifyCp = ClassifyComponent(mContext)//课程分类组件
        snapeCp = SnapeComponent(mContext)//最新上架课程列表
        liveCp = LiveComponent(mContext)//直播课程
        recomLabelCp = RecomLabelComponent(mContext)//分标签推荐
        advertCp = AdvertComponent(mContext)//广告
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The status bar colour applies to the whole window, so it is set to white again each time
        // this fragment becomes visible.
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(activity, Color.WHITE)
        }
    }

    /**
     * Overrides the CloseDialogView callback by reloading the recent-study records.
     */
    override fun onUploadTime() {
        nearStudyCp.refreshRecords()
    }
}
