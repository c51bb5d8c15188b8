/*
 * Plays one video item of a curriculum and hosts a horizontal list of its items and a discussion
 * list. The launch bundle supplies the codes, and initData adds the discussion fragment. loadData
 * asks the presenter for the curriculum detail; onGetCurriculumnDetail then picks the current
 * item, fills the exam row and the item list, and requests a play signature. onGetVideoPSign
 * builds a SuperPlayerModel, which non-trial items pass through the presenter's start-time lookup
 * before startPlayVideo plays it. Picking another item repeats the signature step, and pausing or
 * ending reports progress under the playId set at each start.
 */
package com.app.hongxinglin.ui.curriculum.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.AppActivityCurriculumVideoDetailBinding
import com.app.hongxinglin.ui.base.BaseAppActivity
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDialogListItemType
import com.app.hongxinglin.ui.curriculum.fragment.DiscussListFragment
import com.app.hongxinglin.ui.dialog.IssueDialog
import com.app.hongxinglin.ui.dialog.ShareDialog
import com.app.hongxinglin.ui.model.LoadingMenu
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean
import com.app.hongxinglin.ui.model.entity.VideoPSignBean
import com.app.hongxinglin.ui.presenter.ColumnSuggestPresenter
import com.app.hongxinglin.ui.webview.CommWebActivity
import com.app.hongxinglin.view.player.HxlSuperPlayerViewCallback
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import app.api.ApiConfig
import app.injection.component.DaggerActivityComponent
import app.listener.PlayerView2
import lib.app.core.mvp.manager.PlayStateManager
import app.api.page.CoursePlayView
import app.adapter.AdapterFactory
import app.adapter.AppPrefs
import app.adapter.ChannelUtils
import app.adapter.removeMatching
import app.adapter.ImageLoader
import app.adapter.ListUtils
import app.adapter.PlayIdGenerator
import app.adapter.PlayRecordReporter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.LogUtils

/**
 * Receives presenter results through CoursePlayView and player events through
 * HxlSuperPlayerViewCallback, so the two flows meet in the shared fields below.
 */
class VideoContentActivity : BaseAppActivity<ColumnSuggestPresenter>(), CoursePlayView, HxlSuperPlayerViewCallback {


    lateinit var binding: AppActivityCurriculumVideoDetailBinding
    private var discussFragment: DiscussListFragment? = null
    private var curriculumCode: String? = null
    private var contentCode: String? = null
    /**
     * Set from the detail response or from a click in the item list, and cleared in onDestroy so
     * that late callbacks return early.
     */
    private var currentContent: CurriculumContentsBean? = null
    private var curriculumInfo: CurriculumInfosBean? = null
    /**
     * Regenerated on every start of playback, so progress reports after switching items carry a
     * new id.
     */
    private var playId: String? = null
    /**
     * Last position read from the player by reportPlayProgress.
     */
    private var playPosition = 0

    override fun onError(e: Throwable?) {
    }

    override fun onErrorNet(menu: LoadingMenu?) {
    }

    override fun initView(bundle: Bundle?): Int {

        binding = AppActivityCurriculumVideoDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)

        return 0
    }

    private fun showShareDialog(type: Int) {
        val curriculum = curriculumInfo
        val content = currentContent
        // Both the curriculum and the current item must already be loaded, so a tap on share
        // before the detail arrives does nothing.
        if (curriculum != null && content != null) {
            val shareDialog = ShareDialog(activity)
            shareDialog.setShareTitle(content.contentName)
            // The share link is a relative path that carries both codes and isExternal=1.
            shareDialog.setShareUrl("/specialDetails?code=$curriculumCode&content=$contentCode&isExternal=1")
            shareDialog.setShareIcon(curriculum.curriculumCover)
            shareDialog.setShareDesc(getString(R.string.app_curriculum_dialog_share_desc))
            shareDialog.show()
        }
    }


    /**
     * 加载课程和目录列表
     */
    override fun loadData() {
        // The result arrives in onGetCurriculumnDetail, which drives the rest of the setup.
        mPresenter?.loadCurriculumDetail(curriculumCode)
    }

    /**
     * 显示课程目录
     *
     */
    private fun showColumnClass() {
        val curriculum = curriculumInfo ?: return
        val list = curriculum.curriculumContents ?: return

        // The index search below runs after this call, so the index points into the list as it
        // then stands, which is the same list given to the adapter.
        removeMatching(list) { curriculumContentsBean -> curriculumContentsBean.contentType != 3 }
        var index = -1
        // The loop does not stop at a match, so the last match wins; with codes A, B, C and
        // contentCode B the index is 1, and with no match it stays -1.
        for ((i, curriculumContentsBean) in list.withIndex()) {
            if (curriculumContentsBean.contentCode == contentCode) {
                index = i
            }
        }
        val listItemTypes = mapOf<Class<*>, Any>(
            Pair(
                CurriculumContentsBean::class.java,
                ColumnDialogListItemType(this, index, object : PlayerView2<Any> {
                    // A click on the item already playing is ignored; otherwise the title is
                    // updated and a new signature is requested, which leads back into
                    // onGetVideoPSign.
                    override fun onItemClick(view: View?, data: Any?, position: Int) {
                        if (data == null) return
                        val bean = data as CurriculumContentsBean
                        if (bean.contentCode == contentCode) return
                        currentContent = bean
                        contentCode = bean.contentCode
                        binding.tvPlayTitle.text = currentContent!!.contentName
                        mPresenter?.loadVideoPSign(bean.contentFile)
                        // Rebinds every row so the list reflects the new contentCode.
                        binding.rvContents.adapter?.notifyDataSetChanged()
                        //切换目录后刷新评论列表
                        if (discussFragment != null && discussFragment!!.isAdded) {
                            discussFragment!!.setContentCode(contentCode)
                            discussFragment!!.loadRefresh()
                        }
                    }
                })
            )
        )
        AdapterFactory.createAdapter(binding.rvContents, list, listItemTypes, LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        // Scrolls the current item into view only when it was found.
        if (index > -1) binding.rvContents.scrollToPosition(index)
    }


    override fun initArgs(bundle: Bundle?) {
        // A null bundle leaves both codes null, and initData then shows the failure message and
        // finishes.
        bundle?.apply {
            curriculumCode = getString("curriculumCode")
            contentCode = getString("contentCode")
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        // The activity closes only when both codes are empty; if either one is present, it
        // continues.
        if (TextUtils.isEmpty(curriculumCode) && TextUtils.isEmpty(contentCode)) {
            showMessage(getString(R.string.app_not_test_paper_tips_get_data_fail))
            finish()
            return
        }

        discussFragment = DiscussListFragment.newInstance(curriculumCode, 2, 0, contentCode)
        // The add is committed at once, so isAdded is already true for the later checks in the
        // detail callback and in the click handlers.
        supportFragmentManager.beginTransaction()
                .add(R.id.discuss_container, discussFragment!!)
                .commitNowAllowingStateLoss()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setTitle(getString(R.string.app_main_video_detail))

        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)    //保持屏幕常亮
        binding.run {
            topBar.run {
                backIv.setOnClickListener(this@VideoContentActivity)
                topFeedback.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_module_for_back, 0, 0, 0)
                topFeedback.setOnClickListener(this@VideoContentActivity)
                topFeedback.text = "反馈"
                btnShare.visibility = View.VISIBLE
                btnShare.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_curriculum_player_share, 0, 0, 0)
                btnShare.setOnClickListener(this@VideoContentActivity)
                btnShare.text = "分享"
            }

            superPlayerView.setPlayerViewCallback(this@VideoContentActivity)

            bottomBar.btCommit.setOnClickListener(this@VideoContentActivity)
            bottomBar.btnBottomAction.setOnClickListener(this@VideoContentActivity)

            btnExam.setOnClickListener(this@VideoContentActivity)

            // With no curriculum loaded yet, the exam row and guide start hidden.
            val isShowExamButton = if (curriculumInfo != null) curriculumInfo!!.isSign == 1 && ListUtils.isNotEmpty(currentContent?.examInfoList) else false
            rlBottomExam.visibility = if (isShowExamButton) View.VISIBLE else View.GONE   //有考试才显示，并显示考试信息
            tvPlayGuide.visibility = if (isShowExamButton) View.VISIBLE else View.GONE

            //指定渠道下隐藏相关入口
            if (ChannelUtils.defaultChannel == ChannelUtils.getChannel(view!!.context)) {
                bottomBar.btCommit.visibility = View.GONE
            }
        }
    }

    override fun onGetCurriculumnDetail(curriculumInfosBean: CurriculumInfosBean?) {
        if (curriculumInfosBean == null) {
            showMessage(getString(R.string.app_not_test_paper_tips_get_data_fail))
            return
        }
        curriculumInfo = curriculumInfosBean

        // If no item matches contentCode, currentContent keeps its previous value, which is null
        // on the first load and leads to the failure message below.
        curriculumInfosBean.curriculumContents?.find { it.contentCode == contentCode }?.let { currentContent = it }

        val content = currentContent
        if (content == null || content.contentCode == null) {
            showMessage(getString(R.string.app_not_test_paper_tips_get_data_fail))
            return
        }
        binding.tvPlayTitle.text = content.contentName
        val examInfo = content.examInfoList?.firstOrNull()
        binding.tvExamName.text = examInfo?.examName
        // initView ran before the detail came, so the exam entry and the guide are shown here.
        binding.rlBottomExam.visibility = if (curriculumInfosBean.isSign == 1 && examInfo != null) View.VISIBLE else View.GONE
        // The guide text follows the same visibility as the exam row.
        binding.tvPlayGuide.visibility = binding.rlBottomExam.visibility
        ImageLoader.load(binding.ivExam.context, examInfo?.examImg, binding.ivExam)

        // The fragment receives the curriculum only once it is attached.
        if (discussFragment != null && discussFragment!!.isAdded)
            discussFragment!!.onCurriculumLoaded(curriculumInfo)

        //请求签名
        mPresenter?.loadVideoPSign(content.contentFile)

        showColumnClass()

    }


    /**
     * The exam page is a web page whose URL is the web base URL plus both codes; the comment
     * button works only while the discussion fragment is attached.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_iv -> onBackPressed()
            R.id.top_feedback -> ArmsUtils.startActivity(UserFeedbackActivity::class.java)
            R.id.btn_share -> showShareDialog(0)
            R.id.btn_exam -> {
                val intent = Intent(this, CommWebActivity::class.java)
                intent.putExtra("url", ApiConfig.getWebBaseUrl() + "videoDetails?code=" + curriculumCode + "&content=" + contentCode)
                startActivity(intent)
            }
            R.id.bt_commit -> if (discussFragment != null && discussFragment!!.isAdded)
                discussFragment?.showCommentDialog()

        }
    }

    override fun onBackPressed() {
        if (binding.superPlayerView != null) {
            // When the player's onBackPress returns false, the press stops here; only true lets
            // the activity handle it.
            if (!binding.superPlayerView.onBackPress()) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Full-screen playback hides the top bar, app bar and bottom bar; onStopFullScreenPlay shows
     * all three again.
     */
    override fun onStartFullScreenPlay() {
        binding.run {
            topBar.root.visibility = View.GONE
            appBar.visibility = View.GONE
            bottomBar.root.visibility = View.GONE     //底部悬浮view隐藏
        }

    }

    override fun onStopFullScreenPlay() {
        binding.run {
            topBar.root.visibility = View.VISIBLE
            appBar.visibility = View.VISIBLE
            bottomBar.root.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are passed on to the player view along with the request code.
        binding.superPlayerView.onRequestPermissionsResult(requestCode, grantResults)
    }


    override fun onGetVideoPSign(videoPSignBean: VideoPSignBean?) {

        // Skips stale or early responses, including ones that arrive after onDestroy has cleared
        // the fields or while the activity is finishing.
        if (videoPSignBean == null || currentContent == null || curriculumInfo == null || isFinishing)
            return

        val model = videoPSignBean

        val content = currentContent as CurriculumContentsBean

        // The trial flag comes from the current item, where isTry == 1 marks it as a trial.
        model.setTry(content.isTry == 1)
        model.contentCode = content.contentCode

        val videoModel = SuperPlayerModel()
        videoModel.appId = videoPSignBean.appID.toInt()
        videoModel.videoId = SuperPlayerVideoId()
        videoModel.videoId.fileId = videoPSignBean.fileID
        videoModel.videoId.pSign = videoPSignBean.psign

        // Non-trial items go to the presenter together with the prepared model and the curriculum
        // code; trial items start playing at once.
        if (!model.isTry)
            mPresenter!!.loadVideoStartTime(videoPSignBean.contentCode, videoModel, curriculumCode)
        else {
            startPlayVideo(videoModel)
        }

    }

    override fun startPlayVideo(videoModel: SuperPlayerModel?) {
        if (videoModel == null) return

        val coverPicUrl = curriculumInfo?.curriculumCover
        coverPicUrl?.apply {
            // A cover value without "http" is treated as a relative path and prefixed with the
            // stored file path, so "img/a.jpg" becomes that path plus "img/a.jpg"; values
            // containing "http" are kept as they are.
            videoModel.coverPictureUrl = if (!contains("http"))
                AppPrefs.getInstance().getFilepath() + coverPicUrl
            else
                coverPicUrl
        }

        binding.superPlayerView.playWithModel(videoModel)
        // Generates a new playId each time a model is played.
        onPlaying()
    }

    override fun onPlaying() {
        playId = PlayIdGenerator.generate()
    }

    override fun onError(code: Int, msg: String?) {
        LogUtils.debugInfo("VideoContentActivity", "视频播放错误码：${code},错误信息${msg}")
        // Confirm closes this screen, while "replay" opens TcPlayerActivity with the item's file
        // and name and leaves this screen open beneath it.
        IssueDialog(this).run {
            setMessage("哎呀视频播放出错了：${code},${msg},请点击【重新播放】尝试再次播放改视频")
            setConfirmText("退出")
            setConfirmListener {
                finish()
            }
            setCancelText("重新播放")
            setCancelListener {
                startActivity(Intent(this@VideoContentActivity, TcPlayerActivity::class.java).apply {
                    putExtra("fileId", currentContent?.contentFile)
                    putExtra("title", currentContent?.contentName)
                })
            }
            show()
        }
    }

    override fun onPlayPause() {
        // Pausing records the play state for this activity before the progress is reported.
        PlayStateManager.getInstance().record(this, true)

        reportPlayProgress()
    }

    override fun onPlayEnd() {
        reportPlayProgress()
    }

    /**
     * 上报用户学习进度
     */
    private fun reportPlayProgress() {
        playPosition = binding.superPlayerView.nowTime
        // Positions of 1 or less are not reported, so a pause at 1 sends nothing and a pause at 2
        // does.
        if (playPosition <= 1) return
        // A missing curriculum name is sent as an empty string.
        PlayRecordReporter.saveStudyRecord(contentCode, curriculumCode, curriculumInfo?.curriculumName ?: "", playId, playPosition)
    }

    override fun onDestroy() {
        // The player is reset before the base teardown; the fields are cleared afterwards so that
        // any presenter callback arriving later fails its null guards.
        binding.superPlayerView.resetPlayer()
        super.onDestroy()
        currentContent = null
        curriculumInfo = null
    }

}
