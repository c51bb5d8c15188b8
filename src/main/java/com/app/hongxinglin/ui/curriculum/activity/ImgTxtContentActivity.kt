/*
 * Shows one image-and-text content entry of a curriculum. It reads a curriculum code and a content
 * code from the launch bundle, asks the presenter to load the curriculum detail, and then in the
 * callback picks the matching content entry. That entry fills a list with a title row and, when it
 * has detail text, a web description row. The loaded curriculum and the chosen content stay in
 * fields so the share icon can later build a link from both. Most methods dereference binding with
 * !!, so they rely on initView(Bundle) having inflated it first.
 */
package com.app.hongxinglin.ui.curriculum.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdapterFactory
import app.adapter.ChannelUtils
import app.api.view.CourseView
import app.injection.component.DaggerSystemClassDetailComponent
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.ActivityImagetextDetailBinding
import com.app.hongxinglin.ui.adapter.common.ImageTextTitleItemType
import com.app.hongxinglin.ui.base.BaseAppActivity
import com.app.hongxinglin.ui.curriculum.adapter.SystemClassWebType
import com.app.hongxinglin.ui.dialog.ShareDialog
import com.app.hongxinglin.ui.model.LoadingMenu
import com.app.hongxinglin.ui.model.entity.ClassDescBean
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean
import com.app.hongxinglin.ui.presenter.SystemClassDetailPresenter
import com.jess.arms.di.component.AppComponent

class ImgTxtContentActivity : BaseAppActivity<SystemClassDetailPresenter>(), CourseView,
        View.OnClickListener {

    /**
     * Null until initView(Bundle) inflates the layout, so every earlier access would throw.
     */
    private var binding: ActivityImagetextDetailBinding? = null
    private var curriculumInfo: CurriculumInfosBean? = null
    private var currentContent: CurriculumContentsBean? = null
    private var curriculumCode: String? = null
    private var contentCode: String? = null
    /**
     * Backing list handed to the adapter; onGetCurriculumDetail appends to it and then calls
     * notifyDataSetChanged.
     */
    private val items = mutableListOf<Any>()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSystemClassDetailComponent.builder()
            .appComponent(appComponent)
            .activity(this)
            .build()
            .inject(this)
    }

    override fun initView(view: View) {
        super.initView(view)
        setTitle(getString(R.string.curriculum_content_desc))
        binding!!.headerDetail.extraIcon.visibility = View.GONE
        binding!!.bottomBar.firstButton.setOnClickListener(this)
        binding!!.bottomBar.secondButton.setOnClickListener(this)
        // The whole bottom bar is hidden, and onClick only handles the share icon, so the two
        // button listeners have no visible effect here.
        binding!!.bottomBar.root.visibility = View.GONE
        binding!!.headerDetail.shareIcon.setOnClickListener(this)
        setupRecyclerView()
        // The first bottom button is hidden on the default channel
        if (ChannelUtils.defaultChannel == ChannelUtils.getChannel(this)) {
            binding!!.bottomBar.firstButton.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        // Maps each element class in items to the row type that renders it: CurriculumContentsBean
        // becomes a title row and ClassDescBean becomes a web description row.
        val map = HashMap<Class<*>, Any>()
        map[CurriculumContentsBean::class.java] = ImageTextTitleItemType(activity)
        map[ClassDescBean::class.java] = SystemClassWebType(this, true)
        AdapterFactory.createAdapter(binding!!.contentList, items, map, LinearLayoutManager(this))
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        bundle?.apply {
            curriculumCode = getString("curriculumCode")
            contentCode = getString("contentCode")
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Both codes are required; without them no load is started and the list stays empty.
        if (contentCode.isNullOrEmpty() || curriculumCode.isNullOrEmpty()) {
            showMessage(getString(R.string.data_error))
            return
        }
        // Only the curriculum code is sent; contentCode is used afterwards to pick the entry from
        // the result.
        mPresenter!!.loadCurriculumDetail(curriculumCode, true)
    }

    override fun initView(bundle: Bundle?): Int {
        binding = ActivityImagetextDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        return 0
    }

    override fun onGetCurriculumDetail(info: CurriculumInfosBean?) {
        if (info == null) {
            showMessage(getString(R.string.data_error))
            return
        }
        curriculumInfo = info
        // Pick the content entry matching the requested content code
        info.curriculumContents?.find { it.contentCode == contentCode }?.let { content ->
            currentContent = content
        }
        currentContent?.let { content ->
            if (content.contentCode == null) {
                showMessage(getString(R.string.data_error))
                return
            }
            // The title row shows the curriculum's cover, not one belonging to the content.
            content.cover = info.curriculumCover
            items.add(content)
            val desc = content.contentDtail
            // Null or empty detail text gives a single title row; non-empty text gives two rows.
            if (desc?.isNotEmpty() == true) {
                val classDesc = ClassDescBean()
                classDesc.webUrl = desc
                classDesc.isStart = true
                items.add(classDesc)
            }
            // items is appended to and never cleared, so each successful callback adds rows.
            binding?.contentList?.adapter?.notifyDataSetChanged()
            return
        }
        showMessage(getString(R.string.data_error))
    }

    override fun onError(e: Throwable?) {

    }

    override fun onErrorNet(menu: LoadingMenu?) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.share_icon -> {
                showShareDialog(0)
            }
        }
    }

    private fun showShareDialog(position: Int) {
        // Sharing needs both the curriculum and the selected content
        if (curriculumInfo == null || currentContent == null) {
            return
        }
        val dialog = ShareDialog(activity)
        dialog.setShareTitle(currentContent!!.contentName)
        // For curriculum code C1 and content code K2 this gives
        // "/specialDetails?code=C1&content=K2&isExternal=1".
        dialog.setShareUrl(
                "/specialDetails?code=" + curriculumInfo!!.curriculumCode.toString() + "&content=" + currentContent!!.contentCode + "&isExternal=1"
        )
        dialog.setShareIcon(curriculumInfo!!.curriculumCover)
        dialog.setShareDesc(getString(R.string.share))
        dialog.show()
    }

}
